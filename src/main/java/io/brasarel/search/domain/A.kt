/*
 * Declares a class with no properties, methods or constructor parameters.
 */
package io.brasarel.search.domain

class A

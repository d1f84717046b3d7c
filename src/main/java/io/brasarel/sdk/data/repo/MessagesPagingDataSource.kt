/*
 * Declares a class with no constructor parameters or members.
 */
package io.brasarel.sdk.data.repo

class MessagesPagingDataSource

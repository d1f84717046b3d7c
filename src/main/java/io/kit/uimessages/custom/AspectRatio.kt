/*
 * Declares an empty class with no members or state.
 */
package io.kit.uimessages.custom

class AspectRatio

/*
 * Declares an empty internal object with no members or behaviour.
 */
package io.brasarel.app

internal object TranslationHelper

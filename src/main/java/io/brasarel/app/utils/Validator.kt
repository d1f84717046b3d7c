package io.brasarel.app.utils

import io.brasarel.app.R
import io.brasarel.app.views.RichtextView.TextValidator

/**
 * Patterns for codes and names the user types or pastes, and the validators of the draft editors'
 * fields. RichtextView hands validators trimmed text and a pattern must match all of it.
 */
object Validator {

    /**
     * A one-time password of an authenticator app: six digits.
     */
    val PASS_CODE = Regex("\\d{6}")

    /**
     * A two-factor recovery code: letters and digits, optionally in dash-separated groups.
     */
    val RECOVERY_CODE = Regex("[A-Za-z0-9]+(-[A-Za-z0-9]+)*")

    /**
     * Letters, spaces, dots, apostrophes or hyphens, starting with a letter.
     */
    val PATERN_USER_NAME = Regex("\\p{L}[\\p{L} .'-]*")

    /**
     * (?s) lets "." match newlines. Text arrives trimmed, so whitespace alone fails this check.
     */
    private fun required() = TextValidator(Regex("(?s).+"), R.string.validation_error_required)

    /**
     * Counts UTF-16 chars, newlines included. For example, maxLength(300) accepts 0 to 300 of them
     * and rejects 301.
     */
    private fun maxLength(length: Int) =
        TextValidator(Regex("(?s).{0,$length}"), R.string.validation_error_too_long)

    val COMMNENT_VALIDATORS = arrayOf(maxLength(2000))
    val SOURCE_VALIDATORS = arrayOf(maxLength(200))
    /**
     * A title needs at least one non-blank character and at most 300.
     */
    val TITLE_VALIDATORS = arrayOf(required(), maxLength(300))
    val ABSTRACT_VALIDATORS = arrayOf(maxLength(2000))
    val QUOTE_VALIDATORS = arrayOf(maxLength(5000))
    val CAPTION_VALIDATORS = arrayOf(maxLength(500))
    val TEXT_VALIDATORS = arrayOf(maxLength(5000))
    val TEXT_REQUIRED_VALIDATORS = arrayOf(required(), maxLength(5000))
}

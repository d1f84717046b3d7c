/*
 * Classifies link strings by their text alone: PDFs by suffix, Zoom and Discord links by regex
 * find(). A link counts as external when it is a Zoom or Discord link. Each pattern is compiled
 * once, on first use.
 */
package io.brasarel.navigation

import java.util.regex.Pattern

object LinkHelper {

    private val ZOOM_PATTERN by lazy {
        Pattern.compile("https://.+zoom.us/.+\\b")
    }

    private val DISCORD_PATTERN by lazy {
        Pattern.compile(
            "(https?://)?(www\\.)?" +
                    "(discord\\.(gg|io|me|li|com)|discordapp\\.com/invite)/.+\\b"
        )
    }

    /**
     * The suffix check is case-sensitive, so a link ending in ".PDF" returns false.
     */
    fun isPdf(link: String) = link.endsWith(".pdf")

    /**
     * find() accepts a match anywhere in the string, not just the whole link.
     */
    fun isZoom(link: String) = ZOOM_PATTERN.matcher(link).find()

    fun isDiscord(link: String) = DISCORD_PATTERN.matcher(link).find()

    fun isExternal(link: String): Boolean {
        return when {
            isZoom(link) -> true
            isDiscord(link) -> true
            else -> false
        }
    }

}

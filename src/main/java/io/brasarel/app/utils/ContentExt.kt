/*
 * Three extension functions decide, from a post's content variant, whether forwarding, sharing and
 * translation actions apply. Each one is an exhaustive `when` over `PostTableContent`, so adding a
 * variant forces a decision in all three. Forwarding depends on `Brasarel.isChatEnabled()` and
 * sharing on the `BuildConfig.SHARING_IMAGES` build flag. Translation needs `LocaleUtil.enabled`,
 * a post locale that differs from the current language, and for most variants some non-blank text
 * field.
 */
package io.brasarel.app.utils

import io.brasarel.app.BuildConfig
import io.brasarel.app.LocaleUtil
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent

/**
 * A gallery is forwardable only with exactly one item; Audio, Thread and Pdf posts are never
 * forwardable, whatever the chat setting.
 */
fun PostTable.isForwardingEnabled(): Boolean {
    return when (content) {
        is PostTableContent.Gallery -> Brasarel.isChatEnabled() && (content as PostTableContent.Gallery).gallery.size == 1
        is PostTableContent.Video,
        is PostTableContent.Text,
        is PostTableContent.Article,
        is PostTableContent.Social -> Brasarel.isChatEnabled()
        is PostTableContent.Audio,
        is PostTableContent.Thread,
        is PostTableContent.Pdf -> false
    }
}

/**
 * Only Article, Social and single-item Gallery posts can be shared, and only when the build
 * enables image sharing.
 */
fun PostTable.isSharingEnabled(): Boolean {
    return when (content) {
        is PostTableContent.Article,
        is PostTableContent.Social -> BuildConfig.SHARING_IMAGES
        is PostTableContent.Gallery -> (content as PostTableContent.Gallery).gallery.size == 1 && BuildConfig.SHARING_IMAGES
        is PostTableContent.Video,
        is PostTableContent.Audio,
        is PostTableContent.Text,
        is PostTableContent.Pdf,
        is PostTableContent.Thread -> false
    }
}

/**
 * The locale test is a prefix match, so a post locale of "de_DE" counts as the same language as
 * "de" and returns false.
 */
fun PostTable.isTranslationEnabled(): Boolean {
    return when (content) {
        is PostTableContent.Gallery -> {
            val g = (content as PostTableContent.Gallery)
            // Gallery item descriptions also count, so one captioned image is enough to offer
            // translation even if the headline and body are blank.
            LocaleUtil.enabled && !locale.startsWith(LocaleUtil.getLanguage()) && listOf(g.abstract, g.text, headline)
                .plus(g.gallery.map { it.description })
                .any { it.isNotNullOrBlank() }
        }
        is PostTableContent.Video -> {
            val v = (content as PostTableContent.Video)
            LocaleUtil.enabled && !locale.startsWith(LocaleUtil.getLanguage()) && listOf(v.abstract, v.caption, v.text, headline)
                .any { it.isNotNullOrBlank() }
        }
        is PostTableContent.Audio -> {
            val v = (content as PostTableContent.Audio)
            LocaleUtil.enabled && !locale.startsWith(LocaleUtil.getLanguage()) && listOf(v.abstract, v.caption, v.text, headline)
                .any { it.isNotNullOrBlank() }
        }
        is PostTableContent.Text -> {
            val t = (content as PostTableContent.Text)
            LocaleUtil.enabled && !locale.startsWith(LocaleUtil.getLanguage()) && listOf(t.abstract, t.text, headline)
                .any { it.isNotNullOrBlank() }
        }
        is PostTableContent.Article -> {
            // Articles skip the text check and qualify on the language condition alone.
            LocaleUtil.enabled && !locale.startsWith(LocaleUtil.getLanguage())
        }
        is PostTableContent.Social -> {
            val s = (content as PostTableContent.Social)
            LocaleUtil.enabled && !locale.startsWith(LocaleUtil.getLanguage()) && (s.text.isNotNullOrBlank() || headline.isNotNullOrBlank())
        }
        is PostTableContent.Pdf -> {
            val p = (content as PostTableContent.Pdf)
            LocaleUtil.enabled && !locale.startsWith(LocaleUtil.getLanguage()) && listOf(p.abstract, p.caption, p.text, headline)
                .any { it.isNotNullOrBlank() }
        }
        is PostTableContent.Thread -> {
            val t = (content as PostTableContent.Thread)
            // Threads check the title and text only; the post headline is not considered here.
            LocaleUtil.enabled && !locale.startsWith(LocaleUtil.getLanguage()) && listOf(t.title, t.text)
                .any { it.isNotNullOrBlank() }
        }
    }
}

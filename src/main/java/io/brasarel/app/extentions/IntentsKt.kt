/*
 * Extension helpers on the intent composers: each profile opener turns a full link, a
 * host-prefixed link or a bare user name into an https URL and shows it in a Custom Tab, and
 * shareText opens the system share chooser with plain text. getIntents builds the composer, and an
 * Activity receiver gets the ActivityIntentComposer so sharing is available.
 */
package io.brasarel.app.extentions

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ShareCompat

fun Context.getIntents() = ContextIntentComposer(this)

/**
 * Uses a default CustomTabsIntent with no customisation and launches it from the composer's
 * context.
 */
fun ContextIntentComposer.openCustomTab(link: String) {
    val intent = CustomTabsIntent.Builder().build()
    intent.launchUrl(context, Uri.parse(link))
}

fun ContextIntentComposer.openFacebookProfile(link: String) {
    // Checks run in order: any https link passes through unchanged, a link starting with the bare
    // host gets https prepended, and anything else is treated as a user name appended to the base
    // URL, e.g. sampleuser becomes the facebook.com/sampleuser page.
    when {
        // full link = https://facebook.com/sampleuser
        link.startsWith("https://") -> {
            openCustomTab(link)
        }
        // no protocol = facebook.com/sampleuser
        link.startsWith("facebook.com") -> {
            openCustomTab("https://$link")
        }
        // user name = sampleuser
        else -> {
            openCustomTab("https://facebook.com/$link")
        }
    }
}

fun ContextIntentComposer.openInstagramProfile(link: String) {
    when {
        // full link = https://instagram.com/sampleuser
        link.startsWith("https://") -> {
            openCustomTab(link)
        }
        // no protocol = instagram.com/sampleuser
        link.startsWith("instagram.com") -> {
            openCustomTab("https://$link")
        }
        // user name = sampleuser
        else -> {
            openCustomTab("https://instagram.com/$link")
        }
    }
}

fun ContextIntentComposer.openSnapchatProfile(link: String) {
    when {
        // full link = https://snapchat.com/add/sampleuser
        link.startsWith("https://") -> {
            openCustomTab(link)
        }
        // no protocol = snapchat.com/add/sampleuser
        link.startsWith("snapchat.com") -> {
            openCustomTab("https://$link")
        }
        // user name = sampleuser
        else -> {
            openCustomTab("https://snapchat.com/add/$link")
        }
    }
}

fun ContextIntentComposer.openTiktokProfile(link: String) {
    when {
        // full link = https://www.tiktok.com/sampleuser
        link.startsWith("https://") -> {
            openCustomTab(link)
        }
        // no protocol = www.tiktok.com/sampleuser
        link.startsWith("www.tiktok.com") -> {
            openCustomTab("https://$link")
        }
        // user name = sampleuser
        else -> {
            openCustomTab("https://www.tiktok.com/$link")
        }
    }
}

fun ContextIntentComposer.openTwitterProfile(link: String) {
    when {
        // full link = https://twitter.com/sampleuser
        link.startsWith("https://") -> {
            openCustomTab(link)
        }
        // no protocol = twitter.com/sampleuser
        link.startsWith("twitter.com") -> {
            openCustomTab("https://$link")
        }
        // user name = sampleuser
        else -> {
            openCustomTab("https://twitter.com/$link")
        }
    }
}

fun ContextIntentComposer.openYoutubeProfile(link: String) {
    when {
        // full link = https://youtube.com/user/username/
        link.startsWith("https://") -> {
            openCustomTab(link)
        }
        // no protocol = youtube.com/user/username
        link.startsWith("youtube.com") -> {
            openCustomTab("https://$link")
        }
        // user name = sampleuser
        else -> {
            openCustomTab("https://youtube.com/user/$link")
        }
    }
}

fun ActivityIntentComposer.shareText(message: String) {
    ShareCompat.IntentBuilder.from(activity)
        .setType("text/*")
        .setText(message)
        .startChooser()
}

/**
 * Kotlin resolves extensions by static type, so Activity receivers get this overload instead of
 * Context.getIntents.
 */
fun Activity.getIntents() = ActivityIntentComposer(this)

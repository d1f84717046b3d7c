package io.brasarel.app.extentions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import io.brasarel.app.configs.Emails
import io.brasarel.app.configs.Links

/**
 * Starts outside intents (browser, mail, custom tabs) from the given context.
 */
open class ContextIntentComposer(
    val context: Context,
) {
    /**
     * Opens the page in the app the system picks for it, usually the browser.
     */
    fun openWebPage(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the address that the link's string resource holds.
     */
    fun openWebPage(link: Links.Link) {
        openWebPage(context.getString(link.resId))
    }

    /**
     * Opens a new e-mail with the address, subject and body of the given email in the user's mail
     * app.
     */
    fun composeEmail(email: Emails.Email) {
        // SENDTO with a bare mailto: URI limits the choice to mail apps. The recipient goes in
        // EXTRA_EMAIL as an array because that extra takes a list of addresses.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(email.emailResId)))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(email.subjectResId))
            .putExtra(Intent.EXTRA_TEXT, context.getString(email.bodyResId))
        start(intent)
    }

    /**
     * Throws ActivityNotFoundException when no installed app handles the intent; nothing here
     * catches it.
     */
    private fun start(intent: Intent) {
        // Outside an activity the system needs a new task to start one.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

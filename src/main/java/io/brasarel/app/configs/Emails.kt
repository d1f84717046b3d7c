/*
 * Holds the string resource ids for the contact-us email's address, subject and body behind the
 * Email interface, while the text itself lives in resources.
 */
package io.brasarel.app.configs

import io.brasarel.app.R

object Emails {

    val contactUs = object : Email {
        override val emailResId: Int = R.string.emails_contacu_us_email
        override val subjectResId: Int = R.string.emails_contacu_us_subject
        override val bodyResId: Int = R.string.emails_contacu_us_body
    }

    interface Email {
        val emailResId: Int
        val subjectResId: Int
        val bodyResId: Int
    }
}

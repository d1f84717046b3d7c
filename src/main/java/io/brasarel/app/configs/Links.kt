/*
 * Exposes string resource ids for the forgot-password, terms-of-service and privacy-policy links
 * through the Link interface, using one anonymous object per link.
 */
package io.brasarel.app.configs

import io.brasarel.app.R

object Links {
    val FORGOT_PASSWORD = object : Link {
        override val resId = R.string.links_forgot_password
    }
    val TERMS_OF_SERVISE = object : Link {
        override val resId = R.string.links_terms_of_servise
    }
    val PRIVACY_POLICY = object : Link {
        override val resId = R.string.links_privacy_policy
    }

    interface Link {
        val resId: Int
    }
}

/*
 * Binds a User to a demo profile layout. fill looks up each child view by id inside containerView
 * and sets the avatar, name and bio. It then passes every social link through fillSocialLink,
 * together with a lambda that opens that network's profile using the clicked view's context. No
 * views or user data are held between calls, so fill can be run again with another user to rebind
 * the same views.
 */
package io.brasarel.app.v2.presentation.ui.profile

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.extentions.openFacebookProfile
import io.brasarel.app.extentions.openInstagramProfile
import io.brasarel.app.extentions.openSnapchatProfile
import io.brasarel.app.extentions.openTiktokProfile
import io.brasarel.app.extentions.openTwitterProfile
import io.brasarel.app.extentions.openYoutubeProfile
import io.brasarel.app.v2.entities.User

class DemoProfileViewContainer(val containerView: View) {
    /**
     * Hides the icon when the link is null or blank, and attaches a click listener only otherwise.
     * The link is captured when fill runs, so a later tap opens the value given then.
     */
    private fun fillSocialLink(
        view: ImageView,
        link: String?,
        block: (context: Context, l: String) -> Unit,
    ) {
        view.isVisible = !link.isNullOrBlank()
        if (!link.isNullOrBlank()) {
            view.setOnClickListener {
                // The smart cast from the blank check lets the nullable link be passed as a
                // non-null String to the lambda.
                block(it.context, link)
            }
        }
    }

    fun fill(
        user: User,
    ) {
        containerView.findViewById<ImageView>(R.id.demoUserAvatar).loadCircleAvatar(
            user.name,
            user.avatar,
            true
        )
        containerView.findViewById<TextView>(R.id.demoUserName).text = user.name
        containerView.findViewById<TextView>(R.id.demoUserBio).text = user.bio
        // The bio text is assigned even when null, but the view is hidden for null or blank
        // values, so a bio of "  " leaves it gone.
        containerView.findViewById<TextView>(R.id.demoUserBio).isVisible = !user.bio.isNullOrBlank()
        // Each social icon is handled on its own: an empty snapchat link, for example, hides only
        // demoImSnapchat and leaves the other icons as their own links decide.
        fillSocialLink(
            containerView.findViewById(R.id.demoImFacebook),
            user.links.facebook
        ) { context: Context, l: String ->
            context.getIntents().openFacebookProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.demoImInstagram),
            user.links.instagram
        ) { context: Context, l: String ->
            context.getIntents().openInstagramProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.demoImYoutube),
            user.links.youtube
        ) { context: Context, l: String ->
            context.getIntents().openYoutubeProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.demoImTiktok),
            user.links.tiktok
        ) { context: Context, l: String ->
            context.getIntents().openTiktokProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.demoImTwitter),
            user.links.twitter
        ) { context: Context, l: String ->
            context.getIntents().openTwitterProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.demoImSnapchat),
            user.links.snapchat
        ) { context: Context, l: String ->
            context.getIntents().openSnapchatProfile(l)
        }
    }
}

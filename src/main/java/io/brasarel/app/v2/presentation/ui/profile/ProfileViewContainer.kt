/*
 * Binds a User to the full profile layout and exposes hooks for the edit button. fill sets the
 * avatar, name, role and bio, and routes each social link through fillSocialLink, which shows the
 * icon and opens the network's profile on tap. It routes email, phone, position, department and
 * location through fillUserInfo, which shows or hides each label together with its value.
 * displayEmail is read during fill, so it has to be set before fill to take effect.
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

class ProfileViewContainer(val containerView: View) {
    /**
     * When false, the next fill hides both the email label and its value, even if the user has an
     * email.
     */
    var displayEmail = true

    /**
     * Shows the icon and attaches a listener only for a non-blank link. A blank link leaves the
     * icon gone and adds no new listener.
     */
    private fun fillSocialLink(
        view: ImageView,
        link: String?,
        block: (context: Context, l: String) -> Unit,
    ) {
        view.isVisible = !link.isNullOrBlank()
        if (!link.isNullOrBlank()) {
            view.setOnClickListener {
                block(it.context, link)
            }
        }
    }

    /**
     * Label and value are shown together only when text is non-blank and showEmail is true;
     * otherwise both are hidden. The value text is still assigned, even when the pair is hidden.
     */
    private fun fillUserInfo(
        pair: Pair<TextView, TextView>,
        text: String?,
        showEmail: Boolean = true,
    ) {
        pair.first.isVisible = !text.isNullOrBlank() && showEmail
        pair.second.isVisible = !text.isNullOrBlank() && showEmail
        pair.second.text = text
    }

    /**
     * editProfile is looked up by id on each call, so this method and setShowProfileEditButton
     * work whether or not fill has run.
     */
    fun onProfileEditClick(block: (view: View) -> Unit) {
        containerView.findViewById<TextView>(R.id.editProfile).setOnClickListener(block)
    }

    fun setShowProfileEditButton(value: Boolean) {
        containerView.findViewById<TextView>(R.id.editProfile).isVisible = value
    }

    fun fill(
        user: User,
    ) {
        containerView.findViewById<ImageView>(R.id.userAvatar)
            .loadCircleAvatar(
                user.name,
                user.avatar,
                true
            )
        containerView.findViewById<TextView>(R.id.userName).text = user.name
        // A null role falls back to the Reader string resource, so a user without a role is shown
        // as Reader.
        containerView.findViewById<TextView>(R.id.userRole)
            .setText(user.role?.resId ?: User.Role.Reader.resId)
        containerView.findViewById<TextView>(R.id.userBio).text = user.bio
        containerView.findViewById<TextView>(R.id.userBio).isVisible = !user.bio.isNullOrBlank()
        // Each network gets its own icon and opener, so an empty link hides only that network's
        // icon.
        fillSocialLink(
            containerView.findViewById(R.id.imFacebook),
            user.links.facebook
        ) { context: Context, l: String ->
            context.getIntents().openFacebookProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.imInstagram),
            user.links.instagram
        ) { context: Context, l: String ->
            context.getIntents().openInstagramProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.imYoutube),
            user.links.youtube
        ) { context: Context, l: String ->
            context.getIntents().openYoutubeProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.imTiktok),
            user.links.tiktok
        ) { context: Context, l: String ->
            context.getIntents().openTiktokProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.imTwitter),
            user.links.twitter
        ) { context: Context, l: String ->
            context.getIntents().openTwitterProfile(l)
        }
        fillSocialLink(
            containerView.findViewById(R.id.imSnapchat),
            user.links.snapchat
        ) { context: Context, l: String ->
            context.getIntents().openSnapchatProfile(l)
        }
        fillUserInfo(
            containerView.findViewById<TextView>(R.id.labelEmail) to
                    containerView.findViewById<TextView>(R.id.tvEmail),
            user.email,
            displayEmail
        )
        // Phone, position and department use the default showEmail of true, so only blank text
        // hides them.
        fillUserInfo(
            containerView.findViewById<TextView>(R.id.labelPhone) to
                    containerView.findViewById<TextView>(R.id.tvPhone),
            user.phone
        )
        fillUserInfo(
            containerView.findViewById<TextView>(R.id.labelPosition) to
                    containerView.findViewById<TextView>(R.id.tvPosition),
            user.position
        )
        fillUserInfo(
            containerView.findViewById<TextView>(R.id.labelDepartment) to
                    containerView.findViewById<TextView>(R.id.tvDepartment),
            user.department
        )
        // location itself is dereferenced without a null check, so only its text can be null or
        // blank to hide this pair.
        fillUserInfo(
            containerView.findViewById<TextView>(R.id.labelLocation) to
                    containerView.findViewById<TextView>(R.id.tvLocation),
            user.location.text
        )
    }
}

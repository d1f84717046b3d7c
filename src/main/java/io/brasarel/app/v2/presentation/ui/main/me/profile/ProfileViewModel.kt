/*
 * Exposes the signed-in user's profile to the UI and judges how complete it is. The user stream
 * from the injected GetMe use case is mapped to the app's User type, and missingFields is derived
 * from that mapped stream, so both update together. Completeness counts filled fields among those
 * Config marks editable and compares that with the number of editable fields, while the avatar is
 * checked on its own. Registration state is passed through from a second injected use case.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.brasarel.app.R
import io.brasarel.app.configs.Config
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.v2.domain.usecases.user.GetMe
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegisteredLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileViewModel(application: Application) : AndroidViewModel(application),
    KoinComponent {
    /**
     * Both use cases are resolved through Koin's lazy inject delegate, so they are looked up on
     * first access.
     */
    private val getUserUseCase: GetMe by inject()
    private val _isRegistered: IsUserRegisteredLiveData by inject()

    /**
     * A null value from the use case stays null here, which missingFields turns into Pair(false,
     * null).
     */
    val user: LiveData<User?> = getUserUseCase(true).map {
        return@map it?.toUser()
    }
    val isRegistered = _isRegistered()

    /**
     * Counts each filled field whose Config entry is editable; location counts once if any of its
     * four parts is non-blank, so the result is at most 11. For example, with every field editable
     * and only phone and bio filled, the result is 2.
     */
    private fun getCompletedFields(user: User): Int {
        var completed = 0

        if (!user.links.facebook.isNullOrBlank() && Config.Profile.Facebook.editable)
            completed++
        if (!user.links.instagram.isNullOrBlank() && Config.Profile.Instagram.editable)
            completed++
        if (!user.links.youtube.isNullOrBlank() && Config.Profile.Youtube.editable)
            completed++
        if (!user.links.tiktok.isNullOrBlank() && Config.Profile.Tiktok.editable)
            completed++
        if (!user.links.twitter.isNullOrBlank() && Config.Profile.Twitter.editable)
            completed++
        if (!user.links.snapchat.isNullOrBlank() && Config.Profile.Snapchat.editable)
            completed++
        if (!user.phone.isNullOrBlank() && Config.Profile.Phone.editable)
            completed++
        if (!user.bio.isNullOrBlank() && Config.Profile.Bio.editable)
            completed++
        if (!user.position.isNullOrBlank() && Config.Profile.Position.editable)
            completed++
        if (!user.department.isNullOrBlank() && Config.Profile.Department.editable)
            completed++
        if (listOf(
                user.location.city,
                user.location.country,
                user.location.state,
                user.location.text
            ).any { !it.isNullOrBlank() } &&
            Config.Profile.Location.editable
        )
            completed++

        return completed
    }

    /**
     * Checks the same eleven flags as getCompletedFields, so the completed count never exceeds
     * this one.
     */
    private fun getUserFieldsCount(): Int {
        return listOf(
            Config.Profile.Facebook.editable,
            Config.Profile.Instagram.editable,
            Config.Profile.Youtube.editable,
            Config.Profile.Tiktok.editable,
            Config.Profile.Twitter.editable,
            Config.Profile.Snapchat.editable,
            Config.Profile.Phone.editable,
            Config.Profile.Bio.editable,
            Config.Profile.Position.editable,
            Config.Profile.Department.editable,
            Config.Profile.Location.editable
        ).count { it }
    }

    // First: whether the profile counts as incomplete; second: the names of the missing fields
    val missingFields: LiveData<Pair<Boolean, String?>> = user.map { u ->
        u?.let { user ->
            mutableListOf<String>().let {
                // The avatar is tested with isNullOrEmpty, is not gated by Config, and does not
                // count toward the completion ratio.
                if (user.avatar.isNullOrEmpty())
                    it.add(application.getString(R.string.profile_hint_missing_photo))
                // Social network labels are fixed strings, while the other labels come from string
                // resources.
                if (user.links.facebook.isNullOrBlank() && Config.Profile.Facebook.editable)
                    it.add("Facebook")
                if (user.links.instagram.isNullOrBlank() && Config.Profile.Instagram.editable)
                    it.add("Instagram")
                if (user.links.youtube.isNullOrBlank() && Config.Profile.Youtube.editable)
                    it.add("Youtube")
                if (user.links.tiktok.isNullOrBlank() && Config.Profile.Tiktok.editable)
                    it.add("Tiktok")
                if (user.links.twitter.isNullOrBlank() && Config.Profile.Twitter.editable)
                    it.add("Twitter")
                if (user.links.snapchat.isNullOrBlank() && Config.Profile.Snapchat.editable)
                    it.add("Snapchat")
                if (user.phone.isNullOrBlank() && Config.Profile.Phone.editable)
                    it.add(application.getString(R.string.label_user_profile_phone))
                if (user.bio.isNullOrBlank() && Config.Profile.Bio.editable)
                    it.add(application.getString(R.string.profile_bio))
                if (user.position.isNullOrBlank() && Config.Profile.Position.editable)
                    it.add(application.getString(R.string.profile_position))
                if (user.department.isNullOrBlank() && Config.Profile.Department.editable)
                    it.add(application.getString(R.string.profile_department))
                // Location is reported missing only when all four parts are blank, which is the
                // exact inverse of the any check in getCompletedFields.
                if (listOf(
                        user.location.city,
                        user.location.country,
                        user.location.state,
                        user.location.text
                    )
                        .all { s -> s.isNullOrBlank() } && Config.Profile.Location.editable
                )
                    it.add(application.getString(R.string.profile_location))

                // The profile is incomplete if the avatar is missing or at most half the editable
                // fields are filled. With 11 editable fields, 5 filled gives 0.45, which is
                // incomplete, and 6 gives 0.55, which is not. With no editable fields, 0f/0 is
                // NaN, the comparison is false, and only the avatar decides. If nothing is
                // missing, the labels join to an empty string, not null.
                return@let Pair(
                    user.avatar.isNullOrEmpty() ||
                            (getCompletedFields(user).toFloat() / getUserFieldsCount()) <= 0.5,
                    it.joinToString(" | ")
                )
            }
        } ?: Pair(false, null)
    }
}

/*
 * Holds the profile being edited and collects unsaved edits until they are sent. The user LiveData
 * is fed by GetMe, mapped to the app's User. Each update method posts an edited copy of the
 * current user so the screen shows the change at once, stores the raw value in its pending field,
 * and raises hasChanges. updateProfile sends the pending fields through UpdateUserProfile, posts
 * the returned user, then clears the pending fields and hasChanges. The update methods rely on
 * user already holding a value, and all but updateUserLocation dereference it with !!.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import io.brasarel.app.common.AppViewModel
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.mutableLiveData
import io.brasarel.sdk.v2.domain.usecases.user.GetMe
import io.brasarel.sdk.v2.domain.usecases.user.UpdateUserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class ProfileEditViewModel : AppViewModel() {

    private val getMe: GetMe by inject()
    private val updateUser: UpdateUserProfile by inject()

    /**
     * Pending edits. Null means the field was not edited since the last save.
     */
    private var userAvatar: Uri? = null
    private var userName: String? = null
    private var userBio: String? = null
    private var userPhone: String? = null
    private var userPosition: String? = null
    private var userDepartment: String? = null
    private var userLocation: String? = null
    private var linkFacebook: String? = null
    private var linkInstagram: String? = null
    private var linkYoutube: String? = null
    private var linkTiktok: String? = null
    private var linkTwitter: String? = null
    private var linkSnapchat: String? = null

    // User data source
    val user = MediatorLiveData<User>().apply {
        // The mapping can yield null, and that null is posted as the user value. postValue hands
        // the value to the main thread later, so user.value does not change right away.
        addSource(getMe(true).map { it?.toUser() }) { postValue(it) }
    }

    // Does the user have made updates?
    val hasChanges = mutableLiveData(false)

    // Sends the pending edits, falling back to the current user's location and links
    suspend fun updateProfile() = withContext(Dispatchers.IO) {
        // Location and links fall back to the user's current values when not edited, while the
        // other fields are sent as null. For example, if only the name was edited, facebook is
        // sent from user.value, but bio goes out as null.
        updateUser(
            userAvatar,
            userName,
            userBio,
            userPhone,
            userPosition,
            userDepartment,
            userLocation ?: user.value?.location?.text,
            linkFacebook ?: user.value?.links?.facebook,
            linkInstagram ?: user.value?.links?.instagram,
            linkYoutube ?: user.value?.links?.youtube,
            linkTiktok ?: user.value?.links?.tiktok,
            linkTwitter ?: user.value?.links?.twitter,
            linkSnapchat ?: user.value?.links?.snapchat,
        ).toUser().let {
            // Clearing the pending fields after posting the result means the next save sends only
            // edits made after this one.
            user.postValue(it)
            userAvatar = null
            userName = null
            userBio = null
            userPhone = null
            userPosition = null
            userDepartment = null
            userLocation = null
            linkFacebook = null
            linkInstagram = null
            linkYoutube = null
            linkTiktok = null
            linkTwitter = null
            linkSnapchat = null
            // If updateUser throws, this block never runs, so the pending edits and hasChanges
            // keep their values for a retry.
            hasChanges.postValue(false)
        }
    }

    fun updateUserAvatar(value: Uri) {
        // Throws if user has no value yet. The displayed copy stores the Uri as a string, while
        // the Uri itself is kept for the update call.
        user.value!!.copy(avatar = value.toString()).let(user::postValue)
        userAvatar = value
        hasChanges.postValue(true)
    }

    fun updateUserBio(value: String) {
        user.value!!.copy(bio = value).let(user::postValue)
        userBio = value
        hasChanges.postValue(true)
    }

    fun updateUserDepartment(value: String) {
        user.value!!.copy(department = value).let(user::postValue)
        userDepartment = value
        hasChanges.postValue(true)
    }

    fun updateUserFacebookHandle(value: String) {
        // Nested copy: only the facebook link changes, and the other links keep their current
        // values.
        user.value!!.copy(
            links = user.value!!.links.copy(
                facebook = value,
            ),
        ).let(user::postValue)
        linkFacebook = value
        hasChanges.postValue(true)
    }

    fun updateUserInstagramHandle(value: String) {
        user.value!!.copy(
            links = user.value!!.links.copy(
                instagram = value,
            ),
        ).let(user::postValue)
        linkInstagram = value
        hasChanges.postValue(true)
    }

    fun updateUserLocation(value: String) {
        // Unlike the other update methods, this one uses a safe call, so with no user loaded it
        // posts null instead of throwing.
        user.value?.copy(
            location = User.Location(value),
        ).let(user::postValue)
        userLocation = value
        hasChanges.postValue(true)
    }

    fun updateUserName(value: String) {
        user.value!!.copy(name = value).let(user::postValue)
        userName = value
        hasChanges.postValue(true)
    }

    fun updateUserPhone(value: String) {
        user.value!!.copy(phone = value).let(user::postValue)
        userPhone = value
        hasChanges.postValue(true)
    }

    fun updateUserPosition(value: String) {
        user.value!!.copy(position = value).let(user::postValue)
        userPosition = value
        hasChanges.postValue(true)
    }

    fun updateUserSnapchatHandle(value: String) {
        user.value!!.copy(
            links = user.value!!.links.copy(
                snapchat = value,
            ),
        ).let(user::postValue)
        linkSnapchat = value
        hasChanges.postValue(true)
    }

    fun updateUserTiktokHandle(value: String) {
        // As with the other link handles, the rest of links is carried over unchanged.
        user.value!!.copy(
            links = user.value!!.links.copy(
                tiktok = value,
            ),
        ).let(user::postValue)
        linkTiktok = value
        hasChanges.postValue(true)
    }

    fun updateUserTwitterHandle(value: String) {
        user.value!!.copy(
            links = user.value!!.links.copy(
                twitter = value,
            ),
        ).let(user::postValue)
        linkTwitter = value
        hasChanges.postValue(true)
    }

    fun updateUserYoutubeHandle(value: String) {
        user.value!!.copy(
            links = user.value!!.links.copy(
                youtube = value,
            ),
        ).let(user::postValue)
        // The pending value stays set until updateProfile succeeds.
        linkYoutube = value
        hasChanges.postValue(true)
    }
}

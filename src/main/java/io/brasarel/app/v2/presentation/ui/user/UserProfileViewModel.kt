package io.brasarel.app.v2.presentation.ui.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.brasarel.app.R
import io.brasarel.app.configs.Config
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.users.GetUserById
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Exposes one user's profile for display and, when that user is the signed-in account, whether to
 * show a hint listing unfilled profile fields, with the hint derived entirely by mapping the user
 * LiveData.
 */
class UserProfileViewModel(
  val id: Long,
  application: Application
) : AndroidViewModel(application), KoinComponent {
  /**
   * Koin resolves these lazily on first access, so the first use is in init below.
   */
  private val getUserById: GetUserById by inject()
  private val getMeBlocking: GetMeBlocking by inject()
  private val createP2pChatUseCase: CreateP2PChatUseCase by inject()

  val user: LiveData<User?>
  /**
   * First is whether to show the completion hint; second is the missing field labels joined with "
   * | ", or null when the profile is not the signed-in user's.
   */
  val missingFields: LiveData<Pair<Boolean, String?>>

  init {
    val userLiveData = getUserById.invoke(id, true)

    // The mapping runs again on every emission, calling getMeBlocking each time to set isMe by
    // comparing ids; a null source value stays null.
    user = userLiveData.map {
      it?.toUser()?.copy(
				isMe = getMeBlocking()?.id == id
			)
    }

    missingFields = user.map {
      // Hints only apply to your own profile, so a missing user or someone else's profile yields
      // false with no labels.
      if (it == null || !it.isMe) return@map false to null

			val missingFields = mutableListOf<String>()

      // The avatar is checked whatever the config says, and only for null or empty, so a
      // whitespace-only avatar counts as present.
      if (it.avatar.isNullOrEmpty()) {
        missingFields.add(application.getString(R.string.profile_hint_missing_photo))
      }

      if (it.links.facebook.isNullOrBlank() && Config.Profile.Facebook.editable) {
        missingFields.add("Facebook")
      }

      if (it.links.instagram.isNullOrBlank() && Config.Profile.Instagram.editable) {
        missingFields.add("Instagram")
      }

      if (it.links.youtube.isNullOrBlank() && Config.Profile.Youtube.editable) {
        missingFields.add("Youtube")
      }

      if (it.links.tiktok.isNullOrBlank() && Config.Profile.Tiktok.editable) {
        missingFields.add("Tiktok")
      }

      if (it.links.twitter.isNullOrBlank() && Config.Profile.Twitter.editable) {
        missingFields.add("Twitter")
      }

      if (it.links.snapchat.isNullOrBlank() && Config.Profile.Snapchat.editable) {
        missingFields.add("Snapchat")
      }

      if (it.phone.isNullOrBlank() && Config.Profile.Phone.editable) {
        missingFields.add(application.getString(R.string.label_user_profile_phone))
      }

      if (it.bio.isNullOrBlank() && Config.Profile.Bio.editable) {
        missingFields.add(application.getString(R.string.profile_bio))
      }

      if (it.position.isNullOrBlank() && Config.Profile.Position.editable) {
        missingFields.add(application.getString(R.string.profile_position))
      }

      if (it.department.isNullOrBlank() && Config.Profile.Department.editable) {
        missingFields.add(application.getString(R.string.profile_department))
      }

      // All four location parts together count as one field, reported missing only when every part
      // is blank.
      val isAllLocationEmpty = listOf(
        it.location.city, it.location.country, it.location.state, it.location.text,
      ).all { it.isNullOrBlank() }

      if (isAllLocationEmpty && Config.Profile.Location.editable) {
        missingFields.add(application.getString(R.string.profile_location))
      }

      // With all eleven config fields editable the total is 12; 9 filled gives 0.75 and shows the
      // hint, 10 filled gives about 0.83 and hides it, even though the joined list can still name
      // missing fields.
      val userProfileFieldsCount = getUserFieldsCount()
      val completedFieldsCount = getCompletedFields(it)
      // The profile counts as complete once at least 80% of the fields are filled; the hint shows until then
      (completedFieldsCount.toFloat() / userProfileFieldsCount < 0.8) to missingFields.joinToString(" | ")
    }
  }

  /**
   * Counts the listed fields that are editable, plus one for the avatar.
   */
  fun getUserFieldsCount(): Int {
    val allFields = listOf(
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
    )

    // Adding the avatar means the result is at least 1, so the ratio in missingFields never
    // divides by zero.
    return allFields.count { it } + 1
  }

  /**
   * Uses the same field checks as missingFields, with the condition inverted, so filled plus
   * missing adds up to getUserFieldsCount and the result never exceeds it.
   */
  fun getCompletedFields(u: User): Int {
		var filledCount = 0

		if (u.avatar.isNullOrEmpty().not()) {
      filledCount += 1
    }

		if (u.links.facebook.isNullOrBlank().not() && Config.Profile.Facebook.editable) {
      filledCount += 1
    }

		if (u.links.instagram.isNullOrBlank().not() && Config.Profile.Instagram.editable) {
      filledCount += 1
    }

		if (u.links.youtube.isNullOrBlank().not() && Config.Profile.Youtube.editable) {
      filledCount += 1
    }

		if (u.links.tiktok.isNullOrBlank().not() && Config.Profile.Tiktok.editable) {
      filledCount += 1
    }

		if (u.links.twitter.isNullOrBlank().not() && Config.Profile.Twitter.editable) {
      filledCount += 1
    }

		if (u.links.snapchat.isNullOrBlank().not() && Config.Profile.Snapchat.editable) {
      filledCount += 1
    }

		if (u.phone.isNullOrBlank().not() && Config.Profile.Phone.editable) {
      filledCount += 1
    }

		if (u.bio.isNullOrBlank().not() && Config.Profile.Bio.editable) {
      filledCount += 1
    }

		if (u.position.isNullOrBlank().not() && Config.Profile.Position.editable) {
      filledCount += 1
    }

		if (u.department.isNullOrBlank().not() && Config.Profile.Department.editable) {
      filledCount += 1
    }

		// One non-blank part is enough to count the location as filled, matching the all-blank
		// test used for the missing list.
		val isAnyLocationSet = listOf(
			u.location.city,
      u.location.country,
      u.location.state,
      u.location.text,
    ).any { it.isNullOrBlank().not() }

    if (isAnyLocationSet && Config.Profile.Location.editable) {
      filledCount += 1
    }

    return filledCount
  }

  /**
   * Returns the id produced by the chat use case for a one-to-one chat with the shown user,
   * running the SDK calls on the IO dispatcher.
   */
  suspend fun createP2PChat(): Long {
    return withContext(Dispatchers.IO) {
			val activeChannel = Brasarel.getActiveChannel()
      createP2pChatUseCase.invoke(
        activeChannel,
				user.value!!.id,
			)
    }
  }

}

/*
 * Implements the app's navigation contract as a stateless singleton. Each request becomes a
 * fragment display, an activity start through an intent, or a preload dialog. Overridden methods
 * serve the shared AppNavigator interface. The extra methods open URIs, mail, enterprise login and
 * the device lock settings.
 */
package io.brasarel.app

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.kit.base.AppNavigator
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.ui.preloader.PreloadDialog
import io.brasarel.app.v2.presentation.ui.user.UserProfileFragment

object Navigator : AppNavigator {
  override fun showUserProfile(fragmentManager: FragmentManager, userId: Long, hideActions: Boolean) {
      UserProfileFragment.show(fragmentManager, userId, hideActions)
  } // fun

  override fun openStory(
    context: FragmentActivity,
    id: Long,
    parentId: Long,
    storyTitle: String,
    title: String
  ) {
    val action = DetailActivity.DetailDirections.openStory(id, parentId, storyTitle, title)

    DetailActivity.open(context, action)
  } // fun

  fun openEnterpriseLogin(context: Activity) {
    val app = context.application

    // The calling activity finishes first, and the new screen is then started from the application
    // context instead.
    context.finish()

    val settingsIntent = Intent().apply {
      data = "brasarel://enterprise-login".toUri()
      // setPackage limits intent resolution to this app, so only this app can handle the brasarel
      // enterprise-login URI.
      setPackage(app.packageName)
      // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
      // context such as the application.
      flags =
        Intent.FLAG_ACTIVITY_NEW_TASK
    }

    app.startActivity(settingsIntent)
  } // openEnterpriseLogin

  /**
   * Empty defaults still produce subject= and body= parameters, just with empty values.
   */
  fun sendEmail(activity: Activity, to: String, subject: String = "", text: String = "") {
    // The subject and body are percent-encoded before being placed into the mailto URI.
    view(activity, "mailto:$to?subject=${Uri.encode(subject)}&body=${Uri.encode(text)}")
  } // sendEmail

  /**
   * Starts ACTION_VIEW with the parsed URI. If no app can handle it, startActivity throws
   * ActivityNotFoundException, which is not caught here.
   */
  inline fun view(activity: Activity, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    activity.startActivity(intent)
  } // view

  /**
   * This overload adds no flags, so a caller passing a non-activity context must already allow a
   * new task for the start to work.
   */
  inline fun view(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    context.startActivity(intent)
  } // view

  inline fun navDeviceScreenLockSettinga(activity: Activity) {
    // ACTION_SET_NEW_PASSWORD opens the system screen where the user sets a screen lock or
    // password.
    val settingsIntent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)

    activity.startActivity(settingsIntent)
  } // navDeviceScreenLockSettinga

  override fun navChatFollows(c: Context) {
    // When c is already a MainActivity the call does nothing. Otherwise CLEAR_TOP brings an
    // existing MainActivity to the top with the chat_list URI as its data.
    if (c !is MainActivity) {
      c.startActivity(
        Intent(c, MainActivity::class.java).apply {
          addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          data = "brasarel://chat_list".toUri()
        }
      )
    }
  } // navChatFollows

  override fun openPost(
    context: FragmentActivity,
    id: Long,
    parentId: Long,
    title: String,
    isFeatured: Boolean
  ) {
    // Posts and attachments both go through PreloadDialog, receiving the same five values.
    PreloadDialog.loadItem(context, id, parentId, title, isFeatured)
  } // fun

  override fun openAttachment(
    context: FragmentActivity,
    id: Long,
    parentId: Long,
    title: String,
    isFeatured: Boolean
  ) {
    PreloadDialog.loadAttachment(context, id, parentId, title, isFeatured)
  } // fun
} // Navigator

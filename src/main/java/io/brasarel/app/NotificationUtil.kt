/*
 * Sets up the app's notification channels. init first removes older channel ids, then creates a
 * default channel and a chat channel. Each of these channels gets a custom sound from a raw
 * resource. Creation and deletion act only on Android O and later, so on older versions these
 * calls do nothing. The public createChatChannel overload adds further chat channels with a
 * caller-chosen id and name, sharing the chat description and sound.
 */
package io.brasarel.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

internal object NotificationUtil {
  fun init(context: Context) {
    // Legacy notification channels
    context.deleteNotificationChannel("news_and_updates_2")
    context.deleteNotificationChannel("news_and_updates_1")
    context.deleteNotificationChannel("news_and_updates")
    context.deleteNotificationChannel("chat_mesages_2")
    context.deleteNotificationChannel("chat_mesages_1")
    context.deleteNotificationChannel("chat_mesages")

    // On Android, re-creating a channel whose id already exists updates its name and description
    // but keeps its sound and importance.
    createDefaultChannel(context)
    createChatChannel(context)
  } // init

  private fun createDefaultChannel(context: Context) {
    val id = context.getString(R.string.default_notification_channel_id)
    val name = context.getString(R.string.default_notification_channel_name)
    val description = context.getString(R.string.default_notification_channel_description)

    createNotificationChannel(context, id, name, description, getDefaultSound(context))
  } // createDefaultChannel

  private fun createChatChannel(context: Context) {
    val id = context.getString(R.string.chat_notification_channel_id)
    val name = context.getString(R.string.chat_notification_channel_name)
    val description = context.getString(R.string.chat_notification_channel_description)

    createNotificationChannel(context, id, name, description, getChatSound(context))
  } // createChatChannel

  /**
   * Unlike the private variant, the id and name come from the caller. Reusing an existing id
   * therefore updates that channel rather than adding a new one.
   */
  fun createChatChannel(context: Context, id: String, name: String) {
    val description = context.getString(R.string.chat_notification_channel_description)

    createNotificationChannel(context, id, name, description, getChatSound(context))
  } // createChatChannel(String)

  private fun createNotificationChannel(
    context: Context,
    id: String,
    name: String,
    desc: String,
    customSound: Uri?
  ) {
    // The manager is looked up before the version check, so the lookup also happens on versions
    // where nothing is created.
    val notificationManager =
      context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // IMPORTANCE_DEFAULT lets notifications make a sound without popping up on screen.
      val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)

      channel.description = desc

      // With a null sound the channel keeps the system default notification sound. Both callers
      // shown here pass a non-null Uri.
      if (customSound != null) {
        val audioAttributes = AudioAttributes.Builder()
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .build()

        channel.setSound(customSound, audioAttributes)
      } // if

      notificationManager.createNotificationChannel(channel)
    } // if
  } // createNotificationChannel

  /**
   * Declared as a Context extension inside the object, so it can be called only where
   * NotificationUtil's members are in scope, such as init.
   */
  fun Context.deleteNotificationChannel(id: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      notificationManager.deleteNotificationChannel(id)
    } // if
  } // deleteNotificationChannel

  fun getChatSound(context: Context): Uri = Uri.parse(
    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
    context.packageName + "/" + context.resources.getIdentifier(
      "sound_chat", "raw",
      context.packageName
    )
  )

  fun getDefaultSound(context: Context): Uri = Uri.parse(
    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
    context.packageName + "/" + context.resources.getIdentifier(
      "sound_default", "raw",
      context.packageName
    )
  )
} // NotificationUtil

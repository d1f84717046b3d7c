package io.kit.base

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * App-level screens that feature modules open without depending on the app. The Application
 * implements it.
 */
interface AppNavigator {

    fun showUserProfile(fragmentManager: FragmentManager, userId: Long, hideActions: Boolean)

    fun openStory(context: FragmentActivity, id: Long, parentId: Long, storyTitle: String, title: String)

    fun openPost(context: FragmentActivity, id: Long, parentId: Long, title: String, isFeatured: Boolean)

    fun openAttachment(context: FragmentActivity, id: Long, parentId: Long, title: String, isFeatured: Boolean)

    fun navChatFollows(c: Context)
}

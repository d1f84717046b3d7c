/*
 * Records which users, posts, comments, chats and messages have already been reported, in a
 * private SharedPreferences file. Each kind keeps its own string set under its own key. Each save
 * method adds one id to that set, and each check method reads the same set back, so a check only
 * sees ids saved for the same kind.
 */
package io.brasarel.abuse_reports.ui

import android.content.Context
import android.content.SharedPreferences

/**
 * Use this class to save information about reported user objects (post, comment, message, etc).
 * It can be handy if you want to prevent duplicates when user attempts to flag already reported object.
 */
class ReportsStorage(context: Context) {

    /**
     * The file name is built from the package name, so every instance created with the same app's
     * Context shares one store.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("${context.packageName}:abuse-reports", Context.MODE_PRIVATE)

    fun saveUserReportSent(userId: Long) {
        val editor = prefs.edit()
        // The set returned by getStringSet must not be modified, so it is copied first; a missing
        // key yields an empty set. Ids are stored as decimal strings, and re-adding an id already
        // present leaves the set unchanged.
        val userIds = prefs.getStringSet("users", mutableSetOf())!!.toMutableSet()
        userIds.add(userId.toString())
        editor.putStringSet("users", userIds)
        // commit writes synchronously before returning, so a check made right afterwards sees the
        // new id.
        editor.commit()
    }

    /**
     * Parses each stored string back to Long and drops any that do not parse; e.g. a stored set
     * {"42", "x"} with userId 42 gives true.
     */
    fun isUserReportSent(userId: Long) = prefs.getStringSet("users", mutableSetOf())!!
        .mapNotNull { it.toLongOrNull() }
        .any { it == userId }

    fun savePostReportSent(postId: Long) {
        val editor = prefs.edit()
        val postIds = prefs.getStringSet("posts", mutableSetOf())!!.toMutableSet()
        postIds.add(postId.toString())
        editor.putStringSet("posts", postIds)
        editor.commit()
    }

    fun isPostReportSent(postId: Long) = prefs.getStringSet("posts", mutableSetOf())!!
        .mapNotNull { it.toLongOrNull() }
        .any { it == postId }

    fun saveCommentReportSent(commentId: Long) {
        val editor = prefs.edit()
        val commentIds = prefs.getStringSet("comments", mutableSetOf())!!.toMutableSet()
        commentIds.add(commentId.toString())
        editor.putStringSet("comments", commentIds)
        editor.commit()
    }

    fun isCommentReportSent(commentId: Long) = prefs.getStringSet("comments", mutableSetOf())!!
        .mapNotNull { it.toLongOrNull() }
        .any { it == commentId }

    fun saveChatReportSent(chatId: Long) {
        val editor = prefs.edit()
        val chatIds = prefs.getStringSet("chats", mutableSetOf())!!.toMutableSet()
        chatIds.add(chatId.toString())
        editor.putStringSet("chats", chatIds)
        editor.commit()
    }

    fun isChatReportSent(chatId: Long) = prefs.getStringSet("chats", mutableSetOf())!!
        .mapNotNull { it.toLongOrNull() }
        .any { it == chatId }

    fun saveMessageReportSent(messageId: Long) {
        val editor = prefs.edit()
        val messageIds = prefs.getStringSet("messages", mutableSetOf())!!.toMutableSet()
        messageIds.add(messageId.toString())
        editor.putStringSet("messages", messageIds)
        editor.commit()
    }

    /**
     * Reads only the "messages" set, so an id saved under another kind never matches here.
     */
    fun isMessageReportSent(messageId: Long) = prefs.getStringSet("messages", mutableSetOf())!!
        .mapNotNull { it.toLongOrNull() }
        .any { it == messageId }

}

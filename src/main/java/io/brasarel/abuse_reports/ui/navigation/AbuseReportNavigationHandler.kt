/*
 * Routes the five abuse-report navigation targets to the matching AbuseReportDialog launchers.
 * Both navigate overloads match the same target types and differ only in which FragmentManager
 * they pass on: a Fragment host uses its childFragmentManager, an activity host its
 * supportFragmentManager. Each launcher shows the dialog and returns true. Any other target
 * returns false and is left unhandled.
 */
package io.brasarel.abuse_reports.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.kit.base.NavigationHandler
import io.kit.base.NavigationTarget
import io.kit.base.NavigationTargets.ChatAbuseReportTarget
import io.kit.base.NavigationTargets.CommentAbuseReportTarget
import io.kit.base.NavigationTargets.MessageAbuseReportTarget
import io.kit.base.NavigationTargets.PostAbuseReportTarget
import io.kit.base.NavigationTargets.UserAbuseReportTarget
import io.brasarel.abuse_reports.ui.AbuseReportDialog

class AbuseReportNavigationHandler : NavigationHandler {

    /**
     * Dialogs launched from here go into the host fragment's child manager, so they are tied to
     * that fragment rather than to its activity.
     */
    override fun navigate(host: Fragment, target: NavigationTarget): Boolean {
        return when (target) {
            is PostAbuseReportTarget -> navToPostAbuseReportDialog(host.childFragmentManager, target)
            is CommentAbuseReportTarget -> navToCommentAbuseReportDialog(host.childFragmentManager, target)
            is ChatAbuseReportTarget -> navToChatAbuseReportDialog(host.childFragmentManager, target)
            is MessageAbuseReportTarget -> navToMessageAbuseReportDialog(host.childFragmentManager, target)
            is UserAbuseReportTarget -> navToUserAbuseReportDialog(host.childFragmentManager, target)
            else -> false
        }
    }

    /**
     * Same dispatch as the Fragment overload; a new target type has to be added to both when
     * blocks to be handled from both kinds of host.
     */
    override fun navigate(host: FragmentActivity, target: NavigationTarget): Boolean {
        return when (target) {
            is PostAbuseReportTarget -> navToPostAbuseReportDialog(host.supportFragmentManager, target)
            is CommentAbuseReportTarget -> navToCommentAbuseReportDialog(host.supportFragmentManager, target)
            is ChatAbuseReportTarget -> navToChatAbuseReportDialog(host.supportFragmentManager, target)
            is MessageAbuseReportTarget -> navToMessageAbuseReportDialog(host.supportFragmentManager, target)
            is UserAbuseReportTarget -> navToUserAbuseReportDialog(host.supportFragmentManager, target)
            else -> false
        }
    }

    /**
     * Passes only the target's id to the launcher; returning true tells the caller the target was
     * consumed.
     */
    private fun navToPostAbuseReportDialog(manager: FragmentManager, target: PostAbuseReportTarget): Boolean {
        AbuseReportDialog.launchPostReport(manager, target.postId)
        return true
    }

    private fun navToCommentAbuseReportDialog(manager: FragmentManager, target: CommentAbuseReportTarget): Boolean {
        AbuseReportDialog.launchCommentReport(manager, target.commentId)
        return true
    }

    private fun navToChatAbuseReportDialog(manager: FragmentManager, target: ChatAbuseReportTarget): Boolean {
        AbuseReportDialog.launchChatReport(manager, target.chatId)
        return true
    }

    private fun navToMessageAbuseReportDialog(manager: FragmentManager, target: MessageAbuseReportTarget): Boolean {
        AbuseReportDialog.launchMessageReport(manager, target.messageId)
        return true
    }

    private fun navToUserAbuseReportDialog(manager: FragmentManager, target: UserAbuseReportTarget): Boolean {
        // Every helper returns true unconditionally after the launch call, so navigate reports
        // success whenever the target type matched.
        AbuseReportDialog.launchUserReport(manager, target.userId)
        return true
    }
}

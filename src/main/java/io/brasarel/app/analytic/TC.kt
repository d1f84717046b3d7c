/*
 * Groups analytics string keys into nested objects: user property names, event names, and
 * parameter names. The parameter group also holds two enums that map in-app message actions to the
 * strings they record. Analytics sets the two retention properties to "yes" from its comment and
 * reaction handlers. The enums store the sent string in param, which can differ from the constant
 * name.
 */
package io.brasarel.app.analytic

object TC {
    object UserProp {
        const val USER_REGISTERED = "registered"
        const val USER_DEMO = "demo"
        const val USER_HAS_PROFILE_PIC = "has_pic"
        const val USER_HAS_PROFILE_POSITION = "has_position"
        const val USER_HAS_PROFILE_DEPARTMENT = "has_department"
        const val USER_TYPE = "user_type"

        /**
         * Analytics sets these to "yes" on each PostCommentEvent and SendReactionEvent.
         */
        const val USER_COMMENTED = "retention_commented"
        const val USER_REACTED = "retention_reacted"
    }

    object Events {
        const val POST_COMMENT = "post_comment"
        const val POST_COMMENT_REACTION = "post_comment_reaction"
        /**
         * This goes with the IAM_ parameter keys below.
         */
        const val IAM = "iam"
    }

    object Params {
        /**
         * This has the same value as TRACKING_PARAM_CHANNEL_ID in Consts.
         */
        const val CHANNEL_ID = "channel_id"
        const val POST_ID = "post_id"
        const val STORY_ID = "story_id"
        const val IS_REPLY = "is_reply"

        const val IAM_ID = "iam_id"
        const val IAM_TITLE = "iam_title"
        const val IAM_MESSAGE = "iam_message"
        const val IAM_PRIMARY_ACTION = "iam_primary_action"
        const val IAM_PRIMARY_EXTRA = "iam_primary_extra"
        const val IAM_SECONDARY_ACTION = "iam_secondary_action"
        const val IAM_SECONDARY_EXTRA = "iam_secondary_extra"
        const val IAM_CLICK_ACTION = "iam_action"

        /**
         * Use param, not the enum name, when writing the value; for example, Close records
         * "cancel".
         */
        enum class IamAction(val param: String) {
            Close("cancel"),
            Link("link"),
            Other("other")
        }

        /**
         * Each param is the lowercase form of its constant name, so View records "view".
         */
        enum class IamUserAction(val param: String) {
            View("view"),
            Primary("primary"),
            Secondary("secondary"),
            Dissmiss("dissmiss")
        }
    }
}

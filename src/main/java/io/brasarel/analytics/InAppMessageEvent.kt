/*
 * Describes one user interaction with an in-app message and flattens it into a Bundle logged under
 * the event name "iam".
 */
package io.brasarel.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class InAppMessageEvent(
    private val id: Long,
    private val title: String,
    private val message: String,
    private val primary: ActionType,
    private val primaryExtra: String?,
    private val secondary: ActionType,
    private val secondaryExtra: String?,
    private val action: UserAction,
) : UserEvent("iam") {

    /**
     * Every value is written as a string: the id is converted, title, message and extras are
     * capped with trimTo(99), null extras become "[empty]", and each enum contributes its param.
     * For example, a 150-character title becomes its first 95 characters plus "...".
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            "iam_id" to id.toString(),
            "iam_title" to title.trimTo(99),
            "iam_message" to message.trimTo(99),
            "iam_primary_action" to primary.param,
            "iam_primary_extra" to (primaryExtra?.trimTo(99) ?: "[empty]"),
            "iam_secondary_action" to secondary.param,
            "iam_secondary_extra" to (secondaryExtra?.trimTo(99) ?: "[empty]"),
            "iam_action" to action.param,
        )
    }

    enum class ActionType(val param: String) {
        Close("cancel"),
        Link("link"),
        Other("other");
    }

    enum class UserAction(val param: String) {
        View("view"),
        Primary("primary"),
        Secondary("secondary"),
        Dismiss("dissmiss"),
    }
}

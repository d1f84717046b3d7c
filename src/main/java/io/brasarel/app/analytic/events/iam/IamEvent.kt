/*
 * Turns an in-app message interaction into an analytics event named iam, flattening the message
 * id, texts, both actions with their extras and the chosen user action into a bundle.
 */
package io.brasarel.app.analytic.events.iam

import androidx.core.os.bundleOf
import io.kit.base.extentions.trimTo
import io.brasarel.app.analytic.TC
import io.brasarel.app.analytic.core.Event

class IamEvent(
    private val id: Long,
    private val title: String?,
    private val message: String?,
    private val primary: TC.Params.IamAction,
    private val primaryExtra: String?,
    private val secondary: TC.Params.IamAction,
    private val secondaryExtra: String?,
    private val action: TC.Params.IamUserAction
) : Event("iam") {
    /**
     * Null texts become the literal "[empty]" and present ones pass through trimTo(99); the id is
     * sent as a string.
     */
    override fun buildParams() = bundleOf(
        "iam_id" to id.toString(),
        "iam_title" to (title?.trimTo(99) ?: "[empty]"),
        "iam_message" to (message?.trimTo(99) ?: "[empty]"),
        "iam_primary_action" to primary.param,
        "iam_primary_extra" to (primaryExtra?.trimTo(99) ?: "[empty]"),
        "iam_secondary_action" to secondary.param,
        "iam_secondary_extra" to (secondaryExtra?.trimTo(99) ?: "[empty]"),
        "iam_action" to action.param
    )
}

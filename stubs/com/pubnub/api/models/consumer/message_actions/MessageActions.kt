// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api.models.consumer.message_actions

/**
 * An action (a reaction, a receipt...) on the message published at messageTimetoken. uuid and
 * actionTimetoken are filled in when the action is added.
 */
open class PNMessageAction(
    val type: String,
    val value: String,
    val messageTimetoken: Long,
) {
    var uuid: String? = null
    var actionTimetoken: Long? = null

    constructor(action: PNMessageAction) : this(action.type, action.value, action.messageTimetoken) {
        uuid = action.uuid
        actionTimetoken = action.actionTimetoken
    }

    override fun toString() =
        "PNMessageAction(type=$type, value=$value, messageTimetoken=$messageTimetoken, uuid=$uuid, actionTimetoken=$actionTimetoken)"
}

/** The action as stored, with its uuid and actionTimetoken. */
class PNAddMessageActionResult(action: PNMessageAction) : PNMessageAction(action)

class PNRemoveMessageActionResult

/** The actions of a channel in the requested page, oldest first. */
data class PNGetMessageActionsResult(val actions: List<PNMessageAction>)

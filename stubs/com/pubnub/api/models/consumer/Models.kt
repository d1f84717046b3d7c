// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api.models.consumer

import com.pubnub.api.PubNubException
import com.pubnub.api.enums.PNStatusCategory

/** What a listener's status callback and an async callback receive. */
data class PNStatus(
    val category: PNStatusCategory,
    val error: Boolean,
    val exception: PubNubException? = null,
    val affectedChannels: List<String?> = emptyList(),
)

/**
 * A page of history or message actions: start is exclusive, end inclusive (both timetokens),
 * limit is the most items to return; null means the endpoint's default.
 */
data class PNBoundedPage(
    val start: Long? = null,
    val end: Long? = null,
    val limit: Int? = null,
)

/** The timetoken a published message was given. */
data class PNPublishResult(val timetoken: Long)

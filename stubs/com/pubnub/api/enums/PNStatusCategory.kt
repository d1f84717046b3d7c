// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api.enums

/** The status categories that the stand-in reports, plus the ones the project tests for. */
enum class PNStatusCategory {
    /** A subscribe took effect (reported to the subscribing instance's listeners). */
    PNConnectedCategory,
    /** reconnect() resumed delivery. */
    PNReconnectedCategory,
    /** A request or an unsubscribe completed. */
    PNAcknowledgmentCategory,
    /** The server refused the keys or auth key. The in-process hub has no access control, so it never reports this. */
    PNAccessDeniedCategory,
    /** A request failed validation (missing keys, channels or arguments). */
    PNBadRequestCategory,
    /** The connection dropped. The in-process hub has no connection to lose, so it never reports this. */
    PNUnexpectedDisconnectCategory,
    /** Any other failure. */
    PNUnknownCategory,
}

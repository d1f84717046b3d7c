/*
 * Common supertype for the read-receipt payloads, itself a PubnubMessage.
 */
package io.brasarel.sdk.messaging.internal.receipts

import io.brasarel.sdk.messaging.internal.PubnubMessage

internal interface IReceiptsMessage : PubnubMessage

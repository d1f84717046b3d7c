/*
 * Base for analytics events: a fixed event name plus a Bundle payload.
 */
package io.brasarel.analytics

import android.os.Bundle

abstract class UserEvent(
    val event: String,
) {
    abstract fun toBundle(): Bundle
}

/*
 * Holds one shared Gson instance, which JsonReceiver uses to decode method arguments.
 */
package io.brasarel.sdk.messaging.utils

import com.google.gson.Gson

@PublishedApi
internal val gson = Gson()

package io.brasarel.sdk.util

import android.content.Context

/**
 * The string resource with this name, formatted with args; the name itself when there is none.
 */
fun Context.getStringByName(name: String, args: Array<out String>): String {
    // getIdentifier returns 0 when no string resource has this name.
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id == 0) name else getString(id, *args)
}

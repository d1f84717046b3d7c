package io.brasarel.sdk

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Built on first use and then shared. serializeNulls keeps null fields in the output instead of
 * dropping them.
 */
private val prettyGson: Gson by lazy { GsonBuilder().setPrettyPrinting().serializeNulls().create() }

/**
 * Debug JSON of any value, indented.
 */
fun Any?.pretty(): String = prettyGson.toJson(this)

@JvmName("prettyOf")
fun pretty(any: Any?): String = any.pretty()

/**
 * Debug JSON of any value, on one line.
 */
fun Any?.nonpretty(): String = GSON.instance().toJson(this)

fun Any?.stringify(): String = nonpretty()

/**
 * Logs the value at debug level; a tag that is not a String names its class.
 */
fun Any?.printToLog(tag: Any = "printToLog", prefix: String = "") {
    Log.d(tag as? String ?: tag.javaClass.simpleName, "$prefix$this")
}

fun printToLog(msg: Any?, tag: String) = msg.printToLog(tag)

inline fun <K, V> Map<K, V>.each(action: (K, V) -> Unit) {
    for ((key, value) in this) action(key, value)
}

/**
 * A MutableLiveData holding initial, or holding no value when initial is null.
 */
fun <T> mutableLiveData(initial: T? = null): MutableLiveData<T> =
    if (initial == null) MutableLiveData() else MutableLiveData(initial)

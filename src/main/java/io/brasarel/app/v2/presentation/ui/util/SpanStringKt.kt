/*
 * Runs a builder block against a fresh SpanBuilder and returns the joined styled text.
 */
@file:JvmName("SpanStringKt")

package io.brasarel.app.v2.presentation.ui.util

import android.content.Context
import android.text.Spanned

fun spanned(context: Context, block: SpanBuilder.() -> Unit): Spanned {
    val span = SpanBuilder(context)
    span.block()
    return span.build()
}

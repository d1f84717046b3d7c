/*
 * Gives the description text for a chat. formatDescription returns an empty string whatever chat
 * or context it gets.
 */
@file:JvmName("TChatUtilKt")

package io.brasarel.chat_ui.util

import android.content.Context

import io.brasarel.sdk.messaging.db.tables.TableChat

internal fun TableChat.formatDescription(context: Context): String = ""

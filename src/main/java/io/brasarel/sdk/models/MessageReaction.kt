/*
 * Six reaction kinds; each maps to a lowercase string through the value extension.
 */
package io.brasarel.sdk.models

enum class MessageReaction {
    Angry,
    Sad,
    Wow,
    Haha,
    Like,
    Love
}

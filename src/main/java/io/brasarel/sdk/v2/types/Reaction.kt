/*
 * Reaction kinds, where each value equals its SerializedName string, so code can send the same
 * text Gson would write.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

/**
 * When adding a reaction, keep the annotation and value identical.
 */
enum class Reaction(val value: String) {
    @SerializedName("like")
    Like(value = "like"),

    @SerializedName("love")
    Love(value = "love"),

    @SerializedName("haha")
    Haha(value = "haha"),

    @SerializedName("wow")
    Wow(value = "wow"),

    @SerializedName("sad")
    Sad(value = "sad"),

    @SerializedName("angry")
    Angry(value = "angry"),
}

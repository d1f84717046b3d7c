/*
 * Lists six reaction kinds, each using one string as its Gson serialized name and its raw value.
 */
package io.brasarel.sdk.data

import com.google.gson.annotations.SerializedName

enum class Reaction(val raw: String) {
  @SerializedName("like") Like("like"),
  @SerializedName("love") Love("love"),
  @SerializedName("haha") Haha("haha"),
  @SerializedName("wow") Wow("wow"),
  @SerializedName("sad") Sad("sad"),
  @SerializedName("angry") Angry("angry");

  companion object {
    /**
     * Searches all values in order; a null or unknown string returns null instead of throwing.
     */
    fun fromName(raw: String?) = Reaction.values().firstOrNull { it.raw == raw }
  }
}

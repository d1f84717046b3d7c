/*
 * Holds per-kind reaction counts plus the current user's own reaction; it implements
 * java.io.Serializable.
 */
package io.brasarel.sdk.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Reactions(
  @SerializedName("like") val like: Long = 0,
  @SerializedName("love") val love: Long = 0,
  @SerializedName("haha") val haha: Long = 0,
  @SerializedName("wow") val wow: Long = 0,
  @SerializedName("sad") val sad: Long = 0,
  @SerializedName("angry") val angry: Long = 0,
  @SerializedName("myReaction") val mine: Reaction?
) : Serializable {
  /**
   * Adds the six counts, so like 3 and wow 2 gives 5; mine is not included.
   */
  fun count() = like + love + haha + wow + sad + angry
}

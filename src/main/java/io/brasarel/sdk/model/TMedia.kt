package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

class TMedia(@SerializedName("id") val id: Long,
             @SerializedName("url") val url: String = "",
             @SerializedName("thumb") val thumb: String? = "",
             @SerializedName("status") val status: TStatus = TStatus.Processing,
             @SerializedName("width") val width: Int? = -1,
             @SerializedName("height") val height: Int? = -1,
             @SerializedName("rightholder") val rightholder: String? = "",
             @SerializedName("statusCopyright") val copyright: Int? = 0
) {
    /**
     * The JSON values "ok", "processing" and "error" map to these constants.
     */
    enum class TStatus {
        @SerializedName("ok") Success,
        @SerializedName("processing") Processing,
        @SerializedName("error") Failure
    }

    /**
     * A missing side counts as 1. So width 1920 with a null height gives 1920 > 1, which is
     * landscape. Both unset (-1) counts as square.
     */
    fun isLanscape() = (width ?: 1) > (height ?: 1)
    fun isPortrait() = (width ?: 1) < (height ?: 1)
    fun isSquare() = (width ?: 1) == (height ?: 1)

    /**
     * Gives height over width. For 1920×1080 that is 1080 / 1920 = 0.5625. If either side is null,
     * the result is 1.0.
     */
    fun ratio() = if (height != null && width != null) height!!.toFloat() / width!! else 1.0f
}

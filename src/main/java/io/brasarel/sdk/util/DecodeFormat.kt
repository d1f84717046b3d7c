package io.brasarel.sdk.util

import net.ypresto.androidtranscoder.format.MediaFormatStrategy
import net.ypresto.androidtranscoder.format.MediaFormatStrategyPresets

/**
 * 720p output formats for the transcoder, best quality first, told apart by video bitrate.
 */
enum class DecodeFormat(private val videoBitrate: Int) {
    /**
     * For example, High over 60 000 ms gives (8 000 000 + 128 000) / 8 * 60 000 / 1000 = 60 960
     * 000 bytes.
     */
    High(8_000_000),
    Medium(4_000_000),
    Low(2_000_000),
    Lowest(1_000_000);

    /**
     * Expected output size in bytes for a video lasting duration milliseconds.
     */
    fun sizeFromDuration(duration: Long): Long = (videoBitrate + AUDIO_BITRATE) / 8L * duration / 1000L

    fun strategy(): MediaFormatStrategy =
        MediaFormatStrategyPresets.createAndroid720pStrategy(videoBitrate, AUDIO_BITRATE, AUDIO_CHANNELS)

    /**
     * 1920×1080 passes the 16:9 check because 1920*9 = 1080*16 = 17280. Portrait 1080×1920 passes
     * too.
     */
    companion object {
        private const val AUDIO_BITRATE = 128_000
        private const val AUDIO_CHANNELS = 2

        /**
         * Every format for a 16:9 video; null for other shapes, which the 720p strategy refuses.
         */
        fun formatsFromWidthHeight(width: Int, height: Int): List<DecodeFormat>? =
            if (maxOf(width, height) * 9 == minOf(width, height) * 16) values().toList() else null
    }
}

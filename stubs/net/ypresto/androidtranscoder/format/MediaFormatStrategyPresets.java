// Stand-in for android-transcoder's strategy presets (see MediaTranscoder): keeps the settings it is given.
package net.ypresto.androidtranscoder.format;

/**
 * Only keeps the settings; the library derives encoder output formats from them.
 */
public class MediaFormatStrategyPresets {
    public static MediaFormatStrategy createAndroid720pStrategy(int bitrate, int audioBitrate, int audioChannels) {
        return new Android720pFormatStrategy(bitrate, audioBitrate, audioChannels);
    }

    static final class Android720pFormatStrategy implements MediaFormatStrategy {
        final int bitrate;
        final int audioBitrate;
        final int audioChannels;

        Android720pFormatStrategy(int bitrate, int audioBitrate, int audioChannels) {
            this.bitrate = bitrate;
            this.audioBitrate = audioBitrate;
            this.audioChannels = audioChannels;
        }
    }
}

// Stand-in for android-transcoder's output format strategy (see MediaTranscoder): the project only passes it on.
package net.ypresto.androidtranscoder.format;

/**
 * Empty here. The library's interface declares the methods that create the video and audio output
 * formats.
 */
public interface MediaFormatStrategy {
}

/*
 * Contract a player view offers its hosts: a fullscreen callback, an aspect ratio and a video
 * source.
 */
package io.brasarel.video_player

interface IVidePlayerView {
    var onFullScreenModeChange: (isEnter: Boolean) -> Unit

    fun setPlayerSize(width: Int, height: Int)

    fun setVideoSource(source: VideoSource, autoPlay: Boolean)
}

/*
 * Contract for a playback control: redraw, accept state, match an audio id.
 */
package io.brasarel.app.views

import io.brasarel.app.media.AudioPlayer

interface AudioContols {
  fun updateUi()
  fun setState(state: AudioPlayer.State): Boolean
  fun isForThis(cid: Long?): Boolean
}

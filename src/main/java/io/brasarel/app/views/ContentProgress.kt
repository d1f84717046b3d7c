/*
 * Interface for views that show a float progress value against a float maximum.
 */
package io.brasarel.app.views

interface ContentProgress {
  fun setMax(max: Float): Unit
  fun setProgress(progress: Float): Unit
}

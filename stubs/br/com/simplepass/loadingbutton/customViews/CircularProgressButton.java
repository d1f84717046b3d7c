// Stand-in for Loading Button Android (br.com.simplepass:loading-button-android), written from the
// project's calls: a MaterialButton that can show a spinning progress, then a "done" fill colour and
// image, and go back to how it looked before.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.button.MaterialButton;

/**
 * Never changes shape: startAnimation only swaps the label for a spinner icon, whereas the
 * library's button morphs into a circle.
 */
public class CircularProgressButton extends MaterialButton {

  private CharSequence initialText;
  private Drawable initialIcon;
  private ColorStateList initialTint;
  private boolean initialSaved;
  @Nullable
  private CircularProgressDrawable progress;

  public CircularProgressButton(@NonNull Context context) {
    super(context);
  }

  public CircularProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CircularProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Remembers the current text, icon and tint as the look that revertAnimation() restores. */
  public void saveInitialState() {
    initialText = getText();
    initialIcon = getIcon();
    initialTint = getBackgroundTintList();
    initialSaved = true;
  }

  /** Replaces the label with a spinning progress and stops taking clicks. */
  public void startAnimation() {
    if (!initialSaved) saveInitialState();
    stopProgress();
    progress = new CircularProgressDrawable(getContext());
    progress.setStyle(CircularProgressDrawable.DEFAULT);
    progress.setColorSchemeColors(getCurrentTextColor());
    progress.start();
    setEnabled(false);
    setText("");
    setIconGravity(ICON_GRAVITY_TEXT_START);
    setIcon(progress);
  }

  /** Ends the progress showing the given fill colour and image. */
  public void doneLoadingAnimation(@ColorInt int fillColor, @Nullable Bitmap bitmap) {
    if (!initialSaved) saveInitialState();
    stopProgress();
    setText("");
    setBackgroundTintList(ColorStateList.valueOf(fillColor));
    setIcon(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
  }

  /** Goes back to the look saved before the progress started and takes clicks again. */
  public void revertAnimation() {
    stopProgress();
    if (initialSaved) {
      setText(initialText);
      setIcon(initialIcon);
      setBackgroundTintList(initialTint);
    }
    setEnabled(true);
  }

  private void stopProgress() {
    if (progress != null) {
      progress.stop();
      progress = null;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    stopProgress();
    super.onDetachedFromWindow();
  }
}

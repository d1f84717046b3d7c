/*
 * Wraps the tooltip_clipboard layout, whose root is itself an AppCompatTextView. The binding has
 * no children to look up, and getRoot returns that text view directly.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.brasarel.chat_ui.R;

/**
 * The TooltipClipboardBinding class is responsible for binding the views of the tooltip_clipboard layout.
 *
 */
public final class TooltipClipboardBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private TooltipClipboardBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and attached only if asked; a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tooltip_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipClipboardBinding bind(@NonNull View rootView) {
    // This is the only guard before the cast; a root of any other view type throws
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TooltipClipboardBinding((AppCompatTextView) rootView);
  }
}

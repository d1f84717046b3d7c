/*
 * Wraps the dialog_wait layout, whose whole view tree is one TextView. Both inflate overloads end
 * in bind, which casts and stores that view with no child lookups.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.chat_ui.R;

public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DialogWaitBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater build layout params from it;
    // the real attach happens through addView below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView.
    return new DialogWaitBinding((TextView) rootView);
  }
}

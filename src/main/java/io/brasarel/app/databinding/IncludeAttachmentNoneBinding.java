/*
 * Wraps the include_attachment_none layout, whose root is a ConstraintLayout with no looked-up
 * children, so the binding holds only that root, once as rootView and again as attachment. inflate
 * ends in bind, which checks the root for null and casts it.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

public final class IncludeAttachmentNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attachment;

  private IncludeAttachmentNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachment) {
    this.rootView = rootView;
    this.attachment = attachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; addView attaches it only
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.include_attachment_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentNoneBinding bind(@NonNull View rootView) {
    // Besides the cast, this is the only failure: a null rootView throws NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    ConstraintLayout attachment = (ConstraintLayout) rootView;

    return new IncludeAttachmentNoneBinding((ConstraintLayout) rootView, attachment);
  }
}

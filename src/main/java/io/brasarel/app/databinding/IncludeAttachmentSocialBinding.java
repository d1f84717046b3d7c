/*
 * Binds the include_attachment_social layout, a ConstraintLayout root, to typed fields for its
 * quoteAuthorAvatar, quoteAuthorHandle, quoteAuthorName, quoteImage and quoteText views, plus the
 * root again as attachment. inflate funnels into bind, which casts the root, looks each child up
 * in order and throws for the first absent one, so a returned binding has all five children set.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class IncludeAttachmentSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, cast once in bind; getRoot and this field return one object.
   */
  @NonNull
  public final ConstraintLayout attachment;

  @NonNull
  public final ImageView quoteAuthorAvatar;

  @NonNull
  public final TextView quoteAuthorHandle;

  @NonNull
  public final TextView quoteAuthorName;

  @NonNull
  public final ImageView quoteImage;

  @NonNull
  public final TextView quoteText;

  private IncludeAttachmentSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachment, @NonNull ImageView quoteAuthorAvatar,
      @NonNull TextView quoteAuthorHandle, @NonNull TextView quoteAuthorName,
      @NonNull ImageView quoteImage, @NonNull TextView quoteText) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.quoteAuthorAvatar = quoteAuthorAvatar;
    this.quoteAuthorHandle = quoteAuthorHandle;
    this.quoteAuthorName = quoteAuthorName;
    this.quoteImage = quoteImage;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from a container and is not attached to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; attaching is done by addView only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_attachment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentSocialBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the absent view, e.g. R.id.quoteImage
    // when that ImageView is not found.
    int id;
    missingId: {
      ConstraintLayout attachment = (ConstraintLayout) rootView;

      id = R.id.quoteAuthorAvatar;
      ImageView quoteAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.quoteAuthorHandle;
      TextView quoteAuthorHandle = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthorHandle == null) {
        break missingId;
      }

      id = R.id.quoteAuthorName;
      TextView quoteAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthorName == null) {
        break missingId;
      }

      id = R.id.quoteImage;
      // A view with this ID that is not an ImageView fails the assignment with ClassCastException
      // instead of reaching the null check.
      ImageView quoteImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteImage == null) {
        break missingId;
      }

      id = R.id.quoteText;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      return new IncludeAttachmentSocialBinding((ConstraintLayout) rootView, attachment,
          quoteAuthorAvatar, quoteAuthorHandle, quoteAuthorName, quoteImage, quoteText);
    }
    // Only breaks reach here; the resource name, not the raw integer, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

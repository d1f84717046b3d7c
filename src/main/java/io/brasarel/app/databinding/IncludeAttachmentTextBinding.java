/*
 * Holds typed references to the views of the include_attachment_text layout, so callers reach the
 * headline, text, read-more label and bottom spacer without searching the view tree. Either
 * inflate overload creates the layout and passes the new root to bind, or a caller with a root
 * inflated elsewhere calls bind directly. bind checks each required child in a fixed order and
 * throws on the first one absent, so a returned instance has every field set.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Include attachment type Text
*/
public final class IncludeAttachmentTextBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; getRoot returns it so callers can add it to a
   * hierarchy or use it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind casts the root itself into this field, so attachment and getRoot()
   * are the same view.
   */
  @NonNull
  public final ConstraintLayout attachment;

  @NonNull
  public final TextView attachmentReadMore;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Space spaceBottomPadding;

  @NonNull
  public final TextView text;

  private IncludeAttachmentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachment, @NonNull TextView attachmentReadMore,
      @NonNull TextView headline, @NonNull Space spaceBottomPadding, @NonNull TextView text) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentReadMore = attachmentReadMore;
    this.headline = headline;
    this.spaceBottomPadding = spaceBottomPadding;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent, which bind needs; the parent still supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_attachment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      ConstraintLayout attachment = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view not found; since lookups run in this order, only the first missing view is reported.
      id = R.id.attachment_read_more;
      TextView attachmentReadMore = ViewBindings.findChildViewById(rootView, R.id.attachment_read_more);
      if (attachmentReadMore == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, R.id.headline);
      if (headline == null) {
        break missingId;
      }

      id = R.id.spaceBottomPadding;
      Space spaceBottomPadding = ViewBindings.findChildViewById(rootView, R.id.spaceBottomPadding);
      if (spaceBottomPadding == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      return new IncludeAttachmentTextBinding((ConstraintLayout) rootView, attachment,
          attachmentReadMore, headline, spaceBottomPadding, text);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing text view
    // yields a message ending in its qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

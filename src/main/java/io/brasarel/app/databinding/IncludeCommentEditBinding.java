/*
 * Binds include_comment_edit: an EditText, a reply-target label with a cancel icon, and a further
 * icon named imageView4. Callers inflate the layout or pass an existing root to bind, which looks
 * up the four children in order and throws naming the first one absent. The imReplyTargetCancel
 * and tvReplyTarget ids come from io.brasarel.Nordmann.R, while editText and imageView4 come from
 * io.brasarel.app.R.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Edit comment field with reply target
*/
public final class IncludeCommentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imReplyTargetCancel;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvReplyTarget;

  /**
   * Private; bind is the only path in, and it passes no argument until every lookup has succeeded.
   */
  private IncludeCommentEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imReplyTargetCancel, @NonNull ImageView imageView4,
      @NonNull TextView tvReplyTarget) {
    this.rootView = rootView;
    this.editText = editText;
    this.imReplyTargetCancel = imReplyTargetCancel;
    this.imageView4 = imageView4;
    this.tvReplyTarget = tvReplyTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the include's own root; parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.include_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommentEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup lets the single exception path after the block report
      // whichever view was missing first.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
      if (editText == null) {
        break missingId;
      }

      // Both reply-target views use io.brasarel.Nordmann.R ids, so they must be declared with that
      // package's ids in the layout.
      id = io.brasarel.Nordmann.R.id.imReplyTargetCancel;
      ImageView imReplyTargetCancel = ViewBindings.findChildViewById(rootView,
          io.brasarel.Nordmann.R.id.imReplyTargetCancel);
      if (imReplyTargetCancel == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvReplyTarget;
      TextView tvReplyTarget = ViewBindings.findChildViewById(rootView,
          io.brasarel.Nordmann.R.id.tvReplyTarget);
      if (tvReplyTarget == null) {
        break missingId;
      }

      // The root cast happens only once every child is found; a root that is not a
      // ConstraintLayout throws here.
      return new IncludeCommentEditBinding((ConstraintLayout) rootView, editText,
          imReplyTargetCancel, imageView4, tvReplyTarget);
    }
    // Converts the failing id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

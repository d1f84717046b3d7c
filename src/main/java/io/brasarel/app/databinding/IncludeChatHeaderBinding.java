/*
 * Binds the include_chat_header layout: back, image and notifications icons plus title and
 * subtitle text. inflate builds the layout and calls bind, which finds each child in order and
 * throws on the first absent one. The image and title ids come from io.brasarel.sdk.R and the rest
 * from io.brasarel.app.R, so the layout must use ids from both.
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

/**
 * Include chat header
*/
public final class IncludeChatHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView notifications;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has checked every argument for null
   * beforehand.
   */
  private IncludeChatHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView image, @NonNull ImageView notifications, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.notifications = notifications;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because the attach flag is false; addView is
    // then called on parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.include_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id tracks the view currently being looked up, so after a break it names the first missing
      // one in this order.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      // Uses the io.brasarel.sdk.R id, so a view whose id comes from io.brasarel.app.R under the
      // same name is not found by this lookup.
      id = io.brasarel.sdk.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, io.brasarel.sdk.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, R.id.notifications);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = io.brasarel.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, io.brasarel.sdk.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found; a root of another class throws
      // ClassCastException.
      return new IncludeChatHeaderBinding((ConstraintLayout) rootView, back, image, notifications,
          subtitle, title);
    }
    // Builds the exception text from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to four child views of the chat header layout: one ImageView, one
 * CircleImageView and two TextViews. inflate adds the layout's views directly into a parent the
 * caller supplies, then passes that parent to bind. bind finds each child by id and builds the
 * holder, or throws a NullPointerException naming the first id it could not find.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.chat_ui.R;

import java.util.Objects;

public final class ViewChatHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icNotifications;

  @NonNull
  public final CircleImageView imAvatar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewChatHeaderBinding(@NonNull View rootView, @NonNull ImageView icNotifications,
      @NonNull CircleImageView imAvatar, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icNotifications = icNotifications;
    this.imAvatar = imAvatar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails fast with the message "parent" before any inflation starts.
    Objects.requireNonNull(parent, "parent");
    // Passing parent as root with no attach flag makes LayoutInflater add the inflated views to
    // parent, so the returned view is not kept and bind must search parent itself.
    inflater.inflate(R.layout.view_chat_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChatHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // A break jumps past the block with id still holding the failed lookup, which skips the
    // constructor. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.icNotifications;
      ImageView icNotifications = ViewBindings.findChildViewById(rootView, id);
      if (icNotifications == null) {
        break missingId;
      }

      id = R.id.imAvatar;
      CircleImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewChatHeaderBinding(rootView, icNotifications, imAvatar, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds include_user_header, a ConstraintLayout holding the card_author avatar ImageView and three
 * TextViews for name, posted-in and posted-time. inflate builds the tree, and bind looks up each
 * of the four views, returning a full binding or throwing on the first one it cannot find.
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

public final class IncludeUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardAuthorAvatar;

  @NonNull
  public final TextView cardAuthorName;

  @NonNull
  public final TextView cardAuthorPostedIn;

  @NonNull
  public final TextView cardAuthorPostedTime;

  private IncludeUserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardAuthorAvatar, @NonNull TextView cardAuthorName,
      @NonNull TextView cardAuthorPostedIn, @NonNull TextView cardAuthorPostedTime) {
    this.rootView = rootView;
    this.cardAuthorAvatar = cardAuthorAvatar;
    this.cardAuthorName = cardAuthorName;
    this.cardAuthorPostedIn = cardAuthorPostedIn;
    this.cardAuthorPostedTime = cardAuthorPostedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the inflated ConstraintLayout, and the four public fields are views
    // inside it.
    return rootView;
  }

  @NonNull
  public static IncludeUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params match it without attaching; any attachment
    // happens next through addView.
    View root = inflater.inflate(R.layout.include_user_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is avatar, name, posted-in, posted-time. id always holds the ID being
    // checked, and the throw below relies on that.
    missingId: {
      id = R.id.card_author_avatar;
      ImageView cardAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.card_author_name;
      TextView cardAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorName == null) {
        break missingId;
      }

      id = R.id.card_author_posted_in;
      TextView cardAuthorPostedIn = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedIn == null) {
        break missingId;
      }

      id = R.id.card_author_posted_time;
      TextView cardAuthorPostedTime = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedTime == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast even when all four views
      // were found.
      return new IncludeUserHeaderBinding((ConstraintLayout) rootView, cardAuthorAvatar,
          cardAuthorName, cardAuthorPostedIn, cardAuthorPostedTime);
    }
    // getResourceName gives id in package:type/entry form; if the name view is absent, the result
    // ends in id/card_author_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

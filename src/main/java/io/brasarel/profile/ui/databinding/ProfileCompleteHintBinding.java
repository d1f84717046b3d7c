package io.brasarel.profile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.profile.ui.R;

/**
 * Binds profile_complete_hint: a clickable LinearLayout root holding the profileMessage text.
 */
public final class ProfileCompleteHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileMessage;

  private ProfileCompleteHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileMessage) {
    this.rootView = rootView;
    this.profileMessage = profileMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompleteHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCompleteHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_complete_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCompleteHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_message;
      TextView profileMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileMessage == null) {
        break missingId;
      }

      return new ProfileCompleteHintBinding((LinearLayout) rootView, profileMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

/**
 * Binds agree, dialogTitle and disagree; the ids come from io.brasarel.Nordmann.R while the layout
 * comes from io.brasarel.app.R.
 */
public final class DialogAcceptPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView disagree;

  private DialogAcceptPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agree, @NonNull TextView dialogTitle, @NonNull TextView disagree) {
    this.rootView = rootView;
    this.agree = agree;
    this.dialogTitle = dialogTitle;
    this.disagree = disagree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from io.brasarel.app.R, unlike the view ids looked up in bind.
    View root = inflater.inflate(io.brasarel.app.R.layout.dialog_accept_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Id values from io.brasarel.Nordmann.R must match the ids inside this layout, or the lookup
      // returns null and bind throws.
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogAcceptPrivacyPolicyBinding((RelativeLayout) rootView, agree, dialogTitle,
          disagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

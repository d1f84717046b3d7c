/*
 * Binds the dialog_message_actions layout: a background image and a message image, plus two
 * included sections, options and reactions, each wrapped in its own binding. bind finds each
 * required child in order and converts the included views with their bindings' bind methods. It
 * throws a NullPointerException naming the first missing id, and inflate only supplies the root to
 * bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogMessageActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView messageView;

  /**
   * Nested binding. Its bind, shown in DialogMessageActionsOptionsBinding, requires four text
   * views inside the options view and casts that view to CardView.
   */
  @NonNull
  public final DialogMessageActionsOptionsBinding options;

  @NonNull
  public final ViewReactionsPopupBinding reactions;

  private DialogMessageActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView messageView,
      @NonNull DialogMessageActionsOptionsBinding options,
      @NonNull ViewReactionsPopupBinding reactions) {
    this.rootView = rootView;
    this.background = background;
    this.messageView = messageView;
    this.options = options;
    this.reactions = reactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageActionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.messageView;
      ImageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.options;
      View options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }
      // A view missing inside the options section throws from the nested bind with that section's
      // own id. It does not break out of this block.
      DialogMessageActionsOptionsBinding binding_options = DialogMessageActionsOptionsBinding.bind(options);

      id = R.id.reactions;
      View reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }
      // Reactions are bound only after options succeeds, so a layout missing views in both
      // sections reports the options problem first.
      ViewReactionsPopupBinding binding_reactions = ViewReactionsPopupBinding.bind(reactions);

      return new DialogMessageActionsBinding((ConstraintLayout) rootView, background, messageView,
          binding_options, binding_reactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

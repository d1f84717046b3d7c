/*
 * Binds include_text, a ConstraintLayout holding a barrier, TextViews for the body, posted time,
 * read-more and translate, a CommentsViews, and a nested card-actions binding. inflate builds the
 * tree, and bind resolves the seven children in field order, returning a complete binding or
 * throwing with the first missing ID.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions views against the edge of the views it references. bind
   * still requires it like every other field.
   */
  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews commentsView;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final TextView readMoreAction;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  private IncludeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull IncludeCardBarBinding cardActions,
      @NonNull CommentsViews commentsView, @NonNull TextView postedTime,
      @NonNull TextView readMoreAction, @NonNull TextView text, @NonNull TextView translate) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.postedTime = postedTime;
    this.readMoreAction = readMoreAction;
    this.text = text;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root rather than the parent,
    // which is what bind's ConstraintLayout cast needs.
    View root = inflater.inflate(R.layout.include_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every miss leaves by a single break to the one throw below. The success path returns from
    // inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.cardActions;
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      // If IncludeCardBarBinding.bind throws, that exception propagates from the nested binding
      // and the remaining lookups here never run.
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.postedTime;
      TextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.readMoreAction;
      TextView readMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (readMoreAction == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // translate is resolved through io.brasarel.Nordmann.R, so that R class must contain this ID.
      id = io.brasarel.Nordmann.R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      return new IncludeTextBinding((ConstraintLayout) rootView, CardContentBarier,
          binding_cardActions, commentsView, postedTime, readMoreAction, text, translate);
    }
    // For example, if readMoreAction is absent after postedTime was found, id was just set to
    // R.id.readMoreAction, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

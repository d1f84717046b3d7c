/*
 * Wraps the include_article_big layout, a CardView, in an object that holds a typed reference to
 * each required child view. Both inflate methods end in bind, which can also take a root inflated
 * elsewhere. bind looks up the children by ID in a fixed order, hands the card_bar child to
 * IncludeCardBarBinding, and throws on the first one absent, so a returned binding has no null
 * field.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludeArticleBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding for the card_bar child; that child's own views are reached through this object,
   * not looked up here.
   */
  @NonNull
  public final IncludeCardBarBinding cardBar;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final TextView posted;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView previewCopyright;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translate;

  private IncludeArticleBigBinding(@NonNull CardView rootView, @NonNull IncludeCardBarBinding cardBar,
      @NonNull CommentsViews comments, @NonNull TextView posted, @NonNull ImageView preview,
      @NonNull TextView previewCopyright, @NonNull TextView source, @NonNull TextView title,
      @NonNull TextView translate) {
    this.rootView = rootView;
    this.cardBar = cardBar;
    this.comments = comments;
    this.posted = posted;
    this.preview = preview;
    this.previewCopyright = previewCopyright;
    this.source = source;
    this.title = title;
    this.translate = translate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeArticleBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeArticleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than parent;
    // parent only supplies LayoutParams, and the addView below does any attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_article_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeArticleBigBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a step breaks out of the block it still holds the ID of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      // A null card_bar skips this branch and leaves the block with id still equal to
      // R.id.card_bar, reaching the same throw as the breaks.
      if (cardBar != null) {
        IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);
        id = R.id.comments;
        CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
        if (comments == null) {
          break missingId;
        }

        id = R.id.posted;
        TextView posted = ViewBindings.findChildViewById(rootView, id);
        if (posted == null) {
          break missingId;
        }

        id = R.id.preview;
        ImageView preview = ViewBindings.findChildViewById(rootView, id);
        if (preview == null) {
          break missingId;
        }

        id = R.id.previewCopyright;
        TextView previewCopyright = ViewBindings.findChildViewById(rootView, id);
        if (previewCopyright == null) {
          break missingId;
        }

        id = R.id.source;
        TextView source = ViewBindings.findChildViewById(rootView, id);
        if (source == null) {
          break missingId;
        }

        // title is resolved through io.brasarel.sdk.R and translate through
        // io.brasarel.Nordmann.R, so the layout must use those exact IDs for these lookups to
        // succeed.
        id = io.brasarel.sdk.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = io.brasarel.Nordmann.R.id.translate;
        TextView translate = ViewBindings.findChildViewById(rootView, id);
        if (translate == null) {
          break missingId;
        }

        // The cast requires a CardView root; any other root type throws ClassCastException here
        // even when every child was found.
        return new IncludeArticleBigBinding((CardView) rootView, binding_cardBar, comments, posted,
            preview, previewCopyright, source, title, translate);
      }
    }
    // getResourceName turns the failed ID into its full resource name for the message, e.g. an
    // absent source view puts the name of R.id.source into the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

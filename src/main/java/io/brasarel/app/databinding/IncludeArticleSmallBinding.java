/*
 * Binds the include_article_small layout, a CardView root, to one object with a typed field for
 * each required child, including a ConstraintLayout Barrier. Each inflate call ends in bind. bind
 * checks the barrier first, then card_bar, whose subtree becomes a nested IncludeCardBarBinding,
 * then the remaining IDs in order. It throws on the first one not found, so every field of a
 * returned binding is set.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludeArticleSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up before any other child, so its absence is reported even if other views are absent
   * too.
   */
  @NonNull
  public final Barrier UserInfoBarrier;

  @NonNull
  public final IncludeCardBarBinding cardBar;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final TextView description;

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

  /**
   * Private, so instances come only from bind, which passes every view non-null.
   */
  private IncludeArticleSmallBinding(@NonNull CardView rootView, @NonNull Barrier UserInfoBarrier,
      @NonNull IncludeCardBarBinding cardBar, @NonNull CommentsViews comments,
      @NonNull TextView description, @NonNull TextView posted, @NonNull ImageView preview,
      @NonNull TextView previewCopyright, @NonNull TextView source, @NonNull TextView title,
      @NonNull TextView translate) {
    this.rootView = rootView;
    this.UserInfoBarrier = UserInfoBarrier;
    this.cardBar = cardBar;
    this.comments = comments;
    this.description = description;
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
  public static IncludeArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams during inflation; attaching is left to the
    // addView below so the returned view is the layout root, and that branch needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_article_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeArticleSmallBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw after the block can report which view was not
    // found.
    int id;
    missingId: {
      id = R.id.__user_info_barrier;
      Barrier UserInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      // Breaking here skips the card_bar lookup entirely; the message then names
      // R.id.__user_info_barrier.
      if (UserInfoBarrier == null) {
        break missingId;
      }

      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      // When card_bar is absent the branch is skipped and the throw reports card_bar, since id was
      // set just before the lookup.
      if (cardBar != null) {
        // Built before the remaining lookups run, so this happens even if a later child turns out
        // to be absent.
        IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);
        id = R.id.comments;
        CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
        if (comments == null) {
          break missingId;
        }

        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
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

        id = io.brasarel.sdk.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        // translate comes from io.brasarel.Nordmann.R, unlike most IDs here.
        id = io.brasarel.Nordmann.R.id.translate;
        TextView translate = ViewBindings.findChildViewById(rootView, id);
        if (translate == null) {
          break missingId;
        }

        // Requires a CardView root; the cast throws ClassCastException for any other view type.
        return new IncludeArticleSmallBinding((CardView) rootView, UserInfoBarrier, binding_cardBar,
            comments, description, posted, preview, previewCopyright, source, title, translate);
      }
    }
    // For example, if source is absent, id holds R.id.source here and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

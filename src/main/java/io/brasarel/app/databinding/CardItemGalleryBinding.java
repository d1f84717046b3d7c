/*
 * Turns the card_item_gallery layout into a holder for its LinearLayout root and the
 * card_comment_root LinearLayout inside it. bind performs the single child lookup and the root
 * cast. The inflate overloads only create the tree, attach it on request and pass it on.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class CardItemGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from rootView, because the lookup skips the root.
   */
  @NonNull
  public final LinearLayout cardCommentRoot;

  private CardItemGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCommentRoot) {
    this.rootView = rootView;
    this.cardCommentRoot = cardCommentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the inflater gets false, and addView below handles attachToParent
    // when it is true.
    View root = inflater.inflate(R.layout.card_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemGalleryBinding bind(@NonNull View rootView) {
    // Returns null rather than throwing when nothing matches; the check below turns that into the
    // exception.
    LinearLayout cardCommentRoot = ViewBindings.findChildViewById(rootView, R.id.card_comment_root);
    if (cardCommentRoot == null) {
      String missingId = rootView.getResources().getResourceName(R.id.card_comment_root);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both references are final from here on, so the binding stays tied to this tree.
    return new CardItemGalleryBinding((LinearLayout) rootView, cardCommentRoot);
  }
}

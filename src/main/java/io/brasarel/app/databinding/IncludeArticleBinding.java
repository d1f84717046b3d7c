/*
 * Holds typed references to the required children of the include_article layout, whose root is a
 * CardView. A caller inflates through either inflate method or hands an existing root to bind.
 * bind walks the child IDs in order and wraps card_bar in its own IncludeCardBarBinding. It either
 * returns a binding with every field set or throws naming the first ID it could not find.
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

public final class IncludeArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IncludeCardBarBinding cardBar;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView previewCopyright;

  @NonNull
  public final TextView published;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translate;

  private IncludeArticleBinding(@NonNull CardView rootView, @NonNull IncludeCardBarBinding cardBar,
      @NonNull CommentsViews comments, @NonNull TextView description, @NonNull ImageView image,
      @NonNull TextView previewCopyright, @NonNull TextView published, @NonNull TextView source,
      @NonNull TextView title, @NonNull TextView translate) {
    this.rootView = rootView;
    this.cardBar = cardBar;
    this.comments = comments;
    this.description = description;
    this.image = image;
    this.previewCopyright = previewCopyright;
    this.published = published;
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
  public static IncludeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the root view itself; when
    // attachToParent is true, addView attaches it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeArticleBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, which is the missing one whenever control
    // leaves the labeled block.
    int id;
    missingId: {
      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      // Unlike the later checks, card_bar is tested with a positive condition; when it is null,
      // control falls past the end of the block to the throw with id still set to R.id.card_bar.
      if (cardBar != null) {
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

        // image uses the ID from io.brasarel.sdk.R, not this app's R.
        id = io.brasarel.sdk.R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.previewCopyright;
        // Found under R.id.previewCopyright and passed into the previewCopyright field despite
        // this local's name.
        TextView imageCopyright = ViewBindings.findChildViewById(rootView, id);
        if (imageCopyright == null) {
          break missingId;
        }

        id = R.id.published;
        TextView published = ViewBindings.findChildViewById(rootView, id);
        if (published == null) {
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

        // translate is the only ID in this method taken from io.brasarel.Nordmann.R.
        id = io.brasarel.Nordmann.R.id.translate;
        TextView translate = ViewBindings.findChildViewById(rootView, id);
        if (translate == null) {
          break missingId;
        }

        // Several TextView arguments sit side by side, so the order must match the constructor's
        // parameters; a swap among them would still compile.
        return new IncludeArticleBinding((CardView) rootView, binding_cardBar, comments, description,
            image, imageCopyright, published, source, title, translate);
      }
    }
    // The resource name turns, e.g., an absent published view into a message naming R.id.published
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

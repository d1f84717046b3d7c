/*
 * Wraps the include_message_post_article layout: a CardView holding a preview ImageView and three
 * TextViews for source, text and title. inflate builds the tree and passes it to bind. bind looks
 * the four children up by id in a fixed order and keeps them in final fields, or throws a
 * NullPointerException naming the first one absent.
 */
package io.brasarel.chat_ui.databinding;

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

import io.brasarel.chat_ui.R;

public final class IncludeMessagePostArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imPostPreview;

  @NonNull
  public final TextView tvPostSource;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvPostTitle;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private IncludeMessagePostArticleBinding(@NonNull CardView rootView,
      @NonNull ImageView imPostPreview, @NonNull TextView tvPostSource,
      @NonNull TextView tvPostText, @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.imPostPreview = imPostPreview;
    this.tvPostSource = tvPostSource;
    this.tvPostText = tvPostText;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessagePostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessagePostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets its layout params. addView attaches
    // it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.include_message_post_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessagePostArticleBinding bind(@NonNull View rootView) {
    int id;
    // The order is imPostPreview, tvPostSource, tvPostText, tvPostTitle. For example, if
    // tvPostText and tvPostTitle are both missing, the break happens at tvPostText and only that
    // name is reported.
    missingId: {
      id = R.id.imPostPreview;
      ImageView imPostPreview = ViewBindings.findChildViewById(rootView, id);
      if (imPostPreview == null) {
        break missingId;
      }

      id = R.id.tvPostSource;
      TextView tvPostSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPostSource == null) {
        break missingId;
      }

      id = R.id.tvPostText;
      TextView tvPostText = ViewBindings.findChildViewById(rootView, id);
      if (tvPostText == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CardView.
      return new IncludeMessagePostArticleBinding((CardView) rootView, imPostPreview, tvPostSource,
          tvPostText, tvPostTitle);
    }
    // Uses the id left from the failed lookup to build a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

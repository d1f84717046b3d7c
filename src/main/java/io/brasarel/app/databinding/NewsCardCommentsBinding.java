/*
 * Binds a comments block that stacks three included comment rows and a show-more action in a
 * LinearLayout. For each include, bind finds the included root by id and passes it to
 * NewsCardCommentBinding.bind. Each row therefore gets its own six-view binding, and the three
 * rows share the same inner ids without conflict. The show-more TextView is found last, and the
 * holder is built only after all four parts succeed.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class NewsCardCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the first included comment row; its views are reached as comment1.commentText and
   * so on.
   */
  @NonNull
  public final NewsCardCommentBinding comment1;

  @NonNull
  public final NewsCardCommentBinding comment2;

  @NonNull
  public final NewsCardCommentBinding comment3;

  @NonNull
  public final TextView showMoreAction;

  private NewsCardCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull NewsCardCommentBinding comment1, @NonNull NewsCardCommentBinding comment2,
      @NonNull NewsCardCommentBinding comment3, @NonNull TextView showMoreAction) {
    this.rootView = rootView;
    this.comment1 = comment1;
    this.comment2 = comment2;
    this.comment3 = comment3;
    this.showMoreAction = showMoreAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCardCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.news_card_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCardCommentsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.comment1;
      View comment1 = ViewBindings.findChildViewById(rootView, id);
      if (comment1 == null) {
        break missingId;
      }
      // Inner validation runs here. If this row lacks, say, its commentReply,
      // NewsCardCommentBinding.bind throws naming commentReply before comment2, comment3 or
      // showMoreAction are checked.
      NewsCardCommentBinding binding_comment1 = NewsCardCommentBinding.bind(comment1);

      id = R.id.comment2;
      View comment2 = ViewBindings.findChildViewById(rootView, id);
      if (comment2 == null) {
        break missingId;
      }
      NewsCardCommentBinding binding_comment2 = NewsCardCommentBinding.bind(comment2);

      id = R.id.comment3;
      View comment3 = ViewBindings.findChildViewById(rootView, id);
      if (comment3 == null) {
        break missingId;
      }
      NewsCardCommentBinding binding_comment3 = NewsCardCommentBinding.bind(comment3);

      id = R.id.showMoreAction;
      TextView showMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (showMoreAction == null) {
        break missingId;
      }

      return new NewsCardCommentsBinding((LinearLayout) rootView, binding_comment1, binding_comment2,
          binding_comment3, showMoreAction);
    }
    // Only reached for the outer ids comment1 to comment3 and showMoreAction; inner failures throw
    // from the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

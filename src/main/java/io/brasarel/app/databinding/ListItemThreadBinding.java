/*
 * Binds a discussion thread card. It holds a user header and an action bar, each wrapped in its
 * own nested binding, plus a comments view, several text views and an inner thread_root layout.
 * bind walks the nine ids in a fixed order. For the two included layouts it first finds the
 * included root and then hands it to that layout's own bind, so the holder stores bindings rather
 * than raw views. All ids come from the app resources except translate, which is taken from
 * io.brasarel.Nordmann.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class ListItemThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included card bar; its views are reached through this object, not directly on
   * this class.
   */
  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews commentsView;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView posted;

  @NonNull
  public final TextView threadLabel;

  /**
   * A separate ConstraintLayout found beneath the root, distinct from the object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout threadRoot;

  @NonNull
  public final TextView threadTopic;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCardBarBinding cardActions, @NonNull CommentsViews commentsView,
      @NonNull TextView dot, @NonNull TextView posted, @NonNull TextView threadLabel,
      @NonNull ConstraintLayout threadRoot, @NonNull TextView threadTopic,
      @NonNull TextView translate, @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.dot = dot;
    this.posted = posted;
    this.threadLabel = threadLabel;
    this.threadRoot = threadRoot;
    this.threadTopic = threadTopic;
    this.translate = translate;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row root, not the parent; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThreadBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.cardActions;
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      // Any exception thrown by IncludeCardBarBinding.bind propagates out of this method before
      // commentsView and the later ids are checked.
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      // findChildViewById returns whatever type the variable declares, so a view with this id that
      // is not a CommentsViews fails with ClassCastException rather than the missing-view error.
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.posted;
      TextView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.thread_label;
      TextView threadLabel = ViewBindings.findChildViewById(rootView, id);
      if (threadLabel == null) {
        break missingId;
      }

      id = R.id.thread_root;
      ConstraintLayout threadRoot = ViewBindings.findChildViewById(rootView, id);
      if (threadRoot == null) {
        break missingId;
      }

      id = R.id.thread_topic;
      TextView threadTopic = ViewBindings.findChildViewById(rootView, id);
      if (threadTopic == null) {
        break missingId;
      }

      // This id comes from the io.brasarel.Nordmann resources rather than the app's R; the layout
      // must use that id.
      id = io.brasarel.Nordmann.R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.userView;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }
      // Bound last, so the user header's own children are checked only after every other id here
      // has been found.
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      // The root cast to ConstraintLayout happens only after all nine lookups succeed.
      return new ListItemThreadBinding((ConstraintLayout) rootView, binding_cardActions,
          commentsView, dot, posted, threadLabel, threadRoot, threadTopic, translate,
          binding_userView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

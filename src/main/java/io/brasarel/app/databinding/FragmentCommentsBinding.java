/*
 * Binds the fragment_comments layout: seventeen required views covering a comment list with swipe
 * refresh, an edit row with send and reply controls, an empty state, a register prompt and a
 * toolbar. Both inflate overloads feed their root to bind. bind looks up the children in declared
 * order and throws naming the first missing id; otherwise it builds the binding. The root view is
 * exposed twice, as the private rootView behind getRoot and as the public root field, both set
 * from the same cast object.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that has no drawing of its own, yet it is still
   * required here and its absence throws.
   */
  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final ConstraintLayout clCommentsEmpty;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final ImageView imReplyTargetCancel;

  @NonNull
  public final ImageView imSend;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout lCommentEdit;

  @NonNull
  public final ProgressBar pbSend;

  @NonNull
  public final ConstraintLayout registerLayout;

  /**
   * Refers to the same object as rootView, since bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final SwipeRefreshLayout srRefreshComments;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRegistreButton;

  @NonNull
  public final TextView tvRegistreHint;

  @NonNull
  public final TextView tvReplyTarget;

  private FragmentCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier5,
      @NonNull ConstraintLayout clCommentsEmpty, @NonNull AppCompatEditText etComment,
      @NonNull ImageView imReplyTargetCancel, @NonNull ImageView imSend,
      @NonNull ImageView imageView5, @NonNull ConstraintLayout lCommentEdit,
      @NonNull ProgressBar pbSend, @NonNull ConstraintLayout registerLayout,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvComments,
      @NonNull SwipeRefreshLayout srRefreshComments, @NonNull TextView textView2,
      @NonNull Toolbar toolbar, @NonNull TextView tvRegistreButton, @NonNull TextView tvRegistreHint,
      @NonNull TextView tvReplyTarget) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.clCommentsEmpty = clCommentsEmpty;
    this.etComment = etComment;
    this.imReplyTargetCancel = imReplyTargetCancel;
    this.imSend = imSend;
    this.imageView5 = imageView5;
    this.lCommentEdit = lCommentEdit;
    this.pbSend = pbSend;
    this.registerLayout = registerLayout;
    this.root = root;
    this.rvComments = rvComments;
    this.srRefreshComments = srRefreshComments;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvRegistreButton = tvRegistreButton;
    this.tvRegistreHint = tvRegistreHint;
    this.tvReplyTarget = tvReplyTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from XML are dropped and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      // When attachToParent is true this dereferences parent, so a non-null parent is required.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    // Seventeen views are checked one by one in field order, and the first miss wins, so fixing
    // one missing view can reveal the next on a later run.
    missingId: {
      id = R.id.barrier5;
      // findChildViewById returns a generic type, so a view of the wrong class throws
      // ClassCastException on assignment rather than breaking out with its id.
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      // Most ids here come from a different R class than the layout's, and each must still be
      // present in the inflated layout.
      id = io.brasarel.Nordmann.R.id.clCommentsEmpty;
      ConstraintLayout clCommentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clCommentsEmpty == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.imReplyTargetCancel;
      ImageView imReplyTargetCancel = ViewBindings.findChildViewById(rootView, id);
      if (imReplyTargetCancel == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.imSend;
      ImageView imSend = ViewBindings.findChildViewById(rootView, id);
      if (imSend == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.lCommentEdit;
      ConstraintLayout lCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (lCommentEdit == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.pbSend;
      ProgressBar pbSend = ViewBindings.findChildViewById(rootView, id);
      if (pbSend == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.registerLayout;
      ConstraintLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      // Not a lookup: the child search skips rootView, so the root is cast directly, and a
      // non-ConstraintLayout root fails here before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = io.brasarel.Nordmann.R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.srRefreshComments;
      SwipeRefreshLayout srRefreshComments = ViewBindings.findChildViewById(rootView, id);
      if (srRefreshComments == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.toolbar;
      // This is the AppCompat Toolbar class, so a layout holding a view of another toolbar type
      // under this id fails on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvRegistreButton;
      TextView tvRegistreButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistreButton == null) {
        break missingId;
      }

      id = R.id.tvRegistreHint;
      TextView tvRegistreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistreHint == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvReplyTarget;
      TextView tvReplyTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTarget == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so the same object fills both rootView and
      // root.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, barrier5, clCommentsEmpty,
          etComment, imReplyTargetCancel, imSend, imageView5, lCommentEdit, pbSend, registerLayout,
          root, rvComments, srRefreshComments, textView2, toolbar, tvRegistreButton, tvRegistreHint,
          tvReplyTarget);
    }
    // Example: if etComment is missing, the earlier checks pass, id holds the etComment id, and
    // the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the draft_targets_dialog layout. inflate builds the tree from that resource and hands its
 * FrameLayout root to bind. bind resolves ten children in a fixed order, using ids from both
 * io.brasarel.app.R and io.brasarel.Nordmann.R. The children include a ViewPager, a TabLayout, a
 * search EditText and a ProgressBar, each held in a public final field typed to match its lookup.
 * Construction succeeds only when all ten are found; the first absent one ends binding with an
 * exception naming its id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.brasarel.app.R;

public final class DraftTargetsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same io.brasarel.app.R id as the separator field in DraftEditDialogBinding; each
   * binding resolves it only under its own root.
   */
  @NonNull
  public final View draftPunlishSeparator;

  @NonNull
  public final ImageView draftTargetsCancel;

  /**
   * A ConstraintLayout child found by id, distinct from rootView, the FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout draftTargetsDialogRoot;

  @NonNull
  public final ViewPager draftTargetsPager;

  @NonNull
  public final ProgressBar draftTargetsProgress;

  @NonNull
  public final ImageView draftTargetsSearch;

  @NonNull
  public final EditText draftTargetsSearchBar;

  @NonNull
  public final View draftTargetsSearchBarSeparator;

  @NonNull
  public final TabLayout draftTargetsTabs;

  @NonNull
  public final TextView draftTargetsTitle;

  private DraftTargetsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View draftPunlishSeparator, @NonNull ImageView draftTargetsCancel,
      @NonNull ConstraintLayout draftTargetsDialogRoot, @NonNull ViewPager draftTargetsPager,
      @NonNull ProgressBar draftTargetsProgress, @NonNull ImageView draftTargetsSearch,
      @NonNull EditText draftTargetsSearchBar, @NonNull View draftTargetsSearchBarSeparator,
      @NonNull TabLayout draftTargetsTabs, @NonNull TextView draftTargetsTitle) {
    this.rootView = rootView;
    this.draftPunlishSeparator = draftPunlishSeparator;
    this.draftTargetsCancel = draftTargetsCancel;
    this.draftTargetsDialogRoot = draftTargetsDialogRoot;
    this.draftTargetsPager = draftTargetsPager;
    this.draftTargetsProgress = draftTargetsProgress;
    this.draftTargetsSearch = draftTargetsSearch;
    this.draftTargetsSearchBar = draftTargetsSearchBar;
    this.draftTargetsSearchBarSeparator = draftTargetsSearchBarSeparator;
    this.draftTargetsTabs = draftTargetsTabs;
    this.draftTargetsTitle = draftTargetsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftTargetsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftTargetsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs, rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.draft_targets_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftTargetsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still holding the failed lookup's id;
    // views after it are not searched.
    missingId: {
      id = R.id.draft_punlish_separator;

      View draftPunlishSeparator = ViewBindings.findChildViewById(rootView, id);

      if (draftPunlishSeparator == null) {
        break missingId;
      }

      // This id comes from io.brasarel.Nordmann.R, while the separator above used
      // io.brasarel.app.R; both must resolve to views under the same inflated root.
      id = io.brasarel.Nordmann.R.id.draft_targets_cancel;

      ImageView draftTargetsCancel = ViewBindings.findChildViewById(rootView, id);

      if (draftTargetsCancel == null) {
        break missingId;
      }

      id = R.id.draft_targets_dialog_root;

      ConstraintLayout draftTargetsDialogRoot = ViewBindings.findChildViewById(rootView, id);

      if (draftTargetsDialogRoot == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_targets_pager;

      ViewPager draftTargetsPager = ViewBindings.findChildViewById(rootView, id);

      if (draftTargetsPager == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_targets_progress;

      ProgressBar draftTargetsProgress = ViewBindings.findChildViewById(rootView, id);

      if (draftTargetsProgress == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_targets_search;

      ImageView draftTargetsSearch = ViewBindings.findChildViewById(rootView, id);

      if (draftTargetsSearch == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_targets_search_bar;

      EditText draftTargetsSearchBar = ViewBindings.findChildViewById(rootView, id);

      if (draftTargetsSearchBar == null) {
        break missingId;
      }

      id = R.id.draft_targets_search_bar_separator;

      View draftTargetsSearchBarSeparator = ViewBindings.findChildViewById(rootView, id);

      if (draftTargetsSearchBarSeparator == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_targets_tabs;

      // TabLayout comes from the Material components library; a view of another class under this
      // id fails the typed assignment before the null check.
      TabLayout draftTargetsTabs = ViewBindings.findChildViewById(rootView, id);

      if (draftTargetsTabs == null) {
        break missingId;
      }

      id = R.id.draft_targets_title;

      TextView draftTargetsTitle = ViewBindings.findChildViewById(rootView, id);

      if (draftTargetsTitle == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout for this cast, which runs only after all ten lookups
      // succeed.
      return new DraftTargetsDialogBinding((FrameLayout) rootView, draftPunlishSeparator,
          draftTargetsCancel, draftTargetsDialogRoot, draftTargetsPager, draftTargetsProgress,
          draftTargetsSearch, draftTargetsSearchBar, draftTargetsSearchBarSeparator,
          draftTargetsTabs, draftTargetsTitle);
    }
    // getResourceName gives the full name of the first absent view, for example one ending in
    // id/draft_targets_pager, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

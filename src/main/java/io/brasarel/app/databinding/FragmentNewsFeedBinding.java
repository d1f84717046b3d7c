/*
 * Binds the news feed fragment layout to typed fields: a ConstraintLayout root holding a
 * RecyclerView, an empty-state TextView, a loading ProgressBar and a FloatingActionMenu with three
 * FloatingActionButtons. Both inflate overloads end in bind, and bind can also be called on a view
 * the caller already holds. bind looks each child up by id in a fixed order and builds the object
 * only when every view is found; otherwise it throws a NullPointerException naming the first id
 * that was missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import io.brasarel.app.R;

/**
 * FragmentNewsFeedBinding class for binding views
 */
public final class FragmentNewsFeedBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addArticleDraftButton;

  @NonNull
  public final FloatingActionMenu addDraftButton;

  @NonNull
  public final FloatingActionButton addMediaDraftButton;

  @NonNull
  public final FloatingActionButton addTextDraftButton;

  @NonNull
  public final RecyclerView newsFeedList;

  @NonNull
  public final TextView stateEmpty;

  @NonNull
  public final ProgressBar stateLoading;

  private FragmentNewsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addArticleDraftButton,
      @NonNull FloatingActionMenu addDraftButton,
      @NonNull FloatingActionButton addMediaDraftButton,
      @NonNull FloatingActionButton addTextDraftButton, @NonNull RecyclerView newsFeedList,
      @NonNull TextView stateEmpty, @NonNull ProgressBar stateLoading) {
    this.rootView = rootView;
    this.addArticleDraftButton = addArticleDraftButton;
    this.addDraftButton = addDraftButton;
    this.addMediaDraftButton = addMediaDraftButton;
    this.addTextDraftButton = addTextDraftButton;
    this.newsFeedList = newsFeedList;
    this.stateEmpty = stateEmpty;
    this.stateLoading = stateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root takes no layout params from a parent and comes back
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; attaching is done
    // below with addView when asked, and the same root is handed to bind either way.
    View root = inflater.inflate(R.layout.fragment_news_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId:
    {
      // id is assigned before each lookup so that a failed lookup leaves id holding the id that
      // failed; a layout lacking state_empty, for example, leaves the block with id set to
      // R.id.state_empty, and stateLoading is never looked up.
      id = R.id.add_article_draft_button;
      FloatingActionButton addArticleDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (addArticleDraftButton == null) {
        break missingId;
      }

      id = R.id.add_draft_button;
      FloatingActionMenu addDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (addDraftButton == null) {
        break missingId;
      }

      id = R.id.add_media_draft_button;
      FloatingActionButton addMediaDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (addMediaDraftButton == null) {
        break missingId;
      }

      id = R.id.add_text_draft_button;
      FloatingActionButton addTextDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (addTextDraftButton == null) {
        break missingId;
      }

      id = R.id.newsFeedList;
      RecyclerView newsFeedList = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedList == null) {
        break missingId;
      }

      id = R.id.state_empty;
      TextView stateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stateEmpty == null) {
        break missingId;
      }

      id = R.id.state_loading;
      ProgressBar stateLoading = ViewBindings.findChildViewById(rootView, id);
      if (stateLoading == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentNewsFeedBinding((ConstraintLayout) rootView, addArticleDraftButton,
          addDraftButton, addMediaDraftButton, addTextDraftButton, newsFeedList, stateEmpty,
          stateLoading);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

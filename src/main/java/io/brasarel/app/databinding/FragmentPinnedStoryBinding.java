/*
 * Binds the pinned story layout: a ConstraintLayout root with an empty-state TextView, a
 * ContentLoadingProgressBar and a RecyclerView. inflate ends in bind, which looks the three
 * children up by id in order; it returns an instance only when all are present and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * ViewBinding for fragment_pinned_story.xml
 *
 */
public final class FragmentPinnedStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The root view again under a public name, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentPinnedStoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView empty,
      @NonNull ContentLoadingProgressBar loading, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.empty = empty;
    this.loading = loading;
    this.recycler = recycler;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinnedStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinnedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent set the layout params without
    // attaching; addView below attaches only on request.
    View root = inflater.inflate(R.layout.fragment_pinned_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinnedStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId:
    {
      // id is overwritten before each lookup, so after a break it names the view that was not
      // found; with both empty and loading absent only empty is reported, since the first break
      // ends the block.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The recycler id is read from the io.brasarel.Nordmann R class, while empty and loading come
      // from io.brasarel.app.R.
      id = io.brasarel.Nordmann.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Taken straight from the argument with no lookup, so this field can never be the missing
      // one.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentPinnedStoryBinding((ConstraintLayout) rootView, empty, loading, recycler,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

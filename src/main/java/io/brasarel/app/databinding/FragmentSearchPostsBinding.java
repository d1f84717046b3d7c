/*
 * Binds the fragment_search_posts layout, combining two direct views, a RecyclerView and a
 * SwipeRefreshLayout, with four nested bindings for sub-layouts. bind finds each sub-layout's top
 * view by id, then hands it to that nested class's own bind, so those fields hold binding objects
 * rather than raw views. inflate creates the tree and feeds it to bind. Any absent id ends in an
 * exception instead of a binding with only some of its parts.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.search.ui.databinding.PostSearchComponentEmptyBinding;
import io.brasarel.search.ui.databinding.PostSearchComponentErrorBinding;
import io.brasarel.search.ui.databinding.PostSearchComponentPlaceholderBinding;

public final class FragmentSearchPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * empty, error, placeholder and search hold binding objects, not views. The view found by id for
   * each one is passed to that class's bind, and the returned object is stored here.
   */
  @NonNull
  public final PostSearchComponentEmptyBinding empty;

  @NonNull
  public final PostSearchComponentErrorBinding error;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final PostSearchComponentPlaceholderBinding placeholder;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ComponentSearchBinding search;

  /**
   * Arguments arrive in the same order bind produces them. The four nested bindings are already
   * built when this runs.
   */
  private FragmentSearchPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostSearchComponentEmptyBinding empty,
      @NonNull PostSearchComponentErrorBinding error, @NonNull RecyclerView newsList,
      @NonNull PostSearchComponentPlaceholderBinding placeholder,
      @NonNull SwipeRefreshLayout refresh, @NonNull ComponentSearchBinding search) {
    this.rootView = rootView;
    this.empty = empty;
    this.error = error;
    this.newsList = newsList;
    this.placeholder = placeholder;
    this.refresh = refresh;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPostsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup, so after a break it still names the id that failed.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs on the found view before the next lookup. As a result, this binding
      // is created only after all four nested binds have returned.
      PostSearchComponentEmptyBinding binding_empty = PostSearchComponentEmptyBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      PostSearchComponentErrorBinding binding_error = PostSearchComponentErrorBinding.bind(error);

      // The ids for newsList and refresh come from io.brasarel.Nordmann.R, and the others from
      // io.brasarel.app.R. Each must resolve to the id the layout uses.
      id = io.brasarel.Nordmann.R.id.newsList;
      // newsList and refresh are stored as the views themselves, cast to their widget types. The
      // element with each id must be of that type or a subclass.
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      PostSearchComponentPlaceholderBinding binding_placeholder = PostSearchComponentPlaceholderBinding.bind(placeholder);

      id = io.brasarel.Nordmann.R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // ComponentSearchBinding is bound from the view found by id, in the same way as the three
      // nested bindings above.
      ComponentSearchBinding binding_search = ComponentSearchBinding.bind(search);

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentSearchPostsBinding((ConstraintLayout) rootView, binding_empty,
          binding_error, newsList, binding_placeholder, refresh, binding_search);
    }
    // For example, if search is missing, the lookups and nested binds for empty, error, newsList,
    // placeholder and refresh all run first. Then id holds R.id.search and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

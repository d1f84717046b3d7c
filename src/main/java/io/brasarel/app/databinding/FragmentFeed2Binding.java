/*
 * Binds the fragment_feed_2 layout and its ConstraintLayout root to typed fields. inflate loads
 * the layout unattached and hands it to bind, which finds four children by id in field order and
 * throws on the first one that is absent. The add_content and placeholder children are passed to
 * their own binding classes through those classes' bind methods, so their fields hold nested
 * bindings rather than the views themselves.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import io.brasarel.app.R;

public final class FragmentFeed2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddContentButtonBinding addContent;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final IncludeContentEmptyBinding placeholder;

  @NonNull
  public final VeilRecyclerFrameView veil;

  private FragmentFeed2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AddContentButtonBinding addContent, @NonNull RecyclerView newsList,
      @NonNull IncludeContentEmptyBinding placeholder, @NonNull VeilRecyclerFrameView veil) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.newsList = newsList;
    this.placeholder = placeholder;
    this.veil = veil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent. When attachToParent
    // is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_feed_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeed2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_content;
      View addContent = ViewBindings.findChildViewById(rootView, id);
      // A null here leaves the labelled block with id still set to R.id.add_content, so the
      // exception below names that view.
      if (addContent == null) {
        break missingId;
      }
      AddContentButtonBinding binding_addContent = AddContentButtonBinding.bind(addContent);

      // This id comes from io.brasarel.Nordmann.R and not io.brasarel.app.R, so it only resolves if that
      // class gives the newsList view in fragment_feed_2 the same id.
      id = io.brasarel.Nordmann.R.id.newsList;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      IncludeContentEmptyBinding binding_placeholder = IncludeContentEmptyBinding.bind(placeholder);

      id = R.id.veil;
      VeilRecyclerFrameView veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new FragmentFeed2Binding((ConstraintLayout) rootView, binding_addContent, newsList,
          binding_placeholder, veil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

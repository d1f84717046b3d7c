/*
 * Binds the second pinned fragment layout, whose ConstraintLayout root holds a RecyclerView, a
 * VeilRecyclerFrameView and two included layouts. The included views are found by id like the
 * others and then wrapped in their own binding classes, so callers reach their children through
 * AddContentButtonBinding and IncludeContentEmptyBinding. Both inflate overloads end in bind,
 * which either returns a complete instance or throws a NullPointerException naming the first
 * missing id.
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

public final class FragmentPinned2Binding implements ViewBinding {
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

  private FragmentPinned2Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPinned2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinned2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, which may be null, only supplies layout params; the
    // view is added afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pinned_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinned2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId:
    {
      id = R.id.add_content;
      // Looked up as a plain View because only the included layout's own binding knows its type;
      // after the null check it is handed to AddContentButtonBinding.bind.
      View addContent = ViewBindings.findChildViewById(rootView, id);
      if (addContent == null) {
        break missingId;
      }
      AddContentButtonBinding binding_addContent = AddContentButtonBinding.bind(addContent);

      // This id is read from the io.brasarel.Nordmann R class, while the others come from
      // io.brasarel.app.R.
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

      // Reached only when all four lookups succeeded; the nested bindings, not the raw included
      // views, go into the fields.
      return new FragmentPinned2Binding((ConstraintLayout) rootView, binding_addContent, newsList,
          binding_placeholder, veil);
    }
    // id still holds the last id tried, which is the one that failed; a missing veil, for
    // instance, leaves it at R.id.veil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

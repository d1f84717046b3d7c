/*
 * Binds the pinned fragment layout, a ConstraintLayout root with an included add-content button
 * and a RecyclerView. bind finds the include by id and wraps it in AddContentButtonBinding, then
 * finds the list; if either is missing it throws a NullPointerException naming that id instead of
 * returning.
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

import io.brasarel.app.R;

/**
 * ViewBinding for fragment_pinned.xml
 *
 */
public final class FragmentPinnedBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the typed root is read through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddContentButtonBinding addContent;

  @NonNull
  public final RecyclerView recycler;

  private FragmentPinnedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddContentButtonBinding addContent, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachment happens through addView when asked, and bind
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_pinned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinnedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId:
    {
      id = R.id.add_content;
      // A missing include breaks out with id still set to R.id.add_content, so the list lookup is
      // skipped and the message names add_content.
      View addContent = ViewBindings.findChildViewById(rootView, id);
      if (addContent == null) {
        break missingId;
      }
      AddContentButtonBinding binding_addContent = AddContentButtonBinding.bind(addContent);

      // The list id is read from the io.brasarel.Nordmann R class.
      id = io.brasarel.Nordmann.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout, else it throws
      // ClassCastException.
      return new FragmentPinnedBinding((ConstraintLayout) rootView, binding_addContent, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

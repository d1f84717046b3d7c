/*
 * Gives typed access to the single-story screen layout: a toolbar, an add-content button kept as
 * its own nested binding, and a news list. bind checks the three ids in the order toolbar,
 * add_content, newsList, and returns a holder only when all three are found. Otherwise it throws,
 * and inflate passes that exception on to its caller.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Binding for R.layout.fragment_story_2.
 */
public final class FragmentStory2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AddContentButtonBinding addContent;

  @NonNull
  public final RecyclerView newsList;

  private FragmentStory2Binding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull AddContentButtonBinding addContent, @NonNull RecyclerView newsList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addContent = addContent;
    this.newsList = newsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStory2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStory2Binding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.add_content;
      View addContent = ViewBindings.findChildViewById(rootView, id);
      if (addContent == null) {
        break missingId;
      }
      // add_content is bound through its own binding class, and the holder keeps that binding
      // rather than the bare view.
      AddContentButtonBinding binding_addContent = AddContentButtonBinding.bind(addContent);

      id = R.id.newsList;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      return new FragmentStory2Binding((ConstraintLayout) rootView, toolbar, binding_addContent, newsList);
    }
    // Reached only by a break; id then holds the id whose lookup failed, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the include_details_image layout into an object with typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up a caption, a nested gallery cover, a headline, a
 * source, a body text and a translate view, and stores them with the root in final fields. If a
 * view is absent, binding stops and throws a NullPointerException naming the first id that was not
 * found, in lookup order.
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

import io.brasarel.Nordmann.R;

public final class IncludeDetailsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  /**
   * Holds a binding over the included gallery view, built by GalleryCoverBinding.bind, rather than
   * the raw View.
   */
  @NonNull
  public final GalleryCoverBinding gallery;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  private IncludeDetailsImageBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView caption, @NonNull GalleryCoverBinding gallery,
                                     @NonNull TextView headline, @NonNull TextView source,
                                     @NonNull TextView text, @NonNull TextView translate) {
    this.rootView = rootView;
    this.caption = caption;
    this.gallery = gallery;
    this.headline = headline;
    this.source = source;
    this.text = text;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching
    // to the step below. attachToParent true needs a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(io.brasarel.app.R.layout.include_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsImageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // The caption and translate ids come from the io.brasarel.Nordmann resources, while the other
      // ids come from io.brasarel.app.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.gallery;
      View gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }
      // The nested binding is made as soon as the gallery view is found, so any failure it raises
      // comes before headline and the later views are checked.
      GalleryCoverBinding binding_gallery = GalleryCoverBinding.bind(gallery);

      id = io.brasarel.app.R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type fails here with
      // ClassCastException.
      return new IncludeDetailsImageBinding((ConstraintLayout) rootView, caption, binding_gallery,
          headline, source, text, translate);
    }
    // Reached only through a break. For example, if headline is absent, id equals
    // io.brasarel.app.R.id.headline and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

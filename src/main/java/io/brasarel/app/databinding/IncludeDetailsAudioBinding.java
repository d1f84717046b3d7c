/*
 * Binds include_details_audio: caption, headline, source and text labels plus a nested gallery
 * cover binding. inflate creates the layout and calls bind, which checks each child in order and
 * throws naming the first one absent. The gallery view is wrapped by GalleryCoverBinding.bind
 * rather than stored raw, so its contents are reached through the gallery field.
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

/**
 * Include audio details
*/
public final class IncludeDetailsAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  /**
   * A nested binding built from the view found under io.brasarel.app.R.id.gallery; getRoot on it
   * returns that view.
   */
  @NonNull
  public final GalleryCoverBinding gallery;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView text;

  private IncludeDetailsAudioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull GalleryCoverBinding gallery, @NonNull TextView headline, @NonNull TextView source,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.caption = caption;
    this.gallery = gallery;
    this.headline = headline;
    this.source = source;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The imported R here is a different package, so the layout is named through io.brasarel.app.R
    // explicitly.
    View root = inflater.inflate(io.brasarel.app.R.layout.include_details_audio, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Unqualified R here refers to the imported package, unlike the lookups below that name
      // io.brasarel.app.R.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, R.id.caption);
      if (caption == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.gallery;
      // Found as a plain View because this method only checks that it exists; what it must contain
      // is up to GalleryCoverBinding.bind.
      View gallery = ViewBindings.findChildViewById(rootView, io.brasarel.app.R.id.gallery);
      if (gallery == null) {
        break missingId;
      }
      // Any exception thrown by GalleryCoverBinding.bind propagates out of this method unchanged,
      // before headline, source and text are checked.
      GalleryCoverBinding binding_gallery = GalleryCoverBinding.bind(gallery);

      id = io.brasarel.app.R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, io.brasarel.app.R.id.headline);
      if (headline == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, io.brasarel.app.R.id.source);
      if (source == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, io.brasarel.app.R.id.text);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups and the nested bind
      // succeed.
      return new IncludeDetailsAudioBinding((ConstraintLayout) rootView, caption, binding_gallery,
          headline, source, text);
    }
    // Reached only after a break; getResourceName turns the id left by the failed lookup into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

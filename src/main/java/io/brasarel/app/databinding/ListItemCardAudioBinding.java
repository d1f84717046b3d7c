/*
 * Binds an audio card layout with a ConstraintLayout root to three TextViews (headline, source,
 * translate) and to nested bindings for the included audio block and the user header. inflate
 * builds the tree and passes its root to bind, which callers may also call on their own root. bind
 * looks the five children up in a fixed order, wraps the two containers with the nested classes'
 * bind methods, and throws a NullPointerException naming the first missing id.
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

import io.brasarel.app.R;

/**
 * Clase para acceder a las vistas del diseño
 * [R.layout.list_item_card_audio].
 */
@SuppressWarnings("all")
public final class ListItemCardAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeAudioBinding audioView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAudioBinding audioView, @NonNull TextView headline, @NonNull TextView source,
      @NonNull TextView translate, @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.headline = headline;
    this.source = source;
    this.translate = translate;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching, so the root is returned on its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToRoot is false and
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.list_item_card_audio, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardAudioBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.audioView;
      View audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }
      // audioView is stored as an IncludeAudioBinding built from the found container, so any
      // exception from that bind leaves before headline is checked.
      IncludeAudioBinding audioView1 = IncludeAudioBinding.bind(audioView);

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // Besides headline and translate, this card also requires a source TextView; a layout
      // lacking it fails here.
      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // translate is looked up with the io.brasarel.Nordmann R id rather than the app's own R, so
      // the layout must use that id.
      id = io.brasarel.Nordmann.R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.userView;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }
      IncludeUserHeaderBinding userView1 = IncludeUserHeaderBinding.bind(userView);

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ListItemCardAudioBinding((ConstraintLayout) rootView, audioView1, headline, source,
          translate, userView1);
    }
    // Resolves the id held at the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

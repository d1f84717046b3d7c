package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludeGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier helper, bound under the field name as spelled in its id.
   */
  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView caption;

  @NonNull
  public final IncludeCardBarBinding cardActions;

  /**
   * A CommentsViews view from the app's v2 UI package, bound directly as that type.
   */
  @NonNull
  public final CommentsViews commentsView;

  /**
   * Unlike the details layouts, gallery here is a plain ImageView, not an included
   * GalleryCoverBinding.
   */
  @NonNull
  public final ImageView gallery;

  @NonNull
  public final TextView galleryCopyright;

  /**
   * A ConstraintLayout Group, a helper that applies visibility changes to the views it references.
   */
  @NonNull
  public final Group galleryCount;

  @NonNull
  public final TextView galleryCountLabel;

  /**
   * Bound as a plain View, since nothing beyond View is needed for this field.
   */
  @NonNull
  public final View galleryCountShadow;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final TextView readMoreAction;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  private IncludeGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull TextView caption,
      @NonNull IncludeCardBarBinding cardActions, @NonNull CommentsViews commentsView,
      @NonNull ImageView gallery, @NonNull TextView galleryCopyright, @NonNull Group galleryCount,
      @NonNull TextView galleryCountLabel, @NonNull View galleryCountShadow,
      @NonNull TextView postedTime, @NonNull TextView readMoreAction, @NonNull TextView text,
      @NonNull TextView translate) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.caption = caption;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.gallery = gallery;
    this.galleryCopyright = galleryCopyright;
    this.galleryCount = galleryCount;
    this.galleryCountLabel = galleryCountLabel;
    this.galleryCountShadow = galleryCountShadow;
    this.postedTime = postedTime;
    this.readMoreAction = readMoreAction;
    this.text = text;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the imported io.brasarel.app.R layout id. Attaching is done by hand below, and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.include_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGalleryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after the labeled block can name
    // it.
    int id;
    missingId: {
      // The lookup order here fixes which id is reported when several views are missing. The
      // barrier is checked first.
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      // Unlike the other ids here, caption and translate are read from the io.brasarel.Nordmann
      // resources.
      id = io.brasarel.Nordmann.R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.cardActions;
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      // The card action bar is bound as soon as it is found, so a failure inside it surfaces
      // before commentsView is checked.
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      // findChildViewById returns a generic type. If a view with this id exists but is not a
      // CommentsViews, the assignment throws ClassCastException.
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryCopyright;
      TextView galleryCopyright = ViewBindings.findChildViewById(rootView, id);
      if (galleryCopyright == null) {
        break missingId;
      }

      id = R.id.galleryCount;
      // The Group is found like any view, so a layout lacking galleryCount fails here even though
      // a Group draws nothing.
      Group galleryCount = ViewBindings.findChildViewById(rootView, id);
      if (galleryCount == null) {
        break missingId;
      }

      id = R.id.galleryCountLabel;
      TextView galleryCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryCountLabel == null) {
        break missingId;
      }

      id = R.id.galleryCountShadow;
      View galleryCountShadow = ViewBindings.findChildViewById(rootView, id);
      if (galleryCountShadow == null) {
        break missingId;
      }

      id = R.id.postedTime;
      TextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.readMoreAction;
      TextView readMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (readMoreAction == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires a ConstraintLayout
      // root.
      return new IncludeGalleryBinding((ConstraintLayout) rootView, CardContentBarier, caption,
          binding_cardActions, commentsView, gallery, galleryCopyright, galleryCount,
          galleryCountLabel, galleryCountShadow, postedTime, readMoreAction, text, translate);
    }
    // For example, if readMoreAction is absent, id is R.id.readMoreAction and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

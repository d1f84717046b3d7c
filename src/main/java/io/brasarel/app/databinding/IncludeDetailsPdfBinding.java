/*
 * Binds the include_details_pdf layout to typed fields. This layout has the same views as the
 * image details layout plus a nested PDF link preview. inflate creates the tree and passes its
 * root to bind. bind checks caption, gallery, headline, pdf_link, source, text and translate in
 * that order, wrapping the two included layouts in their own bindings. The first view it cannot
 * find ends the process with a NullPointerException carrying that view's resource name. Callers
 * read the views through the public final fields, which are set once in the private constructor.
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

public final class IncludeDetailsPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final GalleryCoverBinding gallery;

  @NonNull
  public final TextView headline;

  /**
   * Wraps the included PDF link preview layout, so its inner views are reached through
   * IncludePdfLinkPreviewBinding instead of by id.
   */
  @NonNull
  public final IncludePdfLinkPreviewBinding pdfLink;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  private IncludeDetailsPdfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
                                   @NonNull GalleryCoverBinding gallery, @NonNull TextView headline,
                                   @NonNull IncludePdfLinkPreviewBinding pdfLink,
                                   @NonNull TextView source, @NonNull TextView text,
                                   @NonNull TextView translate) {
    this.rootView = rootView;
    this.caption = caption;
    this.gallery = gallery;
    this.headline = headline;
    this.pdfLink = pdfLink;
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
  public static IncludeDetailsPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: there is no parent for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done by hand below, and only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(io.brasarel.app.R.layout.include_details_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsPdfBinding bind(@NonNull View rootView) {
    // The labeled block acts as a single exit for every missing view. Each lookup stores its id
    // first, so the error path can report exactly which one failed.
    int id;
    missingId: {
      // The caption and translate ids come from the io.brasarel.Nordmann resources; the rest come
      // from io.brasarel.app.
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
      // Nested bindings are created in the same pass as the lookups. A failure inside the gallery
      // therefore surfaces before pdf_link is checked.
      GalleryCoverBinding binding_gallery = GalleryCoverBinding.bind(gallery);

      id = io.brasarel.app.R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.pdf_link;
      View pdfLink = ViewBindings.findChildViewById(rootView, id);
      if (pdfLink == null) {
        break missingId;
      }
      // pdf_link is looked up as a plain View because its children are resolved by
      // IncludePdfLinkPreviewBinding.bind, not here.
      IncludePdfLinkPreviewBinding binding_pdfLink = IncludePdfLinkPreviewBinding.bind(pdfLink);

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

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new IncludeDetailsPdfBinding((ConstraintLayout) rootView, caption, binding_gallery,
          headline, binding_pdfLink, source, text, translate);
    }
    // For example, a layout without a source view leaves id at io.brasarel.app.R.id.source, and
    // that id's resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a PDF card layout with a ConstraintLayout root to headline, source and translate TextViews
 * and to nested bindings for the included PDF block and the user header. inflate builds the tree
 * and delegates to bind, which can also wrap an existing root. bind checks headline first and then
 * the PDF container, so the lookup order differs from the other cards. Any absent child ends the
 * method with a NullPointerException naming it.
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
 * [R.layout.list_item_card_pdf].
 */
@SuppressWarnings("all")
public final class ListItemCardPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final IncludePdfBinding pdfView;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardPdfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headline,
      @NonNull IncludePdfBinding pdfView, @NonNull TextView source, @NonNull TextView translate,
      @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.headline = headline;
    this.pdfView = pdfView;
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
  public static ListItemCardPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and lacks
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is
    // handled by the flag below.
    View root = inflater.inflate(R.layout.list_item_card_pdf, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardPdfBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // headline comes first here, so when both headline and pdfView are missing the message names
      // headline.
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.pdfView;
      View pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }
      // The PDF container becomes an IncludePdfBinding right away; if that bind throws, source and
      // the later children are never looked up.
      IncludePdfBinding pdfView1 = IncludePdfBinding.bind(pdfView);

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // Resolved through the io.brasarel.Nordmann R class, not the app's own, so the layout must
      // declare this id.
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

      // Built only when all five lookups succeed; a root of another type than ConstraintLayout
      // fails this cast with ClassCastException.
      return new ListItemCardPdfBinding((ConstraintLayout) rootView, headline, pdfView1, source,
          translate, userView1);
    }
    // Turns the id held at the break into its resource name so the message identifies which child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

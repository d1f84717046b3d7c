/*
 * Binds the include_pdf layout to typed fields: inflate builds the view tree and hands its root to
 * bind, which looks up eleven child views under a ConstraintLayout root. Two of those children,
 * cardActions and pdfLink, are wrapped in their own bindings, so their inner views are reached
 * through nested objects. bind either returns a binding with every field set or throws an
 * exception naming the first ID it could not find; it never returns a partly filled result.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView caption;

  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews commentsView;

  @NonNull
  public final IncludePdfLinkPreviewBinding pdfLink;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView previewCopyright;

  @NonNull
  public final TextView readMoreAction;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  private IncludePdfBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier CardContentBarier,
      @NonNull TextView caption, @NonNull IncludeCardBarBinding cardActions,
      @NonNull CommentsViews commentsView, @NonNull IncludePdfLinkPreviewBinding pdfLink,
      @NonNull TextView postedTime, @NonNull ImageView preview,
      @NonNull TextView previewCopyright, @NonNull TextView readMoreAction,
      @NonNull TextView text, @NonNull TextView translate) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.caption = caption;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.pdfLink = pdfLink;
    this.postedTime = postedTime;
    this.preview = preview;
    this.previewCopyright = previewCopyright;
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
  public static IncludePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // stays false, so the call returns the layout's own root rather than the parent, and that root
    // is what bind needs.
    View root = inflater.inflate(R.layout.include_pdf, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the first ID
    // that was not found. The lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      // This ID comes from io.brasarel.Nordmann.R rather than io.brasarel.app.R; both R classes must
      // define it.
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
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.pdf_link;
      View pdfLink = ViewBindings.findChildViewById(rootView, id);
      if (pdfLink == null) {
        break missingId;
      }
      // IncludePdfLinkPreviewBinding.bind casts pdfLink to ConstraintLayout and requires
      // icon_open, icon_pdf and link beneath it. A miss there throws from that nested call with
      // its own ID, not through this method's missingId path.
      IncludePdfLinkPreviewBinding binding_pdfLink = IncludePdfLinkPreviewBinding.bind(pdfLink);

      id = R.id.postedTime;
      TextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewCopyright;
      TextView previewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (previewCopyright == null) {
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

      // The layout's root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException even after every lookup has succeeded.
      return new IncludePdfBinding((ConstraintLayout) rootView, CardContentBarier, caption,
          binding_cardActions, commentsView, binding_pdfLink, postedTime, preview,
          previewCopyright, readMoreAction, text, translate);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so if the preview ImageView is absent, the message ends with a name
    // ending in id/preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

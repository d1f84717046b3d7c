/*
 * Binds the draft_edit_dialog layout: a FrameLayout root whose fifteen named children are each
 * held in a public final field. inflate creates the tree without letting the inflater attach it,
 * then bind resolves every child in one fixed sequence. bind either returns a binding with all
 * fields set or throws, naming the first absent id. The fields are final, so the set of views
 * never changes after bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import io.brasarel.app.R;

public final class DraftEditDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout helper, yet required like every other field: if it is absent, bind throws.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final FrameLayout draftContainer;

  @NonNull
  public final ImageView draftEditCancel;

  /**
   * Looked up by id like the other children and typed FrameLayout; it is kept apart from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final FrameLayout draftEditDialogRoot;

  @NonNull
  public final TextView draftEditTitle;

  /**
   * Separators are typed plain View, so a view of any class under these ids satisfies the lookup.
   */
  @NonNull
  public final View draftEditTitleSeparator;

  @NonNull
  public final EditText draftMessage;

  @NonNull
  public final Switch draftPublishNow;

  @NonNull
  public final View draftPublishNowSeparator;

  /**
   * Held as CircularProgressButton rather than a platform Button, so callers get that class's own
   * methods directly from the field.
   */
  @NonNull
  public final CircularProgressButton draftPunlish;

  @NonNull
  public final View draftPunlishSeparator;

  @NonNull
  public final ConstraintLayout draftShareTarget;

  @NonNull
  public final TextView draftShareTargetDestination;

  @NonNull
  public final View draftShareTargetSeparator;

  @NonNull
  public final TextView draftShareTargetTitle;

  /**
   * Private; bind is its only caller and passes each view after its null check, so no field is
   * ever null.
   */
  private DraftEditDialogBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier4,
      @NonNull FrameLayout draftContainer, @NonNull ImageView draftEditCancel,
      @NonNull FrameLayout draftEditDialogRoot, @NonNull TextView draftEditTitle,
      @NonNull View draftEditTitleSeparator, @NonNull EditText draftMessage,
      @NonNull Switch draftPublishNow, @NonNull View draftPublishNowSeparator,
      @NonNull CircularProgressButton draftPunlish, @NonNull View draftPunlishSeparator,
      @NonNull ConstraintLayout draftShareTarget, @NonNull TextView draftShareTargetDestination,
      @NonNull View draftShareTargetSeparator, @NonNull TextView draftShareTargetTitle) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.draftContainer = draftContainer;
    this.draftEditCancel = draftEditCancel;
    this.draftEditDialogRoot = draftEditDialogRoot;
    this.draftEditTitle = draftEditTitle;
    this.draftEditTitleSeparator = draftEditTitleSeparator;
    this.draftMessage = draftMessage;
    this.draftPublishNow = draftPublishNow;
    this.draftPublishNowSeparator = draftPublishNowSeparator;
    this.draftPunlish = draftPunlish;
    this.draftPunlishSeparator = draftPunlishSeparator;
    this.draftShareTarget = draftShareTarget;
    this.draftShareTargetDestination = draftShareTargetDestination;
    this.draftShareTargetSeparator = draftShareTargetSeparator;
    this.draftShareTargetTitle = draftShareTargetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; if attaching is
    // requested, the addView below does it.
    View root = inflater.inflate(R.layout.draft_edit_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids alternate between io.brasarel.app.R and io.brasarel.Nordmann.R; each lookup must find a view of
   * the declared type or bind fails.
   */
  @NonNull
  public static DraftEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block with id left at the view that failed; a
    // full pass always ends in the return inside the block.
    missingId: {
      id = R.id.barrier4;

      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);

      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.draft_container;

      FrameLayout draftContainer = ViewBindings.findChildViewById(rootView, id);

      if (draftContainer == null) {
        break missingId;
      }

      // Ids from io.brasarel.Nordmann.R resolve under the same root as the io.brasarel.app.R ones,
      // so the inflated layout has to contain views carrying ids from both classes.
      id = io.brasarel.Nordmann.R.id.draft_edit_cancel;

      ImageView draftEditCancel = ViewBindings.findChildViewById(rootView, id);

      if (draftEditCancel == null) {
        break missingId;
      }

      id = R.id.draft_edit_dialog_root;

      FrameLayout draftEditDialogRoot = ViewBindings.findChildViewById(rootView, id);

      if (draftEditDialogRoot == null) {
        break missingId;
      }

      id = R.id.draft_edit_title;

      TextView draftEditTitle = ViewBindings.findChildViewById(rootView, id);

      if (draftEditTitle == null) {
        break missingId;
      }

      id = R.id.draft_edit_title_separator;

      View draftEditTitleSeparator = ViewBindings.findChildViewById(rootView, id);

      if (draftEditTitleSeparator == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_message;

      EditText draftMessage = ViewBindings.findChildViewById(rootView, id);

      if (draftMessage == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_publish_now;

      Switch draftPublishNow = ViewBindings.findChildViewById(rootView, id);

      if (draftPublishNow == null) {
        break missingId;
      }

      id = R.id.draft_publish_now_separator;

      View draftPublishNowSeparator = ViewBindings.findChildViewById(rootView, id);

      if (draftPublishNowSeparator == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_punlish;

      CircularProgressButton draftPunlish = ViewBindings.findChildViewById(rootView, id);

      if (draftPunlish == null) {
        break missingId;
      }

      id = R.id.draft_punlish_separator;

      View draftPunlishSeparator = ViewBindings.findChildViewById(rootView, id);

      if (draftPunlishSeparator == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_share_target;

      ConstraintLayout draftShareTarget = ViewBindings.findChildViewById(rootView, id);

      if (draftShareTarget == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_share_target_destination;

      TextView draftShareTargetDestination = ViewBindings.findChildViewById(rootView, id);

      if (draftShareTargetDestination == null) {
        break missingId;
      }

      id = R.id.draft_share_target_separator;

      View draftShareTargetSeparator = ViewBindings.findChildViewById(rootView, id);

      if (draftShareTargetSeparator == null) {
        break missingId;
      }

      id = R.id.draft_share_target_title;

      TextView draftShareTargetTitle = ViewBindings.findChildViewById(rootView, id);

      if (draftShareTargetTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other root type throws
      // ClassCastException here, after all fifteen lookups have succeeded.
      return new DraftEditDialogBinding((FrameLayout) rootView, barrier4, draftContainer,
          draftEditCancel, draftEditDialogRoot, draftEditTitle, draftEditTitleSeparator,
          draftMessage, draftPublishNow, draftPublishNowSeparator, draftPunlish,
          draftPunlishSeparator, draftShareTarget, draftShareTargetDestination,
          draftShareTargetSeparator, draftShareTargetTitle);
    }
    // Reached only through a break. The message names the failing id, for example one ending in
    // id/draft_message when the message field is absent. bind never returns null, so this
    // exception is the only sign of failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the draft URL dialog layout and exposes six of its child views as typed,
 * non-null fields. Callers either use an inflate overload, which inflates the layout and hands the
 * new root to bind, or call bind directly on a view that is already inflated. bind finds every
 * child before it builds the object, so a binding never exists with an unset field. getRoot
 * returns the outer FrameLayout, which is a different view from the inner ConstraintLayout held in
 * draftUrlDialogRoot.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import io.brasarel.app.R;
import io.brasarel.app.views.RichtextView;

public final class DraftUrlDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View draftPunlishSeparator;

  @NonNull
  public final ImageView draftUrlCancel;

  @NonNull
  public final ConstraintLayout draftUrlDialogRoot;

  @NonNull
  public final CircularProgressButton draftUrlProcess;

  @NonNull
  public final TextView draftUrlTitle;

  @NonNull
  public final RichtextView draftUrlUrl;

  private DraftUrlDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View draftPunlishSeparator, @NonNull ImageView draftUrlCancel,
      @NonNull ConstraintLayout draftUrlDialogRoot,
      @NonNull CircularProgressButton draftUrlProcess, @NonNull TextView draftUrlTitle,
      @NonNull RichtextView draftUrlUrl) {
    this.rootView = rootView;
    this.draftPunlishSeparator = draftPunlishSeparator;
    this.draftUrlCancel = draftUrlCancel;
    this.draftUrlDialogRoot = draftUrlDialogRoot;
    this.draftUrlProcess = draftUrlProcess;
    this.draftUrlTitle = draftUrlTitle;
    this.draftUrlUrl = draftUrlUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftUrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attachment is
    // always false here and is done separately below, so root is the inflated layout and not the
    // parent.
    View root = inflater.inflate(R.layout.draft_url_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftUrlDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: break jumps past the block with id
    // still holding the id that was not found, while success returns from inside the block.
    missingId: {
      id = R.id.draft_punlish_separator;
      View draftPunlishSeparator = ViewBindings.findChildViewById(rootView, id);
      if (draftPunlishSeparator == null) {
        break missingId;
      }

      // This id and two below come from io.brasarel.Nordmann.R rather than the app R, so the layout
      // must declare them under that package's resources.
      id = io.brasarel.Nordmann.R.id.draft_url_cancel;
      ImageView draftUrlCancel = ViewBindings.findChildViewById(rootView, id);
      if (draftUrlCancel == null) {
        break missingId;
      }

      id = R.id.draft_url_dialog_root;
      ConstraintLayout draftUrlDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (draftUrlDialogRoot == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_url_process;
      CircularProgressButton draftUrlProcess = ViewBindings.findChildViewById(rootView, id);
      if (draftUrlProcess == null) {
        break missingId;
      }

      id = R.id.draft_url_title;
      TextView draftUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftUrlTitle == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.draft_url_url;
      RichtextView draftUrlUrl = ViewBindings.findChildViewById(rootView, id);
      if (draftUrlUrl == null) {
        break missingId;
      }

      // Even when all six children are found, this cast throws ClassCastException if the view
      // given to bind is not a FrameLayout.
      return new DraftUrlDialogBinding((FrameLayout) rootView, draftPunlishSeparator,
          draftUrlCancel, draftUrlDialogRoot, draftUrlProcess, draftUrlTitle, draftUrlUrl);
    }
    // Runs only after a failed lookup: getResourceName turns the numeric id into its full
    // package:id/entry name so the message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

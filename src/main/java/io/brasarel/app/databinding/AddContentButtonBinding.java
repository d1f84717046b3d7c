/*
 * Binds the floating add-draft menu layout, whose FloatingActionMenu root holds three
 * FloatingActionButton children looked up by id. The root is exposed twice, through getRoot and
 * through addDraftButton. Both inflate overloads route into bind, which either returns a complete
 * binding or throws for the first child it cannot find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import io.brasarel.app.R;

public final class AddContentButtonBinding implements ViewBinding {
  private final FloatingActionMenu rootView;

  public final FloatingActionButton addArticleDraftButton;

  public final FloatingActionMenu addDraftButton;

  public final FloatingActionButton addMediaDraftButton;

  public final FloatingActionButton addTextDraftButton;

  private AddContentButtonBinding(final FloatingActionMenu rootView, final FloatingActionButton addArticleDraftButton, final FloatingActionMenu addDraftButton, final FloatingActionButton addMediaDraftButton, final FloatingActionButton addTextDraftButton) {
    this.rootView = rootView;
    this.addArticleDraftButton = addArticleDraftButton;
    this.addDraftButton = addDraftButton;
    this.addMediaDraftButton = addMediaDraftButton;
    this.addTextDraftButton = addTextDraftButton;
  }

  @Override
  public FloatingActionMenu getRoot() {
    return this.rootView;
  }

  public static AddContentButtonBinding inflate(final LayoutInflater inflater) {
    return AddContentButtonBinding.inflate(inflater,null,false);
  }

  public static AddContentButtonBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added to parent
    // once, below, and parent must be non-null then.
    final View view = inflater.inflate(R.layout.add_content_button, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return AddContentButtonBinding.bind(view);
  }

  public static AddContentButtonBinding bind(final View view) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The article button is checked first. If it and later buttons are all absent, only its id
      // is reported.
      id = R.id.add_article_draft_button;
      final FloatingActionButton addArticleDraftButton = (FloatingActionButton)ViewBindings.findChildViewById(view, R.id.add_article_draft_button);
      if (addArticleDraftButton == null) {
        break missingId;
      }

      // The menu is the root itself, not a child, so it is cast rather than searched for and can
      // never be reported missing. A root of another type throws ClassCastException here.
      final FloatingActionMenu addDraftButton = (FloatingActionMenu)view;
      id = R.id.add_media_draft_button;
      final FloatingActionButton addMediaDraftButton = (FloatingActionButton)ViewBindings.findChildViewById(view, R.id.add_media_draft_button);
      if (addMediaDraftButton == null) {
        break missingId;
      }

      id = R.id.add_text_draft_button;
      final FloatingActionButton addTextDraftButton = (FloatingActionButton)ViewBindings.findChildViewById(view, R.id.add_text_draft_button);
      if (addTextDraftButton == null) {
        break missingId;
      }

      return new AddContentButtonBinding(((FloatingActionMenu)view), addArticleDraftButton, addDraftButton, addMediaDraftButton, addTextDraftButton);
    }
    // getResourceName turns the saved id into a package:type/entry string. For example, when only
    // the last lookup failed, the string ends in id/add_text_draft_button.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_chat layout, so callers can skip their own
 * findViewById calls. Both inflate overloads end in bind, and a caller that already has an
 * inflated root can call bind directly. bind finds each required child in a fixed order and wraps
 * the two included sub-layouts in their own binding objects. It builds the instance only when
 * every lookup succeeds, and otherwise it throws and names the first missing id. All fields are
 * final and are set once by the private constructor.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;
import io.brasarel.chat_ui.views.MessageEditView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatsStatusTv;

  @NonNull
  public final MessageEditView messageEditor;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final View overlay;

  /**
   * Holds the binding built from the included view, not the view itself, so that view's own
   * children are reached through this object.
   */
  @NonNull
  public final ViewChatScrollToLatestBinding scrollToLatest;

  @NonNull
  public final RecyclerView suggestions;

  /**
   * Like scrollToLatest, this is a nested binding built from the toolbar view rather than the raw
   * view.
   */
  @NonNull
  public final IncludeChatHeaderBinding toolbar;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatsStatusTv,
      @NonNull MessageEditView messageEditor, @NonNull RecyclerView messages,
      @NonNull View overlay, @NonNull ViewChatScrollToLatestBinding scrollToLatest,
      @NonNull RecyclerView suggestions, @NonNull IncludeChatHeaderBinding toolbar) {
    this.rootView = rootView;
    this.chatsStatusTv = chatsStatusTv;
    this.messageEditor = messageEditor;
    this.messages = messages;
    this.overlay = overlay;
    this.scrollToLatest = scrollToLatest;
    this.suggestions = suggestions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params on the XML root, and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, because with true LayoutInflater
    // returns the parent instead. The parent is still passed so the root gets layout params that
    // suit it.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_chat, parent, false);
    // Attaching is done here by hand only when asked; this path calls parent.addView, so
    // attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    // Lookups run top to bottom and the first null ends the block, so only the first missing view
    // is reported even if several are absent.
    missingId: {
      id = R.id.chatsStatusTv;
      // ViewBindings.findChildViewById searches the root's descendants, not the root view itself.
      TextView chatsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (chatsStatusTv == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.messageEditor;
      MessageEditView messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.scroll_to_latest;
      View scrollToLatest = ViewBindings.findChildViewById(rootView, id);
      if (scrollToLatest == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so a view missing inside the included layout
      // throws from there before suggestions and toolbar are looked up.
      ViewChatScrollToLatestBinding binding_scrollToLatest = ViewChatScrollToLatestBinding.bind(scrollToLatest);

      id = io.brasarel.app.R.id.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeChatHeaderBinding binding_toolbar = IncludeChatHeaderBinding.bind(toolbar);

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException
      // even though every child was found.
      return new FragmentChatBinding((ConstraintLayout) rootView, chatsStatusTv, messageEditor,
          messages, overlay, binding_scrollToLatest, suggestions, binding_toolbar);
    }
    // Example: if messages is absent, id still holds the messages id, and the message ends with
    // its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

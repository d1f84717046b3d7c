/*
 * Binds the include_message_smiles layout, a LinearLayout holding six included reaction layouts:
 * angry, cry, haha, like, love and wow. bind finds each include by id and wraps it at once with
 * IncludeMessageSmileBinding.bind, which resolves that include's own count and smile views. A
 * missing include throws a NullPointerException naming its id. A missing count or smile inside an
 * include throws from IncludeMessageSmileBinding.bind, naming the inner id instead.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class IncludeMessageSmilesBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, not the ConstraintLayout used by the other layouts.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each slot is a full IncludeMessageSmileBinding. Its count and smile are reached as angry.count
   * and angry.smile, and so on for the other five.
   */
  @NonNull
  public final IncludeMessageSmileBinding angry;

  @NonNull
  public final IncludeMessageSmileBinding cry;

  @NonNull
  public final IncludeMessageSmileBinding haha;

  @NonNull
  public final IncludeMessageSmileBinding like;

  @NonNull
  public final IncludeMessageSmileBinding love;

  @NonNull
  public final IncludeMessageSmileBinding wow;

  private IncludeMessageSmilesBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeMessageSmileBinding angry, @NonNull IncludeMessageSmileBinding cry,
      @NonNull IncludeMessageSmileBinding haha, @NonNull IncludeMessageSmileBinding like,
      @NonNull IncludeMessageSmileBinding love, @NonNull IncludeMessageSmileBinding wow) {
    this.rootView = rootView;
    this.angry = angry;
    this.cry = cry;
    this.haha = haha;
    this.like = like;
    this.love = love;
    this.wow = wow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageSmilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessageSmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.include_message_smiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageSmilesBinding bind(@NonNull View rootView) {
    // Holds the include id under lookup, so the error path can name it.
    int id;
    missingId: {
      id = R.id.angry;
      View angry = ViewBindings.findChildViewById(rootView, id);
      if (angry == null) {
        break missingId;
      }
      // Binding each include right after finding it means that an include missing count fails
      // before the next include is checked. For example, a love include without count throws
      // naming R.id.count, even if wow is also absent.
      IncludeMessageSmileBinding binding_angry = IncludeMessageSmileBinding.bind(angry);

      id = R.id.cry;
      View cry = ViewBindings.findChildViewById(rootView, id);
      if (cry == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_cry = IncludeMessageSmileBinding.bind(cry);

      id = R.id.haha;
      View haha = ViewBindings.findChildViewById(rootView, id);
      if (haha == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_haha = IncludeMessageSmileBinding.bind(haha);

      id = R.id.like;
      View like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_like = IncludeMessageSmileBinding.bind(like);

      id = R.id.love;
      View love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_love = IncludeMessageSmileBinding.bind(love);

      id = R.id.wow;
      View wow = ViewBindings.findChildViewById(rootView, id);
      if (wow == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_wow = IncludeMessageSmileBinding.bind(wow);

      // Reached only when all six includes were found and bound. The cast requires a LinearLayout
      // root.
      return new IncludeMessageSmilesBinding((LinearLayout) rootView, binding_angry, binding_cry,
          binding_haha, binding_like, binding_love, binding_wow);
    }
    // For example, if haha is missing, angry and cry are already bound, id is R.id.haha, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

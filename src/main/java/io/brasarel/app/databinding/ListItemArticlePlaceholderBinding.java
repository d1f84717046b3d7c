/*
 * Wraps a placeholder list-item layout whose root is a LinearLayout, and exposes eleven of its
 * descendant views as plain View fields. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated root to bind. Both paths end in bind, which looks up
 * every required child and builds the instance only when all of them are found. A missing child
 * aborts with a NullPointerException naming that resource, so a built object never holds a null
 * field.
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

/**
 * Clase para acceder a las vistas del diseño
 * [R.layout.list_item_article_placeholder].
 */
@SuppressWarnings("all")
public final class ListItemArticlePlaceholderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers get the tree through the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These placeholder children are typed as View rather than a widget subclass, so callers get
   * only the generic View API on them.
   */
  @NonNull
  public final View Date;

  @NonNull
  public final View Description1;

  @NonNull
  public final View Description2;

  @NonNull
  public final View Description3;

  @NonNull
  public final View Description4;

  @NonNull
  public final View Description5;

  @NonNull
  public final View Title;

  @NonNull
  public final View Title1;

  @NonNull
  public final View Title2;

  @NonNull
  public final View image;

  @NonNull
  public final View source;

  /**
   * Private so that bind is the only way to build an instance; it stores the references it is
   * given and checks nothing itself.
   */
  private ListItemArticlePlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View Date,
      @NonNull View Description1, @NonNull View Description2, @NonNull View Description3,
      @NonNull View Description4, @NonNull View Description5, @NonNull View Title,
      @NonNull View Title1, @NonNull View Title2, @NonNull View image, @NonNull View source) {
    this.rootView = rootView;
    this.Date = Date;
    this.Description1 = Description1;
    this.Description2 = Description2;
    this.Description3 = Description3;
    this.Description4 = Description4;
    this.Description5 = Description5;
    this.Title = Title;
    this.Title1 = Title1;
    this.Title2 = Title2;
    this.image = image;
    this.source = source;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArticlePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout attributes on the root that need a parent
    // container to resolve are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArticlePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attachToRoot stays false, so the inflater can build
    // layout params from the parent while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.list_item_article_placeholder, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemArticlePlaceholderBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up; it is read after the block only when a lookup failed.
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Lookups run in this fixed order, so when several children are absent only the first is
      // reported: with _description_3 and _title both missing, id still holds _description_3 at
      // the break.
      id = R.id._date;
      View Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id._description_1;
      View Description1 = ViewBindings.findChildViewById(rootView, id);
      if (Description1 == null) {
        break missingId;
      }

      id = R.id._description_2;
      View Description2 = ViewBindings.findChildViewById(rootView, id);
      if (Description2 == null) {
        break missingId;
      }

      id = R.id._description_3;
      View Description3 = ViewBindings.findChildViewById(rootView, id);
      if (Description3 == null) {
        break missingId;
      }

      id = R.id._description_4;
      View Description4 = ViewBindings.findChildViewById(rootView, id);
      if (Description4 == null) {
        break missingId;
      }

      id = R.id._description_5;
      View Description5 = ViewBindings.findChildViewById(rootView, id);
      if (Description5 == null) {
        break missingId;
      }

      id = R.id._title;
      View Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id._title_1;
      View Title1 = ViewBindings.findChildViewById(rootView, id);
      if (Title1 == null) {
        break missingId;
      }

      id = R.id._title_2;
      View Title2 = ViewBindings.findChildViewById(rootView, id);
      if (Title2 == null) {
        break missingId;
      }

      // This id comes from the io.brasarel.sdk R class, not the app's own, so the layout must use
      // that same id.
      id = io.brasarel.sdk.R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.source;
      View source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListItemArticlePlaceholderBinding((LinearLayout) rootView, Date, Description1,
          Description2, Description3, Description4, Description5, Title, Title1, Title2, image,
          source);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

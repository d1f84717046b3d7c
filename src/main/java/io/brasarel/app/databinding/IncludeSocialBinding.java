/*
 * Binds include_social, whose root is a CardView, to nine child views. The card actions and the
 * quote image come wrapped in nested bindings; the rest are TextViews, an ImageView and a
 * CommentsViews. inflate builds the tree from the layout and defers to bind, which either returns
 * a binding with every field set or throws with the first ID it could not find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludeSocialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews highlightedComments;

  @NonNull
  public final ImageView personAvatar;

  @NonNull
  public final TextView personInfo;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView posted;

  @NonNull
  public final ViewImageBinding quoteImage;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final TextView translate;

  private IncludeSocialBinding(@NonNull CardView rootView,
      @NonNull IncludeCardBarBinding cardActions, @NonNull CommentsViews highlightedComments,
      @NonNull ImageView personAvatar, @NonNull TextView personInfo, @NonNull TextView personName,
      @NonNull TextView posted, @NonNull ViewImageBinding quoteImage, @NonNull TextView quoteText,
      @NonNull TextView translate) {
    this.rootView = rootView;
    this.cardActions = cardActions;
    this.highlightedComments = highlightedComments;
    this.personAvatar = personAvatar;
    this.personInfo = personInfo;
    this.personName = personName;
    this.posted = posted;
    this.quoteImage = quoteImage;
    this.quoteText = quoteText;
    this.translate = translate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, so callers get card-specific methods without casting; it is the
    // same object bind received.
    return rootView;
  }

  @NonNull
  public static IncludeSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards means the returned root is the
    // card itself, which bind needs for its CardView cast.
    View root = inflater.inflate(R.layout.include_social, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSocialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardActions;
      // This view is looked up as a plain View because only IncludeCardBarBinding.bind inspects
      // it; the field keeps that nested binding rather than the view.
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.highlightedComments;
      // The generic lookup is cast to CommentsViews on assignment. A view with this ID but of
      // another class fails with ClassCastException here, not with a missing-view error.
      CommentsViews highlightedComments = ViewBindings.findChildViewById(rootView, id);
      if (highlightedComments == null) {
        break missingId;
      }

      id = R.id.personAvatar;
      ImageView personAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personAvatar == null) {
        break missingId;
      }

      id = R.id.personInfo;
      TextView personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.posted;
      TextView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.quoteImage;
      View quoteImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteImage == null) {
        break missingId;
      }
      // quoteImage is passed to ViewImageBinding.bind and only that binding is stored, so the
      // image is reached through quoteImage's own fields.
      ViewImageBinding binding_quoteImage = ViewImageBinding.bind(quoteImage);

      id = R.id.quoteText;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // The translate ID comes from io.brasarel.Nordmann.R, unlike the other IDs, which come from
      // io.brasarel.app.R.
      id = io.brasarel.Nordmann.R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The cast needs include_social's root to be a CardView.
      return new IncludeSocialBinding((CardView) rootView, binding_cardActions, highlightedComments,
          personAvatar, personInfo, personName, posted, binding_quoteImage, quoteText, translate);
    }
    // The message ends with the resource name of the ID assigned just before the break; for a
    // missing posted view, that name ends in id/posted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

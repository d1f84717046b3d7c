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
import io.brasarel.app.views.AudioPlayerView;

/**
 * Include attachment type Audio
*/
public final class IncludeAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id _card_content_barier; the field name is that id without its leading
   * underscore.
   */
  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView caption;

  /**
   * A nested binding rather than a View; its root is the view found under R.id.cardActions and is
   * reachable through cardActions.getRoot().
   */
  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews commentsView;

  @NonNull
  public final AudioPlayerView playerAudio;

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

  private IncludeAudioBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier CardContentBarier,
      @NonNull TextView caption, @NonNull IncludeCardBarBinding cardActions,
      @NonNull CommentsViews commentsView, @NonNull AudioPlayerView playerAudio,
      @NonNull TextView postedTime, @NonNull ImageView preview, @NonNull TextView previewCopyright,
      @NonNull TextView readMoreAction, @NonNull TextView text, @NonNull TextView translate) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.caption = caption;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.playerAudio = playerAudio;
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
  public static IncludeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root the layout itself for bind; when attachToParent is true the parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Unlike the attachment bindings, the root is not cast first; it is only cast when building
      // the result, so a root that is not a ConstraintLayout fails only after every lookup has
      // passed.
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, R.id._card_content_barier);
      if (CardContentBarier == null) {
        break missingId;
      }

      // caption and translate use io.brasarel.Nordmann.R ids while the rest use io.brasarel.app.R,
      // so the layout needs views carrying ids from both.
      id = io.brasarel.Nordmann.R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, io.brasarel.Nordmann.R.id.caption);
      if (caption == null) {
        break missingId;
      }

      id = R.id.cardActions;
      // Looked up as a plain View because only its presence is checked here; its type is checked
      // by the nested bind.
      View cardActions = ViewBindings.findChildViewById(rootView, R.id.cardActions);
      if (cardActions == null) {
        break missingId;
      }
      // IncludeCardBarBinding.bind casts this view to ConstraintLayout and checks divider, more,
      // smilesView, tvComments and tvReactions under it; if one is missing it throws its own
      // exception naming that inner id, not cardActions.
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, R.id.commentsView);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.playerAudio;
      AudioPlayerView playerAudio = ViewBindings.findChildViewById(rootView, R.id.playerAudio);
      if (playerAudio == null) {
        break missingId;
      }

      id = R.id.postedTime;
      TextView postedTime = ViewBindings.findChildViewById(rootView, R.id.postedTime);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, R.id.preview);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewCopyright;
      TextView previewCopyright = ViewBindings.findChildViewById(rootView, R.id.previewCopyright);
      if (previewCopyright == null) {
        break missingId;
      }

      id = R.id.readMoreAction;
      TextView readMoreAction = ViewBindings.findChildViewById(rootView, R.id.readMoreAction);
      if (readMoreAction == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, io.brasarel.Nordmann.R.id.translate);
      if (translate == null) {
        break missingId;
      }

      return new IncludeAudioBinding((ConstraintLayout) rootView, CardContentBarier, caption,
          binding_cardActions, commentsView, playerAudio, postedTime, preview, previewCopyright,
          readMoreAction, text, translate);
    }
    // Reached only through a break, when id holds the first missing view's id; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

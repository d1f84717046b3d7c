/*
 * Binds the send-report panel: a header and description, an EditText for a comment, cancel and
 * submit controls, and two divider views. bind checks seven children in declaration order. The
 * submit child is passed on to the progress-button binding's bind, so this binding also carries
 * that button's progress bar and title. Any absent child, at this level or inside submit, ends in
 * a NullPointerException naming its resource id.
 */
package io.brasarel.abuse_reports.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.ui.R;

public final class FragmentAbuseReportSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Free-text field; the binding only exposes it and neither reads nor validates its content.
   */
  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView description;

  /**
   * Both dividers are plain Views, so only their presence is checked, with no narrower type.
   */
  @NonNull
  public final View dividerButtonsMiddle;

  @NonNull
  public final View dividerButtonsTop;

  @NonNull
  public final TextView header;

  /**
   * Nested binding rather than a bare view: the submit root is a ConstraintLayout holding
   * progressBar and title.
   */
  @NonNull
  public final ArViewProgressButtonBinding submit;

  private FragmentAbuseReportSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull EditText comment, @NonNull TextView description,
      @NonNull View dividerButtonsMiddle, @NonNull View dividerButtonsTop, @NonNull TextView header,
      @NonNull ArViewProgressButtonBinding submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.comment = comment;
    this.description = description;
    this.dividerButtonsMiddle = dividerButtonsMiddle;
    this.dividerButtonsTop = dividerButtonsTop;
    this.header = header;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbuseReportSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbuseReportSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_abuse_report_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbuseReportSendBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // description and header reuse id names from the reasons panel; each lookup searches only
      // under this panel's rootView, so the two panels never pick up each other's views.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider_buttons_middle;
      View dividerButtonsMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerButtonsMiddle == null) {
        break missingId;
      }

      id = R.id.divider_buttons_top;
      View dividerButtonsTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerButtonsTop == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      // If submit is found but lacks its own progressBar or title, the exception comes from the
      // nested bind and names that inner id, not submit.
      ArViewProgressButtonBinding binding_submit = ArViewProgressButtonBinding.bind(submit);

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new FragmentAbuseReportSendBinding((ConstraintLayout) rootView, cancel, comment,
          description, dividerButtonsMiddle, dividerButtonsTop, header, binding_submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

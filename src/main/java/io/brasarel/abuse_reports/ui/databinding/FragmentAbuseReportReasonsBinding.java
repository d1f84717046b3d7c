/*
 * Binds the reasons panel, a ConstraintLayout with a header, a description text and a RecyclerView
 * list of reasons. inflate builds the layout and passes it to bind; bind alone is what the screen
 * binding calls on its reason_view child. Lookups run description, header, reasonsList. The first
 * one missing stops the rest and is reported by its resource name.
 */
package io.brasarel.abuse_reports.ui.databinding;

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

import io.kit.ui.R;

public final class FragmentAbuseReportReasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  /**
   * Only the list view is held here; its adapter and layout manager are left to callers.
   */
  @NonNull
  public final RecyclerView reasonsList;

  private FragmentAbuseReportReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView header,
      @NonNull RecyclerView reasonsList) {
    this.rootView = rootView;
    this.description = description;
    this.header = header;
    this.reasonsList = reasonsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbuseReportReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbuseReportReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; the root is
    // attached only by the attachToParent check that follows.
    View root = inflater.inflate(R.layout.fragment_abuse_report_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbuseReportReasonsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.reasonsList;
      RecyclerView reasonsList = ViewBindings.findChildViewById(rootView, id);
      if (reasonsList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentAbuseReportReasonsBinding((ConstraintLayout) rootView, description, header,
          reasonsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

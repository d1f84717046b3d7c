/*
 * Binds the abuse-report screen: a CoordinatorLayout root holding a sheet layout, a toolbar, a
 * reasons panel and a send panel. bind finds the four children by id in a fixed order. Three of
 * them have bindings of their own, and each found view is handed to that binding's bind. One call
 * therefore yields a tree of bindings that reaches down to the submit button's progress bar. A
 * missing child at any level ends in a NullPointerException naming the id that failed.
 */
package io.brasarel.abuse_reports.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.ui.R;

public final class FragmentAbuseReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the reasons panel; its root is the view found under reason_view.
   */
  @NonNull
  public final FragmentAbuseReportReasonsBinding reasonView;

  /**
   * Nested binding for the send panel, whose submit field in turn nests the progress-button
   * binding.
   */
  @NonNull
  public final FragmentAbuseReportSendBinding reportView;

  @NonNull
  public final ConstraintLayout sheet;

  @NonNull
  public final ViewAbuseReportToolbarBinding toolbar;

  private FragmentAbuseReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentAbuseReportReasonsBinding reasonView,
      @NonNull FragmentAbuseReportSendBinding reportView, @NonNull ConstraintLayout sheet,
      @NonNull ViewAbuseReportToolbarBinding toolbar) {
    this.rootView = rootView;
    this.reasonView = reasonView;
    this.reportView = reportView;
    this.sheet = sheet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbuseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbuseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, a true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_abuse_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbuseReportBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.reason_view;
      View reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a child missing inside the reasons panel
      // throws from there, naming that inner id, before report_view is even checked.
      FragmentAbuseReportReasonsBinding binding_reasonView = FragmentAbuseReportReasonsBinding.bind(reasonView);

      id = R.id.report_view;
      View reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }
      FragmentAbuseReportSendBinding binding_reportView = FragmentAbuseReportSendBinding.bind(reportView);

      id = R.id.sheet;
      ConstraintLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewAbuseReportToolbarBinding binding_toolbar = ViewAbuseReportToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentAbuseReportBinding((CoordinatorLayout) rootView, binding_reasonView,
          binding_reportView, sheet, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

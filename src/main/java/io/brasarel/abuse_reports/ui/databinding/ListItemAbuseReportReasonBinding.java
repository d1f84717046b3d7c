/*
 * Binds one reason row whose whole layout is a single TextView, so the binding holds just that
 * root and does no child lookups.
 */
package io.brasarel.abuse_reports.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.kit.ui.R;

public final class ListItemAbuseReportReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemAbuseReportReasonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAbuseReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAbuseReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_abuse_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAbuseReportReasonBinding bind(@NonNull View rootView) {
    // The null check runs even though the parameter is marked @NonNull, so a null view fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException, since the row view and its text
    // view are the same object.
    return new ListItemAbuseReportReasonBinding((TextView) rootView);
  }
}

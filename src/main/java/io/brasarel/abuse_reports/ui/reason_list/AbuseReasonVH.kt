/*
 * Binds one abuse report reason to a list row; the row's root view is itself the text view that
 * shows the description.
 */
package io.brasarel.abuse_reports.ui.reason_list

import androidx.recyclerview.widget.RecyclerView
import io.brasarel.abuse_reports.ui.databinding.ListItemAbuseReportReasonBinding
import io.brasarel.abuse_reports.ui.models.AbuseReportReason

class AbuseReasonVH(private val binding: ListItemAbuseReportReasonBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(reason: AbuseReportReason) {
        binding.root.setText(reason.description)
    }
}

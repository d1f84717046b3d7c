/*
 * Shows AbuseReportReason rows and reports taps through the onSelected callback. submitData diffs
 * the new list against the held one, replaces the held list, and then dispatches the diff so only
 * changed rows update. The diff runs before the list is cleared because its callbacks read the old
 * list.
 */
package io.brasarel.abuse_reports.ui.reason_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.abuse_reports.ui.databinding.ListItemAbuseReportReasonBinding
import io.brasarel.abuse_reports.ui.models.AbuseReportReason

class AbuseReasonAdapter(private val onSelected: (AbuseReportReason) -> Unit)
    : RecyclerView.Adapter<AbuseReasonVH>() {

    private val data = arrayListOf<AbuseReportReason>()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbuseReasonVH {
        val binding = ListItemAbuseReportReasonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return AbuseReasonVH(binding)
    }

    fun submitData(items: List<AbuseReportReason>) {
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = data.size

            override fun getNewListSize(): Int = items.size

            // Data-class equality compares both reason and description, so the identity and
            // content checks coincide; a row whose description changes counts as one removal and
            // one insertion.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                = data[oldItemPosition] == items[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                = data[oldItemPosition] == items[newItemPosition]

        })
        data.clear()
        data.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: AbuseReasonVH, position: Int) {
        holder.bind(data[position])
        holder.itemView.setOnClickListener {
            // Uses the position at click time rather than the bound position because rows may have
            // moved since binding; NO_POSITION means the row is being removed.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) onSelected.invoke(data[holder.adapterPosition])
        }
    }
}

/*
 * Pairs an AbuseReason with a string resource id and makes the pair Parcelable, writing the enum
 * by its name and the id as an int.
 */
package io.brasarel.abuse_reports.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import io.brasarel.abuse_reports.domain.entity.AbuseReason

data class AbuseReportReason(
    val reason: AbuseReason,
    @StringRes val description: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reason.name)
        out.writeInt(description)
    }

    companion object CREATOR : Parcelable.Creator<AbuseReportReason> {
        override fun createFromParcel(parcel: Parcel): AbuseReportReason {
            // Reads the fields in the order writeToParcel wrote them; valueOf throws if the stored
            // name no longer matches an AbuseReason constant.
            return AbuseReportReason(AbuseReason.valueOf(parcel.readString()!!), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AbuseReportReason?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one item's id, title, subtitle, source, trumb and url between Android components by
 * flattening them into a Parcel and rebuilding them from it. Only url must be present; the other
 * strings may be null.
 */
package io.brasarel.app.media

import android.os.Parcel
import android.os.Parcelable

@Suppress("CanBeParameter")
data class Track(
    public val id: Long,
    public val title: String?,
    public val subtitle: String?,
    public val source: String?,
    public val trumb: String?,
    public val url: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Track> {
        override fun createFromParcel(parcel: Parcel): Track {
            return Track(parcel)
        }

        override fun newArray(size: Int): Array<Track?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; a null url read from the
     * parcel throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    ) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(source)
        dest.writeString(trumb)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }
}

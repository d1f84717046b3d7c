/*
 * Holds a track's id, url, album, title, optional cover and duration, and passes it through a
 * Parcel. writeToParcel writes the fields in one fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package io.brasarel.app.media.data

import android.os.Parcel
import android.os.Parcelable

class Track(
    val id: Long,
    val url: String,
    val album: String,
    val title: String,
    val cover: String?,
    val duration: Long,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Track> {
        override fun createFromParcel(parcel: Parcel): Track {
            return Track(parcel)
        }

        override fun newArray(size: Int): Array<Track?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
        dest.writeString(album)
        dest.writeString(title)
        dest.writeString(cover)
        dest.writeLong(duration)
    }

    /**
     * A null url, album or title read from the parcel fails its !! check; only cover may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong()
    ) {}

    override fun describeContents(): Int {
        return 0
    }
}

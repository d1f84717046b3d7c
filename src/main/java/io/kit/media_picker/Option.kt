/*
 * Describes one picker entry: an id that MediaPickerDialog matches against its fixed action ids,
 * resource ids for the title string and icon, and an optional MIME type used by the file action.
 * It is Parcelable.
 */
package io.kit.media_picker

import android.os.Parcel
import android.os.Parcelable

data class Option(
    val id: Int,
    val title: Int,
    val icon: Int,
    val mime: String?
) : Parcelable {
    /**
     * Reads id, title, icon and mime in the same order writeToParcel writes them; changing either
     * order corrupts the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(title)
        parcel.writeInt(icon)
        parcel.writeString(mime)
    }

    /**
     * The Android Parcelable machinery uses this to rebuild single Options and Option arrays.
     */
    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}

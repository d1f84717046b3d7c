/*
 * Carries the credentials, shared secret, link and barcode bytes of a two-factor setup between
 * Android components as a Parcelable.
 */
package io.brasarel.app.ui.auth

import android.os.Parcel
import android.os.Parcelable

class TwoFAData(
    val email: String,
    val password: String,
    val secret: String,
    val optLink: String,
    val barcode: ByteArray
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them, so a change to one order
     * must be copied to the other; a missing string or array throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createByteArray()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(secret)
        parcel.writeString(optLink)
        parcel.writeByteArray(barcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TwoFAData> {
        override fun createFromParcel(parcel: Parcel): TwoFAData = TwoFAData(parcel)

        override fun newArray(size: Int): Array<TwoFAData?> {
            return arrayOfNulls(size)
        }
    }
}

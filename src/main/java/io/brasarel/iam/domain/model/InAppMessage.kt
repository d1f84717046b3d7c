/*
 * Defines an in-app message and its parts as Android Parcelable values so they can be written to
 * and rebuilt from a Parcel. InAppMessage writes its own fields and embeds Image and UserAction
 * records inline, each preceded by a 0 or 1 presence flag. UserAction stores its Action with
 * writeParcelable, so the concrete Action subtype travels with it. Each CREATOR reads fields back
 * in exactly the order writeToParcel wrote them, so any change to one side must be mirrored in the
 * other.
 */
package io.brasarel.iam.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A domain model for in-app message
 */
class InAppMessage(val id: Long, val backgroundColor: Int, val image: Image?, val title: String,
                   val titleColor: Int, val message: String, val messageColor: Int,
                   val primaryAction: UserAction?, val secondaryAction: UserAction?) : Parcelable {

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest
     * The Parcel in which the object should be written.
     * @param flags
     * Additional flags about how the object should be written.
     * May be 0 or [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            dest.writeLong(id)
            dest.writeInt(backgroundColor)
            // Each nullable part is prefixed with an int flag, 0 for absent and 1 for present, so
            // createFromParcel knows whether a nested record follows. For a message with an image
            // but no actions the stream is: id, background colour, 1, width, height, url, title,
            // title colour, message, message colour, 0, 0.
            when (image) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    // The image is written inline without a class name, so the reader must call
                    // Image.CREATOR directly rather than readParcelable.
                    image.writeToParcel(dest, flags)
                }
            }
            dest.writeString(title)
            dest.writeInt(titleColor)
            dest.writeString(message)
            dest.writeInt(messageColor)
            when (primaryAction) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    primaryAction.writeToParcel(dest, flags)
                }
            }
            when (secondaryAction) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    secondaryAction.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InAppMessage> {
        override fun createFromParcel(parcel: Parcel): InAppMessage {
            // Kotlin evaluates constructor arguments left to right, so these reads happen in the
            // same order as the writes, and each flag is read just before the record it guards.
            // The !! on strings relies on title and message being non-null and therefore always
            // written.
            return InAppMessage(parcel.readLong(), parcel.readInt(), if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt(),
                    if (parcel.readInt() == 0) null else UserAction.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else UserAction.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<InAppMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A button on the message, with its label, colours and the Action to run when it is tapped.
     */
    data class UserAction(val title: String, val backgroundColor: Int, val textColor: Int,
                          val action: Action) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                dest.writeString(title)
                dest.writeInt(backgroundColor)
                dest.writeInt(textColor)
                // writeParcelable records the concrete Action class name before its fields, which
                // lets the reader rebuild the right subtype of the sealed class.
                dest.writeParcelable(action, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserAction> {
            override fun createFromParcel(parcel: Parcel): UserAction {
                // readParcelable resolves the stored class name through this class's loader and
                // then calls that subtype's own CREATOR. The !! holds because the non-null action
                // field means an action is always written.
                return UserAction(parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                        parcel.readParcelable<Action>(UserAction::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<UserAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Image size and source url, read back in the order width, height, url.
     */
    data class Image(val width: Int, val height: Int, val url: String) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                dest.writeInt(width)
                dest.writeInt(height)
                dest.writeString(url)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The effects a user action can have. Each subtype declares its own CREATOR, because
     * readParcelable looks the creator up on the concrete class that was written, not on Action.
     */
    sealed class Action : Parcelable {

        data class Share(val link: String) : Action() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    dest.writeString(link)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Share> {
                override fun createFromParcel(parcel: Parcel): Share {
                    return Share(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Share?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * OpenUrlExternal and OpenUrl both carry only a url and are told apart by their class name
         * in the parcel, not by any field.
         */
        data class OpenUrlExternal(val url: String) : Action() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    dest.writeString(url)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<OpenUrlExternal> {
                override fun createFromParcel(parcel: Parcel): OpenUrlExternal {
                    return OpenUrlExternal(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<OpenUrlExternal?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class OpenUrl(val url: String) : Action() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    dest.writeString(url)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<OpenUrl> {
                override fun createFromParcel(parcel: Parcel): OpenUrl {
                    return OpenUrl(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<OpenUrl?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Cancel carries no data and is a plain class, so instances compare by identity and a
         * parcel round trip yields an object that is not equal to the original.
         */
        class Cancel : Action() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    // Writes a single marker int, and the matching read in createFromParcel keeps
                    // any data written after this action aligned.
                    dest.writeInt(1)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Cancel> {
                override fun createFromParcel(parcel: Parcel): Cancel {
                    // Skip the marker value written by writeToParcel
                    parcel.readInt()
                    return Cancel()
                }

                override fun newArray(size: Int): Array<Cancel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

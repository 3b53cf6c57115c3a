/*
 * Holds one notification's display values, image URLs, push id, priority and an opaque extra, and
 * can travel through both Java serialization and Parcel. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.dallevex.nimo.common.notification

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

open class NotificationData(
    val picType: Int, // picture type to show
    val theme: Int,
    val title: CharSequence?, // title to show
    val content: CharSequence?, // content to show
    val iconUrl: String?, // icon url
    val imageUrl: String?, // image url
    val imageUrl2: String?, // image url 2
    val pushId: String?, // push id

    val priority: Int,
    val extra: Serializable?
) : Serializable, Parcelable {

    /**
     * Title and content come back as plain Strings, because writeToParcel flattens each
     * CharSequence with toString, which drops any styling spans.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readSerializable()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(picType)
        parcel.writeInt(theme)
        parcel.writeString(title?.toString())
        parcel.writeString(content?.toString())
        parcel.writeString(iconUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(imageUrl2)
        parcel.writeString(pushId)
        parcel.writeInt(priority)
        // Everything reachable from extra must be serializable, or writeSerializable throws while
        // the parcel is being written.
        parcel.writeSerializable(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Parcel can find it as the static Parcelable creator field.
     */
    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}

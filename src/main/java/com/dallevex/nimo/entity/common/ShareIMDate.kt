/*
 * Holds the content of an item shared as an IM message and carries it between Android components
 * through a Parcel. writeToParcel writes two ints, then eleven strings in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so any added, removed or reordered
 * field must change both lists together. shareContentType turns the type code, and for other codes
 * the action link, into a label string.
 */
package com.dallevex.nimo.entity.common

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ShareIMDate(
        //分享的IM类型 6 直播间 7 视频 8 动态 9 活动
        var eMsgDataType: Int = 0,
        var iActionType: Int = 0,
        var sAction: String="",
        var sPic: String = "",
        var sBody: String = "",
        var sTitle: String = "",
        var topLeft: String = "",
        var topRight: String = "",
        var bottomLeft: String = "",
        var bottomRight: String = "",
        var userAvatarUrl: String = "",
        var userName: String = "",
        var text: String = ""
) : Parcelable {
    /**
     * Uses isNotBlank, so a whitespace-only sPic counts as no picture here, while shareContentType
     * checks isNotEmpty; with type 8 and sPic " ", this returns false but the label is
     * "post_with_pic".
     */
    fun hasPic(): Boolean {
        return sPic.isNotBlank()
    }

    fun hasText(): Boolean {
        return text.isNotBlank()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eMsgDataType)
        parcel.writeInt(iActionType)
        parcel.writeString(sAction)
        parcel.writeString(sPic)
        parcel.writeString(sBody)
        parcel.writeString(sTitle)
        parcel.writeString(topLeft)
        parcel.writeString(topRight)
        parcel.writeString(bottomLeft)
        parcel.writeString(bottomRight)
        parcel.writeString(userAvatarUrl)
        parcel.writeString(userName)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun shareContentType(): String {
        return when (eMsgDataType) {
            6 -> "liveroom"
            7 -> "video"
            8 -> if (sPic.isNotEmpty()) "post_with_pic" else "post_without_pic"
            9 -> "activity"
            else -> {
                // Any exception, including one from Uri.parse, gives "", so this method never
                // throws for unknown codes.
                try {
                    // a jump action whose link ends in "user" points to a personal page
                    if (iActionType == 6 && sAction.isNotEmpty() && Uri.parse(sAction).lastPathSegment == "user") {
                        "personal_page"
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    ""
                }
            }
        }
    }


    class Creator : Parcelable.Creator<ShareIMDate> {
        override fun createFromParcel(parcel: Parcel): ShareIMDate {
            // The non-null asserts hold because writeToParcel writes only non-null String
            // properties; a parcel written elsewhere with a null string would throw here.
            return ShareIMDate(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShareIMDate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareIMDate> = Creator()
    }
}

/*
 * Extends the parcelable sticker record with an image path, which is written after all of the
 * parent's fields.
 */
package com.duowan.live.anchor.uploadvideo.changehead.info

import android.os.Parcel
import android.os.Parcelable

class StickerInInfo(parcel: Parcel) : StickerOutInfo(parcel) {

    var imagePath: String? = null

    init {
        // The parent constructor has already read its fields by the time this initializer runs, so
        // the path is read last, matching writeToParcel.
        imagePath = parcel.readString()
    }

    override fun toString(): String {
        return "StickerInInfo(imagePath=$imagePath,"+super.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerInInfo> {
        override fun createFromParcel(parcel: Parcel): StickerInInfo {
            return StickerInInfo(parcel)
        }

        override fun newArray(size: Int): Array<StickerInInfo?> {
            return arrayOfNulls(size)
        }
    }
}

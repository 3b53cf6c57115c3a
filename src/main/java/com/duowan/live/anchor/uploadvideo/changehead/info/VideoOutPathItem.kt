/*
 * Holds one point of a sticker's motion path: the rotation, scale, position and flips, and the
 * time they apply at. StickerOutInfo reads and writes a list of these. Each item reads its fields
 * back in the order that writeToParcel writes them.
 */
package com.duowan.live.anchor.uploadvideo.changehead.info

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

class VideoOutPathItem() : Parcelable {
    var rotateZ = 0f
    /**
     * Scale starts at 1 and translation at the origin, so a new item describes no scaling and no
     * offset.
     */
    var scale = 1f
    var translation = PointF(0f, 0f)
    var flipHorizontal = false
    var flipVertical = false
    var time = 0.0

    constructor(parcel: Parcel) : this() {
        rotateZ = parcel.readFloat()
        scale = parcel.readFloat()
        // If the parcel held a null position, the origin default is kept so that translation stays
        // non-null.
        translation = parcel.readParcelable(PointF::class.java.classLoader) ?: translation
        flipHorizontal = parcel.readByte().toInt() != 0
        flipVertical = parcel.readByte().toInt() != 0
        time = parcel.readDouble()
    }

    override fun toString(): String {
        return ("VideoOutPathItem(rotateZ=" + rotateZ
                + ", scale=" + scale
                + ", translation=" + translation
                + ", flipHorizontal=" + flipHorizontal
                + ", flipVertical=" + flipVertical
                + ", time=" + time + ")")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(rotateZ)
        parcel.writeFloat(scale)
        parcel.writeParcelable(translation, flags)
        parcel.writeByte(if (flipHorizontal) 1.toByte() else 0.toByte())
        parcel.writeByte(if (flipVertical) 1.toByte() else 0.toByte())
        parcel.writeDouble(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoOutPathItem> {
        override fun createFromParcel(parcel: Parcel): VideoOutPathItem {
            return VideoOutPathItem(parcel)
        }

        override fun newArray(size: Int): Array<VideoOutPathItem?> {
            return arrayOfNulls(size)
        }
    }
}

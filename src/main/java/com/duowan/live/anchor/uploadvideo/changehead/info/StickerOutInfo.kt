/*
 * Carries one sticker's placement through a Parcel: its type, scale, rotation, position, time
 * span, flips, size and a list of timed path items. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and StickerInInfo appends its own field after these. Any
 * change to one side must therefore be mirrored on the other.
 */
package com.duowan.live.anchor.uploadvideo.changehead.info

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

open class StickerOutInfo() : Parcelable {
    var typeId: Int = 0
    var scaleFactor = 0f
    var rotation = 0f
    var translation: PointF? = null
    var inPoint = 0.0
    var outPoint = 0.0
    var flipHorizontal = false
    var flipVertical = false
    var width = 0
    var height = 0
    var pathItems: List<VideoOutPathItem>? = null

    constructor(parcel: Parcel) : this() {
        typeId = parcel.readInt()
        scaleFactor = parcel.readFloat()
        rotation = parcel.readFloat()
        // Null is allowed here, because writeParcelable records a null marker that reads back as
        // null.
        translation = parcel.readParcelable(PointF::class.java.classLoader)
        inPoint = parcel.readDouble()
        outPoint = parcel.readDouble()
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        flipHorizontal = parcel.readByte().toInt() != 0
        flipVertical = parcel.readByte().toInt() != 0
        width = parcel.readInt()
        height = parcel.readInt()
        // The list is rebuilt using VideoOutPathItem's companion as the creator. A null list
        // written by writeTypedList comes back as null.
        pathItems = parcel.createTypedArrayList(VideoOutPathItem)
    }

    override fun toString(): String {
        return ("StickerOutInfo(typeId=$typeId"
                + ", scaleFactor=" + scaleFactor
                + ", rotation=" + rotation
                + ", translation=" + translation
                + ", inPoint=" + inPoint
                + ", outPoint=" + outPoint
                + ", flipHorizontal=" + flipHorizontal
                + ", flipVertical=" + flipVertical
                + ", width=" + width
                + ", height=" + height
                + ", pathItems=" + pathItems
                + ")")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(typeId)
        parcel.writeFloat(scaleFactor)
        parcel.writeFloat(rotation)
        parcel.writeParcelable(translation, flags)
        parcel.writeDouble(inPoint)
        parcel.writeDouble(outPoint)
        parcel.writeByte(if (flipHorizontal) 1.toByte() else 0.toByte())
        parcel.writeByte(if (flipVertical) 1.toByte() else 0.toByte())
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeTypedList(pathItems)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerOutInfo> {
        override fun createFromParcel(parcel: Parcel): StickerOutInfo {
            return StickerOutInfo(parcel)
        }

        override fun newArray(size: Int): Array<StickerOutInfo?> {
            return arrayOfNulls(size)
        }
    }
}

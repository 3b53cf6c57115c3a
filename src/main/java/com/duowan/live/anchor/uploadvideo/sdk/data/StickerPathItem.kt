/*
 * One keyframe of a sticker's path: rotation, scale, a translation point, horizontal and vertical
 * flips, and a time. copy makes a full duplicate, including a new PointF. The Parcel constructor
 * reads the fields in the same order writeToParcel writes them.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

class StickerPathItem() : Parcelable {

    var rotateZ: Float = 0f
    /**
     * The defaults describe an untransformed sticker: no rotation, scale 1, no offset and no
     * flips.
     */
    var scale: Float = 1f
    var translation: PointF = PointF(0f, 0f)
    var isFlipHorizontal: Boolean = false
    var isFlipVertical: Boolean = false
    var time: Long = 0

    fun copy(): StickerPathItem {
        val item = StickerPathItem()
        item.rotateZ = rotateZ
        item.scale = scale
        item.isFlipHorizontal = isFlipHorizontal
        item.isFlipVertical = isFlipVertical
        item.time = time
        // PointF is mutable, so a fresh one keeps edits to the copy's translation from moving the
        // original.
        item.translation = PointF(translation.x, translation.y)
        return item
    }

    override fun toString(): String {
        return "StickerPathItem(rotateZ=$rotateZ, scale=$scale, translation=$translation, flipHorizontal=$isFlipHorizontal, flipVertical=$isFlipVertical, time=$time)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(rotateZ)
        parcel.writeFloat(scale)
        parcel.writeParcelable(translation, flags)
        // Each flag is written as one byte, 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte(if (isFlipHorizontal) 1 else 0)
        parcel.writeByte(if (isFlipVertical) 1 else 0)
        parcel.writeLong(time)
    }

    constructor(parcel: Parcel) : this() {
        rotateZ = parcel.readFloat()
        scale = parcel.readFloat()
        // If readParcelable yields null, translation keeps its field default of (0, 0).
        parcel.readParcelable<PointF>(PointF::class.java.classLoader)?.apply {
            translation = this
        }
        isFlipHorizontal = parcel.readByte() != 0.toByte()
        isFlipVertical = parcel.readByte() != 0.toByte()
        time = parcel.readLong()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerPathItem> {
        override fun createFromParcel(parcel: Parcel): StickerPathItem {
            return StickerPathItem(parcel)
        }

        override fun newArray(size: Int): Array<StickerPathItem?> {
            return arrayOfNulls(size)
        }
    }

}

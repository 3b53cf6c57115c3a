/*
 * Parcelable base record for a sticker on the timeline: an id, its in and out points, the trim
 * range of the source material, its size and a fromHuYaUA string. Fields are read back in the same
 * order that writeToParcel writes them. Any added field has to go in the same place on both sides.
 */
package com.duowan.live.anchor.uploadvideo.changehead.info

import android.os.Parcel
import android.os.Parcelable

open class VideoStickerBase() : Parcelable {
    var vid: Long = 0
    var inPoint = 0.0// 入点
    var outPoint = 0.0// 出点
    var trimIn = 0.0  //原始素材修建入点
    var trimOut = 0.0 //原始素材修建出点
    var width = 0f
    var height = 0f
    /**
     * Starts as an empty string but may read back as null, since writeString and readString carry
     * null through.
     */
    var fromHuYaUA: String? = ""

    constructor(parcel: Parcel) : this() {
        vid = parcel.readLong()
        inPoint = parcel.readDouble()
        outPoint = parcel.readDouble()
        trimIn = parcel.readDouble()
        trimOut = parcel.readDouble()
        width = parcel.readFloat()
        height = parcel.readFloat()
        fromHuYaUA = parcel.readString()
    }

    override fun toString(): String {
        return ("vid=" + vid
                + ", inPoint=" + inPoint
                + ", outPoint=" + outPoint
                + ", trimIn=" + trimIn
                + ", trimOut=" + trimOut
                + ", width=" + width
                + ", height=" + height
                + "，fromHuYaUA=" + fromHuYaUA
                )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vid)
        parcel.writeDouble(inPoint)
        parcel.writeDouble(outPoint)
        parcel.writeDouble(trimIn)
        parcel.writeDouble(trimOut)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeString(fromHuYaUA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoStickerBase> {
        override fun createFromParcel(parcel: Parcel): VideoStickerBase {
            return VideoStickerBase(parcel)
        }

        override fun newArray(size: Int): Array<VideoStickerBase?> {
            return arrayOfNulls(size)
        }
    }
}

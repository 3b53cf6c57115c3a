/*
 * Parcelable holder for a mutable list of StickerOutInfo on top of the VideoStickerBase fields.
 * Unlike the in-info, it can be created empty and filled before parcelling, and CREATOR rebuilds
 * it through the Parcel constructor.
 */
package com.duowan.live.anchor.uploadvideo.changehead.info

import android.os.Parcel
import android.os.Parcelable

class VideoStickerOutInfo : VideoStickerBase {
    var stickerList: List<StickerOutInfo>? = null

    constructor() : super()

    override fun toString(): String {
        return "VideoStickerOutInfo(stickerList=$stickerList)${super.toString()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The list is written after the base fields, in the same order the Parcel constructor
        // reads them. A null list is written as a marker, and createTypedArrayList reads that
        // marker back as null.
        parcel.writeTypedList(stickerList)
    }

    constructor(parcel: Parcel) : super(parcel) {
        stickerList = parcel.createTypedArrayList(StickerOutInfo.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoStickerOutInfo> {
        override fun createFromParcel(parcel: Parcel): VideoStickerOutInfo {
            return VideoStickerOutInfo(parcel)
        }

        override fun newArray(size: Int): Array<VideoStickerOutInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable holder for an optional list of StickerInInfo on top of the VideoStickerBase fields.
 * It can only be built from a Parcel, either directly or through CREATOR, and its list is
 * read-only after construction.
 */
package com.duowan.live.anchor.uploadvideo.changehead.info

import android.os.Parcel
import android.os.Parcelable

class VideoStickerInInfo : VideoStickerBase {
    val stickerList: List<StickerInInfo>?


    constructor(parcel: Parcel) : super(parcel) {
        // The list is read after the base fields because writeToParcel writes it after super.
        // Changing the order on either side breaks the round trip.
        stickerList = parcel.createTypedArrayList(StickerInInfo.CREATOR)
    }

    override fun toString(): String {
        return "VideoStickerInInfo(stickerList=$stickerList)${super.toString()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(stickerList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoStickerInInfo> {
        override fun createFromParcel(parcel: Parcel): VideoStickerInInfo {
            return VideoStickerInInfo(parcel)
        }

        override fun newArray(size: Int): Array<VideoStickerInInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a sticker animation tied to a video by id, in point and trim in, with an ordered list
 * of StickerPathItem keyframes. copy returns an independent copy, calling StickerPathItem.copy on
 * each keyframe. The parcel methods write the scalars and then the list, using StickerPathItem's
 * CREATOR to rebuild the items on read.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data

import android.os.Parcel
import android.os.Parcelable

class StickerAnimItem() : Parcelable {

    /**
     * The value -1 means "no change id" and is what hasChangeId tests. copy and the parcel both
     * keep it.
     */
    var changeId: Int = -1
    var videoId: Int = 0
    var videoInPoint: Long = 0L
    var videoTrimIn: Long = 0
    var typeId: Int = 0
    var pathItems: ArrayList<StickerPathItem>? = null

    fun copy(): StickerAnimItem {
        val copy = StickerAnimItem()
        copy.videoId = videoId
        copy.videoInPoint = videoInPoint
        copy.videoTrimIn = videoTrimIn
        copy.typeId = typeId
        copy.changeId = changeId
        copy.changeId = changeId
        // Copying each item keeps the new list and its keyframes unshared with this one. A null
        // list stays null, and an empty list gives an empty list.
        val list = if (pathItems == null) null else pathItems!!.map {
            it.copy()
        }
        if (null != list) {
            copy.pathItems = ArrayList(list)
        } else {
            copy.pathItems = null
        }
        return copy
    }

    /**
     * A null list counts as zero items, so callers need not check for null.
     */
    fun getPathItemCount(): Int {
        var count = 0
        if (null != pathItems) {
            count = pathItems!!.size
        }
        return count;
    }

    fun hasChangeId(): Boolean {
        return changeId != -1;
    }

    /**
     * typeId and changeId are left out of this string.
     */
    override fun toString(): String {
        return "StickerAnimItem{" +
                "pathItems=" + pathItems +
                ", videoInPoint=" + videoInPoint +
                ", videoTrimIn=" + videoTrimIn +
                ", videoId=" + videoId +
                '}'
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(videoId)
        parcel.writeLong(videoInPoint)
        parcel.writeLong(videoTrimIn)
        parcel.writeInt(typeId)
        parcel.writeInt(changeId)
        // writeTypedList records a null list with a -1 length, which createTypedArrayList turns
        // back into null.
        parcel.writeTypedList(pathItems)
    }

    /**
     * The read order must match writeToParcel exactly: int, long, long, int, int, then the typed
     * list.
     */
    constructor(parcel: Parcel) : this() {
        videoId = parcel.readInt()
        videoInPoint = parcel.readLong()
        videoTrimIn = parcel.readLong()
        typeId = parcel.readInt()
        changeId = parcel.readInt()
        pathItems = parcel.createTypedArrayList(StickerPathItem)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerAnimItem> {
        override fun createFromParcel(parcel: Parcel): StickerAnimItem {
            return StickerAnimItem(parcel)
        }

        override fun newArray(size: Int): Array<StickerAnimItem?> {
            return arrayOfNulls(size)
        }
    }


}

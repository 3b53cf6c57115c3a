/*
 * Describes one clip in the thumbnail list: its file path, the time of its thumbnail frame, its
 * trim range and playback speed, and the task id of its frame request. The adapters read and
 * update taskId while loading frames. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them.
 */
package com.duowan.live.anchor.uploadvideo.changehead.info

import android.os.Parcel
import android.os.Parcelable

class VideoMsgInfo() : Parcelable {
    var index = 0
    var videoPath: String? = null
    var timestamp = 0L
    var taskId = -1L //没有准备成功
    var trimIn: Long = 0
    var trimOut: Long = 0
    /**
     * Divides the trimmed length when the list shows a duration, so the default of 1 leaves the
     * length as it is.
     */
    var speed = 1f

    constructor(parcel: Parcel) : this() {
        index = parcel.readInt()
        videoPath = parcel.readString()
        timestamp = parcel.readLong()
        taskId = parcel.readLong()
        trimIn = parcel.readLong()
        trimOut = parcel.readLong()
        speed = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(videoPath)
        parcel.writeLong(timestamp)
        parcel.writeLong(taskId)
        parcel.writeLong(trimIn)
        parcel.writeLong(trimOut)
        parcel.writeFloat(speed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoMsgInfo> {
        override fun createFromParcel(parcel: Parcel): VideoMsgInfo {
            return VideoMsgInfo(parcel)
        }

        override fun newArray(size: Int): Array<VideoMsgInfo?> {
            return arrayOfNulls(size)
        }
    }
}

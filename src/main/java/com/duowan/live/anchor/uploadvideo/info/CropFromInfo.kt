package com.duowan.live.anchor.uploadvideo.info

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the editor was opened from and for what: the entry code (comeFrom), the kind and number of
 * resources picked, the channel, template and activity it is for, and when the entry started.
 * It travels between the editor's screens as the "crop_from_info" extra.
 */
class CropFromInfo() : Parcelable {
    @JvmField var comeFrom: Int = 0
    @JvmField var resourceKind: Int = 0
    @JvmField var resourceNum: Int = 0
    @JvmField var channelId: String? = null
    @JvmField var channelName: String? = null
    @JvmField var template: Long = 0L
    @JvmField var playId: Long = 0L
    @JvmField var startTime: Long = 0L

    constructor(parcel: Parcel) : this() {
        comeFrom = parcel.readInt()
        resourceKind = parcel.readInt()
        resourceNum = parcel.readInt()
        channelId = parcel.readString()
        channelName = parcel.readString()
        template = parcel.readLong()
        playId = parcel.readLong()
        startTime = parcel.readLong()
    }

    fun setComeFrom(comeFrom: Int) {
        this.comeFrom = comeFrom
    }

    /** The entry code as the reports name it. */
    fun getComeFromDescription(): String = comeFrom.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(comeFrom)
        parcel.writeInt(resourceKind)
        parcel.writeInt(resourceNum)
        parcel.writeString(channelId)
        parcel.writeString(channelName)
        parcel.writeLong(template)
        parcel.writeLong(playId)
        parcel.writeLong(startTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CropFromInfo> {
        override fun createFromParcel(parcel: Parcel): CropFromInfo = CropFromInfo(parcel)

        override fun newArray(size: Int): Array<CropFromInfo?> = arrayOfNulls(size)
    }
}

/*
 * Parcelable holder for a material-library video's id, name, logo and file URLs, MD5, travel id
 * and URL, duration and size. writeToParcel and the Parcel constructor handle the fields in the
 * same order, so an added field must go at the same position in both.
 */
package com.duowan.live.anchor.uploadvideo.info

import android.os.Parcel
import android.os.Parcelable

/**
 * Desc 素材库 所需数据
 */
class MateralVideo() : Parcelable {
    var id = 0L// id
    var name: String? = null// 名称
    var logoUrl: String? = null//logo地址
    var fileUrl: String? = null//文件地址
    var md5: String? = null//MD5
    /**
     * This is the only nullable number in the class. It is written with writeValue, which records
     * null as well as a value.
     */
    var travelId: Long? = null// Travel id
    var travelUrl: String? = null// Travel 地址
    var duration = 0L// 时长
    var width = 0// 视频宽
    var height = 0// 视频高

    /**
     * Prints every field, including the URLs and the MD5.
     */
    override fun toString(): String {
        return "MateralVideo(id=$id, name=$name, logoUrl=$logoUrl, fileUrl=$fileUrl, md5=$md5, travelId=$travelId, travelUrl=$travelUrl, duration=$duration, width=$width, height=$height)"
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        logoUrl = parcel.readString()
        fileUrl = parcel.readString()
        md5 = parcel.readString()
        // The safe cast turns a null read, or any value that is not a Long, into null instead of
        // throwing.
        travelId = parcel.readValue(Long::class.java.classLoader) as? Long
        travelUrl = parcel.readString()
        duration = parcel.readLong()
        width = parcel.readInt()
        height = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(logoUrl)
        parcel.writeString(fileUrl)
        parcel.writeString(md5)
        parcel.writeValue(travelId)
        parcel.writeString(travelUrl)
        parcel.writeLong(duration)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MateralVideo> {
        override fun createFromParcel(parcel: Parcel): MateralVideo {
            return MateralVideo(parcel)
        }

        override fun newArray(size: Int): Array<MateralVideo?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Parcelable holder for a lucky draw's type, present name, present count, end timestamp and play
 * mode.
 */
package com.duowan.live.anchor.uploadvideo.info

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 抽奖数据
 */

class LuckyDrawInfo() : Parcelable {
    var iType: Int = 0      //类型
    var sPresentName: String? = ""   //礼物名称
    var iPresentCount: Int = 0  //礼物数量
    var lEndTime: Long = 0  //时间戳，礼物抽奖结束时间
    /**
     * A new instance, or one built without a parcel, starts with play mode 2.
     */
    var playMode: Int = 2   //中奖玩法

    /**
     * Reads fields in exactly the order that writeToParcel writes them, so a field added to one
     * method must be added at the same place in the other.
     */
    constructor(parcel: Parcel) : this() {
        iType = parcel.readInt()
        sPresentName = parcel.readString()
        iPresentCount = parcel.readInt()
        lEndTime = parcel.readLong()
        playMode = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iType)
        parcel.writeString(sPresentName)
        parcel.writeInt(iPresentCount)
        parcel.writeLong(lEndTime)
        parcel.writeInt(playMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LuckyDrawInfo> {
        override fun createFromParcel(parcel: Parcel): LuckyDrawInfo {
            return LuckyDrawInfo(parcel)
        }

        override fun newArray(size: Int): Array<LuckyDrawInfo?> {
            return arrayOfNulls(size)
        }
    }


}

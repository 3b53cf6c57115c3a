/*
 * Holds one clip's id, timeline in/out points and trim in/out points, so they can travel through
 * an Android Parcel. An instance can be built from the values, from an SvVideoClip, or from a
 * Parcel. writeToParcel writes the fields in the same order the Parcel constructor reads them. The
 * setters are private, so outside the class the values can only be read.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data

import android.os.Parcel
import android.os.Parcelable
import com.dallevex.svkit.edit.SvVideoClip

class ClipMsgInfo() : Parcelable {
    var videoId: Int = 0
        private set
    var inPoint: Long = 0
        private set
    var outPoint: Long = 0
        private set
    var trimIn: Long = 0
        private set
    /**
     * trimOut has no accessor, so outside the class it shows up only in toString and in the
     * parcel.
     */
    private var trimOut: Long = 0

    constructor(videoId: Int, inPoint: Long, outPoint: Long, trimIn: Long, trimOut: Long): this() {
        this.videoId = videoId
        this.inPoint = inPoint
        this.outPoint = outPoint
        this.trimIn = trimIn
        this.trimOut = trimOut
    }

    /**
     * The five values are copied once at construction, so later changes to svClip are not seen
     * here.
     */
    constructor(svClip: SvVideoClip) : this(svClip.id, svClip.inPoint, svClip.outPoint, svClip.trimIn, svClip.trimOut) {

    }

    /**
     * The read order must mirror writeToParcel: one int, then four longs. Changing one side alone
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        videoId = parcel.readInt()
        inPoint = parcel.readLong()
        outPoint = parcel.readLong()
        trimIn = parcel.readLong()
        trimOut = parcel.readLong()
    }

    override fun toString(): String {
        return "ClipMsgInfo(videoId=$videoId, inPoint=$inPoint, outPoint=$outPoint, trimIn=$trimIn, trimOut=$trimOut)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(videoId)
        parcel.writeLong(inPoint)
        parcel.writeLong(outPoint)
        parcel.writeLong(trimIn)
        parcel.writeLong(trimOut)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
     * when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<ClipMsgInfo> {
        override fun createFromParcel(parcel: Parcel): ClipMsgInfo {
            return ClipMsgInfo(parcel)
        }

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ClipMsgInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a VirtualPropsInfo with a selection flag so both can travel in an Android Parcel.
 * writeToParcel puts the flag byte first and the nested parcelable second, and the Parcel
 * constructor reads them back in that same order.
 */
package com.calnorel.wup.virtualprops

import android.os.Parcel
import android.os.Parcelable

class VirtualPropsInfoWrap: Parcelable {
    /**
     * Held only for parcelling. It is written as one byte, 1 for true, and any nonzero byte reads
     * back as true.
     */
    private var selected = false

    lateinit var propsInfo: VirtualPropsInfo

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (selected) 1 else 0)
        dest.writeParcelable(propsInfo, flags)
    }

    constructor()

    constructor(inParcel: Parcel) : this() {
        selected = inParcel.readByte() != 0.toByte()
        val info = inParcel.readParcelable<VirtualPropsInfo>(VirtualPropsInfo::class.java.classLoader)
        // Throws if the parcel held no VirtualPropsInfo at this position.
        propsInfo = info!!
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VirtualPropsInfoWrap> {
        override fun createFromParcel(parcel: Parcel): VirtualPropsInfoWrap {
            return VirtualPropsInfoWrap(parcel)
        }

        override fun newArray(size: Int): Array<VirtualPropsInfoWrap?> {
            return arrayOfNulls(size)
        }
    }
}

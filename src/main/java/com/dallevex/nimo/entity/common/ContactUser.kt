/*
 * A contact entry that is passed between components as a Parcelable. writeToParcel and CREATOR
 * must keep the same field order: avatar, name, lId, Gender, the two booleans as 1/0 ints, then
 * contactType.
 */
package com.dallevex.nimo.entity.common

import android.os.Parcel
import android.os.Parcelable

data class ContactUser(var avatar: String = "", var name: String = "", var lId: Long = 0, var Gender: Int = -1, var isFromRecent: Boolean = false, var isGroup: Boolean = false, var contactType: Int = -1) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactUser> {
            override fun createFromParcel(parcel: Parcel): ContactUser {
                // The !! throws if a string was null, and any nonzero int reads back as true.
                return ContactUser(parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt())
            }

            override fun newArray(size: Int): Array<ContactUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeString(name)
        out.writeLong(lId)
        out.writeInt(Gender)
        out.writeInt(if (isFromRecent) 1 else 0)
        out.writeInt(if (isGroup) 1 else 0)
        out.writeInt(contactType)
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Holds a VK user's id, first and last name, photo string and deactivated flag. The object can be
 * built from a JSON object through parse, and it is passed between Android components as a
 * Parcelable via CREATOR.
 */
package com.dallevex.nimo.login.server.bean

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class VKUser(val id: Long = 0,
                  val firstName: String = "",
                  val lastName: String = "",
                  val photo: String = "",
                  val deactivated: Boolean = false) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; the fields are non-null, so
     * the !! checks hold for parcels written by this class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(photo)
        // The Boolean is stored as a single byte, 1 or 0, and read back as non-zero.
        parcel.writeByte(if (deactivated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VKUser> {
        override fun createFromParcel(parcel: Parcel): VKUser {
            return VKUser(parcel)
        }

        override fun newArray(size: Int): Array<VKUser?> {
            return arrayOfNulls(size)
        }

        fun parse(json: JSONObject): VKUser {
            // Missing keys fall back to the same defaults as the constructor.
            val id = json.optLong("id", 0)
            val firstName = json.optString("first_name", "")
            val lastName = json.optString("last_name", "")
            val photo = json.optString("photo_200", "")
            // Accepts either a Boolean or a string, and any non-empty string other than "false" in
            // any case means deactivated; for example, "banned" gives true and "FALSE" gives
            // false, while an absent key or another type gives false.
            val deactivated = when (val value = json.opt("deactivated")) {
                is Boolean -> value
                is String -> value.isNotEmpty() && !value.equals("false", ignoreCase = true)
                else -> false
            }
            return VKUser(id, firstName, lastName, photo, deactivated)
        }
    }
}

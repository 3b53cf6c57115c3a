/*
 * Parcelable contact record used as a share target.
 */
package com.dallevex.nimo.share.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Gender and contactType default to -1, and Gender is private to the class.
 */
@Parcelize
data class ContactUser(
        var avatar: String = "",
        var name: String = "",
        var lId: Long = 0,
        private var Gender: Int = -1,
        var isFromRecent: Boolean = false,
        val isGroup: Boolean = false,
        val contactType: Int = -1
) : Parcelable

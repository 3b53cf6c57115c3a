/*
 * Parcelable share message payload holding card corners, user info and input text. Its helpers map
 * the data type to a share type name and a numeric code.
 */
package com.dallevex.nimo.share.entity

import android.net.Uri
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareIMDate(var eMsgDataType: Int = 0,
                       var iActionType: Int = 0,
                       var sAction: String = "",
                       var sPic: String = "",
                       var sBody: String = "",
                       var sTitle: String = "",
                       //用来做上下左右的
                       var topLeft: String = "",
                       var topRight: String = "",
                       var bottomLeft: String = "",
                       var bottomRight: String = "",
                       //卡片的用户头像和用户昵称
                       var userAvatarUrl: String = "",
                       var userName: String = "",
                       //聊天输入框
                       var text: String = "") : Parcelable {

    /**
     * Types 6 to 9 map to fixed names, and type 8 splits on whether sPic is non-empty. Other types
     * yield an empty string unless the personal-page case matches.
     */
    fun getShareTypeName(): String {
        return when (eMsgDataType) {
            6 -> "liveroom"
            7 -> "video"
            8 -> if (sPic.isNotEmpty()) "post_with_pic" else "post_without_pic"
            9 -> "activity"
            else -> {
                try {
                    // Example: iActionType 6 with an sAction whose last path segment is "user"
                    // gives "personal_page". Any parse exception falls back to "".
                    if (iActionType == 6 && sAction.isNotEmpty() && Uri.parse(sAction).lastPathSegment == "user") "personal_page" else ""
                } catch (e: Exception) {
                    ""
                }

            }
        }
    }

    /**
     * Same type order as getShareTypeName: 6 gives 1, through 9 giving 4; any other type gives 0.
     */
    fun getMsgTypeCode(): Int {
        return when (eMsgDataType) {
            6 -> 1
            7 -> 2
            8 -> 3
            9 -> 4
            else -> 0
        }
    }


    /**
     * Whitespace-only sPic counts as no picture here, while type 8 naming only checks isNotEmpty.
     */
    fun hasPic() = sPic.isNotBlank()
    fun hasText() = text.isNotBlank()

}

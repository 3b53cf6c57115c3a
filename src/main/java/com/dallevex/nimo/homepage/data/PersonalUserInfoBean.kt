/*
 * Serializable holder for a user's identity and profile-page state. The avatarUrl, nickName,
 * userId, udbUserId and roomId getters each log a debug line on every read and return the stored
 * value unchanged.
 */
package com.dallevex.nimo.homepage.data

import com.dallevex.nimo.utils.LogUtil
import java.io.Serializable

class PersonalUserInfoBean : Serializable {
    var currentTabPosition = "AboutPage"
    var isAnchor = 0
    var isFollow: Boolean = false
    var avatarUrl: String? = ""
        get() {
            LogUtil.debugWithTag(TAG, "PersonalUserInfoBean : avatarUrl : " + field)
            return field
        }

    var nickName: String? = ""
        get() {
            LogUtil.debugWithTag(TAG, "PersonalUserInfoBean : nickName : " + field)
            return field
        }

    var userId: Long = 0
        get() {
            LogUtil.debugWithTag(TAG, "PersonalUserInfoBean : userId : $field")
            return field
        }
    var udbUserId: Long = 0
        get() {
            LogUtil.debugWithTag(TAG, "PersonalUserInfoBean : udbUserId : $field")
            return field
        }
    var roomId: Long = 0
        get() {
            LogUtil.debugWithTag(TAG, "PersonalUserInfoBean : roomId : $field")
            return field
        }

    companion object {
        private const val TAG = "PersonalUserInfoBean"
    }

    constructor()
    /**
     * Sets only udbUserId and roomId. userId keeps 0, and the name and avatar keep empty strings.
     */
    constructor(udbUserId: Long, roomId: Long) {
        this.udbUserId = udbUserId
        this.roomId = roomId
    }
}

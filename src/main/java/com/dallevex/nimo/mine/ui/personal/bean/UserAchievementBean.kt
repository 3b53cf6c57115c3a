/*
 * Mutable holder of achievements, clicked user info and an enabled flag.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.calnorel.wup.userinfocard.ClickedUserInfo

class UserAchievementBean {

    // A null value keeps the previous list
    var achievements: List<Any>? = null
        set(value) {
            if (value != null) {
                // Copying detaches the stored list from the caller's list.
                field = ArrayList(value)
            }
        }
    var clickedUserInfo: ClickedUserInfo? = null
    var enabled: Boolean = false
}

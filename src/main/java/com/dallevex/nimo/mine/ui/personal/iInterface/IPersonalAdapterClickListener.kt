/*
 * Callback for adapter clicks; both user ids default to 0L when callers omit them.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import android.view.View

interface IPersonalAdapterClickListener {
    fun onClick(view: View?, position: Int, type: Int, url: String?, clickedUserInfoUdbUserId:Long? =0L, clickedUserInfoUserId:Long?=0L)
}

/*
 * Abstract FrameLayout for extra content on a user info card. Subclasses get the owning dialog
 * through attachUserCard, fill themselves from a GetUserInfoCardRsp in bindUserInfo and clear
 * their state in reset, while the three constructors only forward to FrameLayout.
 */
package com.dallevex.nimo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dallevex.nimo.callback.IUserCardDialog
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp

abstract class UserCardExtendView : FrameLayout {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    // 设置 UserCard 的引用对象
    abstract fun attachUserCard(userCard: IUserCardDialog)
    abstract fun bindUserInfo(rsp: GetUserInfoCardRsp)
    abstract fun reset()
}

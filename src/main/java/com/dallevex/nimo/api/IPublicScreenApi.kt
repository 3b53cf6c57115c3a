/*
 * Declares what public-screen code can call without depending on the implementing class: sharing,
 * saving and reporting messages, opening web pages, H5 pages and dialogs, and reading room,
 * anchor, follow and manager state. Properties are read-only through this interface, and any
 * handling of null or empty arguments depends on the implementation.
 */
package com.dallevex.nimo.api

import android.content.Context

import androidx.annotation.Keep

import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify
import com.calnorel.wup.nimobase.MessageNotice

@Keep
interface IPublicScreenApi {
    fun shareComboClick(isLand: Boolean, roomType: Int)

    fun saveLastMeSendMsg(msg: MessageNotice)

    fun reportSayHi(messageNotice: MessageNotice?)

    val isStreamerApp: Boolean

    val isFull: Boolean

    fun roomBeanNotNull(): Boolean

    fun showWebPage(context: Context, url: String)

    fun openH5(isFull: Boolean, jumpUrl: String, tag: String?)

    fun showWishDialog(context: Context?, itemTallyRecord: ItemTallyInfoNotify)

    fun showGiftDialog(iGiftID: Int)

    fun showGiftWallH5Dialog(context: Context, jumpUrl: String)

    fun showAt(showAt: Boolean)

    fun showAtDialog(lSenderUid: Long, nickName: String?)

    fun openUserInfoDialog(isShowRoom: Boolean, userId: Long, isMystery: Boolean)

    val roomType: Long

    val roomId: Long

    val anchorId: Long

    val anchorName: String?

    fun isFollow(): Boolean

    fun isManager(): Boolean

    val isAudienceNoLinkMode: Boolean
}

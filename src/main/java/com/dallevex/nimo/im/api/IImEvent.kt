package com.dallevex.nimo.im.api

import android.content.Context
import android.net.Uri
import com.dallevex.nimo.im.api.info.ImFollowInfo
import com.dallevex.nimo.im.api.info.ImJumpLiveroomInfo
import com.dallevex.nimo.im.api.info.ImJumpPlayVideoInfo
import com.dallevex.nimo.im.api.info.ImJumpVideoListInfo
import com.dallevex.nimo.im.api.info.ImNotificationInfo
import com.dallevex.nimo.im.api.info.ImShareInfo
import com.dallevex.nimo.im.api.info.ImUserCardInfo
import com.dallevex.nimo.im.bean.ImUnreadNotification

/*
 * Desc: what the message center asks of the app (pages it opens, notifications, the unread state)
 */
interface IImEvent {

    fun changeUnReadState(unreadNotification: ImUnreadNotification?)

    fun showLiving(info: ImJumpLiveroomInfo?)

    fun showPersonalPage(context: Context?, userUid: Long, userId: Long)

    fun showFollow(info: ImFollowInfo?)

    fun showShare(info: ImShareInfo?)

    fun showNotifiy(info: ImNotificationInfo?)

    fun showPlayVideo(info: ImJumpPlayVideoInfo?)

    fun showUserCardDialog(cardInfo: ImUserCardInfo?)

    fun showVideoList(info: ImJumpVideoListInfo?)

    fun showSchemeUrl(uri: Uri?)

    fun gotoSelfStartManagerGuide()

    fun showMyBag()

    fun showPushSetting(displayType: Int)
}

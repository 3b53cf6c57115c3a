package com.dallevex.nimo.im.api

import android.content.Context
import android.content.Intent
import com.calnorel.wup.nimo_buss.SwitchStatusView
import com.dallevex.nimo.im.bean.ImUnreadNotification
import com.dallevex.nimo.repository.account.bean.SetImNotifiSwitchRsp
import io.reactivex.Observable

/*
 * Desc: message center api that other features get from FeatureManager
 */
interface IImApi {

    fun setImEvent(iImEvent: IImEvent?)

    fun getNetworkMsgData()

    fun isGetNetworkMsgData(): Boolean

    fun setIImLifecycleCallback(iImLifecycleCallback: IImLifecycleCallback?)

    fun launchMsgCenterActivity(context: Context?)

    fun launchMsgCenterDialog(context: Context?)

    fun launchMsgSessionActivity(context: Context?, otherId: Long, homepageId: Long, from: String?)

    fun launchMsgSessionDialog(context: Context?, otherId: Long, homepageId: Long, from: String?)

    fun getMsgSessionIntent(context: Context?, otherId: Long, homepageId: Long, from: String?): Intent?

    fun setImNotifiSwitch(type: Int, isOpen: Int): Observable<SetImNotifiSwitchRsp>?

    fun setImCenterDynamicBackgroundUrl(url: String?)

    fun getImNotifiSwitch(): Observable<SwitchStatusView>?

    fun getUnreadStatus(): ImUnreadNotification?

    fun receiveMsg(senderId: Long, msg: ByteArray?)

    fun setImConfig(iImConfig: IImConfig?)
}

/*
 * Builds locally generated tip messages and decides whether an incoming message is flagged for
 * special reminder. Each of the three tip getters reads a string resource and wraps it through
 * createMsgDataItem with a fixed negative data type. The receiver reminder and account tips use
 * -99, and the special reminder uses -101. isSensitiveMessage compares the sender with the current
 * user, then reads a flag bit from the message's MsgCommType.
 */
package com.dallevex.nimo.im.ui.data

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.im.R
import com.dallevex.nimo.repository.mine.bean.MsgDataItem
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.entity.jce.MsgCommType
import com.calnorel.wup.msgcenterstruct.MsgItem

object MsgHelper {
    fun getReceiverReminder(): MsgDataItem {
        val tip = ResourceUtils.getString(
            ComponentFeatureManager.getAppContext(),
            R.string.im_receiver_reminder
        )
        // Time is 0 here, whereas getAccountTips takes the time from its caller.
        return createMsgDataItem(
            tip,
            0,
            -99
        )
    }

    fun getAccountTips(msgTime: Long): MsgDataItem {
        val tip = ResourceUtils.getString(
            ComponentFeatureManager.getAppContext(),
            R.string.im_account_tips
        )
        return createMsgDataItem(tip, msgTime, -99)
    }

    /**
     * 特别提醒
     */
    fun getSpecialReminder(): MsgDataItem {
        val tip = ResourceUtils.getString(
            ComponentFeatureManager.getAppContext(),
            R.string.special_reminder_12
        )
        return createMsgDataItem(
            tip,
            0,
            -101
        )
    }

    /**
     * A null time or type defaults to 0, and the tip is stored in vData as bytes using Kotlin's
     * default UTF-8 encoding.
     */
    fun createMsgDataItem(tip: String, msgTime: Long?, iDataType: Int?): MsgDataItem {
        val msgDataItem = MsgDataItem()
        val msgItem = MsgItem()
        msgItem.iDataType = iDataType ?: 0
        msgItem.vData = tip.toByteArray()
        msgItem.lTime = msgTime ?: 0L
        msgDataItem.msgItem = msgItem
        return msgDataItem
    }

    //判断此消息是否为  特别提醒消息的检测
    fun isSensitiveMessage(msgDataItem: MsgDataItem?):Boolean{
        // Returns false for null input, a missing msgItem, a message sent by the current user, or
        // data that is not a MsgCommType.
        if(msgDataItem == null) return false
        val msgItem = msgDataItem.msgItem?:return false
        //自己的id
        val senderId = msgItem.lSndrUid
        val accountId = UserMgr.getInstance().getUdbUserId()
        if(accountId == senderId) return false
        val msgCommType = msgDataItem.data?:return false
        if(msgCommType !is MsgCommType) return false

        if (msgCommType.iSensitive <= 0 ) return false
        // Tests the fourth bit from the right (value 8). For example, 12 is "1100" and the
        // character at length-4 is '1', so the result is true. 7 is "111", under four digits, so
        // it gives false.
        var sensitive = Integer.toBinaryString(msgCommType.iSensitive)
        if(sensitive.length < 4) return false
        sensitive = sensitive.substring(sensitive.length - 4, sensitive.length - 3)
        val realSensitive = sensitive.toInt()
        return realSensitive == 1
    }
}

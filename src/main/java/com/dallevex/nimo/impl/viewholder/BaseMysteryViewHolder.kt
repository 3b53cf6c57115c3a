/*
 * Base view holder that records, for each bound message, whether it comes from a mystery user. The
 * flag is reset on every bind and set only when the data is a MessageNotice whose business info
 * has iIsMysteryMan equal to 1. Other data is logged as an error and leaves the flag false.
 * Subclasses call this method first, then read mysteryMan.
 */
package com.dallevex.nimo.impl.viewholder

import android.content.Context
import android.view.View
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.MessageNotice

abstract class BaseMysteryViewHolder(context: Context?, itemView: View?, mRoomType: Int) : BaseLivingRoomViewHolder(context, itemView, mRoomType) {

    //是否为神秘人的消息
    protected var mysteryMan: Boolean = false
        private set

    fun isMystery(): Boolean = mysteryMan

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        // The reset is needed because holders are reused; without it a mystery flag would carry
        // over to the next message.
        mysteryMan = false
        if(messageEvent?.data is MessageNotice){
            var messageNotice = messageEvent?.data as MessageNotice
            messageNotice.tMessageBussInfo?.let { info ->
                if (info.iIsMysteryMan == 1) {
                    LogUtil.debugWithTag(simpleName, "iIsMysteryMan=1")
                    mysteryMan = true
                }
            }
        } else {
            LogUtil.error(simpleName, "公屏消息类型[${messageEvent?.data}]，不能转成messageNotice. vh=[${javaClass}]")
        }
        LogUtil.debugWithTag(simpleName, "公屏消息处理神秘人，isMystery=" + mysteryMan + " , content=" + messageEvent?.data)
    }


}

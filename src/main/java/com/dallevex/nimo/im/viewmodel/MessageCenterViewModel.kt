package com.dallevex.nimo.im.viewmodel

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.im.impl.MessageCenterModelImpl
import com.dallevex.nimo.im.model.IMessageCenterModel
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp

/**
 * 消息中心相关功能的 ViewModel
 */
class MessageCenterViewModel : BaseViewModel() {

    private val messageCenterModel: IMessageCenterModel = MessageCenterModelImpl()

    /**
     * Both callbacks are empty, so callers get no signal of success or failure from this call.
     */
    fun updateGroupInfo(groupId: Long, groupName: String, groupDesc: String, joinGroupType: Int) {
        subscribeWithCallbacks(
            messageCenterModel.updateMsgGroupInfo(groupId, groupName, groupDesc, joinGroupType),
            { _: UpdateMsgGroupInfoRsp -> },
            { _: Throwable -> }
        )
    }
}

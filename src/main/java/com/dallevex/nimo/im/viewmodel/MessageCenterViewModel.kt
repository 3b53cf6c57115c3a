/*
 * Updates a message group's name, description and join type by passing the model's observable to
 * the base class's subscribeWithCallbacks with empty success and error handlers, so callers get no
 * result back.
 */
package com.dallevex.nimo.im.viewmodel

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.im.impl.MessageCenterModelImpl
import com.dallevex.nimo.im.model.IMessageCenterModel
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp
import io.reactivex.Observable

/**
 * 消息中心相关功能的 ViewModel
 */
class MessageCenterViewModel : BaseViewModel() {

    private val messageCenterModel: IMessageCenterModel = MessageCenterModelImpl()

    fun updateGroupInfo(groupId: Long, groupName: String, groupDesc: String, joinGroupType: Int) {
        // The unchecked cast relies on the model emitting UpdateMsgGroupInfoRsp values.
        subscribeWithCallbacks(
            // The model sends updateMsgGroupInfo under the name sendTextMessage.
            messageCenterModel.sendTextMessage(groupId, groupName, groupDesc, joinGroupType) as Observable<UpdateMsgGroupInfoRsp>,
            { _: UpdateMsgGroupInfoRsp -> },
            { _: Throwable -> }
        )
    }
}

/*
 * Presenter that sends a member-removal request for a list of users through MessageCenterModelImpl
 * and forwards the RemoveMsgGroupMemberRsp to the attached view.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.im.model.IMessageCenterModel;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MessageGroupMemberRemovePresenterImpl extends AbsMessageGroupMemberRemovePresenter {

    /**
     * One MessageCenterModelImpl per presenter, made in the constructor.
     */
    private IMessageCenterModel model;

    public MessageGroupMemberRemovePresenterImpl() {
        this.model = new MessageCenterModelImpl();
    }

    public void removeMembers(long sessionId,ArrayList uids) {
        // model.markMessagesRead is the call that sends the RemoveMsgGroupMemberReq for sessionId
        // and uids.
        addDisposable(this.model.markMessagesRead(sessionId, uids).subscribe(new Consumer<RemoveMsgGroupMemberRsp>() {
            @Override
            public void accept(RemoveMsgGroupMemberRsp removeMsgGroupMemberRsp) throws Exception {
                if (null != getView()) {
                    getView().onRemoveMsgGroupMember(removeMsgGroupMemberRsp);
                }
            }
        }));
    }
}

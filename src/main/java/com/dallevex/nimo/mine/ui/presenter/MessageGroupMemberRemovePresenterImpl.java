/*
 * Asks the model to remove a list of members from a message group and hands the response to the
 * view if one is still attached. No error consumer is given, so no toast follows a failure.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MessageGroupMemberRemovePresenterImpl extends AbsMessageGroupMemberRemovePresenter {
    private IMessageCenterModel messageCenterModel = new MessageCenterModelImpl();

    @Override
    public void removeMembers(long id, ArrayList<Long> ids) {
        addDisposable(messageCenterModel.removeMsgGroupMember2(id, ids).subscribe(new Consumer<RemoveMsgGroupMemberRsp>() {
            @Override
            public void accept(RemoveMsgGroupMemberRsp response) throws Exception {
                if (getView() != null) {
                    getView().onRemoveMsgGroupMember(response);
                }
            }
        }));
    }
}

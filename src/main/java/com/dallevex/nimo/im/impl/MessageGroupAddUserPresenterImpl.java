/*
 * Presenter that sends a group invite for a list of user ids through
 * MessageCenterModelImpl.addGroupMembers and hands the reply to the attached view.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.model.IMessageCenterModel;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MessageGroupAddUserPresenterImpl extends AbsMessageGroupAddUserPresenter {

    /**
     * Created in the constructor as a MessageCenterModelImpl, one per presenter.
     */
    private IMessageCenterModel model;

    public MessageGroupAddUserPresenterImpl() {
        this.model = new MessageCenterModelImpl();
    }

    /**
     * Any failure gives feedback through the add-failed toast, whether it is error 814 or any
     * other network or server error.
     */
    public void addUsers(long sessionId, ArrayList uids) {
        // The subscription is passed to addDisposable; replies arrive on the main thread because
        // the model observes there.
        addDisposable(this.model.addGroupMembers(sessionId, uids).subscribe(new Consumer<InviteUserJoinMsgGroupRsp>() {
            @Override
            public void accept(InviteUserJoinMsgGroupRsp inviteUserJoinMsgGroupRsp) throws Exception {
                // A null view means nothing is attached, and the reply is dropped.
                if (null != getView()) {
                    getView().onInviteUserJoinMsgGroup(inviteUserJoinMsgGroupRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 添加失败
                ToastUtil.showShortResource(R.string.manager_addfail_text);
            }
        }));
    }
}

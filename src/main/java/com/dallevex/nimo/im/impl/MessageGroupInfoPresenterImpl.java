/*
 * Presenter for a group's info screen. It sends exit, group-info and member-list requests through
 * MessageCenterModelImpl and forwards each reply to the attached view.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.model.IMessageCenterModel;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class MessageGroupInfoPresenterImpl extends AbsMessageGroupInfoPresenter {

    private IMessageCenterModel model;

    public MessageGroupInfoPresenterImpl() {
        this.model = new MessageCenterModelImpl();
    }

    public void exitGroup(long sessionId) {
        // Leaves group sessionId for the current user; the ExitMsgGroupRsp goes to onExitMsgGroup.
        addDisposable(this.model.exitGroup(sessionId).subscribe(new Consumer<ExitMsgGroupRsp>() {
            @Override
            public void accept(ExitMsgGroupRsp exitMsgGroupRsp) throws Exception {
                // The view can be gone by the time the reply arrives, so it is checked before each
                // call.
                if (null != getView()) {
                    getView().onExitMsgGroup(exitMsgGroupRsp);
                }
            }
        }));
    }

    public void loadGroupInfo(long sessionId) {
        // model.deleteSession sends a GetMsgGroupInfoReq, and its GetMsgGroupInfoRsp goes to
        // onGetMsgGroupInfo.
        addDisposable(this.model.deleteSession(sessionId).subscribe(new Consumer<GetMsgGroupInfoRsp>() {
            @Override
            public void accept(GetMsgGroupInfoRsp getMsgGroupInfoRsp) throws Exception {
                if (null != getView()) {
                    getView().onGetMsgGroupInfo(getMsgGroupInfoRsp);
                }
            }
        }));
    }

    public void loadGroupMemberInfoList(long sessionId) {
        // model.getGroupInfo sends a GetMsgGroupMemberInfoListReq for sessionId.
        addDisposable(this.model.getGroupInfo(sessionId).subscribe(new Consumer<GetMsgGroupMemberInfoListRsp>() {
            @Override
            public void accept(GetMsgGroupMemberInfoListRsp getMsgGroupMemberInfoListRsp) throws Exception {
                if (null != getView()) {
                    getView().onGetMsgGroupMemberInfoList(getMsgGroupMemberInfoListRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Of all failures only code 811 is shown to the user; an error with any other code
                // passes without feedback.
                int code = ErrorCode.fromThrowable(throwable);
                if (code == 811) {
                    // 你已被移除群聊
                    ToastUtil.showShortResource(R.string.groupchat_notice_removed_self);
                }
            }
        }));
    }
}

/*
 * Presenter for creating a group and updating its name and cover. Each action sends one
 * MessageCenterModelImpl request, and the reply goes to the attached view if one is present.
 */
package com.dallevex.nimo.im.impl;

import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.model.IMessageCenterModel;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class MessageGroupCreatePresenterImpl extends AbsMessageGroupCreatePresenter {

    private IMessageCenterModel model;

    public MessageGroupCreatePresenterImpl() {
        this.model = new MessageCenterModelImpl();
    }

    public void createGroup(String groupName, String cover) {
        // model.getSession sends the CreateMsgGroupReq, and the reply reaches the view on the main
        // thread.
        addDisposable(this.model.getSession(groupName, cover).subscribe(new Consumer<CreateMsgGroupRsp>() {
            @Override
            public void accept(CreateMsgGroupRsp createMsgGroupRsp) throws Exception {
                if (null != getView()) {
                    getView().onCreateMsgGroup(createMsgGroupRsp);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only code 813 produces feedback; any other failure code ends here without a
                // toast.
                int code = ErrorCode.fromThrowable(throwable);
                if (code == 813) {
                    // 你创建的群聊已经超过上限
                    ToastUtil.showShortResource(R.string.common_message_cantcreatemore);
                }
            }
        }));
    }

    public void updateGroupInfo(long sessionid, String groupName, String cover) {
        // sendTextMessage sends an UpdateMsgGroupInfoReq and always passes status 0 alongside the
        // new name and cover.
        addDisposable(this.model.sendTextMessage(sessionid, groupName, cover, 0).subscribe(new Consumer<UpdateMsgGroupInfoRsp>() {
            @Override
            public void accept(UpdateMsgGroupInfoRsp updateMsgGroupInfoRsp) throws Exception {
                if (null != getView()) {
                    getView().onUpdateMsgGroupInfo(updateMsgGroupInfoRsp);
                }
            }
        }));
    }
}

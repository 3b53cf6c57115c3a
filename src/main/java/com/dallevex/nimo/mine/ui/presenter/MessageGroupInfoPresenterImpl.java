/*
 * Drives a group detail screen through three model requests on a group id: info, member list and
 * leaving the group. Every success path hands the response to the view only while getView is
 * non-null. Only the member list request has an error handler, where one server code shows a
 * removed-from-group toast.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.Nimo.GetMsgGroupMemberInfoListRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class MessageGroupInfoPresenterImpl extends AbsMessageGroupInfoPresenter {
    private IMessageCenterModel messageCenterModel = new MessageCenterModelImpl();

    @Override
    public void loadInfo(long id) {
        // Info arrives as one response object passed unchanged to onGetMsgGroupInfo.
        addDisposable(messageCenterModel.getMsgGroupInfo2(id).subscribe(new Consumer<GetMsgGroupInfoRsp>() {
            @Override
            public void accept(GetMsgGroupInfoRsp response) throws Exception {
                if (getView() != null) {
                    getView().onGetMsgGroupInfo(response);
                }
            }
        }));
    }

    @Override
    public void loadMembers(long id) {
        addDisposable(messageCenterModel.getMsgGroupMemberInfoList2(id).subscribe(new Consumer<GetMsgGroupMemberInfoListRsp>() {
            @Override
            public void accept(GetMsgGroupMemberInfoListRsp response) throws Exception {
                if (getView() != null) {
                    getView().onGetMsgGroupMemberInfoList(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable response) throws Exception {
                // The throwable is reduced to a numeric code before the check.
                int code = ErrorCode.fromThrowable(response);
                // Code 811 shows the removed-self notice, and any other failure code ends here
                // silently.
                if (code == 811) {
                    ToastUtil.showShort(R.string.groupchat_notice_removed_self);
                }
            }
        }));
    }

    @Override
    public void exitGroup(long id) {
        // The exit response goes to the view as is, and what follows leaving is left to
        // onExitMsgGroup.
        addDisposable(messageCenterModel.exitMsgGroup2(id).subscribe(new Consumer<ExitMsgGroupRsp>() {
            @Override
            public void accept(ExitMsgGroupRsp response) throws Exception {
                if (getView() != null) {
                    getView().onExitMsgGroup(response);
                }
            }
        }));
    }
}

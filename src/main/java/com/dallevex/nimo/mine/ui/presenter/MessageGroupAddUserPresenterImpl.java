/*
 * Asks the message center model to invite users into a message group and routes the outcome back.
 * A response goes to the view, and any error becomes a toast.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.duowan.Nimo.InviteUserJoinMsgGroupRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MessageGroupAddUserPresenterImpl extends AbsMessageGroupAddUserPresenter {
    /**
     * Each presenter instance builds its own model rather than receiving one.
     */
    private IMessageCenterModel messageCenterModel = new MessageCenterModelImpl();

    @Override
    public void addUsers(long id, ArrayList<Long> list) {
        addDisposable(messageCenterModel.inviteUserJoinMsgGroup2(id, list).subscribe(new Consumer<InviteUserJoinMsgGroupRsp>() {
            @Override
            public void accept(InviteUserJoinMsgGroupRsp response) throws Exception {
                // A null view means none is attached, so the response is dropped instead of
                // dereferenced.
                if (getView() != null) {
                    getView().onInviteUserJoinMsgGroup(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable response) throws Exception {
                // Any failure shows the add-failed toast.
                ToastUtil.showShort(R.string.manager_addfail_text);
            }
        }));
    }
}

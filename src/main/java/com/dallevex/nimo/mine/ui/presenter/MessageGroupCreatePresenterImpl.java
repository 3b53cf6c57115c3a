/*
 * Wraps group creation and group info updates. Each call subscribes to the matching model request
 * and passes its response to the view when one is attached. For creation, one server error code is
 * turned into a toast.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.duowan.Nimo.CreateMsgGroupRsp;
import com.duowan.Nimo.UpdateMsgGroupInfoRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class MessageGroupCreatePresenterImpl extends AbsMessageGroupCreatePresenter {
    private IMessageCenterModel messageCenterModel = new MessageCenterModelImpl();

    @Override
    public void updateInfo(long id, String name, String desc) {
        // Unlike create, only a success consumer is passed here, so this presenter shows nothing
        // of its own when the update fails.
        addDisposable(messageCenterModel.updateMsgGroupInfo2(id, name, desc).subscribe(new Consumer<UpdateMsgGroupInfoRsp>() {
            @Override
            public void accept(UpdateMsgGroupInfoRsp response) throws Exception {
                if (getView() != null) {
                    getView().onUpdateMsgGroupInfo(response);
                }
            }
        }));
    }

    @Override
    public void create(String name, String desc) {
        addDisposable(messageCenterModel.createMsgGroup2(name, desc).subscribe(new Consumer<CreateMsgGroupRsp>() {
            @Override
            public void accept(CreateMsgGroupRsp response) throws Exception {
                if (getView() != null) {
                    getView().onCreateMsgGroup(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable response) throws Exception {
                // ErrorCode.fromThrowable reduces the failure to a numeric code so it can be
                // compared below.
                int code = ErrorCode.fromThrowable(response);
                // Only code 813 shows the cannot-create-more toast, and every other code passes
                // with no message.
                if (code == 813) {
                    ToastUtil.showShort(R.string.common_message_cantcreatemore);
                }
            }
        }));
    }
}

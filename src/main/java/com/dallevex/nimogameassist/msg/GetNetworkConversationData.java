package com.dallevex.nimogameassist.msg;

import com.duowan.NimoStreamer.MsgSession;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.bean.response.SessionHistoryRsp;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Fetches the message centre's conversations from the server once the push link is up (the same
 * session-history request the message centre makes), stores each conversation with its last
 * message, and tells the screens whether any is unread (MarkReadCount). The sync key of an answer
 * is sent with the next request, so later requests bring only what changed.
 */
public class GetNetworkConversationData {

    private String syncKey = "";
    private boolean started;
    private boolean loading;
    private Disposable disposable;

    public boolean isStarted() {
        return started;
    }

    public boolean isLoading() {
        return loading;
    }

    public void start() {
        started = true;
        requestSessionHistory();
    }

    public void requestSessionHistory() {
        loading = true;
        disposable = MsgApi.getSessionHistory(syncKey).subscribe(new Consumer<SessionHistoryRsp>() {
            @Override
            public void accept(SessionHistoryRsp rsp) throws Exception {
                loading = false;
                boolean hasUnread = false;
                long udbId = UserMgr.getInstance().getUdbUserId();
                if (rsp.getVMsgSession() != null) {
                    for (MsgSession session : rsp.getVMsgSession()) {
                        MsgConversationModel conversation = EntityTranslator.toConversationModel(session, udbId);
                        if (conversation.getINewMsgCount() > 0) {
                            hasUnread = true;
                        }
                        // As the message centre saves it: the stored delete mark stays, and the last
                        // message's time is the conversation's.
                        MsgConversationModel stored = DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().load(conversation.getId());
                        if (stored != null) {
                            conversation.setDeleteMsgItemId(stored.getDeleteMsgItemId());
                        }
                        MsgItemModel item = null;
                        if (session.getVMsgItem() != null && session.getVMsgItem().size() > 0) {
                            item = EntityTranslator.fromMsgItem(session.getVMsgItem().get(0), session.getLId(), udbId, conversation.getId());
                            conversation.setLastNewMsgTime(item.getTime());
                        }
                        DataBaseManager.getInstance().getDaoSession().getMsgConversationModelDao().insertOrReplaceInTx(conversation);
                        if (item != null) {
                            DataBaseManager.getInstance().getDaoSession().getMsgItemModelDao().insertOrReplaceInTx(item);
                        }
                    }
                }
                syncKey = rsp.getSSyncKey();
                HandlerMessage.getInstance().dispatchOnMain(0L, new MarkReadCount(hasUnread));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loading = false;
            }
        });
    }

    public void release() {
        started = false;
        loading = false;
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}

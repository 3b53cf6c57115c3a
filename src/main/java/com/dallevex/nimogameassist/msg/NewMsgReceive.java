package com.dallevex.nimogameassist.msg;

import com.duowan.NimoStreamer.MsgSession;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

/**
 * Receives the IM message sessions that the socket pushes and announces each as a
 * ShowNotificationParam, which the open screens take (marking it handled).
 */
public class NewMsgReceive implements IDistribute {

    private static NewMsgReceive instance;

    /**
     * The conversation a new message arrived in.
     */
    public static class ShowNotificationParam {
        public MsgConversationModel conversation;

        public ShowNotificationParam(MsgConversationModel conversation) {
            this.conversation = conversation;
        }
    }

    private NewMsgReceive() {
        HandlerMessage.register(MsgSession.class, this);
    }

    public static NewMsgReceive getInstance() {
        if (instance == null) {
            instance = new NewMsgReceive();
        }
        return instance;
    }

    public static void init() {
        getInstance();
    }

    public static void register() {
        getInstance();
    }

    @Override
    public void distribute(long uri, Object data, Result result) {
        if (data instanceof MsgSession) {
            MsgConversationModel conversation = EntityTranslator.toConversationModel((MsgSession) data,
                    UserMgr.getInstance().getUdbUserId());
            HandlerMessage.getInstance().dispatchOnMain(uri, new ShowNotificationParam(conversation));
        }
    }

    @Override
    public int getPriority(String key) {
        return 0;
    }
}

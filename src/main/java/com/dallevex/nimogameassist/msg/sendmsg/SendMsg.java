/*
 * Sends text messages in one conversation and reports each result. sendText builds the request
 * body, tags it with a client message id taken from the current time in milliseconds, stores the
 * local item in pendingMsgs and calls sendRequest. The RxJava success or error consumer then
 * reports a statistics event and calls notifyResult. notifyResult swaps in the server's item on
 * success, informs the callback, and moves the entry from pendingMsgs to sentMsgs. sessionId and
 * userId are fixed when the object is built.
 */
package com.dallevex.nimogameassist.msg.sendmsg;

import com.duowan.NimoStreamer.MsgCommType;
import com.duowan.NimoStreamer.MsgItem;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.bean.message.SendMsgItemModel;
import com.dallevex.nimogameassist.core.http.exception.TafException;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.msg.EntityTranslator;
import com.dallevex.nimogameassist.msg.MsgApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class SendMsg {
    /**
     * Attribute key that carries the client message id inside the request body. The same id is
     * also passed to MsgApi.sendMsg.
     */
    private static final String SEND_CLIENT_MSG_ID_KEY = "ancorSendClientMsgID";

    private MsgConversationModel conversation; // 会话
    private SendMsgStateCallback callback;
    /**
     * Keyed by client message id. An entry stays here from sendText until notifyResult handles its
     * response.
     */
    private Map<Long, MsgItemModel> pendingMsgs = new HashMap<>(); // 待发送消息
    /**
     * Final item for each client message id once a result, success or failure, has arrived.
     */
    private Map<Long, MsgItemModel> sentMsgs = new HashMap<>();
    private long sessionId;
    private long userId;


    /**
     * 发送消息状态回调
     */
    public interface SendMsgStateCallback {
        /**
         * state is 0 on success and the error code on failure. itemModel is the server's item on
         * success and the local one on failure.
         */
        void onSendState(long clientMsgId, MsgItemModel itemModel, int state);
    }


    public SendMsg(MsgConversationModel conversation) {
        this.conversation = conversation;
        this.sessionId = conversation.getSessionId();
        // Read once here and kept in a field, so every later send uses this user id.
        this.userId = UserMgr.getInstance().getUdbUserId();


    }

    /**
     * 发送文本消息。
     *
     * @param text 文本内容
     * @return 消息体
     */
    public MsgItemModel sendText(String text) {
        final long clientMsgId = System.currentTimeMillis();
        // 组装发送请求，文本消息
        MsgCommType commType = new MsgCommType();
        commType.setSBody(text);
        Map<String, String> mAttribute = commType.getMAttribute();
        // A null map is replaced with a new one, which is why setMAttribute is called after the
        // put.
        if (mAttribute == null) {
            mAttribute = new HashMap<>();
        }
        mAttribute.put(SEND_CLIENT_MSG_ID_KEY, String.valueOf(clientMsgId));

        commType.setMAttribute(mAttribute);

        MsgItemModel itemModel = EntityTranslator.fillLocalItem(new SendMsgItemModel(), conversation.getSessionId(), userId, sessionId, commType, conversation.getId());
        // Recorded before the request goes out so that notifyResult can find the item even if the
        // response arrives at once.
        pendingMsgs.put(clientMsgId, itemModel);
        sendRequest(0, commType, clientMsgId);
        return itemModel;
    }

    public void setCallback(SendMsgStateCallback callback) {
        this.callback = callback;
    }

    private synchronized void sendRequest(int msgType, JceStruct msgBody, final long clientMsgId) {
        MsgApi.sendMsg(sessionId, msgType, msgBody, clientMsgId)
                .subscribe(new Consumer<MsgSendRsp>() {
                               @Override
                               public void accept(MsgSendRsp msgItems) throws Exception {
                                   notifyResult(msgItems, 0, clientMsgId);
                                   HashMap<String, String> mapSuccess = new HashMap<>();
                                   mapSuccess.put("result", "success");
                                   StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "message_page_send", mapSuccess);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                HashMap<String, String> mapFail = new HashMap<>();
                                mapFail.put("result", "fail");
                                // 60000 is the code passed on for any failure that is not a
                                // TafException.
                                int errCode = 60000;
                                if (throwable instanceof TafException) {
                                    errCode = ((TafException) throwable).code;
                                    // Example: a TafException with code 802 reports reason 3 and
                                    // passes 802 on. Codes 803 and 804 both report reason 4, any
                                    // other code reports 5, and a non-TafException reports 1 with
                                    // code 60000.
                                    switch (errCode){
                                        case 801:
                                            mapFail.put("reason", "2");
                                            break;
                                        case 802:
                                            mapFail.put("reason", "3");
                                            break;
                                        case 803:
                                            mapFail.put("reason", "4");
                                            break;
                                        case 804:
                                            mapFail.put("reason", "4");
                                            break;
                                        default:
                                            mapFail.put("reason", "5");
                                            break;
                                    }
                                }else{
                                    mapFail.put("reason", "1");
                                }

                                StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "message_page_send", mapFail);
                                notifyResult(null, errCode, clientMsgId);
                            }
                        });
    }

    /**
     * 发送结果回调通知。
     *
     * @param rsp 结果
     * @param error 错误
     * @param clientMsgId 客户端消息id
     */
    private void notifyResult(MsgSendRsp rsp, int error, final long clientMsgId) {
        // Unknown or already handled ids return here, so a second result for the same id is
        // ignored.
        MsgItemModel msgItem = pendingMsgs.get(clientMsgId);
        if (msgItem == null) {
            return;
        }
        if (rsp != null) {
            // On success the item built from the response replaces the local one, and error is
            // forced to 0 whatever value was passed.
            msgItem = EntityTranslator.fromMsgItem(rsp.getTMsgItem(), conversation.getSessionId(), userId, conversation.getId());
            error = 0;
        }
        // The error is stored only when the item is a SendMsgItemModel, as the local item from
        // sendText is.
        if (msgItem instanceof SendMsgItemModel) {
            ((SendMsgItemModel) msgItem).setError(error); // 设置失败原因，成功时为0
        }
        if (callback != null) {
            callback.onSendState(clientMsgId, msgItem, error);
        }
        // The callback sees the result before the item moves from pendingMsgs to sentMsgs.
        sentMsgs.put(clientMsgId, msgItem);
        pendingMsgs.remove(clientMsgId);
    }


    public boolean isFromSelf(MsgItem item) {
        if (item == null) {
            return false;
        }
        final long srcMsgId = item.getLSrcMsgId();
        if (userId != srcMsgId) {

        }

        return false;
    }


    public void release() {
    }

}

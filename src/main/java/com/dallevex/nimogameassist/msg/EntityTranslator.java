/*
 * Converts server message structures into database models. A session becomes a
 * MsgConversationModel keyed by user and session id, and a received MsgItem becomes a MsgItemModel
 * whose payload is decoded when possible. A locally composed MsgCommType becomes an outgoing
 * MsgItemModel. Text goes through JceMsgStringFormat placeholder filling with fallbacks to the raw
 * strings, and the attribute map is stored as JSON through Gson.
 */
package com.dallevex.nimogameassist.msg;

import com.duowan.NimoStreamer.MsgCommType;
import com.duowan.NimoStreamer.MsgItem;
import com.duowan.NimoStreamer.MsgSession;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimo.im.utils.JceMsgStringFormat;

import org.json.JSONObject;

public class EntityTranslator {

    /**
     * Marks a model whose payload was not decoded; the raw bytes are kept in unresolvedData
     * instead.
     */
    private static final int UNRESOLVED_DATA_TYPE = -999;

    public static MsgConversationModel toConversationModel(MsgSession msgSession, long uid) {
        MsgConversationModel msgConversationModel = new MsgConversationModel();
        // The id is the uid, an underscore, then the session id; uid 42 and session 7 give 42_7,
        // the same format as buildConversationId.
        msgConversationModel.setId(uid + "_" + msgSession.getLId());
        msgConversationModel.setINewMsgCount(msgSession.getINewMsgCount());
        msgConversationModel.setUdbId(uid);
        msgConversationModel.setISessionType(msgSession.getISessionType());
        msgConversationModel.setSPic(msgSession.getSPic());
        msgConversationModel.setSTitle(msgSession.getSTitle());
        msgConversationModel.setSessionId(msgSession.getLId());
        msgConversationModel.setiRelationType(msgSession.getIRelationType());
        msgConversationModel.setIRoyalLevel(msgSession.getIRoyalLevel());
        return msgConversationModel;
    }

    public static String buildConversationId(long uid, long sessionId) {
        return uid + "_" + sessionId;
    }

    public static MsgItemModel createLocalItem(long sessionId, long udbId, long toUid, MsgCommType msgCommType, String conversationId) {
        MsgItemModel msgItemModel = new MsgItemModel();
        fillLocalItem(msgItemModel, sessionId, udbId, toUid, msgCommType, conversationId);
        return msgItemModel;
    }


    /**
     * A null model is replaced by a new one. Every local item gets message id -1 and the id
     * udbId_sessionId_-1, so all local items of a session share one id, for example 42_7_-1. The
     * time is the current clock, the sender is udbId and the data type is 0.
     */
    public static MsgItemModel fillLocalItem(MsgItemModel msgItemModel, long sessionId, long udbId, long toUid,
                                             MsgCommType msgCommType, String conversationId) {
        if (msgItemModel == null) {
            msgItemModel = new MsgItemModel();
        }
        String id = udbId + "_" + sessionId + "_" + -1;
        msgItemModel.setId(id);
        msgItemModel.setUdbId(udbId);
        msgItemModel.setMsgId(-1);
        msgItemModel.setSessionId(sessionId);
        msgItemModel.setTime(System.currentTimeMillis());
        msgItemModel.setLSndrUid(udbId);
        msgItemModel.setLRcvrUid(toUid);
        msgItemModel.setIDataType(0);
        msgItemModel.setConversationId(conversationId);

        // Title fallbacks are the filled placeholders, then the raw title. If even the raw title
        // throws, only the raw body is set as content and all remaining fields are skipped.
        try {
            msgItemModel.setTitle(JceMsgStringFormat.fillPlaceholders(msgCommType.getSTitle(), msgCommType.getMAttribute()));
        } catch (Exception e) {
            try {
                msgItemModel.setTitle(msgCommType.getSTitle());
            } catch (Exception exception) {
                msgItemModel.setContent(msgCommType.getSBody());
                return msgItemModel;
            }
        }
        // any failure while filling the rest falls back to the raw body
        try {
            try {
                msgItemModel.setContent(JceMsgStringFormat.fillPlaceholders(msgCommType.getSBody(), msgCommType.getMAttribute()));
            } catch (Exception e) {
                msgItemModel.setContent(msgCommType.getSBody());
            }
            msgItemModel.setPicUrl(msgCommType.getSPic());
            msgItemModel.setActions(msgCommType.getSAction());
            msgItemModel.setIMsgType(msgCommType.getIMsgType());

            // A non-empty action is parsed as JSON and its url string is used. If the action is
            // not JSON or has no url key, the whole action string becomes the link.
            if (msgCommType.getSAction() != null && msgCommType.getSAction().length() > 0) {
                try {
                    msgItemModel.setMoreUrl(new JSONObject(msgCommType.getSAction()).getString("url"));
                } catch (Exception e) {
                    msgItemModel.setMoreUrl(msgCommType.getSAction());
                }

            }
            msgItemModel.setActionType(msgCommType.getIActionType());
            msgItemModel.setSHead(msgCommType.getSHead());

            // The attribute map is serialised so it fits in a single column.
            String json = new Gson().toJson(msgCommType.getMAttribute());
            msgItemModel.setMAttributeJson(json);
            return msgItemModel;
        } catch (Exception e) {
            // Fields set before the failure stay set; only the content is reset to the raw body.
            msgItemModel.setContent(msgCommType.getSBody());
        }
        return msgItemModel;
    }

    /**
     * A session's items arrive as the message centre's MsgItem, which writes the same fields under
     * the same tags; they are read over into this one.
     */
    public static MsgItemModel fromMsgItem(com.calnorel.wup.msgcenterstruct.MsgItem msgItem, long sessionId, Long udbId, String conversationId) {
        MsgItem item = new MsgItem();
        item.readFrom(new JceInputStream(msgItem.toByteArray()));
        return fromMsgItem(item, sessionId, udbId, conversationId);
    }

    public static MsgItemModel fromMsgItem(MsgItem msgItem, long sessionId, Long udbId, String conversationId) {
        MsgItemModel msgItemModel = new MsgItemModel();
        // The id is udbId_sessionId_msgId, so the same message from the cache and from the server
        // maps to one row, which insertOrReplaceInTx then overwrites.
        msgItemModel.setId(udbId + "_" + sessionId + "_" + msgItem.getLMsgId());
        msgItemModel.setUdbId(udbId);
        msgItemModel.setMsgId(msgItem.getLMsgId());
        msgItemModel.setSessionId(sessionId);
        msgItemModel.setLSrcMsgId(msgItem.getLSrcMsgId());
        msgItemModel.setTime(msgItem.getLTime());
        msgItemModel.setLSndrUid(msgItem.getLSndrUid());
        msgItemModel.setLRcvrUid(msgItem.getLRcvrUid());
        msgItemModel.setIDataType(msgItem.getIDataType());
        msgItemModel.setConversationId(conversationId);
        try {
            // Only data type 0 carries a MsgCommType. Any other type, or any decode failure, keeps
            // the raw bytes under the unresolved marker.
            if (msgItem.getIDataType() != 0) {
                msgItemModel.setUnresolvedDataType(UNRESOLVED_DATA_TYPE);
                msgItemModel.setUnresolvedData(msgItem.getVData());
            } else {
                decodeCommType(msgItemModel, msgItem.getVData());
            }
        } catch (Exception exception) {
            msgItemModel.setUnresolvedDataType(UNRESOLVED_DATA_TYPE);
            msgItemModel.setUnresolvedData(msgItem.getVData());
        }
        return msgItemModel;
    }

    /**
     * Reads the bytes as a MsgCommType and copies its fields with the same fallbacks as
     * fillLocalItem. A read error propagates to fromMsgItem, which then stores the bytes as
     * unresolved.
     */
    private static MsgCommType decodeCommType(MsgItemModel msgItemModel, byte[] vData) {
        JceInputStream jceInputStream = new JceInputStream(vData);
        MsgCommType msgCommType = new MsgCommType();
        msgCommType.readFrom(jceInputStream);

        try {
            msgItemModel.setTitle(JceMsgStringFormat.fillPlaceholders(msgCommType.getSTitle(), msgCommType.getMAttribute()));
        } catch (Exception e) {
            msgItemModel.setTitle(msgCommType.getSTitle());
        }
        try {
            msgItemModel.setContent(JceMsgStringFormat.fillPlaceholders(msgCommType.getSBody(), msgCommType.getMAttribute()));
        } catch (Exception e) {
            msgItemModel.setContent(msgCommType.getSBody());
        }
        msgItemModel.setPicUrl(msgCommType.getSPic());
        msgItemModel.setActions(msgCommType.getSAction());
        msgItemModel.setIMsgType(msgCommType.getIMsgType());

        if (msgCommType.getSAction() != null && msgCommType.getSAction().length() > 0) {
            try {
                msgItemModel.setMoreUrl(new JSONObject(msgCommType.getSAction()).getString("url"));
            } catch (Exception e) {
                msgItemModel.setMoreUrl(msgCommType.getSAction());
            }

        }
        msgItemModel.setActionType(msgCommType.getIActionType());
        msgItemModel.setSHead(msgCommType.getSHead());

        String json = new Gson().toJson(msgCommType.getMAttribute());
        msgItemModel.setMAttributeJson(json);
        return msgCommType;
    }
}

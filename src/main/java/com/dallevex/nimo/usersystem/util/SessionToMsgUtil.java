/*
 * Derives list-row data from a MsgSession by reading the last element of its message list. It
 * provides the last message id, source id and time, and a localized text summary. The summary
 * decodes the message payload and may fill placeholders through JceMsgStringFormat. Two builders
 * fill a DeleteSessonBean from either a stored MsgMarkRead row or a live session. The session
 * builder reuses the last-id helpers and the current user's udbId.
 */
package com.dallevex.nimo.usersystem.util;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.duowan.NimoStreamer.MsgSession;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.mine.bean.DeleteSessonBean;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libdatabase.bean.MsgMarkRead;

public class SessionToMsgUtil {

    /**
     * The list is treated as ordered oldest to newest, so the last element is the latest message.
     * A null or empty list gives -1.
     */
    public static long getLastMsgId(MsgSession session) {
        long msgId = -1;
        if ((session.getVMsgItem() != null) && (session.getVMsgItem().size() > 0)) {
            msgId = session.getVMsgItem().get(session.getVMsgItem().size() - 1).getLMsgId();
        }
        return msgId;
    }

    /**
     * Uses the same last-element rule as getLastMsgId, but returns the source message id, and -1
     * when there are no items.
     */
    public static long getLastSrcMsgId(MsgSession session) {
        long srcMsgId = -1;
        if ((session.getVMsgItem() != null) && (session.getVMsgItem().size() > 0)) {
            srcMsgId = session.getVMsgItem().get(session.getVMsgItem().size() - 1).getLSrcMsgId();
        }
        return srcMsgId;
    }

    /**
     * 内容解析
     */
    public static String getSessionSummary(MsgSession session, boolean isCustomer) {
        // This default is returned for an empty session, for unknown data types, and when decoding
        // or substitution throws. Customer sessions get a different fallback text.
        String summary = ResourceUtils.getString(isCustomer ? R.string.app_message_nosupport : R.string.not_support_upgrade);
        if ((session.getVMsgItem() == null) || (session.getVMsgItem().size() <= 0)) {
            return summary;
        }

        MsgItem msgItem = session.getVMsgItem().get(session.getVMsgItem().size() - 1);
        // 0: 普通消息, 1: 图片消息, 3: 群通知
        if (msgItem.iDataType == 0) {
            MsgCommType msgCommType = new MsgCommType();
            JceInputStream jceInputStream = new JceInputStream(msgItem.getVData());
            try {
                // The whole type-0 path is inside the try, so any Exception thrown here leaves
                // summary at the default instead of a half-built body.
                msgCommType.readFrom(jceInputStream);

                String body;
                // 5: 群聊，加发送者昵称前缀
                if (session.getISessionType() != 5) {
                    body = msgCommType.getSBody();
                } else {
                    body = msgItem.getSSenderNick() + ": " + msgCommType.getSBody();
                }

                // When attributes exist, customer sessions fill placeholders in the body,
                // including any nickname prefix. Other sessions fill placeholders in the title
                // instead. With no attributes, non-customer sessions still show the raw title.
                if ((msgCommType.getMAttribute() != null) && (msgCommType.getMAttribute().size() > 0)) {
                    String parseTitle = body;
                    if (!isCustomer) {
                        parseTitle = msgCommType.getSTitle();
                    }
                    // A "{$$$" token makes this throw, and the session then shows the default
                    // text.
                    body = JceMsgStringFormat.replacePlaceholders(parseTitle, msgCommType.getMAttribute());

                } else if (!isCustomer) {
                    body = msgCommType.getSTitle();
                }
                summary = body;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgItem.iDataType == 1) {
            if (session.getISessionType() != 5) {
                // Picture messages show a fixed tooltip, with the sender's nickname in front for
                // session type 5, the same rule as text bodies.
                summary = ResourceUtils.getString(R.string.messenger_picture_tooltip);
            } else {
                summary = msgItem.getSSenderNick() + ": " + ResourceUtils.getString(R.string.messenger_picture_tooltip);
            }
        } else if (msgItem.iDataType == 3) {
            // formatGroupNotice returns "" when decoding fails, so the summary can be empty rather
            // than the default.
            summary = JceMsgStringFormat.formatGroupNotice(msgItem);
        }
        return summary;
    }

    public static long getLastMsgTime(MsgSession session) {
        // 0 means no messages, unlike the id getters, which use -1.
        long msgTime = 0;
        if ((session.getVMsgItem() != null) && (session.getVMsgItem().size() > 0)) {
            msgTime = session.getVMsgItem().get(session.getVMsgItem().size() - 1).getLTime();
        }
        return msgTime;
    }

    public static DeleteSessonBean buildDeleteBeanFromRead(MsgMarkRead msgMarkRead) {
        DeleteSessonBean deleteSessonBean = new DeleteSessonBean();
        // A null mark gives a bean with its fields left at their defaults rather than null.
        if (msgMarkRead != null) {
            long lId = msgMarkRead.getLId();
            long udbId = msgMarkRead.getUdbId();
            long lLatestMsgId = msgMarkRead.getLLatestMsgId();
            long lSrcMsgId = msgMarkRead.getLSrcMsgId();
            deleteSessonBean.setlId(lId);
            deleteSessonBean.setUdbId(udbId);
            deleteSessonBean.setlLatestMsgId(lLatestMsgId);
            deleteSessonBean.setLsrcmsgId(lSrcMsgId);
        }
        return deleteSessonBean;
    }

    public static DeleteSessonBean buildDeleteBeanFromSession(MsgSession session) {
        DeleteSessonBean deleteSessonBean = new DeleteSessonBean();
        if (session != null) {
            long lId = session.getLId();
            long msgId = SessionToMsgUtil.getLastMsgId(session);
            long srcMsgId = SessionToMsgUtil.getLastSrcMsgId(session);
            deleteSessonBean.setlId(lId);
            // The udbId comes from the signed-in user, not from the session. A session with no
            // items sends -1 for both message ids.
            deleteSessonBean.setUdbId(UserMgr.getInstance().getUdbId());
            deleteSessonBean.setlLatestMsgId(msgId);
            deleteSessonBean.setLsrcmsgId(srcMsgId);
        }
        return deleteSessonBean;
    }


}

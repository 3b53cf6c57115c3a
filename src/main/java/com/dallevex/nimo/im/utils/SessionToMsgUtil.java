/*
 * Builds the one-line preview for a chat session, plus helpers that read the id, source id and
 * time of its newest message. getSessionPreview takes the session's last MsgItem and decodes its
 * raw bytes by data type. For text and share types it adds a share label from buildPrefix and, for
 * session type 5, the sender nickname, then fills attribute placeholders through
 * JceMsgStringFormat. Anything it cannot handle keeps a generic unsupported-message string.
 */
package com.dallevex.nimo.im.utils;

import com.dallevex.nimo.im.R;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.duowan.NimoStreamer.MsgSession;

public abstract class SessionToMsgUtil {

    /**
     * Data types 6 to 9 are the share kinds that buildPrefix labels, and every other type returns
     * false.
     */
    public static boolean isShareType(int iDataType) {
        switch (iDataType) {
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }

    /**
     * Labels for live and video shares come from the first entry of the LeftUp or RightUp
     * subscript list. Any exception, such as a missing map, key or element, falls back to a string
     * resource. A live share with label L from user N gives "<L>N-". Type 0 and unknown types get
     * an empty prefix.
     */
    private static String buildPrefix(int iDataType, MsgCommType commType) {
        String prefix = "";
        switch (iDataType) {
            case 6:
                String actionLiving;
                try {
                    actionLiving = commType.mSubscript.get("LeftUp").get(0);
                } catch (Exception e) {
                    actionLiving = ResourceUtils.getString2(R.string.search_live);
                }
                String nickName = commType.tSrcUser != null ? commType.tSrcUser.sNickName : "";
                prefix = String.format("<%s>%s-", actionLiving, nickName);
                break;
            case 7:
                String actionVideo;
                try {
                    actionVideo = commType.mSubscript.get("RightUp").get(0);
                } catch (Exception e) {
                    actionVideo = ResourceUtils.getString2(R.string.user_tools_video);
                }
                prefix = String.format("<%s>", actionVideo);
                break;
            case 8:
                String actionPost = ResourceUtils.getString2(R.string.user_profile_post);
                prefix = String.format("<%s>", actionPost);
                break;
            case 9:
                // Type 9 changes the passed commType by removing every angle bracket from its
                // body, so the later getSBody() call in getSessionPreview sees the stripped text.
                commType.setSBody(commType.getSBody().replace("<", "").replace(">", ""));
                String life = ResourceUtils.getString2(R.string.share_liveroom_content_activity);
                prefix = life;
                break;
        }
        return prefix;
    }

    public static String getSessionPreview(MsgSession session, boolean isAppMessage) {
        // The preview starts as an unsupported-message string, using app_message_nosupport for app
        // messages. It stays that way when there is no message or the data type is not handled.
        String preview = ResourceUtils.getStringFrom(ComponentFeatureManager.getApplication(), isAppMessage ? R.string.app_message_nosupport : R.string.not_support_upgrade);
        if (session.getVMsgItem() != null && session.getVMsgItem().size() > 0) {
            // The last element of vMsgItem is taken as the newest message.
            MsgItem cm = session.getVMsgItem().get(session.getVMsgItem().size() - 1);
            switch (cm.iDataType) {
                // text
                case 0:
                case 6:
                case 7:
                case 8:
                case 9: {
                    MsgCommType commType = new MsgCommType();
                    // A decode or formatting exception is caught below and leaves the default
                    // preview in place.
                    JceInputStream _is = new JceInputStream(cm.getVData());
                    try {
                        commType.readFrom(_is);
                        String prefix = buildPrefix(cm.iDataType, commType);

                        String body = prefix + commType.getSBody();

                        if (session.getISessionType() == 5) {//gid,prefix the sender name
                            body = cm.getSSenderNick() + ": " + body;
                        }
                        if (commType.getMAttribute() != null && commType.getMAttribute().size() > 0) {
                            // With attributes, app messages fill the composed body and other
                            // messages fill only the title. Without attributes, non-app messages
                            // also show just the title, so the prefix and sender nickname appear
                            // only for app messages.
                            body = JceMsgStringFormat.fillPlaceholders(isAppMessage ? body : commType.getSTitle(), commType.getMAttribute());
                        } else {
                            body = isAppMessage ? body : commType.getSTitle();
                        }

                        preview = body;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
                case 1: {
                    // Pictures show a fixed tooltip, prefixed by the sender nickname in type 5
                    // sessions.
                    if (session.getISessionType() != 5) {
                        preview = ResourceUtils.getStringFrom(ComponentFeatureManager.getApplication(), R.string.messenger_picture_tooltip);
                    } else {
                        preview = cm.getSSenderNick() + ": " + ResourceUtils.getStringFrom(ComponentFeatureManager.getApplication(), R.string.messenger_picture_tooltip);
                    }
                }
                break;
                case 3: {
                    // A group notice that fails to decode gives an empty preview, not the default
                    // string. This case falls into default, which only breaks.
                    preview = JceMsgStringFormat.describeGroupNotice(cm);
                }
                default:
                    break;
            }
        }
        return preview;
    }

    /**
     * The getLast helpers return -1 for ids and 0 for time when the session's message list is null
     * or empty.
     */
    public static long getLastMsgId(MsgSession session) {
        if (session.getVMsgItem() != null && session.getVMsgItem().size() > 0) {
            MsgItem msgItem = session.getVMsgItem().get(session.getVMsgItem().size() - 1);
            return msgItem.getLMsgId();
        }
        return -1;
    }

    public static long getLastSrcMsgId(MsgSession session) {
        if (session.getVMsgItem() != null && session.getVMsgItem().size() > 0) {
            MsgItem msgItem = session.getVMsgItem().get(session.getVMsgItem().size() - 1);
            return msgItem.getLSrcMsgId();
        }
        return -1;
    }

    public static long getLastMsgTime(MsgSession session) {
        if (session.getVMsgItem() != null && session.getVMsgItem().size() > 0) {
            MsgItem msgItem = session.getVMsgItem().get(session.getVMsgItem().size() - 1);
            return msgItem.getLTime();
        }
        return 0;
    }
}

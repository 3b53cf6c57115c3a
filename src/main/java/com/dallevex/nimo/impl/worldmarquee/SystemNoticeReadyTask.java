/*
 * Prepares a system chat notice for display. It queues the URLs of its image labels, loads them
 * one per advance call through the inherited queue and loadBitmap, and posts the notice through
 * PushRichTextUtil once the queue is empty.
 */
package com.dallevex.nimo.impl.worldmarquee;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.Nimo.RichLabel;
import com.calnorel.wup.nimobase.SystemChatMessageNotice;

import java.util.Collection;

public class SystemNoticeReadyTask extends MsgBaseTask<SystemChatMessageNotice>{

    public boolean sendAsRoomMessage = false;

    public SystemNoticeReadyTask(SystemChatMessageNotice systemNotice, int pushType) {
        super(systemNotice, pushType);
    }

    @Override
    protected void collectUrls() {
        // Only image labels with a non-empty URL are queued, the same ones the parser can draw. A
        // notice without any leaves the queue empty, so the first advance posts straight away.
        if (notice == null)
            return;

        if (notice.tSystemMessage != null && notice.tSystemMessage.mRichLabel != null) {
            Collection<RichLabel> labels = notice.tSystemMessage.mRichLabel.values();
            for (RichLabel label : labels) {
                if (label.iType == 2 && label.tPic != null && !CommonUtil.isEmptyString(label.tPic.sUrl)) {
                    urlQueue.offer(label.tPic.sUrl);
                }
            }
        }

        LogUtil.info("SystemNoticeReadyTask", "urllist size:" + urlQueue.size());
    }

    @Override
    protected void advance() {
        String url = (String) urlQueue.poll();
        if (url != null) {
            loadBitmap(url);
        } else {
            LogUtil.info("SystemNoticeReadyTask", "download finished");
            // True routes to postSystemNoticeChatEventSafe, false to postSystemNoticeChatEvent.
            if (sendAsRoomMessage) {
                PushRichTextUtil.getInstance().postSystemNoticeChatEventSafe(notice);
            } else {
                PushRichTextUtil.getInstance().postSystemNoticeChatEvent(notice);
            }
        }
    }

    public void setSendAsRoomMessage(boolean sendAsRoomMessage) {
        this.sendAsRoomMessage = sendAsRoomMessage;
    }
}

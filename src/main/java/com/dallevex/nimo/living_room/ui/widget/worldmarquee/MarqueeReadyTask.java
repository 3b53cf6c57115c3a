/*
 * Preloads a MarqueeNotice's pre-icon and rich-text pictures through the base task's chain. It
 * then appends the notice to PushRichTextUtil's marquee queue and posts a
 * LivingWorldMarqueeMsgEvent so that a subscriber can take the notice from the queue.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import com.duowan.Nimo.MarqueeNotice;
import com.duowan.Nimo.RichLabel;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.impl.event.LivingWorldMarqueeMsgEvent;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

public class MarqueeReadyTask extends MsgBaseTask<MarqueeNotice> {

    private static final String TAG = "LivingWorldMarquee";

    public MarqueeReadyTask(MarqueeNotice notice, int imageSize) {
        super(notice, imageSize);
    }

    @Override
    protected void dispatchNext() {
        String url = urlQueue.poll();
        if (url != null) {
            loadImage(url);
        } else {

            // The notice is queued before the event is posted, so a subscriber reacting to the
            // event already finds it in marqueeQueue.
            PushRichTextUtil.getInstance().marqueeQueue.offer(notice);
            EventBusManager.post(new LivingWorldMarqueeMsgEvent());
        }
    }

    @Override
    protected void prepareUrls() {
        if (notice != null) {
            // The pre-icon is offered first, so it is fetched before any rich-text picture.
            if (!CommonUtil.isEmpty(notice.sPreIcon)) {
                urlQueue.offer(notice.sPreIcon);
            }

            if (notice.tRichText != null && notice.tRichText.mRichLabel != null) {
                // Text labels need no download; only iType 2 labels with a picture URL are queued.
                for (RichLabel label : notice.tRichText.mRichLabel.values()) {
                    if (label.iType == 2 && label.tPic != null && !CommonUtil.isEmpty(label.tPic.sUrl)) {
                        urlQueue.offer(label.tPic.sUrl);
                    }
                }
            }

            LogUtil.e(TAG, "urllist size:" + urlQueue.size());
        }
    }
}

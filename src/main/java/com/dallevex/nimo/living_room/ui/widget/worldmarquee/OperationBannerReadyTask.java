/*
 * Preloads the rich-text pictures of a RoomMsgBannerNotice through the base task's one-at-a-time
 * chain. It then passes the notice to PushRichTextUtil.postOperationBanner, which builds and posts
 * the banner event.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import com.duowan.Nimo.RichLabel;
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

public class OperationBannerReadyTask extends MsgBaseTask<RoomMsgBannerNotice> {

    private static final String TAG = "OperationBannerReadyTask";

    public OperationBannerReadyTask(RoomMsgBannerNotice notice, int imageSize) {
        super(notice, imageSize);
    }

    @Override
    protected void dispatchNext() {
        String url = urlQueue.poll();
        if (url != null) {
            loadImage(url);
        } else {
            LogUtil.e(TAG, "download finished");
            // This runs after every queued URL has loaded or failed, so buildSpannable can find
            // the downloaded pictures in the bitmap pool.
            PushRichTextUtil.getInstance().postOperationBanner( notice);

        }
    }

    @Override
    protected void prepareUrls() {
        if (notice != null) {
            if (notice.tRichText != null && notice.tRichText.mRichLabel != null) {
                for (RichLabel label : notice.tRichText.mRichLabel.values()) {
                    // Text labels are skipped; only iType 2 labels with a picture URL need
                    // downloading.
                    if (label.iType == 2 && label.tPic != null && !CommonUtil.isEmpty(label.tPic.sUrl)) {
                        urlQueue.offer(label.tPic.sUrl);
                    }
                }
            }

            LogUtil.e(TAG, "urllist size:" + urlQueue.size());
        }
    }
}

/*
 * Gathers the picture URLs in a NewRoomAnimationNotice's rich-text labels and loads them one at a
 * time through the base task's chain into the bitmap pool. When the queue is empty, it hands the
 * notice to PushRichTextUtil, which posts either the rich-text effect or the fans-group effect
 * depending on the notice's iType.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import com.duowan.Nimo.RichLabel;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

public class CommonRichTextEffectTask extends MsgBaseTask<NewRoomAnimationNotice> {

    public static final String TAG = "CommonEffectTask";

    public CommonRichTextEffectTask(NewRoomAnimationNotice notice, int imageSize) {
        super(notice, imageSize);
    }

    @Override
    protected void dispatchNext() {
        // An empty poll means every queued URL has either loaded or failed, so the notice can now
        // become an event.
        String url = urlQueue.poll();
        if (url != null) {
            loadImage(url);
        } else {
            LogUtil.e(TAG, "download finished");

            // A notice whose iType matches neither constant is dropped here without any post, so
            // pendingCount is not lowered for it.
            if (notice.iType == PushRichTextUtil.RICHTEXT_EFFECT) {
                PushRichTextUtil.getInstance().postRichTextEffect( notice);
            } else if (notice.iType == PushRichTextUtil.FANS_GROUP_EFFECT) {
                PushRichTextUtil.getInstance().postFansGroupEffect( notice);
            }

        }
    }

    @Override
    protected void prepareUrls() {
        if (notice != null) {

            if (notice.tRichText != null && notice.tRichText.mRichLabel != null) {
                for (RichLabel label : notice.tRichText.mRichLabel.values()) {
                    // Only iType 2 labels with a non-empty picture URL are queued, because these
                    // are the labels buildSpannable turns into image spans.
                    if (label.iType == 2 && label.tPic != null && !CommonUtil.isEmpty(label.tPic.sUrl)) {
                        urlQueue.offer(label.tPic.sUrl);
                    }
                }
            }

            LogUtil.e(TAG, "urllist size:" + urlQueue.size());
        }
    }
}

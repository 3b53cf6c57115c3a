/*
 * Collects the picture URLs of a room animation notice's rich-text labels and preloads them one at
 * a time through the base task's loadBitmap and advance loop. When the queue runs dry, it posts
 * the notice as a rich-text effect event or a fans-group level effect event, depending on the
 * notice's iType.
 */
package com.dallevex.nimo.impl.worldmarquee;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.duowan.Nimo.RichLabel;

import java.util.Collection;

public class CommonRichTextEffectTask extends MsgBaseTask<NewRoomAnimationNotice> {


	public CommonRichTextEffectTask(NewRoomAnimationNotice notice, int size) {
		super(notice, size);
	}

	@Override
	protected void collectUrls() {
		if (notice == null) {
		} else {

			if (notice.tRichText != null
					&& notice.tRichText.mRichLabel != null) {
				Collection<RichLabel> values = notice.tRichText.mRichLabel.values();
				for (RichLabel value : values) {
					// Only labels whose iType is 2 and that carry a non-empty picture URL are
					// queued; other labels add nothing to download.
					if (value.iType == 2) {
						if (value.tPic != null && !CommonUtil.isEmptyString(value.tPic.sUrl)) {
							urlQueue.offer(value.tPic.sUrl);
						}
					}
				}
			}

			LogUtil.info("CommonEffectTask", "urllist size:" + urlQueue.size());
		}
	}

	@Override
	protected void advance() {
		String url = (String) urlQueue.poll();
		if (url != null) {
			loadBitmap(url);
		} else {
			LogUtil.info("CommonEffectTask", "download finished");
			// Notices whose iType is neither 5 nor 6 still have their pictures downloaded, but no
			// event is posted.
			if (notice.iType == 5) {
				PushRichTextUtil.getInstance().postRichTextEffectEvent(notice);
			} else if (notice.iType == 6) {
				PushRichTextUtil.getInstance().postFansGroupLevelEffectEvent(notice);
			}
		}
	}

}

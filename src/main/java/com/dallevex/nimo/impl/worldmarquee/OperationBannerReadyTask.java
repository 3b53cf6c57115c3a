/*
 * Preloads the picture URLs of an operation banner notice's iType 2 rich-text labels through the
 * base task's sequential download loop. Once the queue is empty, it posts the notice as an
 * operation banner event.
 */
package com.dallevex.nimo.impl.worldmarquee;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.Nimo.RichLabel;
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;

import java.util.Collection;

public class OperationBannerReadyTask extends MsgBaseTask<RoomMsgBannerNotice> {


	public OperationBannerReadyTask(RoomMsgBannerNotice notice, int size) {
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
					if (value.iType == 2) {
						if (value.tPic != null && !CommonUtil.isEmptyString(value.tPic.sUrl)) {
							urlQueue.offer(value.tPic.sUrl);
						}
					}
				}
			}

			LogUtil.info("OperationBannerReadyTask", "urllist size:" + urlQueue.size());
		}
	}

	@Override
	protected void advance() {
		String url = (String) urlQueue.poll();
		if (url != null) {
			loadBitmap(url);
		} else {
			LogUtil.info("OperationBannerReadyTask", "download finished");
			// Reached only after every queued URL has been loaded, has failed or was found in the
			// cache; this includes the case where no URL was queued at all.
			PushRichTextUtil.getInstance().postOperationBannerEvent(notice);
		}
	}

}

/*
 * Prepares a marquee notice for display by queuing its prefix icon, followed by the picture URLs
 * of its iType 2 rich-text labels. The base task downloads these one after another. When every URL
 * is handled, the notice goes into the shared pendingTasks queue and subscribers are signalled.
 */
package com.dallevex.nimo.impl.worldmarquee;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.impl.event.LivingWorldMarqueeMsgEvent;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.MarqueeNotice;
import com.duowan.Nimo.RichLabel;

import java.util.Collection;

public class MarqueeReadyTask extends MsgBaseTask<MarqueeNotice> {


	public MarqueeReadyTask(MarqueeNotice notice, int size) {
		super(notice, size);
	}

	@Override
	protected void collectUrls() {
		if (notice == null) {
		} else {

			if (!CommonUtil.isEmptyString(notice.sPreIcon)) {
				// The prefix icon is queued first, so it is fetched before any label picture.
				urlQueue.offer(notice.sPreIcon);
			}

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

			LogUtil.info("LivingWorldMarquee", "urllist size:" + urlQueue.size());
		}
	}

	@Override
	protected void advance() {
		String url = (String) urlQueue.poll();
		if (url != null) {
			loadBitmap(url);
		} else {
			// The notice is queued before the event is posted, so a subscriber reacting to the
			// event can already find it in pendingTasks.
			PushRichTextUtil.getInstance().pendingTasks.offer(notice);
			EventBusManager.postIfHasSubscriber(new LivingWorldMarqueeMsgEvent());
		}
	}

}

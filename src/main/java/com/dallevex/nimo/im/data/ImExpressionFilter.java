/*
 * Turns chat text that contains colon-wrapped emoticon names into a styled string in which each
 * recognised name carries an image span. parseExpressions splits the text on colons and matches
 * inner pieces against a caller-supplied EmoticonInfo list. It takes bitmaps from the shared
 * BitmapPoolUtil cache, falling back to a loading image, and reports through IExpressionCallBack
 * how many matched emoticons point at .webp files.
 */
package com.dallevex.nimo.im.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.common.widget.webp.HeightSpan;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.Iterator;
import java.util.List;

/**
 * 【表情处理工具类】
 */
public abstract class ImExpressionFilter {

	/**
	 * 表情滤镜调用返回接口
	 *
	 */
	public interface IExpressionCallBack {
		/**
		 * 完成表情滤镜
		 * @param count
		 */
		void onExpressionsResolved(int count);
	}

	/**
	 * Returns the content as plain text when it has fewer than two colons or the list is null or
	 * empty; the callback, if given, is still called, with 0.
	 */
	public static SpannableStringBuilder parseExpressions(String content, List mExpressions, int height, IExpressionCallBack iExpressionCallBack) {
		SpannableStringBuilder spanString = new SpannableStringBuilder();
		// The added space keeps split from dropping a trailing empty piece and is cut off again
		// when the last piece is appended. Example: "hi:smile:ok" gives ["hi","smile","ok "]; with
		// ":smile:" in the list the result is "hi", an image span over ":smile:", then "ok";
		// without it the result is "hi:smile:ok".
		String[] messages = (content + " ").split(":");
		int challenge = 0;
		if (messages.length >= 3 && mExpressions != null && mExpressions.size() > 0) {

			for (int i = 0; i < messages.length; i++) {
				if (i == 0) {
					spanString.append(messages[i]);
				} else if (i != messages.length - 1) {
					boolean isEmoticon = false;
					for (Iterator iterator = mExpressions.iterator(); iterator.hasNext(); ) {
						EmoticonInfo next = (EmoticonInfo) iterator.next();
						// sName includes its wrapping marks, which the substring strips before
						// comparing, so each sName must be at least two characters long.
						if (next.sName.substring(1, next.sName.length() - 1).equals(messages[i])) {
							isEmoticon = true;

							SpannableString spannableString = new SpannableString(":" + messages[i] + ":");
							// Tries the emoticon's own cached bitmap, then a shared default, and
							// decodes the loading drawable into the pool under the default key
							// only when both are absent or recycled.
							Bitmap bitmap = BitmapPoolUtil.getInstance().get("im_expression_cache" + next.sUrl);
							if (bitmap == null || bitmap.isRecycled()) {
								bitmap = BitmapPoolUtil.getInstance().get("im_expression_cacheim_expression_default_bitmap_cache");
								if (bitmap == null || bitmap.isRecycled()) {
									bitmap = BitmapFactory.decodeResource(ComponentFeatureManager.getContext().getResources(), R.drawable.ic_expression_loading);
									BitmapPoolUtil.getInstance().put("im_expression_cacheim_expression_default_bitmap_cache", bitmap);
								}
							}
							HeightSpan what = new HeightSpan(ComponentFeatureManager.getContext(), bitmap, height);
							what.setCenterVertically(true);

							spannableString.setSpan(what, 0 , spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							spanString.append(spannableString);
							if (!TextUtils.isEmpty(next.sUrl) && next.sUrl.endsWith(".webp")) {
								challenge++;
							}
							break;
						}
					}
					if (!isEmoticon) {
						spanString.append(":").append(messages[i]);
						continue;
					}
					// The piece after a matched name is appended as plain text and skipped,
					// because its leading colon was the name's closing colon.
					i += 1;
					if (i >= messages.length) {
						continue;
					}
					if (i == messages.length - 1) {
						String string = messages[i];
						spanString.append(string.substring(0, string.length() - 1));
					} else if (i < messages.length - 1) {
						spanString.append(messages[i]);
					}
				} else {
					spanString.append(":").append(messages[i].substring(0, messages[i].length() - 1));
				}
			}

		}
		if (spanString.length() == 0) {
			spanString.append(content);
		}
		if (iExpressionCallBack != null) {
			iExpressionCallBack.onExpressionsResolved(challenge);
		}
		return spanString;
	}
}

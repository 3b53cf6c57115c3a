/*
 * Shows a system line for a FansLevelUpNotice (messageType 24). The fan's nickname, and the level
 * when it is above 1, are formatted into one of two strings, which is then wrapped in the
 * system_info template. The part after the template's first "%" is highlighted when isHighlighted
 * is true. The view's top margin is kept only for the item at adapter position 0.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.duowan.Nimo.FansLevelUpNotice;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

import huya.com.libcommon.utils.ResourceUtils;

/**
 * 直播间-聊天消息； 粉丝等级提示
 */
public class LivingRoomFansLevelUpViewHolder extends BaseLivingRoomViewHolder {
	
	private TextView infoView;
	
	/**
	 * Boxed so that null means the layout's original top margin has not been captured yet; it is
	 * captured on the first bind.
	 */
	private Integer defaultTopMargin;
	
	public LivingRoomFansLevelUpViewHolder(Context context, View itemView, int screenType) {
		super(context, itemView, screenType);
		infoView = (TextView) itemView.findViewById(R.id.tv_info);
	}
	
	@Override
	public void bind(LivingRoomMessageEvent event) {
		if (event.messageType == 24) {
			
			FansLevelUpNotice notice = (FansLevelUpNotice) event.getData();
			
			if (notice != null) {
				String nickname = formatNickname(notice.sUserNick);
				
				String text;
				
				// A level above 1 formats the nickname and the level. Levels 1, 0 or below use the
				// string that takes only the nickname.
				if (notice.iFansLevel > 1) {
					text = String.format(ResourceUtils.getString(R.string.fan_join_messege2), nickname, String.valueOf
							(notice.iFansLevel));
				} else {
					text = String.format(ResourceUtils.getString(R.string.fan_join_messege1), nickname);
				}
				
				String systemInfo = ResourceUtils.getString(R.string.system_info);
				String message = String.format(systemInfo, text);
				
				SpannableStringBuilder sb = new SpannableStringBuilder(message);
				
				if (isHighlighted()) {
					// start is the index of the first "%" in the template, where the formatted
					// text begins in the message. Example: a template like "Sys: %s" gives start
					// 5.
					int start = systemInfo.indexOf("%");
					applyHighlight(start, sb);
				}
				
				infoView.setText(sb);
				
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) infoView.getLayoutParams();
				if (defaultTopMargin == null) {
					defaultTopMargin = params.topMargin;
				}
				// Items after the first get no top margin, and position 0 gets the original margin
				// back, so a recycled holder switches correctly both ways.
				params.topMargin = getAdapterPosition() > 0 ? 0 : defaultTopMargin;
			}
		}
	}
	
	@Override
	public void setTextColorRes(int color) {
		// The color is applied to the view directly rather than stored for the next bind.
		infoView.setTextColor(ResourceUtils.getColor(context, color));
	}
	
}

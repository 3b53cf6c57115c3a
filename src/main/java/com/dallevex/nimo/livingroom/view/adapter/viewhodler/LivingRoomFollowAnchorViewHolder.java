/*
 * Renders a "followed the streamer" notice (messageType 7) from a TransDownAnchorPacketRsp. The
 * fan's nickname is formatted into the followed_streamer string, with one color for the name and
 * another for the rest, and both colors change when isVip is true. When isHighlighted is true and
 * the fan has a level above 0, a fans badge is drawn in an off-screen decoration view, captured as
 * a bitmap and inserted as an image before the text. Tapping the text opens the user card for the
 * fan id saved in the latest bind.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.TransDownAnchorPacketRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.widget.LivingPublicDecorationView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

/**
 * 直播间-聊天消息； 关注主播提示
 */
public class LivingRoomFollowAnchorViewHolder extends BaseLivingRoomViewHolder {
	
	private TextView followView;
	private LivingPublicDecorationView decorationView;
	
	public LivingRoomFollowAnchorViewHolder(Context context, View itemView, int screenType) {
		super(context, itemView, screenType);
		followView = (TextView) itemView.findViewById(R.id.tv_follower);
		initTextView(followView);
		// This view is not added to the layout here; it is only drawn into bitmaps by
		// captureScaledBitmap.
		decorationView = new LivingPublicDecorationView(context);
		followView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// fanId is read when the tap happens, so the card is for the most recently bound
				// message.
				BaseLivingRoomViewHolder.openUserCard(fanId, 3, isVip());
			}
		});
	}
	
	/**
	 * 粉丝id
	 */
	private long fanId;
	
	@Override
	public void bind(LivingRoomMessageEvent evt) {
		
		if (evt == null) {
			return;
		}
		// RTL direction is applied only when style is 2.
		if (style == 2) {
			CommonUtil.setTextViewRTL(followView);
		}
		
		if (evt.messageType == 7) {
			
			TransDownAnchorPacketRsp rsp = (TransDownAnchorPacketRsp) evt.getData();
			
			String message = ResourceUtils.getString(R.string.followed_streamer);
			String name = formatNickname(rsp.getFanName());
			
			// The code assumes the nickname is at the start of the formatted string: the name span
			// runs from 0 to the name's length. Example: "Ann" gives a name color over 0 to 3 and
			// the system color from 3 to the end.
			SpannableStringBuilder sb = new SpannableStringBuilder(String.format(message, name));
			
			int nicknameColor = ResourceUtils.getColor(context, R.color.liveroom_game_nickname_text);
			
			if (isVip()) {
				// For VIP, the logged-in user's own follow gets the FDE9AD color and other fans
				// get 6decff.
				nicknameColor = UserMgr.getInstance().getUdbUserId() == rsp.getFanId() ? ResourceUtils.getColor(context, R.color.color_FDE9AD) : ResourceUtils
						.getColor(context, R.color.color_6decff);
			}
			
			fanId = rsp.getFanId();
			
			int nameEnd = 0;
			
			// An empty name leaves nameEnd at 0, so the whole string takes the system text color.
			if (!TextUtils.isEmpty(name) && name.length() > 0) {
				nameEnd = name.length();
				sb.setSpan(new ForegroundColorSpan(nicknameColor), 0, nameEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			
			int textColor = ResourceUtils.getColor(context, R.color.liveroom_game_comment_text_system);
			
			if (isVip()) {
				textColor = ResourceUtils.getColor(R.color.common_text_color_yellow);
			}
			
			sb.setSpan(new ForegroundColorSpan(textColor), nameEnd, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			
			if (isHighlighted()) {
				TransDownAnchorPacketRsp.FanLevelBadge fanLevelBadge = rsp.getFanBadgeInfo();
				if (fanLevelBadge != null && fanLevelBadge.getFanLevel() > 0) {
					decorationView.showFansBadge(fanLevelBadge.getFanLevel(), fanLevelBadge.getBadgeName());
					Bitmap bitmap = decorationView.captureScaledBitmap();
					if (bitmap != null && !bitmap.isRecycled()) {
						// Inserting a space at 0 moves the existing color spans right by one, and
						// the image span covers only that new character.
						sb.insert(0, " ");
						sb.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, 0), 0, 1, Spanned
								.SPAN_INCLUSIVE_EXCLUSIVE);
					}
				}
			}
			
			followView.setText(sb);
		}
	}
	
	@Override
	public void setTextColorRes(int color) {
		// The color is applied to the whole view directly; the spans set in bind still override it
		// where they apply.
		followView.setTextColor(ResourceUtils.getColor(context, color));
	}
	
}

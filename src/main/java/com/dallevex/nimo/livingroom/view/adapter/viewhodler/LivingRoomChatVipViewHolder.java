/*
 * Renders royal VIP chat messages (messageType 2) with styling chosen by royal level and by the
 * style set through setVipStyle. bind hides the row, and for a notice with a nickname sets
 * padding, the watermark, the background and textColorRes from the NobleVipStyleUtil styles
 * indexed by iRoyalLevel. It then calls buildMessage, which composes the nickname line as ordinary
 * chat does. Pick-me messages put their content in a separate pick-me view instead of the main
 * text. textColorRes is written in bind and read through getTextColor in buildMessage and
 * showPickMeMessage, so these must run in that order. setVipStyle and setTextColorRes take effect
 * on the next bind.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.glbarrage.expression.ExpressionFilter;
import huya.com.libcommon.glbarrage.expression.ExpressionManager;
import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import com.calnorel.wup.nimobase.MessageNotice;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

/**
 * 直播间-聊天消息； 贵族VIP Chat
 */
public class LivingRoomChatVipViewHolder extends BaseLivingRoomViewHolder {
	
	private ImageView watermarkView;
	private TextView messageView;
	private TextView pickMeView;
	private View pickMeWrap;
	private RelativeLayout itemLayout;
	/**
	 * Notice from the latest bind, which buildMessage reads.
	 */
	private MessageNotice notice;
	/**
	 * Working color resource, overwritten on every bind by the level style, the pick-me color or
	 * itemColorRes.
	 */
	private int textColorRes;
	/**
	 * Color resource from setTextColorRes, restored into textColorRes for levels outside 1 to 5.
	 */
	private int itemColorRes;
	private Context context;
	/**
	 * Style selector: 3 is bubble, 2 is dark, and any other value is the default style, which
	 * follows night mode.
	 */
	private int vipStyle;
	/**
	 * Bubble padding in pixels: horizontal 17dp and vertical 10dp, used only by the bubble style.
	 */
	private int bubblePaddingH;
	private int bubblePaddingV;
	/**
	 * Default horizontal padding in pixels, 7dp at the start and 4dp at the end, applied on each
	 * bind.
	 */
	private int bubblePaddingStart;
	private int bubblePaddingEnd;
	
	public LivingRoomChatVipViewHolder(Context context, View itemView, int screenType) {
		super(context, itemView, screenType);
		this.context = context;
		// The dp values are converted once per holder with the application context.
		bubblePaddingH = DensityUtil.dip2px(NiMoApplication.getContext(), 17);
		bubblePaddingEnd = DensityUtil.dip2px(NiMoApplication.getContext(), 4);
		bubblePaddingStart = DensityUtil.dip2px(NiMoApplication.getContext(), 7);
		bubblePaddingV = DensityUtil.dip2px(NiMoApplication.getContext(), 10);
		itemLayout = (RelativeLayout) itemView.findViewById(R.id.game_vip_chat_item_root);
		messageView = (TextView) itemView.findViewById(R.id.tv_msg);
		watermarkView = (ImageView) itemView.findViewById(R.id.imv_watermark);
		pickMeView = (TextView) itemView.findViewById(R.id.tv_pick_me_msg);
		pickMeWrap = itemView.findViewById(R.id.wrap_pick_me_msg);
		initTextView(messageView);
		try {
			CommonUtil.setTextViewRTL(messageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void bind(LivingRoomMessageEvent event) {
		// Hidden first, so a recycled row stays hidden unless this event is type 2 with a
		// nickname.
		itemLayout.setVisibility(View.GONE);
		if (event.messageType == 2) {
			notice = (MessageNotice)event.getData();
			if (notice != null && notice.tUserInfo != null && notice.tUserInfo.sNickName != null) {
				itemLayout.setVisibility(View.VISIBLE);
				boolean isLandscape = CommonUtil.isLandscape(context);
				boolean isPickMe = notice.bIsPickMe;
				// Padding is reset on each bind so that bubble padding from an earlier bind does
				// not carry over; the bubble style sets its own padding again below.
				itemLayout.setPadding(bubblePaddingStart, 0, bubblePaddingEnd, 0);
				int userLevel = notice.iRoyalLevel;
				// Style lists are indexed by iRoyalLevel only for levels 1 to 5. Outside that
				// range, the watermark and background are cleared and the item's text color is used.
				if (userLevel > 0 && userLevel < 6) {
					// The bubble style pads all four sides and hides the watermark. It sets the
					// level's background only for messages that are not pick-me.
					if (vipStyle == 3) {
						itemLayout.setPadding(bubblePaddingH, bubblePaddingV, bubblePaddingH, bubblePaddingV);
						textColorRes = NobleVipStyleUtil.getBubbleStyles().get(notice.iRoyalLevel).textColorRes;
						watermarkView.setVisibility(View.GONE);
						if (!isPickMe) {
							itemLayout.setBackgroundResource(NobleVipStyleUtil.getBubbleStyles().get(notice.iRoyalLevel).backgroundRes);
						}
					} else if (vipStyle == 2) {
						textColorRes = NobleVipStyleUtil.getDarkStyles().get(notice.iRoyalLevel).textColorRes;
						watermarkView.setVisibility(View.VISIBLE);
						watermarkView.setImageResource(NobleVipStyleUtil.getDarkStyles().get(notice.iRoyalLevel).watermarkRes);
						itemLayout.setBackgroundResource(NobleVipStyleUtil.getDarkStyles().get(notice.iRoyalLevel).backgroundRes);
					} else {//默认样式
						watermarkView.setVisibility(View.VISIBLE);
						//夜间模式
						if (NightShiftManager.getInstance().isNightMode()) {
							textColorRes = NobleVipStyleUtil.getDarkStyles().get(notice.iRoyalLevel).textColorRes;
							watermarkView.setImageResource(NobleVipStyleUtil.getDarkStyles().get(notice.iRoyalLevel).watermarkRes);
							itemLayout.setBackgroundResource(NobleVipStyleUtil.getDarkStyles().get(notice.iRoyalLevel).backgroundRes);
						} else {
							textColorRes = NobleVipStyleUtil.getLightStyles()
									.get(notice.iRoyalLevel).textColorRes;
							watermarkView.setImageResource(NobleVipStyleUtil.getLightStyles().get(notice.iRoyalLevel).watermarkRes);
							itemLayout.setBackgroundResource(NobleVipStyleUtil.getLightStyles().get(notice.iRoyalLevel).backgroundRes);
						}
					}
					
					// A pick-me message overrides the level's text color whatever the style.
					// Example: a level 3 dark-style pick-me message in landscape ends up with
					// common_text_color_light_grey; in portrait it uses the comment text color.
					if (isPickMe) {
						textColorRes = R.color.liveroom_game_comment_text;
						if (isLandscape)
							textColorRes = R.color.common_text_color_light_grey;
					}
				} else {
					watermarkView.setVisibility(View.GONE);
					itemLayout.setBackgroundResource(0);
					textColorRes = itemColorRes;
				}
				
				buildMessage();
				
				// The logged-in user's own messages are passed to the room's user properties as a
				// clone.
				if (notice.getTUserInfo().lUid == UserMgr.getInstance().getUdbUserId()) {
					MessageNotice userState = (MessageNotice) notice.clone();
					LivingRoomManager.getInstance().getUserProperties().setPropertiesValue(userState);
				}
			}
		}
	}
	
	@Override
	public void setTextColorRes(int color) {
		// Both fields are set: textColorRes for the current use, and itemColorRes so bind can
		// restore it for levels outside 1 to 5.
		textColorRes = color;
		itemColorRes = color;
	}
	
	@Override
	public void setVipStyle(int vipStyle) {
		// Read only in bind, so rows that are already bound keep their style until they are bound
		// again.
		this.vipStyle = vipStyle;
	}
	
	/**
	 * Unlike ordinary chat there is no landscape check: any nonzero textColorRes is used, and 0
	 * falls back to the comment text color.
	 */
	private int getTextColor() {
		if (textColorRes != 0) {
			return ResourceUtils.getColor(context, textColorRes);
		} else {
			return ResourceUtils.getColor(context, R.color.liveroom_game_comment_text);
		}
	}
	
	private void buildMessage() {
		String content = notice.sContent;
		if (TextUtils.isEmpty(content)) {
			content = "";
		}
		
		String tempNickname = formatNickname(notice.tUserInfo.sNickName);
		String nickname = TextUtils.isEmpty(tempNickname) ? "" : tempNickname;
		long uid = notice.tUserInfo.lUid;
		
		// The nickname starts from the fixed default color, and a VIP sender gets the subscriber
		// color; neither uses a per-holder color resource. A server nickname format can then
		// override it, except when its value is -1.
		int nicknameTextColor = ResourceUtils.getColor(context, R.color.liveroom_game_nickname_text);
		
		if (notice.getBIsVIP()) {
			nicknameTextColor = ResourceUtils.getColor(R.color.liveroom_game_nickname_text_subscriber);
			
			if (notice.getTNickNameFormat() != null) {
				if (NightShiftManager.getInstance().isNightMode()) {
					int nightModeColor = notice.getTNickNameFormat().getINightModeColor();
					if (nightModeColor != -1) {
						nicknameTextColor = nightModeColor;
					}
				} else {
					int normalModeColor = notice.getTNickNameFormat().getINormalModeColor();
					nicknameTextColor = normalModeColor != -1 ? normalModeColor : nicknameTextColor;
				}
			}
		}
		
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
		
		// Anchor badge: a placeholder "0" is appended and then covered by the cached or newly
		// decoded and scaled anchor bitmap. If neither bitmap is usable, the placeholder stays
		// without a span.
		if ((LivingRoomManager.getInstance().getAnchorUid() == notice.tUserInfo.lUid)) {
			Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("public_decoration_anchor_game");
			stringBuilder.append("0");
			if (bitmap != null && !bitmap.isRecycled()) {
				stringBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true), stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			} else {
				Bitmap anchorBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.room_chat_ic_anchor);
				anchorBitmap = BitmapUtils.scale(anchorBitmap, iconSize);
				if (anchorBitmap != null && !anchorBitmap.isRecycled()) {
					stringBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), anchorBitmap, true), stringBuilder.length() - 1, stringBuilder.length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					BitmapPoolUtil.getInstance().addBitmapToCache("public_decoration_anchor_game", anchorBitmap);
				}
			}
		}
		
		if (notice.vDecorationPrefix != null && notice.vDecorationPrefix.size() > 0) {
			appendDecoration(notice, false, stringBuilder);
		}
		
		appendNickname(nickname, nicknameTextColor, uid, 1, stringBuilder);
		if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size() > 0) {
			appendDecoration(notice, true, stringBuilder);
		}
		stringBuilder.append(": ");
		// For pick-me messages the main text ends at ": " and the content goes to the pick-me
		// view. Otherwise the content is filtered and colored inline, and the pick-me wrap is
		// hidden so a recycled row does not keep showing it.
		if (notice.bIsPickMe) {
			showPickMeMessage(content);
		} else {
			SpannableStringBuilder sb = ExpressionFilter.filterContent(content, ExpressionManager.getInstance().emoticons);
			sb.setSpan(new ForegroundColorSpan(getTextColor()), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			stringBuilder.append(sb);
			pickMeWrap.setVisibility(View.GONE);
		}
	
		messageView.setText(stringBuilder);
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * 点我消息的特殊处理
	 *
	 * @param message 聊天内容
	 */
	private void showPickMeMessage(String message) {
		// The content is set as plain text, without emoticon filtering.
		pickMeView.setText(message);
		// getTextColor returns a resolved color value, not a resource id; after bind's pick-me
		// override it is the comment or light grey color.
		int colorRes = getTextColor();
		pickMeView.setTextColor(colorRes);
		pickMeWrap.setVisibility(View.VISIBLE);
	}
	
}

/*
 * Renders a public-screen chat message (messageType 2) as one styled line in a single TextView.
 * bind hides the row, shows it again only when the MessageNotice carries a user with a nickname,
 * and then calls buildMessage. buildMessage joins an optional anchor icon, prefix decorations, the
 * colored nickname, suffix decorations, ": " and the emoticon-filtered content into one
 * SpannableStringBuilder. When the sender's uid equals the logged-in user's id, a clone of the
 * notice is passed to the room manager's user properties. The color stored by setTextColorRes is
 * read by getTextColor, which uses it only in landscape.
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
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.subscribe.event.SubscribeTipClickEvent;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.glbarrage.expression.ExpressionManager;
import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import com.calnorel.wup.nimobase.MessageNotice;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

/**
 * 直播间-聊天消息； 公屏聊天
 */
public class LivingRoomChatViewHolder extends BaseLivingRoomViewHolder {
	
	private TextView messageView;
	private View itemRoot;
	/**
	 * Holds the notice from the latest bind; buildMessage reads it, so bind must set it first.
	 */
	private MessageNotice notice;
	/**
	 * Color resource from setTextColorRes; 0 means none was set.
	 */
	private int textColorRes;
	private Context context;
	
	public LivingRoomChatViewHolder(Context context, View itemView, int screenType) {
		super(context, itemView, screenType);
		this.context = context;
		itemRoot = itemView.findViewById(R.id.game_chat_item_root);
		messageView = (TextView) itemView.findViewById(R.id.tv_msg);
		initTextView(messageView);
		try {
			CommonUtil.setTextViewRTL(messageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void bind(LivingRoomMessageEvent event) {
		
		// The row is hidden first, so a recycled row stays hidden when the event is not type 2 or
		// the notice has no nickname.
		itemRoot.setVisibility(View.GONE);
		
		if (event.messageType == 2) {
			if (clickable) {
				// The listener ignores the clicked view and only posts a SubscribeTipClickEvent.
				itemView.setOnClickListener((View) -> postSubscribeTip(View));
			}
			notice = (MessageNotice) event.getData();
			if (notice != null && notice.tUserInfo != null && notice.tUserInfo.sNickName != null) {
				itemRoot.setVisibility(View.VISIBLE);
			} else {
				return;
			}
			buildMessage();
			// Only the logged-in user's own messages reach the room manager's user properties, and
			// they go there as a clone rather than as the bound notice.
			if (notice.getTUserInfo().lUid == UserMgr.getInstance().getUdbUserId()) {
				MessageNotice userState = (MessageNotice) notice.clone();
				LivingRoomManager.getInstance().getUserProperties().setPropertiesValue(userState);
			}
		}
	}
	
	private static void postSubscribeTip(View view) {
		EventBusManager.post(new SubscribeTipClickEvent());
	}
	
	@Override
	public void setTextColorRes(int color) {
		textColorRes = color;
	}
	
	/**
	 * Returns a resolved color value, not a resource id. Example: in portrait the default comment
	 * color is used even after setTextColorRes; in landscape a nonzero textColorRes takes effect.
	 */
	protected int getTextColor() {
		if (LivingUtils.isLandscape(context) && textColorRes != 0) {
			return ResourceUtils.getColor(context, textColorRes);
		} else {
			return ResourceUtils.getColor(context, R.color.liveroom_game_comment_text);
		}
	}
	
	private void buildMessage() {
		// Null or empty content becomes "", so the filter and the append after it always get a
		// string.
		String content = notice.sContent;
		if (TextUtils.isEmpty(content)) {
			content = "";
		}
		String tempNickname = formatNickname(notice.tUserInfo.sNickName);
		String nickname = TextUtils.isEmpty(tempNickname) ? "" : tempNickname;
		long uid = notice.tUserInfo.lUid;

		// A positive nicknameColorRes replaces the default nickname color; zero or a negative
		// value keeps the default.
		int nicknameTextColor = ResourceUtils
				.getColor(nicknameColorRes > 0 ? context : context, nicknameColorRes > 0 ? nicknameColorRes :
						R.color.liveroom_game_nickname_text);
		

		// For VIP senders the subscriber color, or vipNicknameColorRes when positive, is used
		// first. A nickname format from the server then overrides it with its night or normal
		// color, and a value of -1 keeps the earlier color.
		if (notice.getBIsVIP()) {
			nicknameTextColor = vipNicknameColorRes > 0 ? ResourceUtils.getColor(context, vipNicknameColorRes) :
					ResourceUtils.getColor(R.color.liveroom_game_nickname_text_subscriber);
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
		
		// For the room's anchor, a placeholder character "0" is appended and an image span is laid
		// over it. The cached bitmap is tried first. Otherwise the drawable is decoded, scaled to
		// iconSize and cached under the same key. If neither gives a usable bitmap, the
		// placeholder stays without a span.
		if ((LivingRoomManager.getInstance().getAnchorUid() == notice.tUserInfo.lUid)) {
			Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("public_decoration_anchor_game");
			stringBuilder.append("0");
			if (bitmap != null && !bitmap.isRecycled()) {
				// The span runs from length-1 to length, which covers only the placeholder just
				// appended.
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

		// Prefix decorations go before the nickname and suffix decorations after it, and each is
		// added only when its list is non-empty.
		if (notice.vDecorationPrefix != null && notice.vDecorationPrefix.size() > 0) {
			appendDecoration(notice, false, stringBuilder);
		}
		
		appendNickname(nickname, nicknameTextColor, uid, 1, stringBuilder);
		if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size() > 0) {
			appendDecoration(notice, true, stringBuilder);
		}
		stringBuilder.append(": ");
		appendContent(content, stringBuilder);
		
		messageView.setText(stringBuilder);
		// LinkMovementMethod lets any clickable spans in the built text receive taps.
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * 添加消息正文 并对特殊表情进行过滤
	 *
	 * @param content       消息正文
	 * @param stringBuilder 待拼接的sb
	 */
	
	protected void appendContent(String content, SpannableStringBuilder stringBuilder) {
		// The filter turns emoticon codes in the content into a spannable using the shared
		// emoticon table. The color span then covers the whole result, from 0 to its length,
		// before it is appended after ": ".
		SpannableStringBuilder sb = huya.com.libcommon.glbarrage.expression.ExpressionFilter.filterContent(content, ExpressionManager.getInstance().emoticons);
		sb.setSpan(new ForegroundColorSpan(getTextColor()), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		stringBuilder.append(sb);
	}
	
}

/*
 * Binds one chat message row. onLivingRoomMessage runs the base handling and hides the bubble. For
 * code 2 it stores the MessageNotice and event timestamp, then bindMessage builds the text as an
 * optional anchor icon, prefix decorations, nickname, suffix decorations, ": " and the message
 * body. It then adds highlighting, a nickname span, and either blur or link spans.
 * getNicknameColor and getTextColor read the stored messageNotice, so it must be assigned before
 * bindMessage runs. The user's own messages are also stored as a clone in a LivingRoomManager
 * property.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.subscribe.event.SubscribeTipClickEvent;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.longclickspan.LongClickLinkMovementMethod;
import com.dallevex.nimo.impl.util.ExpressionUtilKt;
import com.dallevex.nimo.impl.util.NinePatchHelper;
import com.dallevex.nimo.impl.util.WebpSetting;
import com.dallevex.nimo.impl.util.expression.ExpressionFilter;
import com.dallevex.nimo.impl.util.expression.ExpressionManager;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.impl.viewholder.BaseMysteryViewHolder;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

/*
Function : 聊天消息
*/

public class LivingRoomChatViewHolder extends BaseMysteryViewHolder {

    /**
     * Last bound notice; it is read by both color helpers and can be null if the event carried no
     * data.
     */
    public MessageNotice messageNotice;
    protected View bubbleView;
    private TextView contentText;
    /**
     * Event timestamp of the bound message, passed to the expression and decoration helpers.
     */
    protected long eventId;
    /**
     * Zero means unset, and getTextColor then falls back to the default comment color.
     */
    private int textColorRes;

    public LivingRoomChatViewHolder(Context context, View itemView, int iType) {
        super(context, itemView, iType);
        bubbleView = itemView.findViewById(R.id.layout_chat_back);
        contentText = (TextView) itemView.findViewById(R.id.tv_content);

        // A failure while setting text direction is printed and does not stop construction.
        try {
            CommonUtil.setTextDirection(contentText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The color span covers content.length() characters from contentStart;
     * SPAN_EXCLUSIVE_INCLUSIVE lets text appended at its end take the same color.
     */
    protected void appendExpressionContent(String content, SpannableStringBuilder sb, int contentStart) {
        ExpressionUtilKt.appendExpressions(content, sb, contentStart, eventId, contentText);
        ForegroundColorSpan contentSpan = new ForegroundColorSpan(getTextColor());
        sb.setSpan(contentSpan, contentStart, contentStart + content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Expressions are built into a separate builder, colored over its full length, then appended,
     * so the spans go into sb at the current end.
     */
    protected void appendFilteredText(String content, SpannableStringBuilder sb) {
        SpannableStringBuilder ssb = ExpressionFilter.buildExpressionText(content, ExpressionManager.getInstance().expressions);
        ForegroundColorSpan contentSpan = new ForegroundColorSpan(getTextColor());
        ssb.setSpan(contentSpan, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(ssb);
    }

    /**
     * Priority is: official users get the official color. VIP users without a nickname format get
     * the offsetY resource if positive, otherwise the subscriber color. VIP users with a format
     * get the night or normal color unless it is -1. Everyone else gets the offsetX resource if
     * positive, otherwise the default. For example, a VIP in night mode whose iNightModeColor is
     * -1 falls through to the offsetX check.
     */
    private int getNicknameColor() {
        if (messageNotice != null && messageNotice.tUserInfo != null && messageNotice.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColor(context, R.color.liveroom_game_comment_text_official);
        }


        if (messageNotice != null && messageNotice.getBIsVIP()) {
            if (messageNotice.getTNickNameFormat() == null) {
                if (offsetY > 0) {
                    return ResourceUtils.getColor(context, offsetY);
                } else {
                    return ResourceUtils.getAppColor(R.color.liveroom_game_nickname_text_subscriber);
                }
            } else {
                if (NightShiftManager.getInstance().isNightMode()) {
                    int iNightModeColor = messageNotice.getTNickNameFormat().getINightModeColor();
                    if (iNightModeColor != -1) {
                        return iNightModeColor;
                    }
                } else {
                    int iNormalModeColor = messageNotice.getTNickNameFormat().getINormalModeColor();
                    if (iNormalModeColor != -1) {
                        return iNormalModeColor;
                    }
                }
            }

        }
        if (offsetX > 0) {
            return ResourceUtils.getColor(context, offsetX);
        } else {
            return ResourceUtils.getColor(context, R.color.liveroom_game_nickname_text);
        }

    }

    /**
     * Used as a method-reference click handler; the clicked view is ignored, and the event is
     * posted only if something subscribes to it.
     */
    private static void postSubscribeTipClick(View view) {
        EventBusManager.postIfHasSubscriber(new SubscribeTipClickEvent());
    }

    /**
     * Expects messageNotice and its tUserInfo to be non-null; onLivingRoomMessage checks both before
     * calling.
     */
    private void bindMessage(boolean atMe) {
        // Null or empty content is normalized to "" so later length arithmetic and span ranges
        // stay valid.
        String sMessage = messageNotice.sContent;
        if (TextUtils.isEmpty(sMessage)) {
            sMessage = "";
        }
        String nickName = BaseLivingRoomViewHolder.shortNickname(messageNotice.tUserInfo.sNickName);
		if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        }

        long uid = messageNotice.tUserInfo.lUid;
        SpannableStringBuilder sb = new SpannableStringBuilder("");

        if (LivingRoomManager.getInstance().getAnchorUid() == messageNotice.tUserInfo.lUid) {
            Bitmap bitmap = BitmapPoolUtil.getInstance().get("public_decoration_anchor_game");

            // 插入一个空的span占位符
            sb.append("0");
            // A pooled, unrecycled bitmap is reused. Otherwise the resource is decoded, scaled to
            // iconSize and put back in the pool under the same key for later rows.
            if (bitmap != null && !bitmap.isRecycled()) {
                VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), bitmap, true);
                sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), 2131235645);
                bitmap = BitmapUtils.scaleBitmap(decoded, iconSize);
                if (bitmap != null && !bitmap.isRecycled()) {
                    VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), bitmap, true);
                    sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    BitmapPoolUtil.getInstance().put("public_decoration_anchor_game", bitmap);
                }
            }
        }


        if (messageNotice.vDecorationPrefix != null && messageNotice.vDecorationPrefix.size() > 0) {
            appendNoticeDecorations(messageNotice, eventId, false, sb, contentText);
        }

        // Recorded before appending, so the nickname span later covers exactly the nickname and
        // not the suffix decorations that follow it.
        int nickNameStart = sb.length();
        sb.append(nickName);
        if (messageNotice.vDecorationSuffix != null && messageNotice.vDecorationSuffix.size() > 0) {
            appendNoticeDecorations(messageNotice, eventId, true, sb, contentText);
        }
        sb.append(": ");

        // Example: with the anchor icon, no prefix and the nickname "Ann", the nickname spans 1 to
        // 4, ": " spans 4 to 6, and contentStart is 6.
        int contentStart = sb.length();
        // Pick-me and inter-gift messages always take the filtered-text path, even when webp
        // expressions are enabled.
        boolean isSpecial = messageNotice.bIsPickMe || LivingTempUtil.isInterGift(messageNotice.tMessageBussInfo);
        if (WebpSetting.getInstance().isExpressionWebpEnabled() && !isSpecial) {
            appendExpressionContent(sMessage, sb, contentStart);
        } else {
            appendFilteredText(sMessage, sb);
        }

        // Highlighting runs after the content is appended, so it sees the full text.
        if (atMe) {
            highlightSelfNickname(sb);
        }

        // The nickname span is applied last, over nickNameStart to nickNameStart plus the nickname
        // length.
        appendNickname(nickName, getNicknameColor(), uid, 1, sb, nickNameStart, nickNameStart + nickName.length());
        boolean forbidden = false;
        // The message counts as forbidden only when the "forbidden" extra equals "true" exactly; a
        // missing map or any other value does not.
        if (messageNotice.getMExtraData() != null) {
            String forbiddenMessage = messageNotice.getMExtraData().get("forbidden");
            forbidden = "true".equals(forbiddenMessage);
        }
        // Blur needs a non-empty body after contentStart; a forbidden message with an empty body
        // goes to the link branch instead.
        if (forbidden && contentStart < sb.length()) {
            //模糊
            sb.setSpan(new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL)), contentStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            linkifyUrls(sb);
        }
        if (forbidden) {
            // BlurMaskFilter is not drawn under hardware acceleration, so the view switches to a
            // software layer.
            contentText.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
        contentText.setText(sb);
        // LongClickLinkMovementMethod lets clickable spans such as links and nicknames receive
        // touches.
        contentText.setMovementMethod(LongClickLinkMovementMethod.getInstance());
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        super.onLivingRoomMessage(event);
        // The bubble stays hidden unless a code-2 event has a usable notice.
        bubbleView.setVisibility(View.GONE);
        // In mystery mode, the base text color comes from offsetX if it is positive, otherwise
        // from the default nickname color.
        if (isMystery() && contentText != null) {
            int contentColor;
            if (offsetX > 0) {
                contentColor = ResourceUtils.getColor(context, offsetX);
            } else {
                contentColor = ResourceUtils.getColor(context, R.color.liveroom_game_nickname_text);
            }
            contentText.setTextColor(contentColor);
        }
        if (event.code == 2) {
            if (selected) {
                itemView.setOnClickListener(LivingRoomChatViewHolder::postSubscribeTipClick);
            }
            messageNotice = (MessageNotice) event.getData();
            eventId = event.timestamp;
            // Binding requires the notice, its user info and the nickname to be non-null;
            // otherwise the row stays hidden, but the background step below still runs.
            if (messageNotice != null && messageNotice.tUserInfo != null && messageNotice.tUserInfo.sNickName != null) {
                bubbleView.setVisibility(View.VISIBLE);
                bindMessage(isAtMe(messageNotice));

                // A message from the logged-in user is stored as a clone in the manager's
                // message-notice property.
                if (messageNotice.getTUserInfo().lUid == UserMgr.getInstance().getUdbUserId()) {
                    LivingRoomManager.getInstance().getMessageNoticeProperty().setPropertiesValue((MessageNotice) messageNotice.clone());
                }
            }
            // A bubble resource gives a nine-patch background; otherwise the background is cleared
            // so a recycled row does not keep an old bubble.
            if (messageNotice != null && messageNotice.getTChatBubbleInfo() != null && !TextUtils.isEmpty(messageNotice.getTChatBubbleInfo().sResource)) {
                NinePatchHelper.setNinePatchBackground(messageNotice.getTChatBubbleInfo().sResource, contentText);
            } else {
                contentText.setBackground(null);
            }
        }
    }

    /**
     * 返回消息内容文字颜色
     *
     * @return Color
     */
    protected int getTextColor() {
        // Priority is mystery white, then official, then pay chat, then bubble color, then
        // textColorRes, then the default. The bubble uses sColor when the live playing property is
        // true or night mode is on, and sColorNew otherwise.
        if (isMystery()) {
            return ResourceUtils.getColor(context, R.color.common_text_color_white);
        }

        if (messageNotice != null && messageNotice.tUserInfo != null && messageNotice.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColor(context, R.color.liveroom_game_comment_text_official);
        }

        if (messageNotice != null && messageNotice.tMessageBussInfo != null && messageNotice.tMessageBussInfo.iIsPayChat == 1) {
            return ResourceUtils.getColor(context, R.color.liveroom_game_comment_text_pay);
        }

        if (messageNotice != null && messageNotice.tChatBubbleInfo != null) {
            try {
                // A null property value or an unparsable color string throws, is caught, and falls
                // through to the resource colors.
                boolean isHorizontal = (boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
                boolean isNight = NightShiftManager.getInstance().isNightMode();
                String color = isHorizontal || isNight ? messageNotice.tChatBubbleInfo.sColor : messageNotice.tChatBubbleInfo.sColorNew;
                if (!TextUtils.isEmpty(color)) {
                    return Color.parseColor(color);
                }
            } catch (Exception e) {
            }
        }

        if (textColorRes != 0) {
            return ResourceUtils.getColor(context, textColorRes);
        }
        return ResourceUtils.getColor(context, R.color.liveroom_game_comment_text);
    }

    /**
     * Stored only; it takes effect the next time getTextColor runs, during the next bind.
     */
    public void setTextColorRes(int color) {
        textColorRes = color;
    }

}

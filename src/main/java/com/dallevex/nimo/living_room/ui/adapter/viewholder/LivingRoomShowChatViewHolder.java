/*
 * Draws a show-room chat message (message type 2), with an optional royal-light overlay that shows
 * the same text. onRoomMessage hides both views for other types or a missing nickname, picks the
 * background from viewType and whether the message mentions the viewer, and sets vipStyleColor.
 * buildMessageText then builds the text in this order: anchor badge, prefix decorations, nickname,
 * suffix decorations, ": ", then the expression-filtered content. A message sent by the current
 * user is also cloned into LivingRoomManager's self last message.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.RoyalLightTextView;
import com.dallevex.nimo.impl.util.expression.ExpressionFilter;
import com.dallevex.nimo.impl.util.expression.ExpressionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickLinkMovementMethod;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomShowChatViewHolder extends BaseLivingRoomViewHolder {

    private TextView msgView;
    private RoyalLightTextView royalLightView;
    private long eventTime;
    private MessageNotice message;

    /**
     * A colour resource id, resolved when the content span is built. Each bind sets it to the VIP
     * colour or to displayModeColor.
     */
    private int vipStyleColor; // 消息内容的颜色资源

    /**
     * The last value given to onDisplayModeChanged, used for messages without a VIP colour.
     */
    private int displayModeColor;

    /**
     * Static, so it applies to every instance; the light view is shown only when this is true on
     * API 21 or newer.
     */
    public static boolean sRoyalLightEnabled;

    public LivingRoomShowChatViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        msgView = itemView.findViewById(R.id.tv_show_chat_msg);
        applyShadow(msgView);
        royalLightView = itemView.findViewById(R.id.tv_light);
    }

    @Override
    public void onDisplayModeChanged(int mode) {
        displayModeColor = mode;
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        // Fake bold is reapplied to both paints on each bind.
        TextPaint ttpt = royalLightView.getPaint();
        ttpt.setFakeBoldText(true);
        msgView.getPaint().setFakeBoldText(true);
        // Both views are hidden.
        if (event.messageType != 2) {
            msgView.setVisibility(View.GONE);
            royalLightView.setVisibility(View.GONE);
            return;
        }
        message = (MessageNotice) event.getData();
        eventTime = event.createTime;
        // A null message, null user info or null nickname hides the row.
        if (null == message || null == message.tUserInfo || null == message.tUserInfo.sNickName) {
            msgView.setVisibility(View.GONE);
            royalLightView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);

        boolean isAtMe = containsAtSelf(message);
        // viewType 3 uses no background; otherwise a message mentioning the viewer gets the
        // highlighted background.
        if (viewType == 3) {
            this.msgView.setBackgroundResource(0);
        } else if (isAtMe) {
            this.msgView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_public_item_at_show);
        } else {
            this.msgView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_show_chat);
        }

        // Royal levels 1 to 5 on non-pick-me messages take the VIP text colour. Otherwise
        // vipStyleColor takes the display-mode colour.
        if (!message.bIsPickMe && message.iRoyalLevel > 0 && message.iRoyalLevel < 6) {
            // Looks up the style for the royal level and keeps its text colour resource id.
            vipStyleColor = ((NobleVipStyleUtil.VipStyle) NobleVipStyleUtil.getVipStyles().get(message.iRoyalLevel)).textColorRes;
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && sRoyalLightEnabled) {
                // Animates only when the message is less than 1500 ms old; for example, 800 ms
                // plays and 2000 ms stays still.
                royalLightView.setPlaying(System.currentTimeMillis() - event.createTime >=1500 ? false : true);
                royalLightView.setVisibility(View.VISIBLE);

                if (viewType == 3) {
                    royalLightView.setBackgroundResource(0);
                } else if (isAtMe) {
                    royalLightView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_public_item_at_show);
                } else {
                    royalLightView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_show_chat);
                }
            }
        } else {
            vipStyleColor = displayModeColor;
            royalLightView.setVisibility(View.GONE);
        }

        buildMessageText(isAtMe);

        // Compares the sender with getUid and stores a clone as the self last message.
        if (message.getTUserInfo().lUid == UserMgr.getInstance().getUid()) {
            MessageNotice tmpMess = (MessageNotice) message.clone();
            LivingRoomManager.getInstance().getSelfLastMessage().setPropertiesValue(tmpMess);
        }
    }

    /**
     * Reads the message and eventTime fields, so onRoomMessage must set them first.
     */
    private void buildMessageText(boolean isAtMe) {
        String spContent = message.sContent;
        if (TextUtils.isEmpty(spContent)) {
            spContent = "";
        }
        String nickname = message.tUserInfo.sNickName;
        nickname = ellipsizeNickname(nickname);

        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }

        long uid = message.tUserInfo.lUid;

        // Uses the "me" nickname colour when the logged-in user's udbUserId matches the sender.
        int color = ResourceUtils.resolveColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text);
        if (UserMgr.getInstance().isLogged() && UserMgr.getInstance().getUserInfo().udbUserId == uid) {
            color = ResourceUtils.resolveColor(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text_me);
        }

        int tmpColor;
        // A VIP nickname format supplies a day or night colour, and -1 means fall back to the
        // default colour.
        if (message.getBIsVIP() && message.getTNickNameFormat() != null) {
            tmpColor = NightShiftManager.getInstance().isNightMode() ? message.getTNickNameFormat().getINightModeColor() : message.getTNickNameFormat().getINormalModeColor();
            if (tmpColor == -1) {
                tmpColor = color;
            }
        } else {
            tmpColor = color;
        }

        SpannableStringBuilder messageSpan = new SpannableStringBuilder("");
        // The anchor badge is a "0" character carrying an image span; its bitmap is taken from the
        // pool, or decoded, scaled to iconSize and pooled when missing or recycled.
        if (LivingRoomManager.getInstance().getAnchorUid() == message.tUserInfo.lUid) {
            Bitmap bmpAnchor = BitmapPoolUtil.getInstance().getBitmap("public_decoration_anchor_show");
            messageSpan.append("0");
            if(bmpAnchor == null || bmpAnchor.isRecycled()){
                Bitmap src = BitmapFactory.decodeResource(context.getResources(), com.dallevex.nimo.R.drawable.room_chat_ic_anchor_for_show);
                Bitmap dst = BitmapUtils.scaleBitmap(src,iconSize);
                if (dst != null && !dst.isRecycled()) {
                    messageSpan.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), dst, true), messageSpan.length() - 1, messageSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    bmpAnchor = dst;
                    BitmapPoolUtil.getInstance().putBitmap("public_decoration_anchor_show", bmpAnchor);
                }
            } else {
                messageSpan.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bmpAnchor, true), messageSpan.length() - 1, messageSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // prefix
        if(message.vDecorationPrefix != null && message.vDecorationPrefix.size() > 0){
            // The boolean passed to appendDecorations is false for the prefix and true for the
            // suffix call.
            this.appendDecorations(message, eventTime, false, messageSpan, msgView, royalLightView);
        }

        // name
        messageSpan.append(nickname);

        // suffix
        if (message.vDecorationSuffix != null && message.vDecorationSuffix.size() > 0) {
            this.appendDecorations(message, eventTime, true, messageSpan, msgView, royalLightView);
        }

        // 冒号
        messageSpan.append(": ");

        //内容
        int posStart = messageSpan.length();

        // Converts the content using the expression map, then colours all of it with
        // vipStyleColor.
        SpannableStringBuilder ssBuilder = ExpressionFilter.filter(spContent, ExpressionManager.getInstance().expressionMap);
        int flagSpan = Spannable.SPAN_EXCLUSIVE_INCLUSIVE;
        ssBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.resolveColor(context, vipStyleColor)), 0, ssBuilder.length(), flagSpan);
        messageSpan.append(ssBuilder);

        // Mention highlighting, the clickable nickname and URL linking are applied in that order
        // to the same builder.
        if (isAtMe) {
            highlightAtNickname(messageSpan);
        }
        setClickableNickname(nickname, tmpColor, uid, 1, messageSpan, posStart);
        linkifyUrls(messageSpan);

        // The long-click movement method lets the clickable spans respond to touches.
        msgView.setText(messageSpan);
        msgView.setMovementMethod(LongClickLinkMovementMethod.getLongClickInstance());
        // The light view gets the same spans only when it is currently visible.
        if(royalLightView.getVisibility() == View.VISIBLE){
            royalLightView.setText(messageSpan);
            royalLightView.setMovementMethod(LongClickLinkMovementMethod.getLongClickInstance());
        }
    }

    private final static int spanFlag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE;
}

/*
 * Renders a type 2 chat message as one spanned line: an optional anchor badge, prefix decorations,
 * the coloured nickname, suffix decorations, ": ", and then the content with expressions replaced.
 * bindMessage picks the content colour. Normal messages from royal users take their level's style
 * colour, and all other messages take the colour last given to setTextColorRes. buildMessage then
 * assembles the text and copies it into the royal light view when that view is visible. The static
 * isAnimEnabled flag is shared by every holder and switches the light effect on. Messages from the
 * current user are cloned into the living-room manager's self-message property.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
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
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.widget.RoyalLightTextView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.glbarrage.expression.ExpressionFilter;
import huya.com.libcommon.glbarrage.expression.ExpressionManager;
import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import com.calnorel.wup.nimobase.MessageNotice;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomShowChatViewHolder extends BaseLivingRoomViewHolder {

    private TextView msgView;
    private RoyalLightTextView royalLightView;

    /**
     * 文字颜色字体
     */
    private int textColorRes;
    /**
     * Keeps the colour from setTextColorRes. A royal bind overwrites textColorRes, so non-royal
     * binds restore it from here.
     */
    private int displayColorRes;

    /**
     * 图标Span的标志
     */
    private static final int spanFlags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;


    /**
     * Message of the latest bind. buildMessage reads it, so it must be assigned before
     * buildMessage runs.
     */
    private MessageNotice notice;

    //是否开启皇家特效
    public static boolean isAnimEnabled;

    /**
     * initTextView is applied only to msgView; the royal light view keeps its layout styling.
     */
    public LivingRoomShowChatViewHolder(Context context, View itemView, int messageType) {
        super(context, itemView, messageType);
        msgView = itemView.findViewById(R.id.tv_show_chat_msg);
        this.initTextView(msgView);

        royalLightView = itemView.findViewById(R.id.tv_light);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        // Only type 2 is rendered here; other types hide the message text and the light view.
        if (messageEvent.messageType != 2) {
            msgView.setVisibility(View.GONE);
            royalLightView.setVisibility(View.GONE);
            return;
        }
        // The cast relies on type 2 events carrying a MessageNotice. If the notice, its user info
        // or its nickname is missing, only msgView is hidden.
        notice = (MessageNotice) messageEvent.getData();
        if (notice != null && notice.tUserInfo != null && notice.tUserInfo.sNickName != null) {
            msgView.setVisibility(View.VISIBLE);
            // Only royal levels 1 to 5 on messages that are not pick-me take this branch. For
            // example, level 3 gets the style map's colour for 3, while level 0 or 6 falls to the
            // else branch.
            if (!notice.bIsPickMe && notice.iRoyalLevel > 0 && notice.iRoyalLevel < 6) {//皇家用户的普通消息
                textColorRes = NobleVipStyleUtil.getVipStyleMap().get(notice.iRoyalLevel).textColorRes;//获取皇家弹幕的字体颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (isAnimEnabled) {
                        long currentTime = System.currentTimeMillis();
                        long time = currentTime - messageEvent.createTime;
                        // The light plays only for recent messages. A message created 1000 ms ago
                        // plays; one created 2000 ms ago is shown without playing.
                        royalLightView.setPlaying(time < 1500 ? true : false);
                        royalLightView.setVisibility(View.VISIBLE);
                    }
                }
            } else {//其他消息
                // A reused holder may still carry a royal colour from its last bind, so the
                // setTextColorRes colour is put back here.
                textColorRes = displayColorRes;
                royalLightView.setVisibility(View.GONE);
            }

            // Must run after the light view's visibility has been decided, because buildMessage
            // copies the text into that view only when it is visible.
            buildMessage();
            if (notice.getTUserInfo().lUid == UserMgr.getInstance().getUdbUserId()) {//自己的弹幕
                // The manager receives a clone, not the notice bound to this row.
                MessageNotice clone = (MessageNotice) notice.clone();
                LivingRoomManager.getInstance().getSelfMessageProperty().setPropertiesValue(clone);
            }
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the colour for the next build. Text already on screen is not recoloured until the
     * holder is bound again.
     */
    @Override
    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
        this.displayColorRes = textColorRes;
    }

    /**
     * The nickname colour depends on whether the sender is the logged-in user. For a VIP with a
     * nickname format, the night or normal colour from that format replaces it, and -1 keeps the
     * default.
     */
    private void buildMessage() {
        String msg = notice.sContent;
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        String sName = notice.tUserInfo.sNickName;
        sName = formatNickName(sName);
        if (TextUtils.isEmpty(sName)) {
            sName = "";
        }


        long lUid = notice.tUserInfo.lUid;
        int textColor;
        if (UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUserInfo().udbUserId == lUid) {//自己
            textColor = ResourceUtils.getColor(context, R.color.liveroom_liveshow_nickname_text_me);
        } else {//别人
            textColor = ResourceUtils.getColor(context, R.color.liveroom_liveshow_nickname_text);
        }

        if (notice.getBIsVIP() && notice.getTNickNameFormat() != null) {
            if (NightShiftManager.getInstance().isNightMode()) {
                int iNightModeColor = notice.getTNickNameFormat().getINightModeColor();
                textColor = iNightModeColor == -1 ? textColor : iNightModeColor;
            } else {
                int iNormalModeColor = notice.getTNickNameFormat().getINormalModeColor();
                textColor = iNormalModeColor == -1 ? textColor : iNormalModeColor;
            }
        }

        SpannableStringBuilder msgBuilder = new SpannableStringBuilder("");

        Bitmap anchorTag;
        if (LivingRoomManager.getInstance().getAnchorUid() == notice.tUserInfo.lUid) {//主播
            anchorTag = BitmapPoolUtil.getInstance().getBitmapFromCache("public_decoration_anchor_show");

            // The "0" is a placeholder character for the image span to cover, so the badge draws
            // in its place. If decoding or scaling gives no usable bitmap, the placeholder stays
            // without a span.
            msgBuilder.append("0");
            if (anchorTag == null || anchorTag.isRecycled()) {
                anchorTag = BitmapFactory.decodeResource(context.getResources(), R.drawable.room_chat_ic_anchor_for_show);
                anchorTag = BitmapUtils.scale(anchorTag, iconSize);

                if (anchorTag != null && !anchorTag.isRecycled()) {
                    msgBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), anchorTag, true),
                            msgBuilder.length() - 1, msgBuilder.length(), spanFlags);
                    // The scaled badge is cached under a key that the pick-me holder also uses, so
                    // either holder reuses the other's bitmap.
                    BitmapPoolUtil.getInstance().addBitmapToCache("public_decoration_anchor_show", anchorTag);
                }
            } else {
                msgBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), anchorTag, true),
                        msgBuilder.length() - 1, msgBuilder.length(), spanFlags);
            }
        }

        if (notice.vDecorationPrefix != null && notice.vDecorationPrefix.size() > 0) {
            appendDecorations(notice, false, msgBuilder);
        }
        // The nickname goes between the prefix and suffix decorations. The final argument 1 is
        // passed as it stands.
        appendNickName(sName, textColor, lUid, 1, msgBuilder);


        if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size() > 0) {
            appendDecorations(notice, true, msgBuilder);
        }
        msgBuilder.append(": ");

        SpannableStringBuilder container = ExpressionFilter.filterContent(msg, ExpressionManager.getInstance().emoticons);
        // textColor is reused here for the content colour, which comes from textColorRes rather
        // than the nickname colour.
        textColor = ResourceUtils.getColor(context, textColorRes);
        // The span covers all of the filtered content, and its inclusive end would also colour any
        // text inserted right after it.
        container.setSpan(new ForegroundColorSpan(textColor), 0, container.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        msgBuilder.append(container);

        msgView.setText(msgBuilder);
        // LinkMovementMethod makes the clickable spans inside the text respond to taps.
        msgView.setMovementMethod(LinkMovementMethod.getInstance());
        if(royalLightView.getVisibility() == View.VISIBLE) {
            royalLightView.setText(msgBuilder);
            royalLightView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }



}

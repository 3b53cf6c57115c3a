/*
 * Renders a type 2 chat message in the pick-me layout. msgView holds the anchor badge, the
 * decorations and the coloured nickname followed by ": ", while the message content goes into a
 * separate wrapped text view. The root is hidden at the start of every bind. It is shown again
 * only for a notice with user info and a nickname, so a reused row shows nothing for any other
 * event. As in the chat holder, messages from the current user are cloned into the living-room
 * manager's self-message property.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.glbarrage.expression.VerticalImageSpan;
import com.calnorel.wup.nimobase.MessageNotice;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.ResourceUtils;

/**
 * 点我说消息
 *
 */

public class LivingRoomShowPickMeViewHolder extends BaseLivingRoomViewHolder {


    private View rootView;
    private TextView msgView;

    /** 点我说消息*/
    private TextView pickMeMsgView;
    private View pickMeWrapView;
    /**
     * Message of the latest bind; buildMessage reads it after bindMessage assigns it.
     */
    private MessageNotice notice;

    private int textColorRes;
    /**
     * 图标Span的标志
     */
    private static final int spanFlags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

    public LivingRoomShowPickMeViewHolder(Context context, View itemView, int messageType) {
        super(context, itemView, messageType);
        rootView = itemView.findViewById(R.id.show_pick_me_msg_root);
        msgView = itemView.findViewById(R.id.tv_msg);
        pickMeMsgView = itemView.findViewById(R.id.tv_pick_me_msg);
        pickMeWrapView = itemView.findViewById(R.id.wrap_pick_me_msg);
        // initTextView is applied only to msgView; the pick-me text keeps its layout styling.
        this.initTextView(msgView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        // Hiding first means every early return, and every notice without a nickname, leaves the
        // row invisible.
        rootView.setVisibility(View.GONE);
        if (messageEvent.messageType != 2) {
            return;
        }
        notice = (MessageNotice) messageEvent.getData();
        if (null != notice && null != notice.tUserInfo && notice.tUserInfo.sNickName != null) {
            rootView.setVisibility(View.VISIBLE);
            //正常的用户消息
            buildMessage();
            if(notice.getTUserInfo().lUid==  UserMgr.getInstance().getUdbUserId()){//自己的弹幕
                // The manager receives a clone, not the notice bound to this row.
                MessageNotice clone = (MessageNotice)notice.clone();
                LivingRoomManager.getInstance().getSelfMessageProperty().setPropertiesValue(clone);
            }
            // Lets clickable spans in the nickname part respond to taps.
            msgView.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }

    }

    @Override
    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    /**
     * Builds only the prefix part of the row. Nickname colours come from fixed colour resources,
     * one for the logged-in user and one for everyone else.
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
            textColor = ResourceUtils.getColor(context, R.color.color_FDE9AD);
        } else {//别人
            textColor = ResourceUtils.getColor(context, R.color.color_6decff);
        }
        // A -1 format colour keeps the default. For example, in night mode a night colour of -1
        // leaves the self or other colour unchanged.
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
            // The "0" placeholder is covered by the badge image span. If no usable bitmap is
            // produced, it remains as plain text.
            msgBuilder.append("0");
            if (anchorTag == null || anchorTag.isRecycled()) {
                anchorTag = BitmapFactory.decodeResource(context.getResources(), R.drawable.room_chat_ic_anchor_for_show);
                anchorTag = BitmapUtils.scale(anchorTag, iconSize);
                if (anchorTag != null && !anchorTag.isRecycled()) {
                    msgBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), anchorTag, true),
                            msgBuilder.length() - 1, msgBuilder.length(), spanFlags);
                    // This is the same cache key the chat holder uses, so the scaled badge is
                    // shared between both holders.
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
        appendNickName(sName, textColor, lUid, 1, msgBuilder);


        if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size() > 0) {
            appendDecorations(notice, true, msgBuilder);
        }
        msgBuilder.append(": ");
        // The content is shown as plain text, with no expression filtering and no colour span, and
        // its wrap view is made visible on every build.
        showPickMeText(msg);
        msgView.setText(msgBuilder);
    }

    private void showPickMeText(String sContent) {
        pickMeMsgView.setText(sContent);
        pickMeWrapView.setVisibility(View.VISIBLE);
    }

}

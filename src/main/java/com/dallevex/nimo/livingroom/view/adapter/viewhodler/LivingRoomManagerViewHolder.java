/*
 * Renders a room-manager notice for type-13 events, branching on whether the holder is in anchor
 * mode. Anchor mode fills the system-info template with the appointment text or the cancel text.
 * Viewer mode colors the appointed user's name, or shows the cancel text in red. The layout's
 * original text colors are captured at construction and restored so that an earlier red cancel row
 * does not carry its color into a recycled holder.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.udb.bean.taf.RoomManagerNotice;
import huya.com.libcommon.utils.ResourceUtils;

/**
 * 主播设置，取消房管
 */
public class LivingRoomManagerViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;
    /**
     * Updated by applyTextColor, so a restore brings back the most recently applied color.
     */
    private ColorStateList normalTextColor;

    public LivingRoomManagerViewHolder(Context context, View itemView, int mode) {
        super(context, itemView, mode);

        messageView = (TextView) itemView.findViewById(R.id.tv_room_manager_msg);
        normalTextColor = messageView.getTextColors();

        bindClickListener(messageView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type != 13)
            return;

        RoomManagerNotice notice = (RoomManagerNotice) event.getData();

        boolean isAnchor = isAnchorMode();

        if (isAnchor) {
            renderManagerNotice(notice);
        } else {
            renderManagerNoticeForViewer(notice);
        }
    }

    /**
     * 主播端收到notice做的处理
     */
    private void renderManagerNotice(RoomManagerNotice body) {
        bindClickListener(messageView);

        int oper_type = body.getIOperType();

        String template = ResourceUtils.getString(R.string.system_info);
        String content = "";

        // Operation type 1 formats the appointment text with the user's name. Any other type shows
        // the cancel text only when the notice targets the current user, and otherwise leaves the
        // content empty.
        if (oper_type == 1) {
            content = ResourceUtils.getString(R.string.live_manager_set_text);
            // Formatting happens twice: the template wraps the notice text, and the nickname then
            // fills the placeholder that the notice text carries.
            content = String.format(template, content);
            content = String.format(content, formatNickname(body.sUserName));
        } else if (body.getLUid() == UserMgr.getInstance().getUdbUserId()) {
            content = ResourceUtils.getString(R.string.live_manager_cancel_text);
            content = String.format(template, content);
        }

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);

        // The highlight starts at the index of the template's first "%".
        applyHighlight(template.indexOf("%"), spanBuilder);

        messageView.setText(spanBuilder);
    }

    /*观众端收到notice做的处理*/
    private void renderManagerNoticeForViewer(RoomManagerNotice body) {
        bindClickListener(messageView);
        int oper_type = body.getIOperType();
        String template = ResourceUtils.getString(R.string.system_info);
        if (oper_type == 1) {
            String content = ResourceUtils.getString(R.string.live_manager_set_text);
            content = String.format(template, content);
            String uName = body.sUserName;
            content = String.format(content, uName);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
            int d = template.indexOf("%");
            // The name is colored only if its span fits inside the text. For example, with d = 5
            // and a 3-character name, the span 5 to 8 needs a text longer than 8 characters. A
            // template starting with "%" (d = 0) skips coloring and returns without setting the
            // text.
            if (d > 0 && d + uName.length() < spanBuilder.length()) {

                int uidColor = ResourceUtils.getColor(context,R.color.common_text_color_green);

                // In owner mode the name color depends on whether the appointed user is the
                // signed-in user, replacing the default green.
                if (isOwnerMode()) {
                    if (UserMgr.getInstance().getUdbUserId() == body.lUid) {
                        uidColor = ResourceUtils.getColor(context,R.color.color_FDE9AD);
                    } else {
                        uidColor = ResourceUtils.getColor(context,R.color.color_6decff);
                    }
                }

                spanBuilder.setSpan(new ForegroundColorSpan(uidColor), d, d + uName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                return;
            }

            // The captured normal color is restored because a cancel notice bound earlier to this
            // holder turned the text red.
            messageView.setTextColor(normalTextColor);
            messageView.setText(spanBuilder);
        } else {
            // The cancel text and red are set only for the current user; other notices clear
            // the text.
            if (body.getLUid() == UserMgr.getInstance().getUdbUserId()) {
                messageView.setText(ResourceUtils.getString(R.string.live_manager_cancel_text));
                messageView.setTextColor(ResourceUtils.getColor(context,R.color.common_text_color_red));
            } else {
                messageView.setText("");
            }
        }
    }

    @Override
    public void applyTextColor(int colorId) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor(context,colorId));
            // normalTextColor is re-read so that later restores match the newly applied color.
            normalTextColor = messageView.getTextColors();
        }
    }
}

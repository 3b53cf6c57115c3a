/*
 * Renders room-manager change notices for type 13 messages, using one layout in game mode and
 * another in the remaining modes. An operation type of 1 means a user was made a manager; any
 * other value means a removal, worded differently when the removed uid is the logged-in user. The
 * game path wraps the text in the system-info template and lets applySysMessage style it. The
 * other path colors the name itself and turns removal notices red. normalTextColor keeps the color
 * to restore when a later "set" notice is shown in a reused row.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.NimoStreamer.RoomManagerNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * 房管理员
 */
public class LivingRoomManagerViewHolder extends BaseLivingRoomViewHolder {

    private TextView managerMsgView;
    /**
     * Captured from the layout in the constructor and refreshed in onDisplayModeChanged. A "set"
     * notice restores it, because a previous removal notice in the same reused view left the text
     * red.
     */
    private ColorStateList normalTextColor;

    public LivingRoomManagerViewHolder(Context context, View view, int viewType) {
        super(context, view, viewType);
        managerMsgView = (TextView) view.findViewById(R.id.tv_room_manager_msg);
        normalTextColor = managerMsgView.getTextColors();
        applyShadow(managerMsgView);
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        if (event.messageType == 13) {
            RoomManagerNotice managerNotice = (RoomManagerNotice) event.getData();
            if (isGameMode()) {
                showNotice(managerNotice);
            } else {
                showManagerChange(managerNotice);
            }
        }
    }

    /**
     * 游戏直播间的房管理员变更
     */
    private void showNotice(RoomManagerNotice managerNotice) {
        applyShadow(managerMsgView);
        int operType = managerNotice.getIOperType();
        String systemInfo = ResourceUtils.getString(com.dallevex.nimo.R.string.system_info);
        String managerMsg;
        // 再获得房管理后,和取消房管理后,聊天区的提示要区别开来
        if (operType == 1) {//获得房管理员
            // Formats twice: first the set text goes into the system template, then the shortened
            // nickname goes into the result. The set text must therefore carry its own placeholder
            // for the name.
            managerMsg = String.format(systemInfo, ResourceUtils.getString(com.dallevex.nimo.R.string.live_manager_set_text));
            managerMsg = String.format(managerMsg, ellipsizeNickname(managerNotice.sUserName));
        } else if (managerNotice.getLUid() == UserMgr.getInstance().getUserId()) {//取消房管理员
            managerMsg = String.format(systemInfo, ResourceUtils.getString(com.dallevex.nimo.R.string.live_manager_cancel_text));
        } else {//取消房管理员
            // This wording for another user's removal is shown without the system template.
            managerMsg = ResourceUtils.getString(com.dallevex.nimo.R.string.streamer_center_cancelmanager_popup);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(managerMsg);
        // The position of the first '%' in the template is where the inserted text starts. It is
        // -1 when the template has none, and it is handed to applySysMessage.
        int index = systemInfo.indexOf("%");
        applySysMessage(index, builder);
        managerMsgView.setText(builder);
    }

    /**
     * 设置房管:{用户}设置为房管，用户名使用绿色显示
     * 取消房管:字体为红色（自己被取消房管时，提示不同）
     */
    private void showManagerChange(RoomManagerNotice roomManagerNotice) {
        applyShadow(managerMsgView);
        int operType = roomManagerNotice.getIOperType();
        String systemInfo = ResourceUtils.getString(com.dallevex.nimo.R.string.system_info);
        if (operType == 1) {//获得房管理员
            String manageInfo = String.format(systemInfo, ResourceUtils.getString(com.dallevex.nimo.R.string.live_manager_set_text));
            String userName = roomManagerNotice.sUserName;
            // Here the raw sUserName is used without being shortened, unlike in the game path.
            manageInfo = String.format(manageInfo, userName);
            SpannableStringBuilder builder = new SpannableStringBuilder(manageInfo);
            int index = systemInfo.indexOf("%");
            // The span assumes the name starts right at index. If the template has no placeholder
            // or has it at 0, or the name would reach the end of the text, the method returns
            // early and the view keeps its previous text. For example, index 5 with a 4-character
            // name in 9 characters returns, because 9 >= 9.
            if (index <= 0 || userName.length() + index >= builder.length()) {
                return;
            }
            int nickColor = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_color_green);
            if(isShowMode()){
                if(UserMgr.getInstance().getUserId() == roomManagerNotice.lUid){
                    nickColor = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.color_FDE9AD);
                }else{
                    nickColor = ResourceUtils.getColor(context, com.dallevex.nimo.R.color.color_6decff);
                }
            }
            builder.setSpan(new ForegroundColorSpan(nickColor), index, index + userName.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            managerMsgView.setTextColor(normalTextColor);
            managerMsgView.setText(builder);
        } else {//取消房管理员
            if (roomManagerNotice.getLUid() == UserMgr.getInstance().getUserId()) {
                managerMsgView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.live_manager_cancel_text));
            } else {//取消房管理员
                managerMsgView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.streamer_center_cancelmanager_popup));
            }
            // Removal text is drawn in red whichever wording is chosen.
            managerMsgView.setTextColor(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_color_red));
        }
    }

    @Override
    public void onDisplayModeChanged(int displayMode) {
        if (managerMsgView != null) {
            managerMsgView.setTextColor(ResourceUtils.getColor(context, displayMode));
            // The saved color is refreshed so that later "set" notices use the new mode's color,
            // not the one read at construction.
            normalTextColor = managerMsgView.getTextColors();
        }
    }
}

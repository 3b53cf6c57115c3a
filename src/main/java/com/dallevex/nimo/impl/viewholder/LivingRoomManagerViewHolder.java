/*
 * Shows a room-manager notice (event type 13). Operation type 1 is rendered as a manager-set
 * message, and any other type as a cancel message. Game rooms take the plain path, which wraps the
 * text in the system-info template and lets the base class insert its decoration at the template's
 * placeholder. Other rooms take the styled path, which colors the nickname of a newly set manager
 * and shows cancel messages in red.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoStreamer.RoomManagerNotice;

public class LivingRoomManagerViewHolder extends BaseLivingRoomViewHolder {

    private TextView noticeView;

    public LivingRoomManagerViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);
        noticeView = itemView.findViewById(R.id.tv_room_manager_msg);
        applyTextShadow(noticeView);
    }

    private void showManagerNotice( RoomManagerNotice managerNotice ){

        applyTextShadow(noticeView);
        int iOperType = managerNotice.getIOperType();
        String message = ResourceUtils.getString(R.string.system_info);
        String messageFull;
        // Formats in two steps: the set text is placed into the system-info template, then the
        // nickname fills the placeholder that the set text brought with it. Example: if the
        // template were "System: %s" and the set text "%s is manager", the result would be
        // "System: Ann is manager".
        if(iOperType == 1){
            messageFull = ResourceUtils.getString(R.string.live_manager_set_text);
            messageFull = String.format(message, messageFull);
            messageFull = String.format(messageFull, shortNickname(managerNotice.sUserName));
        }else{
            // A cancel concerning the logged-in user uses the template-wrapped text. A cancel
            // about someone else uses the plain popup string.
            if(managerNotice.getLUid() == UserMgr.getInstance().getUdbUserId()){
                messageFull = ResourceUtils.getString(R.string.live_manager_cancel_text);
                messageFull = String.format(message, messageFull);
            }else{
                messageFull = ResourceUtils.getString(R.string.streamer_center_cancelmanager_popup);
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messageFull);

        //因为%到最后长度有变，所以确定最后截串的indexOf
        int insetIndexOf = message.indexOf("%");
        // Formatting leaves everything before the % unchanged, so in the example above index 8 is
        // where the inserted text begins.
        appendHelperDecoration(insetIndexOf,spannableStringBuilder);
        noticeView.setText(spannableStringBuilder);
    }

    private void showManagerNoticeStyled( RoomManagerNotice managerNotice ){

        applyTextShadow(noticeView);
        int iOperType = managerNotice.getIOperType();
        String message = ResourceUtils.getString(R.string.system_info);
        String messageFull;
        if(iOperType == 1){
            messageFull = ResourceUtils.getString(R.string.live_manager_set_text);
            messageFull = String.format(message, messageFull);
            String sUserName = managerNotice.sUserName;
            // Unlike the plain path, this uses the full nickname rather than the shortened one, so
            // the colored span's length matches the inserted name.
            messageFull = String.format(messageFull, sUserName);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messageFull);

            //因为%到最后长度有变，所以确定最后截串的indexOf
            int insetIndexOf = message.indexOf("%");

            //给被设置者昵称着色
            if(insetIndexOf > 0 && sUserName.length() + insetIndexOf < spannableStringBuilder.length()) {
                // The span covers [insetIndexOf, insetIndexOf + name length), which assumes the
                // set text starts with the nickname placeholder; in the example, Ann is colored at
                // [8,11). The text is set only when the index is positive and the span ends before
                // the text does.
                int colorReplace = ResourceUtils.getColorOrDefault(context, R.color.common_text_color_green);
                if (isShowRoom()){
                    if (UserMgr.getInstance().getUdbUserId() == managerNotice.lUid) {
                        colorReplace = ResourceUtils.getColorOrDefault(context, R.color.color_FDE9AD);
                    } else {
                        colorReplace = ResourceUtils.getColorOrDefault(context, R.color.color_6decff);
                    }
                } 
                spannableStringBuilder.setSpan(new ForegroundColorSpan(colorReplace), insetIndexOf, insetIndexOf+sUserName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                noticeView.setText(spannableStringBuilder);
            }
        }else{
            if(managerNotice.getLUid() == UserMgr.getInstance().getUdbUserId()){
                messageFull = ResourceUtils.getString(R.string.live_manager_cancel_text);
            }else{
                messageFull = ResourceUtils.getString(R.string.streamer_center_cancelmanager_popup);
            }
            noticeView.setText(messageFull);
            noticeView.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_color_red));
        }
    }

    @Override
    public void onItemChanged(int position) {
        if(noticeView != null) {
            noticeView.setTextColor(ResourceUtils.getColorOrDefault(context, position));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        if (event.type == 13) {
            RoomManagerNotice managerNotice = (RoomManagerNotice) event.getNotice();
            if(isGameRoom()){
                showManagerNotice( managerNotice );
            }else{
                showManagerNoticeStyled( managerNotice );
            }
        }
    }
}

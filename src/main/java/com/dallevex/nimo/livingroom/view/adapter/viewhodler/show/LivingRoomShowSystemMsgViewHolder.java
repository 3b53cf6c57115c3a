/*
 * Shows system messages of three types in one text view. Type 1 is an official talk wrapped in the
 * system_info template, and type 17 shows its content as is. Type 27 picks the text for the app
 * language from a per-language map and wraps it the same way. Types 1 and 27 are styled by the
 * base helper from the template's first "%". A type 1 row below position 0 loses its top margin;
 * that margin is saved on the first change and restored at the start of each bind. Any other type
 * leaves the previous text in place.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.show;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;

import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.entity.jce.SystemMessageNotice;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.Map;

/**
 * 系统消息
 */
public class LivingRoomShowSystemMsgViewHolder extends BaseLivingRoomViewHolder {

    private TextView infoView;
    /**
     * Stays null until the first type 1 bind below position 0 saves the layout's margin.
     */
    private Integer savedTopMargin;

    public LivingRoomShowSystemMsgViewHolder(Context context, View itemView, int messageType) {
        super(context, itemView, messageType);
        textType = 2;   // type text 底部类型

        infoView = itemView.findViewById(R.id.tv_info);

        this.initTextView(infoView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // A row zeroed for an earlier type 1 bind gets its layout margin back first.
        if (savedTopMargin != null) {
            ((RecyclerView.LayoutParams) infoView.getLayoutParams()).topMargin = savedTopMargin;
        }

        if (messageEvent.messageType == 1) {
            MessageNotice notice = (MessageNotice) messageEvent.getData();
            // Formatting is nested: the content fills the official-talk string, and that result
            // fills the system_info template.
            String msg = notice.sContent;
            String talk = String.format(ResourceUtils.getString(R.string.starshow_talkarea_officaltalk),msg);
            String sysInfo = ResourceUtils.getString(R.string.system_info);
            String msgInfo = String.format(sysInfo,talk);
            SpannableStringBuilder builder = new SpannableStringBuilder(msgInfo);
            // The index is taken from the raw template, where the text before "%" matches the
            // formatted output.
            int index = sysInfo.indexOf("%");
            setSystemInfoStyle(index,builder);
            infoView.setText(builder);
            // Position 0 and NO_POSITION (-1) keep the margin that was restored above.
            if (this.getAdapterPosition() > 0) {
                RecyclerView.LayoutParams momi = (RecyclerView.LayoutParams) infoView.getLayoutParams();
                if (savedTopMargin == null) {
                    savedTopMargin = momi.topMargin;
                }
                momi.topMargin = 0;
            }
        } else if (messageEvent.messageType == 17) {
            MessageNotice notice = (MessageNotice) messageEvent.getData();
            String msg = notice.sContent;
            // Type 17 content is shown as plain text without the system-info styling.
            infoView.setText(msg);
        }else  if(messageEvent.messageType == 27){
            String currentLanguageId = LanguageUtil.getAppLanguageId();
            SystemMessageNotice systemMessageNotice = (SystemMessageNotice) messageEvent.getData();
            Map<String, String> mSystemMessage = systemMessageNotice.getMSystemMessage();
            // The view is cleared first, so a map with no usable text never shows a previous
            // message.
            infoView.setText("");
            if(mSystemMessage!=null){
                // Keyed by the app language id with no fallback: with no map, or no text for this
                // language, the view is left empty.
                String text = mSystemMessage.get(currentLanguageId);
                if(!TextUtils.isEmpty(text)){
                    String sysInfo = ResourceUtils.getString(R.string.system_info);
                    String msgInfo = String.format(sysInfo,text);
                    SpannableStringBuilder builder = new SpannableStringBuilder(msgInfo);
                    int index = sysInfo.indexOf("%");
                    setSystemInfoStyle(index,builder);
                    infoView.setText(builder);
                }
            }

        }
    }

    /**
     * Recolours infoView immediately for whatever text it currently holds.
     */
    @Override
    public void setTextColorRes(int textColorRes) {
        if (infoView != null) {
            infoView.setTextColor(ResourceUtils.getColor(context, textColorRes));
        }
    }

}

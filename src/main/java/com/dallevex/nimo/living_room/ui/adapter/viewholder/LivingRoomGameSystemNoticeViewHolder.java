/*
 * Renders a system-notice chat row for message codes 37 and 43 and, depending on the notice level,
 * makes the whole row clickable with a visible arrow. onLivingRoomMessage hands each message to
 * handleSystemNotice inside a catch-all. handleSystemNotice fills the text and wires a click
 * listener that either posts an event-bus event (levels 1 and 2) or parses raw jump data and
 * publishes a gift id on a message-bus channel (level 3). Rows that qualify for no action have the
 * arrow hidden and the listener removed.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.WupParser;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gifteffect.event.SystemNoticeChatEvent;
import com.dallevex.nimo.impl.event.LivingH5DialogEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.SystemChatMessageJumpGiftList;

import huya.com.libcommon.R;

public class LivingRoomGameSystemNoticeViewHolder extends BaseLivingRoomViewHolder {

    private TextView noticeText;
    private final View actionView;

    public LivingRoomGameSystemNoticeViewHolder(Context context, View itemView, int channelType) {
        super(context, itemView, channelType);

        noticeText = itemView.findViewById(R.id.tv_dialog_content);
        actionView = itemView.findViewById(R.id.v_content_arrow);
    }

    private void handleSystemNotice(LivingRoomMessageEvent chatData) {
        if (chatData == null) {
            return;
        }
        // Codes other than 37 and 43 leave the row untouched. For those two codes the payload is
        // cast to SystemNoticeChatEvent, so any other payload type throws and is caught in
        // onLivingRoomMessage.
        int code = chatData.code;
        if (code == 37 || code == 43) {
            SystemNoticeChatEvent data = (SystemNoticeChatEvent) chatData.getData();
            SpannableStringBuilder message = data.message;
            // A null message leaves the text already on the view in place.
            if (message != null) {
                noticeText.setText(message);
            }
            // levels 1 and 2, and level 3 with jump data, are clickable
            if(data.noticeLevel == 1 || data.noticeLevel == 2 || (data.noticeLevel == 3 && data.rawData != null)){
                actionView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(data.noticeLevel == 1){
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(48, data.sender));
                        }else if(data.noticeLevel == 2){
                            // For noticeType 5 the id becomes "SystemNoticeHardH5-5".
                            String noticeId = "SystemNoticeHardH5" + "-" + data.noticeType;
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(84, new LivingH5DialogEvent(data.sender, noticeId)));
                        }else if(data.noticeLevel == 3 && data.rawData != null){
                            try{
                                // Parsing happens at tap time, not at bind time, so malformed raw
                                // data only shows up as a logged error when the row is tapped, and
                                // no gift id is published.
                                JceStruct jce = WupParser.parseStruct(SystemChatMessageJumpGiftList.class, data.rawData);
                                // instanceof is false for a null parse result, so nothing is
                                // published in that case.
                                if(jce instanceof SystemChatMessageJumpGiftList){
                                    NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog",Integer.class)
                                            .setValue(((SystemChatMessageJumpGiftList) jce).iGiftID);
                                }
                            }catch (Exception e){
                                LogUtil.error("SystemChatMessageNotice","sJumpData parse error");
                            }
                        }
                    }
                });
            }else{
                // The same view may have been bound earlier to a clickable notice, so the listener
                // is cleared here or that old listener would still fire.
                actionView.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent chatData) {
        try {
            // Any exception while binding, such as a failed cast, is printed and swallowed so it
            // does not propagate out of the bind.
            handleSystemNotice(chatData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

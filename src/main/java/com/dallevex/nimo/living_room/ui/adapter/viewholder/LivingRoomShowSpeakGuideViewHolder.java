/*
 * Shows a prompt that invites the viewer to chat, formatted with the current host's anchor name. A
 * tap logs a guide-click event and a talk-enter event with way and method extras, then opens the
 * input dialog.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;

public class LivingRoomShowSpeakGuideViewHolder extends BaseLivingRoomViewHolder implements View.OnClickListener {
    private TextView guideView;

    public LivingRoomShowSpeakGuideViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        itemView.setOnClickListener(this);
        guideView = itemView.findViewById(R.id.speak_guide_text_view);
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        // The event's content is ignored; each bind rebuilds the text from the current host room
        // property.
        guideView.getPaint().setFakeBoldText(true);
        String tip = ResourceUtils.getString2(R.string.starshow_talk_guide2);
        RoomBean roomBean = (RoomBean)LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        // Used as the format argument when no host room is available.
        String hostName = " ";
        if (roomBean!=null){
            hostName = roomBean.getAnchorName();
        }
        String msg = String.format(tip, hostName);
        guideView.setText(msg);
    }

    @Override
    public void onClick(View v) {
        DataTrackerManager.getInstance().track("starshow_live_talkguide_click", null);
        HashMap<String, Object> extraMap = new HashMap<>();
        extraMap.put("way", "starshow");
        extraMap.put("method", "starshowguide");
        DataTrackerManager.getInstance().track("live_talk_enter", extraMap);

        // The context must be a FragmentActivity, because the dialog needs its support fragment
        // manager; any other context makes this cast throw.
        LivingInputBarManager.getInstance().showLandDialog(((FragmentActivity)context).getSupportFragmentManager(), 2, false);
    }
}

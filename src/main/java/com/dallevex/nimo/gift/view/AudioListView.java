/*
 * Shows a horizontal strip of audio-room seat avatars plus an "all" button, used to pick who
 * receives a gift. refreshSeats reads the seat list from GiftManager's gift event, keeps only
 * occupied seats and hands them to AudioUserAdapter. The adapter stores the selection in the
 * GiftSelected singleton. The all button follows the selection through a count callback registered
 * with MultiUserSelectedSet under "kt". Clicking the button selects everyone or falls back to the
 * single default user, and reports an analytics event.
 */
package com.dallevex.nimo.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.gift.bean.MultiUserSelectedSet;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AudioListView extends FrameLayout {

    private RecyclerView userList;
    private TextView allButton;
    private AudioUserAdapter adapter;

    public AudioListView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AudioListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * True shows the button unselected, with an outlined purple background and purple text. False
     * shows it selected, with a filled background and white text. So callers pass true when not
     * everyone is selected.
     */
    private void setAllButtonStyle(boolean checked){
        if(checked){
            allButton.setSelected(false);
            allButton.setBackgroundResource(R.drawable.bg_622df7_12_radius_stroke);
            allButton.setTextColor(ResourceUtils.getColor2(R.color.color_622DF7));
        }else{
            allButton.setSelected(true);
            allButton.setBackgroundResource(R.drawable.bg_622df7_12_radius);
            allButton.setTextColor(ResourceUtils.getColor2(R.color.color_ffffff));
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.living_room_audio_list, this);
        userList = findViewById(R.id.rcv_user_list);
        allButton = findViewById(R.id.tv_all);

        adapter = new AudioUserAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        userList.setLayoutManager(layoutManager);
        userList.setAdapter(adapter);

        allButton.setSelected(false);
        allButton.setOnClickListener(this::onAllClick);

        // Receives the selected count. With 2 of 3 seats selected, 2<3 gives true and the button
        // shows unselected; with 3 of 3 it shows selected. The adapter is created above, so the
        // callback can read its count.
        MultiUserSelectedSet.setCountCallback("kt", new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                setAllButtonStyle(integer<adapter.getItemCount());
                return null;
            }
        });
    }

    private void onAllClick(View view) {
        // This is the state before the click. If the button was unselected, selectAll(true) adds
        // every seat and the style turns to selected. If it was selected, selectAll(false) falls
        // back to one user and the style turns to unselected.
        boolean checked = allButton.isSelected();
        adapter.selectAll(!checked);
        setAllButtonStyle(checked);
        // With a single seat, "all" and the single default user are the same person, so the button
        // is forced to the selected style.
        if(adapter.getItemCount()==1){
            setAllButtonStyle(false);
        }
        Map<String, String> params = new HashMap<>();
        // The event names the action taken: cancel when leaving select-all, select when entering
        // it.
        if(checked){
            DataReportManager  .getInstance().reportEvent("usr/click/voiceroom/gift/send_all/cancel", params);
        }else{
            DataReportManager  .getInstance().reportEvent("usr/click/voiceroom/gift/send_all/select", params);
        }

    }

    /**
     * Shows the button unselected and has the adapter work out its default recipient again.
     */
    public void resetSelection() {
        setAllButtonStyle(true);
        if (adapter != null) {
            adapter.onResume();
        }
    }

    /**
     * Stores the anchor in the adapter and then rebuilds the seat list.
     */
    public void setSeatInfo(long anchorId, String anchorAvatar) {
        if (adapter != null) {
            adapter.setAnchorInfo(anchorId, anchorAvatar);
            this.refreshSeats();
        }
    }

    public void refreshSeats() {
        if (adapter != null) {
            List<MeetingSeat> seats = new ArrayList<>();
            IGiftEvent giftEvent = GiftManager.Companion.getInstance().getGiftEvent();
            if (giftEvent != null && giftEvent.getAudioSeatList() != null) {
                for (MeetingSeat seat : giftEvent.getAudioSeatList()) {
                    // Null seats and seats with uid 0 or below are dropped, so the adapter only
                    // receives occupied seats.
                    if (seat != null && seat.getLUID() > 0) {
                        seats.add(seat);
                    }
                }
            }
            adapter.setData(seats);
        }
    }

}

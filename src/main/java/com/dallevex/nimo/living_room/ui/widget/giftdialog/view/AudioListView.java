/*
 * Shows the users in meeting seats as a nine-column grid backed by an AudioUserAdapter. setData
 * drops seats whose LUID is not positive, then passes the rest to the adapter, which puts the host
 * entry in front of them. updateAnchor stores the host's id and avatar in the adapter, then
 * reloads the seats from LivingAudioManager so the rebuilt list and the selection pick up the new
 * host.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioListView extends FrameLayout {

    private RecyclerView recyclerView;
    private AudioUserAdapter adapter;

    public AudioListView(Context context) {
        super(context);
        initView();
    }

    public AudioListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.living_room_audio_list, this);
        recyclerView = findViewById(R.id.rcv_user_list);
        adapter = new AudioUserAdapter(getContext());
        // parentWith is the width of nine 34dp cells, and marginLeft shares the leftover screen
        // width out over the nine columns. For example, a 1080px screen at density 3 gives 34dp =
        // 102px, 9 × 102 = 918, and (1080 − 918) / 9 = 18px.
        int parentWith = 9 * DensityUtil.dpToPx(getContext(), 34);
        int marginLeft = (CommonUtil.getScreenWidth(getContext()) - parentWith) / 9;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 9);
        // The spacing computed above is passed as the decoration's second argument; the first
        // argument is 0.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(0, marginLeft));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * meetingSeatList must be non-null, because size() is called on it. An empty list still
     * produces a one-row grid, since the adapter always prepends the host entry. Seat order is
     * kept.
     */
    public void setData(List<MeetingSeat> meetingSeatList) {
        if(null != adapter) {
            List<MeetingSeat> meetingSeats = new ArrayList<>();
            if(meetingSeatList.size() > 0) {
                for(int i = 0; i < meetingSeatList.size(); i++) {
                    if (meetingSeatList.get(i).getLUID() > 0) {
                        meetingSeats.add(meetingSeatList.get(i));
                    }
                }
            }
            adapter.setSeats(meetingSeats);
        }
    }

    public void updateAnchor(long lUid, String sAvatar ) {
        if(null != adapter) {
            adapter.updateAnchor(lUid, sAvatar);
            // updateAnchor on the adapter does not notify it, so the seats are reloaded here to
            // rebind every row and to re-check the selected uid against the new host.
            setData(LivingAudioManager.getInstance().getMeetingSeats());
        }
    }

}

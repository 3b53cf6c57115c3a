/*
 * Shows the landscape entries for the game rank, the VIP audience and the audience count, and
 * opens the horizontal rank dialog from them. Values arrive by three paths: an Rx stream of the
 * host room, which sets the viewer count and reapplies the playback state; message bus channels
 * for the playback status and the last VIP count; and EventBus events for living status, VIP count
 * updates and attendee changes. In playback the status label shows and the three entries hide, and
 * isPlaybackStatus makes living status events leave them alone. initViews sets the click handlers
 * first, then the observers, then the cached VIP count.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.component.rank.event.LivingVipCountEvent;
import com.dallevex.nimo.component.rank.ui.dialog.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandViewerRankEntranceFragment extends LivingRoomNoteAnimatorFragment {

    public static final String TAG = "LandViewerRankEntranceFragment";

    @BindView(R.id.rlt_enter_game_rank_root)
    View mWrapRankGameEnter;
    @BindView(R.id.ll_room_hor_vip)
    View mWrapRoomVip;
    @BindView(R.id.wrap_audience_count_layout)
    View mWrapAudienceCountLayout;
    @BindView(R.id.living_replay)
    TextView mTvStatus;
    @BindView(R.id.tv_room_hor_vip)
    TextView tvRoomHorVipCount;
    @BindView(R.id.tv_audience_count)
    TextView mTvAudienceCount;
    /**
     * The last playback value applied; a null value from the bus counts as false.
     */
    private boolean isPlaybackStatus;

    /**
     * Read from the arguments in onCreate. It is empty when the key is absent and stays null when
     * there are no arguments.
     */
    public String from;

    /**
     * The origin is stored under the key "from", which onCreate reads back.
     */
    public static LandViewerRankEntranceFragment newInstance(String from) {
        LandViewerRankEntranceFragment fragment = new LandViewerRankEntranceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void observePlaybackAndRoom() {
        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
            public void accept(RoomBean it) {
                if (isAdded()) {
                    if (mTvAudienceCount != null) {
                        // A null room shows 0 instead of keeping the old count.
                        long audienceCount = it != null ? it.getViewerNum() : 0;
                        mTvAudienceCount.setText(String.valueOf(audienceCount));
                    }
                    // Reapplies the bus's current playback value on each room update, so
                    // visibility is refreshed even when no playback change has been emitted.
                    applyPlaybackStatus(NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue());
                }
            }
        }));
        // Each playback change calls applyPlaybackStatus directly, independent of room updates.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean isPlayback) {
                applyPlaybackStatus(isPlayback);
            }
        });
    }

    private void bindRankClicks() {
        mWrapRankGameEnter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both entries first store false under game_rank and send the same tracking event.
                // They differ only in the dialog argument and the tab: here it is 2 with tab 1.
                SharedPreferenceManager.putBoolean("game_rank_record", "game_rank", Boolean.FALSE);
                DataTrackerManager.getInstance().track("usr/click/rank/fullscreen", null);
                GameLivingRoomHorizontalRankDialog dlg = GameLivingRoomHorizontalRankDialog.newInstance(2);
                dlg.updateFragmentTab(1);
                dlg.show(getCompatFragmentManager(), "GameLivingRoomHorizontalRankDialog");
            }
        });
        mWrapRoomVip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferenceManager.putBoolean("game_rank_record", "game_rank", Boolean.FALSE);
                DataTrackerManager.getInstance().track("usr/click/rank/fullscreen", null);
                // The VIP entry opens the dialog with 1 and selects tab 0.
                GameLivingRoomHorizontalRankDialog dlg = GameLivingRoomHorizontalRankDialog.newInstance(1);
                dlg.updateFragmentTab(0);
                dlg.show(getCompatFragmentManager(), "GameLivingRoomHorizontalRankDialog");
            }
        });
    }

    private void loadVipCount() {
        // Reads the last count held on the ekvc channel. Null means none has been posted yet;
        // later counts arrive through onVipCountUpdate.
        Integer vipCount = NiMoMessageBus.getInstance().getOrCreateObservable("ekvc", Integer.class).getValue();
        if (vipCount != null) {
            showVipCount(vipCount.intValue());
        }
    }

    /**
     * Shows the playback label and hides the rank and audience entries while in playback.
     */
    private void applyPlaybackStatus(Boolean isPlayback) {
        // Example: null or false gives false, so the label is GONE and the three entries are
        // VISIBLE; true reverses each of them.
        isPlaybackStatus = isPlayback != null && isPlayback;
        mTvStatus.setVisibility(isPlaybackStatus ? View.VISIBLE : View.GONE);
        mWrapRankGameEnter.setVisibility(isPlaybackStatus ? View.GONE : View.VISIBLE);
        mWrapAudienceCountLayout.setVisibility(isPlaybackStatus ? View.GONE : View.VISIBLE);
        mWrapRoomVip.setVisibility(isPlaybackStatus ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void OnLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        // While in playback, living status events never change the entries; only
        // applyPlaybackStatus does.
        if (isPlaybackStatus) {
            return;
        }
        if (event != null && isAdded() && mWrapAudienceCountLayout != null) {
            // Stopped, line failure and channel failure hide the three entries, Live_Start and
            // Video_Start show them, and any other status leaves them as they are. mTvStatus is
            // not touched here.
            if (!event.status.equals(LivingStatus.Live_Stopped) && !event.status.equals(LivingStatus.GetLineFailed) && !event.status.equals(LivingStatus.Channel_Failed)) {
                if (event.status.equals(LivingStatus.Live_Start) || event.status.equals(LivingStatus.Video_Start)) {
                    mWrapAudienceCountLayout.setVisibility(View.VISIBLE);
                    mWrapRankGameEnter.setVisibility(View.VISIBLE);
                    mWrapRoomVip.setVisibility(View.VISIBLE);
                }
            } else {
                mWrapAudienceCountLayout.setVisibility(View.GONE);
                mWrapRankGameEnter.setVisibility(View.GONE);
                mWrapRoomVip.setVisibility(View.GONE);
            }
        }
    }

    protected int getLayoutId() {
        return R.layout.enter_game_room_horization_rank;
    }

    /**
     * Writes the VIP label followed by the count in parentheses, formatted by formatThousands, and
     * makes the text visible. Does nothing once the view field is null.
     */
    public void showVipCount(int count) {
        if (tvRoomHorVipCount != null) {
            StringBuilder vipCount = new StringBuilder();
            vipCount.append(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.vip_audience));
            vipCount.append("(");
            vipCount.append(NumberConvertUtil.formatThousands(count));
            vipCount.append(")");
            tvRoomHorVipCount.setText(vipCount.toString());
            tvRoomHorVipCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    public AbsBasePresenter createPresenter() {
        return null;
    }

    protected void initViews() {
        bindRankClicks();
        observePlaybackAndRoom();
        loadVipCount();
    }

    public LivingNoteType getType() {
        return LivingNoteType.Base;
    }

    protected boolean isEventBusEnabled() {
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.from = bundle.getString("from", "");
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onVipCountUpdate(LivingVipCountEvent event) {
        if (event != null) {
            this.showVipCount(event.getCount());
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void setRoomViewer(LivingRoomStreamNotice notice) {
        // Only notices whose type is 4 are handled, and their data is cast to
        // WS_RoomAttendeeChange. The attendee count then replaces the value set from the room
        // stream.
        if (notice != null && isAdded() && notice.getType() == 4) {
            WS_RoomAttendeeChange attendeeChange = (WS_RoomAttendeeChange) notice.getData();
            if (this.mTvAudienceCount != null) {
                this.mTvAudienceCount.setText(String.valueOf(attendeeChange.getIAttendee()));
            }
        }

    }

    protected void onEventComing(EventCenter center) {
    }
}

/*
 * Shows a landscape live-room strip with the audience count, the VIP audience count and a rank
 * entrance, and opens the horizontal rank dialog from it. The audience count has two writers: the
 * room bean stream from LivingRoomManager, subscribed once views are set up, and stream notices
 * pushed through the event bus, with the latest write winning. Living status events show or hide
 * the count's container, and VIP count events rewrite the VIP label. Both click targets clear the
 * stored red-point flag before showing the dialog. Views are bound by the matching _ViewBinding
 * class, and most handlers null-check them because events can arrive when no views are bound.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.event.LivingEvent;
import com.dallevex.nimo.livingroom.event.LivingVipCountEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.SpConfig;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandViewerRankEntranceFragment extends LivingRoomNoteAnimatorFragment {

    /**
     * Caller-supplied source tag, filled from the "from" argument in onCreate; it stays null if no
     * arguments bundle was set.
     */
    public String from;

    public static final String TAG4 = "LandViewerRankEntranceFragment";

    @BindView(R.id.tv_audience_count)
    TextView mTvAudienceCount;
    @BindView(R.id.wrap_audience_count_layout)
    View mWrapAudienceCountLayout;
    @BindView(R.id.ll_room_hor_vip)
    LinearLayout llHroRoomVip;
    @BindView(R.id.red_point)
    ImageView imvRedPoint;
    @BindView(R.id.tv_room_hor_vip)
    TextView tvRoomHorVipCount;
    @BindView(R.id.rlt_enter_game_rank_root)
    LinearLayout rankGameEnter;

    public LandViewerRankEntranceFragment() {

    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    /**
     * Stores from in the argument bundle rather than only in a field, so it survives fragment
     * re-creation; onCreate reads it back.
     */
    public static LandViewerRankEntranceFragment newInstance(String from) {

        LandViewerRankEntranceFragment fragment = new LandViewerRankEntranceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // Rank entrance listeners and the red point are set first, then the audience count
        // subscription starts; both need the bound views.
        initRankEntrance();
        updateAudienceCount();
    }

    @SuppressLint("CheckResult")
    private void updateAudienceCount() {
        // Results are delivered on the main thread and the subscription is disposed only at
        // DESTROY, so the lambda can still run while no views are bound; isAdded and the null
        // check cover that. A null room bean shows 0.
        LivingRoomManager.getInstance().getRoomBeanObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(roomBean -> {
                    if (isAdded() && mTvAudienceCount != null) {
                        long num = roomBean != null ? (roomBean.getViewerNum()) : 0;
                        mTvAudienceCount.setText(String.valueOf(num));
                    }

                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomViewer(LivingRoomStreamNotice roomViewerNotice) {
        // Only notices of type 4 are handled; their payload is read as WS_RoomViewerChange, and
        // its attendee count replaces whatever the room bean subscription last wrote.
        if (roomViewerNotice != null && isAdded() && roomViewerNotice.getType() == 4) {
            WS_RoomViewerChange co_roomViewerChange = (WS_RoomViewerChange) roomViewerNotice.getData();
            if (mTvAudienceCount != null)
                mTvAudienceCount.setText(String.valueOf(co_roomViewerChange.getIAttendee()));
        }
    }

    /**
     * 根据直播状态显示或隐藏观看人数
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        if (event == null || !isAdded() || mWrapAudienceCountLayout == null) {
            return;
        }
        // Stopped, line-failure and channel-failure statuses hide the count, and live start and
        // video start show it; any other status leaves visibility as it was.
        if (event.status.equals(LivingStatus.Live_Stopped)
                || event.status.equals(LivingStatus.GET_LINE_FAILED)
                || event.status.equals(LivingStatus.Channel_Failed)
                ) {
            mWrapAudienceCountLayout.setVisibility(View.GONE);
        } else if (event.status.equals(LivingStatus.Live_Start)
                || event.status.equals(LivingStatus.Video_Start)
                ) {
            mWrapAudienceCountLayout.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountUpdate(LivingVipCountEvent event) {
        if (event == null || tvRoomHorVipCount == null) return;
        // The label is the vip_audience string, a space, and the formatted count in parentheses,
        // so a count of 12 shows as the label followed by " (", formatNumber(12) and ")".
        tvRoomHorVipCount.setText(ResourceUtils.getString(R.string.vip_audience) + " (" + NumberConvertUtil.formatNumber(event.getCount()) + ")");
    }

    private void initRankEntrance() {
        // The red point follows the game-rank flag from SpConfig each time views are initialised.
        if (SpConfig.isGameRankEnabled()) {
            imvRedPoint.setVisibility(View.VISIBLE);
        } else {
            imvRedPoint.setVisibility(View.GONE);
        }
        rankGameEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes false under game_rank in game_rank_record before opening the dialog,
                // clearing the stored flag along with the visible red point.
                SharedPreferenceManager.WriteBooleanPreferences("game_rank_record", "game_rank", false);
                imvRedPoint.setVisibility(View.GONE);
                DataTrackerManager.getInstance().onEvent("usr/click/rank/fullscreen", null);
                // The rank entrance opens the dialog with argument 2 on tab index 1; the VIP entry
                // below uses argument 1 on tab index 0 with the same fragment tag.
                GameLivingRoomHorizontalRankDialog dialog = GameLivingRoomHorizontalRankDialog.newInstance(2);
                dialog.setTabIndex(1);
                dialog.show(getCompatFragmentManager(), "GameLivingRoomHorizontalRankDialog");
            }
        });

        llHroRoomVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceManager.WriteBooleanPreferences("game_rank_record", "game_rank", false);
                imvRedPoint.setVisibility(View.GONE);
                DataTrackerManager.getInstance().onEvent("usr/click/rank/fullscreen", null);
                GameLivingRoomHorizontalRankDialog dialog = GameLivingRoomHorizontalRankDialog.newInstance(1);
                dialog.setTabIndex(0);
                dialog.show(getCompatFragmentManager(), "GameLivingRoomHorizontalRankDialog");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields an empty string, not null.
            from = bundle.getString("from", "");
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true so the base class binds this fragment to the event bus; the @Subscribe
        // handlers above only fire once it is registered.
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter is used; the fragment is driven by the room stream, the event bus and click
        // listeners.
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every ID that LandViewerRankEntranceFragment_ViewBinding looks
        // up, or binding fails.
        return R.layout.enter_game_room_horization_rank;
    }
}

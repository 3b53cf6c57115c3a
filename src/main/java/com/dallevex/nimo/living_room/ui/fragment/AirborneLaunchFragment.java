/*
 * Shows an air-raid panel inside a fragment: a full card with the source and target profiles, a
 * countdown and a slogan, plus a collapsed float that keeps the target's avatar, name and time.
 * initViews reads the arguments, loads the default slogan from resources, fills the views from the
 * base-class airRaidEvent and airRaidState, and wires the click handlers. The base class drives
 * the countdown through onAirRaidStateChanged. Once bound, a posted Runnable keeps replacing the
 * slogan every ten seconds until the fragment detaches or onDestroyView removes it. Leaving is
 * only announced on a message bus; this fragment does not close itself.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.fragment.base.AirborneBaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;

public class AirborneLaunchFragment extends AirborneBaseFragment {

    @BindView(R2.id.flt_airborne)
    FrameLayout flt_airborne;
    @BindView(R2.id.rlt_float)
    RelativeLayout rlt_float;
    @BindView(R2.id.av_float)
    AvatarView av_float;
    @BindView(R2.id.txt_float_name)
    TextView txt_float_name;
    @BindView(R2.id.txt_float_time)
    TextView txt_float_time;
    @BindView(R2.id.rlt_card)
    RelativeLayout rlt_card;
    @BindView(R2.id.txt_time)
    TextView txt_time;
    @BindView(R2.id.anim_arrow)
    NiMoAnimationView anim_arrow;
    @BindView(R2.id.av_from)
    AvatarView av_from;
    @BindView(R2.id.txt_from_name)
    TextView txt_from_name;
    @BindView(R2.id.av_to)
    AvatarView av_to;
    @BindView(R2.id.txt_to_name)
    TextView txt_to_name;
    @BindView(R2.id.txt_slogan)
    TextView txt_slogan;
    @BindView(R2.id.txt_leave)
    TextView txt_leave;
    @BindView(R2.id.txt_copy)
    TextView txt_copy;
    @BindView(R2.id.imv_close)
    ImageView imv_close;
    /**
     * Replaced by a string resource in initViews before bindAirRaidInfo runs; the rotator compares
     * the slogan's current text against this field to choose the next text.
     */
    private String defaultSlogan = "Dupliacte our Air Raid message, to let them know we're arrived when we raided the channel.";

    // Alternates the slogan between the raid message and the default notice.
    private Runnable sloganRotator = new Runnable() {

        @Override
        public void run() {
            // Posted callbacks can run after the fragment is detached, when touching views or
            // resources is no longer valid, so it returns without rescheduling, which ends the
            // loop.
            if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
                return;
            }
            // The raid message is chosen only when an event exists and the default text is
            // showing; every other case falls back to the default text.
            if (airRaidEvent != null && defaultSlogan.equals(txt_slogan.getText())) {
                txt_slogan.setText(airRaidEvent.sAirRaidMessage);
            } else {
                txt_slogan.setText(defaultSlogan);
            }
            // Re-posts itself, so the single post from bindAirRaidInfo keeps the rotation going.
            scheduleSloganUpdate();
        }
    };

    /**
     * Stores the id under "roomId", the key initViews reads back.
     */
    public static AirborneLaunchFragment newInstance(long roomId) {
        AirborneLaunchFragment fragment = new AirborneLaunchFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindAirRaidInfo() {
        // State 2 narrows the card's side margins to dp6, moves the float to the top and swaps in
        // the error background; other states keep the layout's values.
        if (airRaidState == 2) {
            FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) rlt_card.getLayoutParams();
            mLayoutParams.setMarginStart((int) getResources().getDimension(huya.com.libcommon.R.dimen.dp6));
            mLayoutParams.setMarginEnd((int) getResources().getDimension(huya.com.libcommon.R.dimen.dp6));
            ((FrameLayout.LayoutParams) rlt_float.getLayoutParams()).topMargin = 0;
            rlt_card.setBackground(getResources().getDrawable(R.drawable.air_raid_error_shape));
        }
        // The float repeats the target's name and avatar, so the collapsed view still identifies
        // the target.
        if (airRaidEvent != null) {
            txt_from_name.setText(airRaidEvent.tFromInfo.sNickName);
            av_from.setAvatar(airRaidEvent.tFromInfo.sAvatar);
            txt_to_name.setText(airRaidEvent.tToInfo.sNickName);
            av_to.setAvatar(airRaidEvent.tToInfo.sAvatar);
            txt_float_name.setText(airRaidEvent.tToInfo.sNickName);
            av_float.setAvatar(airRaidEvent.tToInfo.sAvatar);
            txt_slogan.setText(airRaidEvent.sAirRaidMessage);
            // Starts the slogan rotation; it is reached only when an event exists.
            scheduleSloganUpdate();
        }
    }

    private void scheduleSloganUpdate() {
        // Same guard as the rotator, so nothing is queued once the fragment is gone.
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
            return;
        }
        // Posting through txt_slogan ties the callback to that view's queue, which onDestroyView
        // clears with removeCallbacks.
        txt_slogan.postDelayed(sloganRotator, 10000L);
    }

    private void initListener() {
        // The close icon and the float swap visibility in opposite directions, so after either
        // click exactly one of card and float is shown.
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlt_card.setVisibility(View.GONE);
                rlt_float.setVisibility(View.VISIBLE);
            }
        });
        rlt_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlt_float.setVisibility(View.GONE);
                rlt_card.setVisibility(View.VISIBLE);
            }
        });
        txt_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts true under this key; whatever observes it does the leaving.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_leave_airborne_panel", Boolean.class).post(true);
                DataTrackerManager.getInstance().track("usr/click/airraid-viwer/leave", null);
            }
        });

        txt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy and toast happen only when an event exists, but the click is tracked either
                // way.
                if(airRaidEvent != null) {
                    CommonUtil.copyToClipboard(getContext(), airRaidEvent.sAirRaidMessage);
                    ToastUtil.showShortText(getResources().getString(com.dallevex.nimo.libpayment.R.string.live_specialcoin_guidecopytoast));
                }
                DataTrackerManager.getInstance().track("usr/click/airraid-viwer/copy", null);
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onAirRaidStart() {
    }

    @Override
    public void onAirRaidStateChanged(int lastTime) {
        // The countdown can arrive before the views are bound or after unbind has nulled them, so
        // it skips in those cases.
        if (txt_time == null || txt_float_name == null || !isAdded()) {
            return;
        }
        StringBuilder minBuilder = new StringBuilder();
        StringBuilder secondsBuilder = new StringBuilder();
        // Splits seconds into zero-padded mm:ss, e.g. 125 gives min 2 and second 5, shown as
        // "02:05"; minutes are not capped, so 3600 shows "60:00".
        int min = lastTime / 60;
        int second = lastTime % 60;
        if (min < 10) {
            minBuilder.append(0);
        }
        minBuilder.append(min);
        if (second < 10) {
            secondsBuilder.append(0);
        }
        secondsBuilder.append(second);
        txt_time.setText(minBuilder + ":" + secondsBuilder);
        txt_float_time.setText(minBuilder + ":" + secondsBuilder);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected int getLayoutId() {
        // State 3 picks the finished layout; any other state uses the live one.
        return airRaidState == 3 ? com.dallevex.nimo.R.layout.fragment_airborne_launch_finish : com.dallevex.nimo.R.layout.fragment_airborne_launch;
    }

    @Override
    protected View getLoadingTargetView() {
        return flt_airborne;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter; the fragment works from the base-class fields alone.
        return null;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            airRaidTime = bundle.getLong("roomId");
        }
        // Must run before bindAirRaidInfo, because the rotator compares the slogan against this
        // value.
        defaultSlogan = getResources().getString(com.dallevex.nimo.libpayment.R.string.interactive_airraid_viewer_notice_message);
        bindAirRaidInfo();
        initListener();
    }

    @Override
    public void onDestroyView() {
        // Drops any queued rotation before the views are released.
        txt_slogan.removeCallbacks(sloganRotator);
        super.onDestroyView();
    }
}

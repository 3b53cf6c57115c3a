/*
 * Shows the airborne transfer panel in two phases. While underway, it shows from/to avatars, a
 * looping arrow animation and a parachute icon that slides along a progress track for the
 * remaining countdown. On arrival it switches to the arrived view, which fades in and slides down.
 * airRaidState and airRaidEvent come from the base class: state 3 picks the compact widget layout
 * and a shorter track, and state 2 adjusts margins and background. initViews sizes the track and
 * then calls updateViews, which branches on the event type. The close button asks the panel owner,
 * through the message bus, to close.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.fragment.base.AirborneBaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class AirborneArriveFragment extends AirborneBaseFragment {

    @BindView(R.id.flt_arrive)
    FrameLayout flt_arrive;
    @BindView(R.id.flt_anim_arrived)
    FrameLayout flt_anim_arrived;//到达后动画
    @BindView(R.id.rlt_arrived)
    RelativeLayout rlt_arrived;
    @BindView(R.id.imv_left_parachute)
    ImageView imv_left_parachute;
    @BindView(R.id.imv_right_parachute)
    ImageView imv_right_parachute;
    @BindView(R.id.av_arrived)
    AvatarView av_arrived;
    @BindView(R.id.txt_arrived_name)
    TextView txt_arrived_name;
    @BindView(R.id.txt_arrived_tips)
    TextView txt_arrived_tips;
    @BindView(R.id.rlt_arriving)
    RelativeLayout rlt_arriving;
    @BindView(R.id.imv_parachute)
    ImageView imv_parachute;
    @BindView(R.id.pgb_time)
    ProgressBar pgb_time;

    @BindView(R.id.anim_arrow)
    NiMoAnimationView anim_arrow;
    @BindView(R.id.av_from)
    AvatarView av_from;
    @BindView(R.id.txt_from_name)
    TextView txt_from_name;
    @BindView(R.id.av_to)
    AvatarView av_to;
    @BindView(R.id.txt_to_name)
    TextView txt_to_name;
    @BindView(R.id.txt_arrive_tips)
    TextView txt_arrive_tips;

    @BindView(R.id.txt_tips)
    TextView txt_tips;

    @BindView(R.id.imv_close)
    ImageView imv_close;

    /**
     * Track width in pixels: dp76 in state 3, otherwise dp114. It bounds both the parachute travel
     * and the progress bar maximum.
     */
    int trackLength;

    /**
     * Fades flt_anim_arrived in over one second while sliding it down from above into place. The
     * starting offset is dp112 in the compact state 3 and dp140 otherwise.
     */
    private void animateArrived() {
        // 到达后动画
        int leftMargin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp140);
        int widgetMargin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp112);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(flt_anim_arrived, "alpha", 0.0F, 1.0F);
        alpha.setDuration(1000L);

        ObjectAnimator translationY;
        if (airRaidState == 3) {
            translationY = ObjectAnimator.ofFloat(flt_anim_arrived, "translationY", -widgetMargin, 0.0F);
        } else {
            translationY = ObjectAnimator.ofFloat(flt_anim_arrived, "translationY", -leftMargin, 0.0F);
        }
        translationY.setDuration(1000L);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(translationY);
        animatorSet.start();
    }

    private void animateParachute() {

        int margin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp4);
        // This is the elapsed share of the track, computed with integer maths and the
        // multiplication done first. For example, a 200 px track with 10000 ms in total and 4000
        // ms left gives 200*6000/10000 = 120 px. iShowAllDurationMs must not be zero. The result
        // is then capped at trackLength minus the dp4 margin, so with an 8 px margin it is at most
        // 192.
        int startInPx = trackLength * (airRaidEvent.iShowAllDurationMs - airRaidEvent.iShowCountDownMs) / airRaidEvent.iShowAllDurationMs;//进度条最终位置
        // 避免位置越出进度条
        startInPx = (startInPx <= (trackLength - margin)) ? startInPx : (trackLength - margin);

        // The first animator jumps the icon to the elapsed position in 10 ms. The second then
        // moves it to the end over the remaining countdown, so it arrives exactly when the
        // countdown runs out.
        ObjectAnimator firstImgAnimator = ObjectAnimator.ofFloat(imv_parachute, "translationX", 0, startInPx);
        firstImgAnimator.setDuration(10L);
        ObjectAnimator secondImgAnimator = ObjectAnimator.ofFloat(imv_parachute, "translationX", startInPx, trackLength - margin);
        secondImgAnimator.setDuration(airRaidEvent.iShowCountDownMs);

        // The progress bar follows the icon at its translation plus the margin. At 120 px with an
        // 8 px margin, progress is 128 out of trackLength.
        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pgb_time.setProgress(((Float) animation.getAnimatedValue()).intValue() + margin);
            }
        };

        firstImgAnimator.addUpdateListener(updateListener);
        secondImgAnimator.addUpdateListener(updateListener);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(firstImgAnimator).before(secondImgAnimator);
        animatorSet.start();
    }

    /**
     * The id is stored under "roomId", and initViews reads it back into airRaidTime.
     */
    public static AirborneArriveFragment newInstance(long roomID) {
        AirborneArriveFragment baseFragment = new AirborneArriveFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomID);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    private void updateViews() {
        // State 2 gives the panel 6 dp side margins and the fly background.
        if (airRaidState == 2) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) flt_arrive.getLayoutParams();
            layoutParams.setMarginStart((int) getResources().getDimension(huya.com.libcommon.R.dimen.dp6));
            layoutParams.setMarginEnd((int) getResources().getDimension(huya.com.libcommon.R.dimen.dp6));
            flt_arrive.setBackground(getResources().getDrawable(R.drawable.bg_airborne_fly));
        }

        // Every state except 3 plays the looping arrow animation, taking assets from the night
        // folder when night mode is on.
        if (airRaidState != 3) {
            if (NightShiftManager.getInstance().isNightMode()) {
                anim_arrow.setAnimation("anim/arrow_arriving_night/data.json");
                anim_arrow.setImageAssetsFolder("anim/arrow_arriving_night/images/");
            } else {
                anim_arrow.setAnimation("anim/arrow_arriving/data.json");
                anim_arrow.setImageAssetsFolder("anim/arrow_arriving/images/");
            }
            anim_arrow.loop(true);
            anim_arrow.playAnimation();
        }

        // tFromInfo and tToInfo must be non-null here. Type 4 shows the arrived view, and types 2
        // and 3 show the arriving view with the parachute track. Any other type leaves visibility
        // as the layout defines it.
        if (airRaidEvent != null) {
            txt_from_name.setText(airRaidEvent.tFromInfo.sNickName);
            av_from.setAvatar(airRaidEvent.tFromInfo.sAvatar);
            txt_to_name.setText(airRaidEvent.tToInfo.sNickName);
            av_to.setAvatar(airRaidEvent.tToInfo.sAvatar);
            txt_arrived_name.setText(airRaidEvent.tFromInfo.sNickName);
            av_arrived.setAvatar(airRaidEvent.tFromInfo.sAvatar);

            if (airRaidEvent.iEventType == 4) {
                onAirRaidStart();
            } else if (airRaidEvent.iEventType == 2 ||
                    airRaidEvent.iEventType == 3) {
                rlt_arriving.setVisibility(View.VISIBLE);
                rlt_arrived.setVisibility(View.GONE);
                pgb_time.setMax(trackLength);
                animateParachute();
            }
        }
    }

    private void initListener() {
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts true on the close-panel observable and leaves the actual closing to its
                // subscriber.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_close_airborne_panel", Boolean.class).post(true);
            }
        });
    }

    @Override
    protected void onNetworkStateChanged(int currentNetwork) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onAirRaidStart() {
        // Skips the switch when the activity is invalid or the fragment is detached, since the
        // views may be gone.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        rlt_arriving.setVisibility(View.GONE);
        rlt_arrived.setVisibility(View.VISIBLE);
        animateArrived();
    }

    @Override
    public void onAirRaidStateChanged(int newAirRaidState) {

    }

    @Override
    protected int getLayoutId() {
        // Depends on airRaidState, so the state has to be set before the view is inflated.
        return airRaidState == 3 ?
                R.layout.window_airborne_arrive_widget :
                R.layout.window_airborne_arrive;
    }

    @Override
    protected View getLoadingTargetView() {
        return flt_arrive;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            airRaidTime = bundle.getLong("roomId");
        }
        int widthBigBar = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp114);
        int widthSmallBar = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp76);
        // The track must be sized before updateViews uses it for the progress maximum and the
        // parachute animation.
        trackLength = airRaidState == 3 ?
                widthSmallBar : widthBigBar;
        updateViews();
        initListener();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // This fragment does not register with EventBus.
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}

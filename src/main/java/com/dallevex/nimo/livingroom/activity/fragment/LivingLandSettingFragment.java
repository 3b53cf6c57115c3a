/*
 * Shows the live room's landscape settings panel and turns each control change into events for
 * other parts of the app. Seek bars for barrage transparency, size and speed and for screen
 * brightness start from stored or current values. When the user lifts a finger, each one posts a
 * LivingSeekEvent on the event bus and logs a tracking event; transparency and brightness also
 * store the new value. Clicks on the report row, the CantonReportDialog row and the two video
 * scale buttons all go through onClick. The scale buttons are only wired once the fragment first
 * becomes visible, in initScreenDisplay.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CantonReportDialog;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.event.LivingSeekEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LandDataTrackerHelper;
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.glbarrage.barrage.BarrageConfig;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.SystemUI;
import huya.com.libcommon.utils.VersionUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.Map;

public class LivingLandSettingFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    public static final String TAG = "LivingLandSettingFragment";
    @BindView(R.id.living_land_setting_container)
    RelativeLayout mRootContainer;
    @BindView(R.id.tv_setting_report)
    TextView mTvReport;
    @BindView(R.id.tv_setting_caton)
    TextView mTvCantonReport;
    @BindView(R.id.sb_barrage_trans)
    SeekBar  mSeekBarrageTrans;
    @BindView(R.id.sb_barrage_size)
    SeekBar  mSeekBarrageSize;
    @BindView(R.id.sb_barrage_speed)
    SeekBar  mSeekBarrageSpeed;
    @BindView(R.id.sb_barrage_brightness)
    SeekBar  mSeekScreenBrightness;
    @BindView(R.id.wrap_screen_display_setting)
    View mScreenDisplaySetting;
    @BindView(R.id.tv_screen_display_auto)
    TextView tvScreenDisplayAuto;
    @BindView(R.id.tv_screen_display_stretch)
    TextView tvScreenDisplayStretch;
    /**
     * Created on first use and then reused, so repeated clicks never stack several dialogs.
     */
    private CantonReportDialog cantonReportDialog;
    /**
     * System brightness as a fraction from 0 to 1, used only to place the brightness seek bar when
     * no value is stored.
     */
    private float screenBrightness;
    /**
     * Last scale mode picked in this fragment; it starts at 0, so the first click on either button
     * is always applied.
     */
    private int screenDisplayMode;

    public static LivingLandSettingFragment newInstance() {
        LivingLandSettingFragment fragment = new LivingLandSettingFragment();
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        initScreenDisplay();
    }

    private void initScreenDisplay() {
        boolean is16V9Screen = SystemUI.is16V9Screen(getActivity());
        // On devices where the row is hidden, the stored scale mode is reset because there are no
        // buttons here to change it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || is16V9Screen) {
            // the screen display setting is not offered below Android 7.0 or on 16:9 screens
            LivingSpHelper.getInstance().resetVideoScaleMode();
            mScreenDisplaySetting.setVisibility(View.GONE);
            return;
        }

        // show screen display setting
        mScreenDisplaySetting.setVisibility(View.VISIBLE);
        tvScreenDisplayAuto.setOnClickListener(this);
        tvScreenDisplayStretch.setOnClickListener(this);

        // The stored mode only colors the buttons and leaves screenDisplayMode alone, so clicking
        // the button that is already highlighted still runs setScreenDisplayMode.
        int mode = LivingSpHelper.getInstance().getVideoScaleMode();
        LandDataTrackerHelper.trackVideoScaleModeShown(mode);
        updateScreenDisplayButtons(mode);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    protected void initViewsAndEvents() {
        mTvReport.setOnClickListener(this);
        mTvCantonReport.setOnClickListener(this);
        mTvReport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0);
        mTvCantonReport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0);
        // Read with a default of 50 from the same file and key that onStopTrackingTouch writes, so
        // the two must stay in step.
        int barrageTrans = SharedPreferenceManager.ReadIntPreferences("preference_setting", "barrage_trans", 50);
        mSeekBarrageTrans.setProgress(barrageTrans);
        mSeekBarrageTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("result", seekBar.getProgress() + "");
                DataTrackerManager.getInstance().onEvent("adjust_barrage_transparency", map);
                EventBusManager.post(new LivingSeekEvent(2011, seekBar.getProgress()));
                SharedPreferenceManager.WriteIntPreferences("preference_setting", "barrage_trans", seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        // Size comes from BarrageConfig and is not written back here; the posted event is its only
        // output.
        int barrageSize = BarrageConfig.getBarrageSize();
        mSeekBarrageSize.setProgress(barrageSize);
        mSeekBarrageSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("result", seekBar.getProgress() + "");
                DataTrackerManager.getInstance().onEvent("adjust_barrage_font", map);

                EventBusManager.post(new LivingSeekEvent(2010, seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        int barrageSpeed = BarrageConfig.getBarrageSpeed();
        // The bar runs backwards against the stored value on a 0–25500 scale: a stored speed of
        // 5500 shows as progress 20000, and a larger stored value puts the thumb further left.
        int progress = 25500 - barrageSpeed;
        mSeekBarrageSpeed.setMax(25500);
        mSeekBarrageSpeed.setProgress(progress);
        mSeekBarrageSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Turns the progress back into a speed value with a floor of 1000: progress 25000
                // gives 500, which is raised to 1000.
                int max = Math.max(mSeekBarrageSpeed.getMax() - seekBar.getProgress(), 1000);
                EventBusManager.post(new LivingSeekEvent(2012, max));
                HashMap<String, String> map = new HashMap<String, String>();
                // Tracking gets a whole percentage instead of the raw value: progress 12750 gives
                // 12750 * 100 / 25500 = 50.
                map.put("result", seekBar.getProgress() * 100 / 25500 + "");
                DataTrackerManager.getInstance().onEvent("adjust_barrage_speed", map);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        try {
            // System brightness runs from 0 to 255, so 128 becomes about 0.5. If the setting is
            // missing, screenBrightness keeps its old value, 0 at first.
            screenBrightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        int brightness = SharedPreferenceManager.ReadIntPreferences("preference_setting", "screen_brightness", -1);
        // -1 means nothing is stored yet, so the bar shows the system brightness scaled to its
        // max: 0.5 with a max of 100 gives 50.
        mSeekScreenBrightness.setProgress(brightness == -1 ? (int) (screenBrightness * mSeekScreenBrightness.getMax()) : brightness);
        mSeekScreenBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The stored value is the raw progress, and the next opening shows it in place of
                // the system brightness.
                EventBusManager.post(new LivingSeekEvent(2013, seekBar.getProgress()));
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("result", seekBar.getProgress() + "");
                DataTrackerManager.getInstance().onEvent("adjust_screen_brightness", map);
                SharedPreferenceManager.WriteIntPreferences("preference_setting", "screen_brightness", seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int currentType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createNoteAnimator(final View view, boolean isShow) {
        // Showing and hiding use the landscape show and hide animators, with true and false passed
        // to match isShow.
        return isShow ? LivingNoteVisible.createLandShowAnimator(view, true, null) : LivingNoteVisible.createLandHideAnimator(view, false, null);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Adds nothing to the base presenter; the fragment only needs some presenter instance.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object iBaseView) {
                super.attachView(iBaseView);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // The event is posted after the switch for every click, but only the report row sets a
        // code on it.
        LivingClickEvent message = new LivingClickEvent();
        switch (v.getId()) {
            case R.id.tv_setting_report:
                // 常规举报
                Map<String, String> map2 = new HashMap<>();
                Map<String, String> map3 = new HashMap<>();
                map3.put("way", "game");
                map2.put("screen", "full");
                DataTrackerManager.getInstance().onEvent("live_report_click", map3);
                DataTrackerManager.getInstance().onEvent("liveroom_report_click", map2);
                message.setEventCode(1006);
                break;
            case R.id.tv_setting_caton:
                // 卡顿举报
                showCantonReportDialog();
                break;
            case R.id.tv_screen_display_auto:
                // Mode 1 stands for the auto button and mode 2 for the stretch button, matching
                // the checks in updateScreenDisplayButtons.
                setScreenDisplayMode(1);
                break;
            case R.id.tv_screen_display_stretch:
                setScreenDisplayMode(2);
                break;
            default:
                break;
        }
        EventBusManager.post(message);
    }

    private void setScreenDisplayMode(int mode) {
        // A repeat click on the current mode returns early, so nothing is stored, broadcast or
        // tracked twice.
        if (screenDisplayMode == mode) {
            return;
        }

        screenDisplayMode = mode;
        updateScreenDisplayButtons(screenDisplayMode);
        applyScreenScaleMode(mode);
    }

    private void updateScreenDisplayButtons(int mode) {
        // 更新状态
        int sColor = getResources().getColor(R.color.color_ffc000);
        int uColor = getResources().getColor(R.color.white);
        // The chosen button gets the highlight color and background and the other is reset to
        // white with no background. Any mode other than 1 or 2 leaves both buttons unchanged.
        if (mode == 1) {
            tvScreenDisplayAuto.setTextColor(sColor);
            tvScreenDisplayAuto.setBackgroundResource(R.drawable.nm_room_screen_display_setting_bg_sharp);
            tvScreenDisplayStretch.setTextColor(uColor);
            tvScreenDisplayStretch.setBackgroundResource(0);
        } else if (mode == 2) {
            tvScreenDisplayStretch.setTextColor(sColor);
            tvScreenDisplayStretch.setBackgroundResource(R.drawable.nm_room_screen_display_setting_bg_sharp);
            tvScreenDisplayAuto.setTextColor(uColor);
            tvScreenDisplayAuto.setBackgroundResource(0);
        }
    }

    private void applyScreenScaleMode(int mode) {
        // Stores the mode first, then broadcasts it on the message bus under its key so that the
        // video view can rescale, and finally tracks the change.
        LivingSpHelper.getInstance().setVideoScaleMode(mode);
        NiMoMessageBus.getInstance().with("messagebus_living_video_scale_mode").post(mode);
        LandDataTrackerHelper.trackVideoScaleModeChanged(mode);
    }

    private void showCantonReportDialog() {
        // Returns early when the activity is no longer valid or the fragment is detached, because
        // the dialog needs a live activity.
        if (!CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
            return;
        }

        if (cantonReportDialog == null) {
            cantonReportDialog = new CantonReportDialog(getActivity());
        }

        // A dialog that is already on screen is left alone instead of being shown again.
        if (cantonReportDialog.isShowing()) {
            return;
        }

        // The listener is set again on each show; confirming dismisses the dialog before the
        // report event is sent.
        cantonReportDialog.setButtonClickListener(new CantonReportDialog.DialogButtonClickListener() {
            @Override
            public void onCancelClick(CantonReportDialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(CantonReportDialog dialog, View view) {
                dialog.dismiss();
                reportLiveRoom();
            }
        }).setCancelable(true).show();
    }


    private void reportLiveRoom() {
        // The app version is sent as the local name and the version code joined by an underscore.
        String version = VersionUtil.getLocalName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());
        Map<String, String> params = new HashMap<>();
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomInfo().getValue();
        // Sends 0 as the game id when no room info has been loaded yet.
        params.put("game_id", "" + (roomBean != null ? roomBean.getRoomType() : 0L));
        params.put("phone", Build.MODEL);
        params.put("app", version);
        params.put("system", Build.VERSION.RELEASE);
        params.put("streamer", LivingRoomManager.getInstance().getStreamerId() + "");
        params.put("uid", getUid() + "");

        DataTrackerManager.getInstance().onEvent(LivingConstant.CANTON_REPORT_EVENT, params);
    }

    /**
     * Prefers the account id when logged in; otherwise it falls back to the uid in the login info,
     * and returns -1 when that is null too.
     */
    public long getUid() {
        if (UserMgr.getInstance().isLoggedIn()) {
            return UserMgr.getInstance().getUdbUserId();
        } else {
            AppLoginData appData  = UserMgr.getInstance().getLoginInfo();
            if(appData != null){
                return  appData.uid;
            }else {
                return -1;
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The bound views are null after unbinding, so this check keeps a late configuration
        // change from crashing. The panel shows only while landscape is set.
        if (mRootContainer != null) {
            mRootContainer.setVisibility(landscape ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_setting_land;
    }
}

/*
 * Shows the landscape live-room settings panel. It offers report buttons, sliders for barrage
 * transparency, size and speed and for screen brightness, a screen-scale choice, and a three-way
 * chat-mode picker. initViews seeds each slider from stored values and attaches listeners. Those
 * listeners act only when a drag ends: they post a LivingSeekEvent with a numeric code, send a
 * tracking event and, for transparency and brightness, save the value under "preference_setting".
 * loadData decides whether the scale choice is offered. All clicks go to one onClick, which
 * dispatches by view id; chat-mode changes are sent to LandBarrageChatStatusHelper and to the
 * message bus.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingSeekEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.manager.LandDataTrackerHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;
import java.util.Map;

/**
 * 横屏直播间设置界面
 */
public class LivingLandSettingFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    @BindView(R2.id.root_container)
    View mRootContainer;
    @BindView(R2.id.tv_report)
    TextView mTvReport;
    @BindView(R2.id.tv_canton_report)
    TextView mTvCantonReport;
    @BindView(R2.id.seek_bar_barrage_trans)
    SeekBar mSeekBarrageTrans;
    @BindView(R2.id.seek_bar_barrage_size)
    SeekBar mSeekBarrageSize;
    @BindView(R2.id.seek_bar_barrage_speed)
    SeekBar mSeekBarrageSpeed;
    @BindView(R2.id.seek_screen_brightness)
    SeekBar mSeekScreenBrightness;

    @BindView(R2.id.setting_screen_display)
    View mScreenDisplaySetting;
    @BindView(R2.id.tv_screen_display_auto)
    TextView tvScreenDisplayAuto;
    @BindView(R2.id.tv_screen_display_stretch)
    TextView tvScreenDisplayStretch;
    @BindView(R2.id.setting_chat_mode)
    View mChatModeSetting;
    @BindView(R2.id.iv_chat_mode_1)
    ImageView ivChatModeBarrage;
    @BindView(R2.id.iv_chat_mode_2)
    ImageView ivChatModeBubble;
    @BindView(R2.id.iv_chat_mode_3)
    ImageView ivChatModeChatRoom;

    /**
     * Holds the system brightness scaled to 0..1; stays 0 if the system setting cannot be read.
     */
    private float screenBrightness;

    /**
     * Created on first use and reused on later taps, so only one feedback dialog exists per
     * fragment.
     */
    private CommonTextDialog reportDialog;
    /**
     * Read once when the fragment is constructed; initChatModeState and handleChatModeClick read
     * it again from the helper before using it.
     */
    private int barrageChatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();
    /**
     * Starts at 0 and is not loaded from the saved mode, so the first tap on either scale button
     * always applies its mode.
     */
    private int screenScaleMode; // 画面比例样式，1:自适应, 2:拉伸

    /**
     * Shows the feedback dialog with collect, cancel and confirm texts, unless the activity is
     * invalid or the fragment is not attached.
     */
    private void showFeedbackDialog() {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || isAdded() == false) {
            return;
        }
        if (reportDialog == null) {
            reportDialog = new CommonTextDialog(getActivity());
        }
        // Messages, buttons and listener are set only when the dialog is not already showing, so
        // repeated taps do not stack dialogs.
        if (!reportDialog.isShowing()) {
            reportDialog
                    .setMessage(ResourceUtils.getStringFrom(getContext(), com.dallevex.nimo.libpayment.R.string.feedback_collect))
                    .setNegativeText(ResourceUtils.getStringFrom(getContext(), com.dallevex.nimo.libpayment.R.string.feedback_cancel))
                    .setNegativeVisible(true)
                    .setPositiveText(ResourceUtils.getStringFrom(getContext(), com.dallevex.nimo.libpayment.R.string.feedback_confirm))
                    .setPositiveVisible(true)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                            // Only the confirm path sends the detailed payload; the cancel path
                            // sends a tracking event with no parameters.
                            trackDelayConfirm();

                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            DataTrackerManager.getInstance().track("usr/clck/delay-button/cancel", null);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Sends the confirm tracking event with device model, OS release, app version, room type,
     * current room id and user id.
     */
    private void trackDelayConfirm() {
        // The version is formatted as name, underscore, code; for example, name 3.1 and code 310
        // give "3.1_310".
        String curAppVersions = VersionUtil.getVersionName(CommonApplication.getContext()) + "_" + VersionUtil.getVersionCode(CommonApplication.getContext());


        Map<String, String> trackParam = new HashMap<>();
        RoomBean bean = LivingRoomManager.getInstance().getHostRoomProperty().getValue();

        // Falls back to "0" when the host room property has no value yet.
        trackParam.put("game_id", "" + (bean != null ? bean.getRoomType() : 0L));
        trackParam.put("phone", android.os.Build.MODEL);
        trackParam.put("app", curAppVersions);
        trackParam.put("system", android.os.Build.VERSION.RELEASE);
        trackParam.put("streamer", "" + LivingRoomManager.getInstance().getCurrentRoomId());
        // Becomes "-1" when there is neither user info nor login data.
        trackParam.put("uid", getUserId() + "");
        DataTrackerManager.getInstance().track("usr/clck/delay-button/confirm", trackParam);
    }

    public static LivingLandSettingFragment newInstance() {
        return new LivingLandSettingFragment();
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_dilager_setting_chat;
    }

    @Override
    protected void loadData() {
        setupScreenDisplay();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        mTvReport.setOnClickListener(this);
        mTvCantonReport.setOnClickListener(this);
        //透明度调节
        int progress = SharedPreferenceManager.getInt("preference_setting", "barrage_trans", 50);
        mSeekBarrageTrans.setProgress(progress);
        mSeekBarrageTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The value is handled only when a drag ends, not on every progress change, so one
            // adjustment gives one event, one tracking record and one preference write.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                HashMap<String, String> map = new HashMap<>();
                map.put("result", seekBar.getProgress() + "");
                DataTrackerManager.getInstance().track("adjust_barrage_transparency", map);
                //透明度调节event
                EventBusManager.postIfHasSubscriber(new LivingSeekEvent(2011, seekBar.getProgress()));
                SharedPreferenceManager.putInt("preference_setting", "barrage_trans", seekBar.getProgress());
            }
        });
        //弹幕字体大小
        mSeekBarrageSize.setProgress(BarrageConfig.getChannelHeight());
        mSeekBarrageSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                HashMap<String, String> map = new HashMap<>();
                map.put("result", seekBar.getProgress() + "");
                DataTrackerManager.getInstance().track("adjust_barrage_font", map);
                EventBusManager.postIfHasSubscriber(new LivingSeekEvent(2010, seekBar.getProgress()));
            }
        });

        int uiBarrageSpeed = BarrageConfig.getBarrageSpeed();
        // The speed slider is inverted: progress equals 25500 minus the configured speed, so a
        // stored speed of 5500 puts the thumb at 20000. SeekBar clamps a speed above 25500 to
        // progress 0.
        mSeekBarrageSpeed.setMax(25500);
        mSeekBarrageSpeed.setProgress(25500 - uiBarrageSpeed);
        mSeekBarrageSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //弹幕速度调节
                int progress1 = Math.max(mSeekBarrageSpeed.getMax() - seekBar.getProgress(), 1000);
                EventBusManager.postIfHasSubscriber(new LivingSeekEvent(2012, progress1));
                HashMap<String, String> map = new HashMap<>();
                // Tracks the raw thumb position as a percentage of 25500 using integer division;
                // for example, 12750 gives "50".
                map.put("result", seekBar.getProgress() * 100 / 25500 + "");
                DataTrackerManager.getInstance().track("adjust_barrage_speed", map);

            }
        });

        //设置屏幕亮度
        try {
            // The system brightness setting ranges from 0 to 255, so dividing by 255f maps it to
            // 0..1; for example, 128 gives about 0.50.
            screenBrightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // -1 means no brightness has been saved yet. In that case the slider starts from
        // screenBrightness scaled to the slider's maximum.
        int value = SharedPreferenceManager.getInt("preference_setting", "screen_brightness", -1);
        // For example, with a slider max of 100 and a system brightness of 128, the initial
        // progress is (int)(0.502 * 100) = 50.
        mSeekScreenBrightness.setProgress(value == -1 ? (int) (screenBrightness * mSeekScreenBrightness.getMax()) : value);
        mSeekScreenBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                EventBusManager.postIfHasSubscriber(new LivingSeekEvent(2013, seekBar.getProgress()));
                HashMap<String, String> map = new HashMap<>();
                map.put("result", seekBar.getProgress() + "");
                DataTrackerManager.getInstance().track("adjust_screen_brightness", map);
                SharedPreferenceManager.putInt("preference_setting", "screen_brightness", seekBar.getProgress());
            }
        });

        //聊天方式设置
        initChatModeState();
    }

    /**
     * Ignores a tap on the mode already active. Otherwise it records the mode, restyles the two
     * buttons and then saves and broadcasts the mode.
     */
    private void setScreenDisplayMode(int mode) {
        if (screenScaleMode == mode) {
            return;
        }
        screenScaleMode = mode;

        updateScreenDisplayButtons(mode);
        applyScaleMode(mode);
    }

    private void initChatModeState() {
        ivChatModeChatRoom.setOnClickListener(this);
        ivChatModeBubble.setOnClickListener(this);
        ivChatModeBarrage.setOnClickListener(this);

        // Mode 1 selects the barrage icon and also shows the chat-mode settings area. Modes 2 and
        // 3 select their icons and leave the area's visibility as it is. Any other value selects
        // nothing.
        int type = LandBarrageChatStatusHelper.getInstance().getChatMode();
        barrageChatMode = type;
        if (type == 1) {
            selectBarrageMode();
            if (mChatModeSetting != null) {
                mChatModeSetting.setVisibility(View.VISIBLE);
            }
        } else if (type == 2) {
            selectBubbleMode();
        } else if (type == 3) {
            selectChatRoomMode();
        }
    }

    private void setupScreenDisplay() {
        // The scale choice is offered only on Android N (API 24) or later and only on screens that
        // are not 16:9.
        boolean is16v9 = SystemUI.is16V9Screen(getActivity());
        boolean isSupportScreenScale = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N;

        if (isSupportScreenScale && !is16v9) {
            mScreenDisplaySetting.setVisibility(View.VISIBLE);
            tvScreenDisplayAuto.setOnClickListener(this);
            tvScreenDisplayStretch.setOnClickListener(this);

            int savedMode = LivingSpHelper.getInstance().getDisplayMode();
            // Shows the saved mode's button as selected but does not copy it into screenScaleMode.
            LandDataTrackerHelper.trackViewModeShow(savedMode);
            updateScreenDisplayButtons(savedMode);
        } else {
            // When the choice is unavailable, the saved mode is reset so the player does not keep
            // a scale the user can no longer change here.
            LivingSpHelper.getInstance().resetDisplayMode();
            mScreenDisplaySetting.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the mode first, then posts it on "messagebus_living_video_scale_mode" for observers,
     * then tracks the click.
     */
    private void applyScaleMode(int mode) {
        LivingSpHelper.getInstance().setDisplayMode(mode);
        NiMoMessageBus.getInstance().getObservable("messagebus_living_video_scale_mode").post(mode);
        LandDataTrackerHelper.trackViewModeClick(mode);
    }

    /**
     * The three select methods each set exactly one icon as selected, so the icons act like a
     * radio group.
     */
    private void selectBarrageMode() {
        setBarrageSelected(true);
        setBubbleSelected(false);
        setChatRoomSelected(false);
    }

    private void selectBubbleMode() {
        setBarrageSelected(false);
        setBubbleSelected(true);
        setChatRoomSelected(false);
    }

    private void selectChatRoomMode() {
        setBarrageSelected(false);
        setBubbleSelected(false);
        setChatRoomSelected(true);
    }

    /**
     * The null checks let these setters be called safely after the views have been unbound.
     */
    private void setBarrageSelected(boolean selected) {
        if (ivChatModeBarrage != null) {
            ivChatModeBarrage.setSelected(selected);
        }
    }

    private void setBubbleSelected(boolean selected) {
        if (ivChatModeBubble != null) {
            ivChatModeBubble.setSelected(selected);
        }
    }

    private void setChatRoomSelected(boolean selected) {
        if (ivChatModeChatRoom != null) {
            ivChatModeChatRoom.setSelected(selected);
        }
    }

    /**
     * Mode 1 highlights the auto button and mode 2 the stretch button, each with the purple color
     * and the support background. Any other mode leaves both buttons as they are.
     */
    private void updateScreenDisplayButtons(int mode) {
        int selectedColor = getResources().getColor(huya.com.libcommon.R.color.common_border_purple);
        int unselectedColor = getResources().getColor(huya.com.libcommon.R.color.white);

        if (mode == 1) {
            tvScreenDisplayAuto.setTextColor(selectedColor);
            tvScreenDisplayAuto.setBackgroundResource(R.drawable.living_land_device_support);
            tvScreenDisplayStretch.setTextColor(unselectedColor);
            tvScreenDisplayStretch.setBackgroundResource(0);
        } else if (mode == 2) {
            tvScreenDisplayStretch.setTextColor(selectedColor);
            tvScreenDisplayStretch.setBackgroundResource(R.drawable.living_land_device_support);
            tvScreenDisplayAuto.setTextColor(unselectedColor);
            tvScreenDisplayAuto.setBackgroundResource(0);
        }
    }

    /**
     * Simulates a user tap on the barrage icon, so it follows exactly the same path as onClick and
     * handleChatModeClick.
     */
    public void triggerBarrageClick() {
        if (ivChatModeBarrage != null) {
            ivChatModeBarrage.performClick();
        }
    }

    public void handleChatModeClick(View view) {
        // Re-reads the current mode so that a tap on the icon already active can be detected.
        barrageChatMode = LandBarrageChatStatusHelper.getInstance().getChatMode();
        int targetMode = -1;

        // The tapped icon is highlighted before the unchanged-mode check, so its selection state
        // is refreshed even when nothing else changes.
        if (view.getId() == R.id.iv_chat_mode_1) {
            selectBarrageMode();
            targetMode = 1;
        } else if (view.getId() == R.id.iv_chat_mode_2) {
            selectBubbleMode();
            targetMode = 2;
        } else if (view.getId() == R.id.iv_chat_mode_3) {
            selectChatRoomMode();
            targetMode = 3;
        }

        if (barrageChatMode == targetMode) {
            return;
        }

        // The chat-mode settings area is shown only for mode 1 (barrage) and hidden for modes 2
        // and 3.
        if (mChatModeSetting != null) {
            mChatModeSetting.setVisibility(targetMode == 1 ? View.VISIBLE : View.GONE);
        }

        // Order after a real change: prepare the area for the new mode, post it on
        // "barrage_chat_mode_changed", then store it in the helper and track it.
        LandBarrageChatStatusHelper.getInstance().ensureAreaForMode(targetMode);
        NiMoMessageBus.getInstance().getObservable("barrage_chat_mode_changed").post(targetMode);
        LandBarrageChatStatusHelper.getInstance().setChatMode(targetMode);
        LandDataTrackerHelper.trackRoomChatPanelClick(targetMode);
    }

    @Override
    public void onClick(View view) {
        // A report tap sends two tracking events, one with way=game and one with screen=full, and
        // then posts a LivingClickEvent with code 1006 if anything subscribes.
        if (view.getId() == R.id.tv_report) {
            EventCenter<Integer> eventCenter = new LivingClickEvent();
            Map<String, String> map = new HashMap<>();
            Map<String, String> map1 = new HashMap<>();
            map1.put("way","game");
            map.put("screen", "full");
            DataTrackerManager.getInstance().track("live_report_click", map1);
            DataTrackerManager.getInstance().track("liveroom_report_click", map);
            eventCenter.setCode(1006);
            EventBusManager.postIfHasSubscriber(eventCenter);
        } else if (view.getId() == R.id.tv_canton_report) {
            showFeedbackDialog();
        } else if (view.getId() == R.id.tv_screen_display_auto) {
            setScreenDisplayMode(1);
        } else if (view.getId() == R.id.tv_screen_display_stretch) {
            setScreenDisplayMode(2);
        } else {
            handleChatModeClick(view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The panel is visible only in landscape; isLandscape comes from the base class.
        if (mRootContainer != null) {
            mRootContainer.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Attach;
    }

    /**
     * Prefers the UDB user id when user info is loaded, then the uid from the login data, and
     * returns -1 when neither exists.
     */
    public long getUserId() {
        if (UserMgr.getInstance().hasUserInfo()) {
            return UserMgr.getInstance().getUdbUserId();
        } else {
            AppLoginData data = UserMgr.getInstance().getLoginData();
            return data != null ? data.uid : -1L;
        }
    }

    @Override
    public Animator createNodeAnimator(View view, boolean in) {
        if (in) {
            return LivingNoteVisible.createHorizontalSlide(view, true, null);
        } else {
            return LivingNoteVisible.createHorizontalSlide(view, false, null);
        }
    }
}

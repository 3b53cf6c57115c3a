/*
 * Drives the setup screen shown before going live. It inflates the layout, starts a camera preview
 * and fills in the category, language and clarity controls. When the host is a
 * BaseAppCompatActivity it also builds a settings container and a cover container. Show-mode and
 * type-mode streams from RoomModeManager toggle the camera and cover areas and set the room layout
 * margin. Beauty changes flow one way: the adjustment dialog posts BeautyControlData on the event
 * bus, and the subscriber here pushes only changed values into the IBeautyControl taken from the
 * settings container's camera view. The fragment registers for events in onCreateView, unregisters
 * in onDestroy, and forwards lifecycle calls and activity results to both containers.
 */
package com.dallevex.nimogameassist.ui.livesetting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetLiveConfigRsp;
import com.duowan.NimoStreamer.LiveStickerConfig;
import com.duowan.NimoStreamer.LiveStickerGroup;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.openlive.BeautyControlData;
import com.dallevex.nimogameassist.bean.response.ConfigsResponse;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.bean.response.RecruiteTitleRsp;
import com.dallevex.nimogameassist.bean.response.ShowTypeListRsp;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.beauty.view.CameraLiveView;
import com.dallevex.nimogameassist.beauty.view.IShowBeautyView;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.BeautyAdjustmentDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.MicPhonePermissionGuideDialog;
import com.dallevex.nimogameassist.dialog.OneBtnMsgDialog;
import com.dallevex.nimogameassist.dialog.OpenLiveBeautyControlDialog;
import com.dallevex.nimogameassist.dialog.PkActivityDialog;
import com.dallevex.nimogameassist.event.BeautyParamEvent;
import com.dallevex.nimogameassist.live.livesetting.ConfigGetManager;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.live.livesetting.data.ISettingLiveListener;
import com.dallevex.nimogameassist.live.livesetting.data.SettingLiveSettingData;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.openlive.container.OpenLiveRoomCoverContainer;
import com.dallevex.nimogameassist.openlive.container.OpenLiveSettingContainer;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.LoveGiftMgr;
import com.dallevex.nimogameassist.ui.user.cover.CoverPreviewActivity;
import com.dallevex.nimogameassist.utils.MediaConfigHelper;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ISettingLiveListener so settings data can be pushed in through onSettingChanged,
 * whether or not the view exists yet.
 */
public class OpenLiveSettingFragment extends BaseFragment implements ISettingLiveListener {

    /**
     * Clarity codes stored through LiveConfigProperties.setShowDefinition and mapped back to a
     * radio button by updateClarityChecked; any other stored code leaves the radio group as it is.
     */
    private final static int definition480p = 2;
    private final static int definition720p = 3;
    private View rootView;
    private boolean pkActivityShown = false;
    /**
     * Starts false and flips on each camera switch that returns normally, so it tells whether the
     * preview has been switched an odd number of times.
     */
    private boolean cameraSwitched = false;
    /**
     * Set in onAttach only when the host is a BaseAppCompatActivity. If it stays null,
     * onCreateView builds neither container and the null-checked container calls do nothing.
     */
    private BaseAppCompatActivity activity;

    private TextView streamerKindText;
    private TextView streamerLanguageText;
    private RadioGroup clarityGroup;
    private RadioButton button720p;
    private RadioButton button480p;
    private ImageView cameraImg;
    private ImageView beautyImg;

    private Bundle arguments;
    private View roomLayout;
    private View cameraLayout;
    /**
     * Latest data from onSettingChanged, kept so onCreateView can hand it to the settings
     * container once that container exists.
     */
    private SettingLiveSettingData settingData;
    private IShowBeautyView showBeautyView;
    private OpenLiveSettingFragmentListener listener;
    private RecruiteTitleRsp.DataBean recruitTitleData = null;

    private BeautyAdjustmentDialog beautyDialog;
    /**
     * Taken from the settings container's camera view in initBeautyControl. While it is null, the
     * BeautyParamEvent handlers return early and the beauty button opens nothing.
     */
    private IBeautyControl beautyControl;
    /**
     * Snapshot of the beauty values. It is seeded from beautyControl at startup and overwritten by
     * setBeautyData after each BeautyControlData event.
     */
    private BeautyControlData beautyData;
    private OpenLiveSettingContainer settingContainer;
    private OpenLiveRoomCoverContainer coverContainer;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Reports the selected makeup filter's name. It is posted 10 seconds after a makeup change and
     * reposted on every change, so a choice is reported only once it has stayed in place for 10
     * seconds.
     */
    private Runnable makeupTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (beautyControl != null && beautyControl.getSelectedFilter() != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("makeupname", beautyControl.getSelectedFilter().name);
                StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "usr/click/10s_makeup/live", map);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.br_open_live_setting_fragment, container, false);
        // Registration happens here and the matching unregister is in onDestroy, so events arrive
        // only while the view-creating part of the lifecycle is active.
        EventBusUtil.register(this);
        button720p = rootView.findViewById(R.id.open_livesetting_720p);
        button480p = rootView.findViewById(R.id.open_livesetting_480p);

        streamerKindText = rootView.findViewById(R.id.open_live_setting_streamer_kind);
        streamerLanguageText = rootView.findViewById(R.id.open_live_setting_streamer_language);

        clarityGroup = rootView.findViewById(R.id.open_livesetting_clarity_radiogroup);
        cameraImg = rootView.findViewById(R.id.open_live_setting_camera_img);
        beautyImg = rootView.findViewById(R.id.open_live_setting_beauty);

        showBeautyView = rootView.findViewById(R.id.open_live_setting_camera_view);

        // The preview stream is started only when the layout view is a CameraLiveView; other
        // IShowBeautyView implementations are not started here.
        if (showBeautyView instanceof CameraLiveView) {
            ((CameraLiveView) showBeautyView).startVideoStream(MediaConfigHelper.createVideoConfig(false), 0);
        }

        roomLayout = rootView.findViewById(R.id.open_live_setting_room_layout);
        cameraLayout = rootView.findViewById(R.id.open_live_setting_camera);

        // onAttach runs before onCreateView, so activity already reflects the host type here. Any
        // settingData received earlier is applied as soon as the container is built.
        if (activity != null) {
            settingContainer = new OpenLiveSettingContainer(rootView, activity);
            settingContainer.setLiveSettingData(settingData);
            coverContainer = new OpenLiveRoomCoverContainer(rootView, activity);
        }

        // Order matters. initBeautyControl needs the settingContainer built above, and the sticker
        // check inside initStreamerInfo reads beautyControl, so the beauty control must be set up
        // first. initClickListeners ends by syncing the clarity buttons from the stored
        // definition.
        initShowTimeConfig();
        initClickListeners();
        initBeautyControl();
        initStreamerInfo(streamerKindText, streamerLanguageText);

        // Mode observers subscribe last, so every view and container they touch has already been
        // looked up when the first mode arrives.
        observeRoomModes();

        return rootView;
    }

    /**
     * Shows the dialog for activity key "1" at most once per activity id. The preference
     * "pk_activity_show_<id>" defaults to true and is set to false after the attempt, even if show
     * threw; for id 42, pk_activity_show_42 is read and then cleared. Nothing happens when the
     * activity is closed or its info is null.
     */
    public void showPkActivityDialog() {
        if (!pkActivityShown) {
            pkActivityShown = true;
        }

        if (ConfigGetManager.getInstance().isActivityOpen("1")) {
            ConfigsResponse.DataBean.ResultBean.ActivityInfoViewsBean activityInfo = ConfigGetManager.getInstance().getActivityInfo("1");
            if (activityInfo == null) {
                return;
            }

            // The long id is narrowed to int before it is formatted into the preference key.
            int activityId = (int) activityInfo.getActivityId();
            if (SharedConfig.getInstance(App.getAppContext()).getBoolean(SystemUtil.formatString("pk_activity_show_%d", activityId), true)) {
                try {
                    DialogBuild.with(activity)
                            .setDialogClass(PkActivityDialog.class, activityInfo.getTitle(), activityInfo.getJumpUrl())
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedConfig.getInstance(App.getAppContext()).commitBoolean(SystemUtil.formatString("pk_activity_show_%d", activityId), false);
            }
        }
    }

    private void initShowTimeConfig() {
        ShowTimeConfigProperty.getInstance().init();
    }

    /**
     * Stops the preview started in onCreateView; does nothing if the view was not found in the
     * layout.
     */
    public void stopCameraPreview() {
        if (showBeautyView != null) showBeautyView.stop();
    }

    private boolean isTimeInRange(String startTime, String endTime, String systemTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(systemTime)) {
            return false;
        }
        long startTimestamp = TimesUtils.parseDateWithPattern(startTime, "yyyy-MM-dd HH:mm:ss");
        long endTimestamp = TimesUtils.parseDateWithPattern(endTime, "yyyy-MM-dd HH:mm:ss");
        long systemTimestamp = TimesUtils.parseDateWithPattern(systemTime, "yyyy-MM-dd HH:mm:ss");

        return systemTimestamp >= startTimestamp && systemTimestamp <= endTimestamp;
    }

    /**
     * Both subscriptions deliver on the main thread and are tracked with addDisposable. A PORTRAIT
     * show mode shows the camera and cover areas and any other mode hides them; a type mode goes
     * to the settings container first and is then applied locally.
     */
    private void observeRoomModes() {
        addDisposable(RoomModeManager.getInstance().observeShowMode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomModeConst.RoomShowMode>() {

                    @Override
                    public void accept(RoomModeConst.RoomShowMode mode) throws Exception {
                        applyOrientation(mode == RoomModeConst.RoomShowMode.PORTRAIT);
                    }
                }));

        addDisposable(RoomModeManager.getInstance().observeTypeMode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomModeConst.RoomTypeMode>() {
                    @Override
                    public void accept(RoomModeConst.RoomTypeMode mode) throws Exception {
                        if (settingContainer != null) {
                            settingContainer.updateRoomMode(mode);
                        }
                        applyRoomType(mode);
                    }
                }));
    }

    private void applyOrientation(final boolean isPortrait) {
        if (isPortrait) {
            coverContainer.setVisibility2(View.VISIBLE);
            cameraLayout.setVisibility(View.VISIBLE);
        } else {
            coverContainer.setVisibility2(View.GONE);
            cameraLayout.setVisibility(View.GONE);
        }
        // applyRoomType also calls setRoomLayoutMargin and sets the same two areas, so whichever
        // stream emitted last decides their visibility and the margin.
        setRoomLayoutMargin(isPortrait);
    }

    /**
     * Face detection runs only for VIDEO_ROOM. Other room types pause it and hide the camera and
     * beauty buttons with INVISIBLE, which keeps their space, while the camera and cover areas use
     * GONE.
     */
    private void applyRoomType(final RoomModeConst.RoomTypeMode mode) {
        final boolean isVideoRoom = RoomModeConst.RoomTypeMode.VIDEO_ROOM == mode;
        if (beautyControl != null) beautyControl.setFaceDetectPaused(!isVideoRoom);
        if (isVideoRoom) {
            if (coverContainer != null) coverContainer.setVisibility2(View.VISIBLE);
            cameraLayout.setVisibility(View.VISIBLE);
            beautyImg.setVisibility(View.VISIBLE);
            cameraImg.setVisibility(View.VISIBLE);
        } else {
            if (coverContainer != null) coverContainer.setVisibility2(View.GONE);
            cameraLayout.setVisibility(View.GONE);
            beautyImg.setVisibility(View.INVISIBLE);
            cameraImg.setVisibility(View.INVISIBLE);
        }
        setRoomLayoutMargin(isVideoRoom);
    }

    /**
     * The start margin is 3dp when the flag is true and 20dp otherwise, converted to pixels for
     * the current context. The cast requires roomLayout's layout params to be RelativeLayout
     * params, or a ClassCastException is thrown.
     */
    private void setRoomLayoutMargin(final boolean isVideoRoomMode) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) roomLayout.getLayoutParams();
        params.setMarginStart(DensityUtil.dpToPx(getContext(), isVideoRoomMode ? 3 : 20));
        roomLayout.setLayoutParams(params);
    }

    /**
     * The category label comes from the saved config when it has label data. Otherwise the show
     * type list is fetched, and its first entry is saved as the label data and shown.
     */
    private void initStreamerInfo(final TextView streamerKindText, TextView streamerLanguageText) {
        ShowTimeConfigProperty.ConfigModel configModel = ShowTimeConfigProperty.getInstance().getConfigModel();
        if (configModel.getLabelData() != null) {
            streamerKindText.setText(configModel.getLabelData().getGameName());
        } else {
            addDisposable(LiveSettingApi.getShowTypeList().subscribe(new Consumer<ShowTypeListRsp>() {
                @Override
                public void accept(ShowTypeListRsp showTypeListRsp) throws Exception {
                    ShowTimeConfigProperty.ConfigModel configModel = new ShowTimeConfigProperty.ConfigModel();

                    // Takes element 0 of the list. An empty list throws here, and RxJava routes
                    // that exception to the error consumer below, which shows "Please select".
                    GameListSettingRsp.GameList.GameDetailListBean gameDetailListBean = showTypeListRsp.getData().getResult().getGameDetailList().get(0);
                    configModel.setLabelData(new LiveConfigProperties.LabelData(gameDetailListBean.getName(),
                            gameDetailListBean.getId(),
                            gameDetailListBean.getGameAddr(),
                            gameDetailListBean.getMobileGamesIcon()));
                    ShowTimeConfigProperty.getInstance().saveConfigInfo(configModel);
                    streamerKindText.setText(gameDetailListBean.getName());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    streamerKindText.setText("Please select");
                }
            }));
        }

        // The saved language label is shown only when its text is non-empty; otherwise the
        // layout's own text stays.
        LiveConfigProperties.RoomLcidData roomLcidData = LiveConfigProperties.getRoomLcidData();
        if (roomLcidData != null && !TextUtils.isEmpty(roomLcidData.lcidText)) {
            streamerLanguageText.setText(roomLcidData.lcidText);
        }

        // Fetches anchor config key 5, decodes the bytes stored under key 5 as a LiveStickerConfig
        // and takes the first group whose iType is 2. The saved sticker counts as present only
        // when its file name equals some item's sMD5.
        addDisposable(OpenLiveApi.getAnchorLiveConfig(5)
                .subscribe(new Consumer<GetLiveConfigRsp>() {
                    @Override
                    public void accept(GetLiveConfigRsp getLiveConfigRsp) {
                        boolean hasSticker = false;
                        byte[] newConfig = getLiveConfigRsp.mNewConfig.get(5);
                        LiveStickerConfig sLConfig = new LiveStickerConfig();
                        JceInputStream jisCustom = new JceInputStream(newConfig);
                        sLConfig.readFrom(jisCustom);

                        LiveStickerGroup stickerGroup = null;
                        for (LiveStickerGroup cur : sLConfig.vStickers) {
                            if (cur.iType == 2) {
                                stickerGroup = cur;
                                break;
                            }
                        }

                        if (stickerGroup != null && stickerGroup.vItems != null) {
                            String path = beautyControl.getStickerPath();
                            if (path != null) {
                                // Only the part after the last slash is compared: a path ending
                                // "/stickers/ab12" gives "ab12", and a path with no slash is
                                // compared whole.
                                int lastIndex = path.lastIndexOf("/");
                                String fileMD5 = path;
                                if (lastIndex >= 0) {
                                    fileMD5 = path.substring(lastIndex + 1);
                                }
                                for (LiveStickerItem item : stickerGroup.vItems) {
                                    if (item.sMD5 != null && item.sMD5.equals(fileMD5)) {
                                        hasSticker = true;
                                        break;
                                    }
                                }

                            }
                        }

                        // This branch is also reached when no group matches, the group has no
                        // items, or no sticker path is saved.
                        if (!hasSticker) {
                            // 道具不存在：设置默认值 & 设置道具为空
                            beautyControl.setSticker((String) null);
                            beautyControl.setSavedFilter(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors end here, including any exception thrown inside the success consumer,
                    // and leave the saved sticker as it was.
                    @Override
                    public void accept(Throwable t) {

                    }
                }));
    }

    /**
     * beautyControl is set only when the container, its camera view and that view's beauty control
     * all exist; the remote string config "show_live_beauty_touch" is passed to it as-is.
     */
    private void initBeautyControl() {
        if (settingContainer != null) {
            if (settingContainer.getCameraView() != null && settingContainer.getCameraView().getBeautyControl() != null) {
                beautyControl = settingContainer.getCameraView().getBeautyControl();
                String rangeConfig = SreManager.getInstance().getStringConfig("show_live_beauty_touch");
                beautyControl.setRangeConfig(rangeConfig);

                //默认配置存储值
                beautyData = new BeautyControlData(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.WHITE).value,
                        beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.THIN_FACE).value,
                        beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.SMOOTH).value,
                        beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE).value,
                        beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value,
                        beautyControl.getFilter());
                // The filter list is attached separately because the constructor takes only the
                // current filter.
                beautyData.setModeList(beautyControl.getLocalFilters());
            }
        }
    }

    private void initClickListeners() {
        // Each radio button reports the change and stores its clarity code; the RadioGroup itself
        // keeps the checked state.
        button720p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "live_ready_quality_change", "", "result", "720P");
                LiveConfigProperties.setShowDefinition(definition720p);
            }
        });

        button480p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "live_ready_quality_change", "", "result", "480P");
                LiveConfigProperties.setShowDefinition(definition480p);
            }
        });

        // throttleFirst ignores taps for one second after an accepted tap, so a fast double tap
        // switches the camera once.
        addDisposable(RxClickUtils.clicks(cameraImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(final View view) throws Exception {
                        if (settingContainer != null
                                && settingContainer.getCameraView() != null
                                && settingContainer.getCameraView().getBeautyControl() != null) {
                            try {
                                settingContainer.getCameraView().getBeautyControl().switchCamera();
                                // cameraSwitched changes only when switchCamera returns normally,
                                // but the event is reported either way with the current state as
                                // "1" or "0".
                                cameraSwitched = !cameraSwitched;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "main/show/camera/switch/click", "", "status", cameraSwitched ? "1" : "0");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));

        beautyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot open until initBeautyControl has found a beauty control and
                // seeded beautyData.
                if (beautyControl == null || beautyData == null) return;

                beautyDialog =
                        (BeautyAdjustmentDialog) DialogBuild.with(getContext())
                                .setDialogClass(BeautyAdjustmentDialog.class, beautyControl)
                                .setData(new OpenLiveBeautyControlDialog.IBeautyControlListener() {

                                    @Override
                                    public void onBeautyChanged(BeautyControlData data) {
                                        if (data != null) {
                                            EventBusUtil.post(data);
                                        }
                                    }
                                })
                                .setDismissListener(new BaseDialog.OnDialogDismissListener() {
                                    @Override
                                    public void onDismiss(BaseDialog dialog) {
                                        setBeautyPanelShown(false);
                                    }
                                })
                                .build();
                // The panel flag is raised after show and lowered by the dismiss listener, so the
                // listener and the info layout follow the dialog's visibility.
                beautyDialog.show();
                setBeautyPanelShown(true);
            }
        });

        updateClarityChecked();
    }

    /**
     * Tells the optional listener about the panel and hides the settings container's info layout
     * while the beauty panel is open.
     */
    private void setBeautyPanelShown(boolean shown) {
        if (listener != null) listener.onBeautySettingPanelChanged(shown);
        settingContainer.setInfoLayoutHidden(shown);
    }

    /**
     * Public, so the host can resync the radio group with the stored definition at any time.
     */
    public void updateClarityChecked() {
        int definition = LiveConfigProperties.getShowDefinition();
        switch (definition) {
            case definition480p:
                clarityGroup.check(button480p.getId());
                break;
            case definition720p:
                clarityGroup.check(button720p.getId());
                break;
        }
    }

    /**
     * Replays the cover animation when a cover container was built.
     */
    public void resetCoverContainer() {
        if (coverContainer != null)
            coverContainer.playCoverAnimation();
    }

    /**
     * Runs before onCreateView. activity is set only for a BaseAppCompatActivity host, and
     * onCreateView and the permission code rely on it.
     */
    @Override
    public void onAttach(Context context) {
        arguments = getArguments();
        if (context instanceof BaseAppCompatActivity) {
            activity = (BaseAppCompatActivity) context;
        }

        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests favor gift data from LoveGiftMgr once the host activity has been created.
        releaseLoveGift();
    }

    private void releaseLoveGift() {
        LoveGiftMgr.getInstance().fetchFavorGifts();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Forwards start to the settings container, if one was built.
        if (settingContainer != null) settingContainer.onStart();
    }

    /**
     * Ignored when no settings container exists; the value is not kept for later.
     */
    public void setRecruitTitle(RecruiteTitleRsp.DataBean data) {
        if (settingContainer != null)
            settingContainer.setRecruitTitle(data);
    }

    public OpenLiveSettingContainer getSettingContainer() {
        return settingContainer;
    }

    /**
     * Updates the category label when a show type is selected; events without a game entry are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EBMessage.SetSelectShowType selectShowType) {
        if (selectShowType != null && selectShowType.getGameDetailListBean() != null) {
            streamerKindText.setText(selectShowType.getGameDetailListBean().getName());
        }
    }

    /**
     * Unlike the startup path, this sets the label even when lcidText is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LiveConfigProperties.RoomLcidData roomLcidData) {
        if (roomLcidData != null) {
            streamerLanguageText.setText(roomLcidData.lcidText);
        }
    }

    /**
     * Opens the cover preview only when a cover container exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EBMessage.CoverNoticMessage message) {
        if (coverContainer != null) {
            CoverPreviewActivity.start(getContext());
        }
    }

    /**
     * Only events with a non-empty URL update the cover, and their status is passed along with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EBMessage.UpdateCover cover) {
        if (coverContainer != null && cover != null && !TextUtils.isEmpty(cover.getUrl())) {
            coverContainer.updateCover(cover.status, cover.getUrl());
        }
    }

    /**
     * Creates beautyData on demand, then writes every value and the fromMode flag. On first
     * creation the same numbers are simply written twice.
     */
    private BeautyControlData setBeautyData(int white, int faceLift, int buffing, int bigEye, int modeProgress, BeautySettingConfig.Filter mode, boolean fromMode) {
        if (beautyData == null) {
            beautyData = new BeautyControlData(white, faceLift, buffing, bigEye, modeProgress, mode);
        }
        beautyData.setData(white, faceLift, buffing, bigEye, modeProgress, mode);
        beautyData.setFromMode(fromMode);
        return beautyData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BeautyControlData event) {
        if (event == null) return;

        LogUtils.b("mkoro open live setting beautyControl white : " + event.getWhite() + "    isFromMode : " + event.isFromMode());

        // Each parameter is pushed only when it differs from the control's current value, so
        // repeated events with unchanged sliders make no setBeautyParam calls. For example, white
        // 40 against a current 40 is skipped, while 45 is applied.
        if (beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.WHITE).value != event.getWhite()) {
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.WHITE, event.getWhite()));
        }
        if (beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.SMOOTH).value != event.getBuffing()) {
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.SMOOTH, event.getBuffing()));
        }
        if (beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE).value != event.getBigEye()) {
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE, event.getBigEye()));
        }
        if (beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.THIN_FACE).value != event.getFaceLift()) {
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.THIN_FACE, event.getFaceLift()));
        }
        if (beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value != event.getModeProgress()) {
            beautyControl.setBeautyParam(new BeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH, event.getModeProgress()));
        }
        // The filter path changes only when the event carries a non-empty mode list and the mode
        // name differs from the current path; a null current path counts as different.
        if (event.getModeList().size() > 0 &&
                (beautyControl.getFilterPath() == null || !beautyControl.getFilterPath().equals(event.getMode().name))) {
            String mode = event.getMode().name;
            beautyControl.setFilterPath(mode);
            Log.e("aa", "----mFilterStyle=" + beautyControl.getFilterPath());
        }

        // The applied values are recorded as the fragment's snapshot.
        setBeautyData(event.getWhite(), event.getFaceLift(), event.getBuffing(), event.getBigEye(), event.getModeProgress(),
                event.getMode(), event.isFromMode());
    }

    /**
     * Builds the message from the camera-reject template and the permission names.
     * setNoAutoDismiss means the confirm handler must dismiss the dialog itself after requesting
     * permission.
     */
    private void showCameraPermissionDialog() {
        String msg = SystemUtil.formatString(getResources().getString(R.string.br_streamer_starshow_starshowlive_camerareject), getResources().getString(R.string.br_starshow_powerrequire_record) + "," + getResources().getString(R.string.br_starshow_power_camera));
        DialogBuild.with(activity)
                .setDialogClass(OneBtnMsgDialog.class)
                .setMessage(msg)
                .setConfirmText(R.string.br_livepower_popup_use)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        //弹窗授权
                        requestCameraPermission();
                        dialog.dismiss();
                    }
                })
                .setNoAutoDismiss()
                .show();
    }

    /**
     * Asks for the camera directly unless this is the Nimo app and the first-show flag is still
     * true. In that case the flag is cleared and the explainer is shown; its confirm button calls
     * back in here, and since the flag is now false, the request branch runs.
     */
    private void requestCameraPermission() {
        if (!NimoAppUtil.getInstance().isNimoApp() ||
                !SharedPreferenceManager.getBoolean2(LiveSettingActivity.ACTIVITY_CLASS_NAME, "first_show_microphonedialog", true)) {
            if (activity == null) return;
            activity.permissions.f(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // Three outcomes. A grant enables the camera in the settings
                            // container. A denial that can still show a rationale gives a toast.
                            // Any other denial shows a guide dialog.
                            if (permission.granted) {
                                System.out.println("---pdv---start permission CAMERA and RECORD_AUDIO");
                                if (settingContainer != null) {
                                    settingContainer.setCameraEnabled(true);
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                LogUtils.b("---pdv---permission shouldShowRequestPermissionRationale");
                                // The toast text depends on whether audio permission is already
                                // granted.
                                if (!PermissionTool.isAudioPermissionGranted()) {
                                    ToastHelper.showToast(App.getResString(R.string.br_livesetting_window_camera_msg));
                                } else {
                                    ToastHelper.showToast(App.getResString(R.string.br_livesetting_toast_radio_msg));
                                }
                            } else {
                                // A denial with no rationale means the system will not show the
                                // prompt again, so a guide dialog replaces it. It carries a camera
                                // image and message when audio is not granted, and is the default
                                // guide otherwise.
                                if (!PermissionTool.isAudioPermissionGranted()) {
                                    String msg = SystemUtil.formatString(getResources().getString(R.string.br_streamer_starshow_starshowlive_camerareject), getResources().getString(R.string.br_starshow_power_camera));
                                    DialogBuild.with(getActivity())
                                            .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, msg)
                                            .show();
                                } else {
                                    DialogBuild.with(getActivity())
                                            .setDialogClass(MicPhonePermissionGuideDialog.class)
                                            .show();
                                }
                            }
                        }
                    });
        } else {
            // Cleared before the explainer is shown, so the explainer appears only once while this
            // preference is kept.
            SharedPreferenceManager.putBoolean2(LiveSettingActivity.ACTIVITY_CLASS_NAME, "first_show_microphonedialog", false);
            showCameraPermissionDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterPathEvent(BeautyParamEvent.FilterPathEvent event) {
        if (beautyControl == null) return;
        beautyControl.setFilterPath(event.path);
    }

    /**
     * Makeup named "original" disables the filter. The 10-second report timer restarts on every
     * makeup event, so rapid changes give one report for the final choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterPathEvent(BeautyParamEvent.MakeupPathEvent event) {
        if (beautyControl == null) return;
        beautyControl.setFilter(event.filter);
        beautyControl.setFilterEnabled(!"original".equals(event.filter.name));
        handler.removeCallbacks(makeupTimeoutTask);
        handler.postDelayed(makeupTimeoutTask, 10000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterValueEvent(BeautyParamEvent.FilterValueEvent event) {
        if (beautyControl == null) return;
        // The event value is narrowed to float for setFilterLevel.
        beautyControl.setFilterLevel((float) event.value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterValueEvent(BeautyParamEvent.MakeupValueEvent event) {
        if (beautyControl == null) return;
        beautyControl.setFilter(event.filter, event.value);
    }

    /**
     * The saved filter name is set before the sticker path is applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickerEvent(BeautyParamEvent.StickerEvent event) {
        if (beautyControl == null) return;
        beautyControl.setSavedFilter(event.name);
        beautyControl.setSticker(event.path);
    }

    /**
     * Edits the BeautyParam object returned by the control and hands it back; if the control
     * returns no smoothing parameter, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautySmoothEvent(BeautyParamEvent.BeautySmoothEvent event) {
        if (beautyControl == null) return;
        BeautyParam beautyParam = beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.SMOOTH);
        if (beautyParam != null) {
            beautyParam.value = event.value;
            beautyControl.setBeautyParam(beautyParam);
        }
    }

    /**
     * Same pattern as smoothing, applied to the RE_TOUCH parameter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyRetouchEvent(BeautyParamEvent.BeautyRetouchEvent event) {
        if (beautyControl == null) return;
        BeautyParam beautyParam = beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.RE_TOUCH);
        if (beautyParam != null) {
            beautyParam.value = event.value;
            beautyControl.setBeautyParam(beautyParam);
        }
    }

    /**
     * Same pattern, applied to the BIG_EYE parameter from a BeautyBigEyeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyRetouchEvent(BeautyParamEvent.BeautyBigEyeEvent event) {
        if (beautyControl == null) return;
        BeautyParam beautyParam = beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE);
        if (beautyParam != null) {
            beautyParam.value = event.value;
            beautyControl.setBeautyParam(beautyParam);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (coverContainer != null) coverContainer.onPause();
        if (settingContainer != null) settingContainer.onPause();
    }

    /**
     * Forwards stop to the settings container, then to the cover container.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (settingContainer != null) settingContainer.onStop();
        if (coverContainer != null) coverContainer.onStop();
    }

    /**
     * Every result goes to the cover container first and then to the settings container.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (coverContainer != null) coverContainer.onActivityResult(requestCode, resultCode, data);
        if (settingContainer != null) settingContainer.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unregisters from the event bus, cancels any pending makeup report so it cannot run after
     * destruction, and detaches the settings container.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        handler.removeCallbacks(makeupTimeoutTask);
        if (settingContainer != null) settingContainer.onViewDetached();

    }

    /**
     * After detach, reflection clears the Fragment class's private mChildFragmentManager field on
     * this instance. Any failure, such as the field not existing in the Fragment library in use,
     * is only printed, so detach still completes.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        Class cls = Fragment.class;
        try {
            Field f = cls.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
            f.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * May arrive before or after onCreateView. The data is kept either way and is applied at once
     * when the container exists.
     */
    @Override
    public void onSettingChanged(SettingLiveSettingData data) {
        this.settingData = data;
        if (settingContainer != null) {
            settingContainer.setLiveSettingData(settingData);
        }
    }

    public void setListener(OpenLiveSettingFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host react when the beauty adjustment panel opens (true) or closes (false).
     */
    public interface OpenLiveSettingFragmentListener {
        void onBeautySettingPanelChanged(boolean shown);
    }

}

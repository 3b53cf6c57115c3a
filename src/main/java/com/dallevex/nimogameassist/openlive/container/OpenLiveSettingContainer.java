/*
 * Runs the settings screen shown before a live broadcast. It shows either a camera preview or a
 * cover background, depending on camera permission and room mode. It also lets the streamer set
 * the title, language, game, definition and Discord sharing, and saves these through
 * LiveConfigProperties. The start button runs a fixed chain: cover-guide check, then camera and
 * record checks (checkCameraPermission, then requestPermissions), then the broadcasting agreement
 * (checkAgreementAndStart), and finally presenter5.tryStartLive. The camera's lifecycle is shared
 * by onStart, onStop and openGameSelect through shouldRestoreCamera, and by requestPermissions,
 * onStart and setCameraEnabled through permissionGranted.
 */
package com.dallevex.nimogameassist.openlive.container;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.base.BaseContainer;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.request.RoomInfoReq;
import com.dallevex.nimogameassist.bean.response.GetAuthorizationLinkRsp;
import com.dallevex.nimogameassist.bean.response.RecruiteTitleRsp;
import com.dallevex.nimogameassist.beauty.view.CameraLiveView;
import com.dallevex.nimogameassist.beauty.view.IShowBeautyView;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveResultCode;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.definition.DefinitionConst;
import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.BroadCastingAgreementDialog;
import com.dallevex.nimogameassist.dialog.ChoiseDefinitionDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.MicPhonePermissionGuideDialog;
import com.dallevex.nimogameassist.dialog.OneBtnMsgDialog;
import com.dallevex.nimogameassist.dialog.OpenCoverGuideDialog;
import com.dallevex.nimogameassist.dialog.TestShowSpeedDialog;
import com.dallevex.nimogameassist.httpapi.DiscordApi;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.data.SettingLiveSettingData;
import com.dallevex.nimogameassist.live.web.UserWebViewActivity;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.openlive.presenter.OpenLiveSettingPresenter;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.NormalTextWebViewActivity;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.ui.appsetting.StreamerLanguageActivity;
import com.dallevex.nimogameassist.ui.livesetting.GameSelectActivity;
import com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity;
import com.dallevex.nimogameassist.ui.openlive.OpenLiveRoomActivity;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.voice_room.activity.VoiceRoomActivity;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class OpenLiveSettingContainer extends BaseContainer {

    /**
     * Set only in createPresenter; the start flow, the "room already has a stream" dialog and the
     * constructor all go through this reference.
     */
    private OpenLiveSettingPresenter presenter5;
    private IShowBeautyView cameraView;
    private TextView startLiveButton;
    private TextView liveText;
    private TextView clarityText;

    private RelativeLayout liveTextLayout;
    private TextView shareText;
    private EditText titleEdit;
    private TextView streamerLanguageText;
    private ImageView randomImage;
    private View infoLayout;
    private View cameraLayout;

    /**
     * Set to true after the runtime permission is granted, so the next onStart passes true to
     * setCameraEnabled, which shows the preview and clears the flag again.
     */
    private boolean permissionGranted = false;
    /**
     * Stays null until setRecruitTitle receives a usable bean, and the recruit-link click does
     * nothing while it is null.
     */
    private RecruiteTitleRsp.DataBean recruitTitleData = null;

    private View kindLayout;
    private View languageLayout;

    private ImageView discordImage;

    /**
     * Filled in initViews with thirteen resource strings; randomizeTitle walks through them in
     * order.
     */
    private String[] defaultTitles;
    /**
     * Grows by one per pick and is reduced modulo the title count when read, so it wraps around
     * the list.
     */
    private int randomIndex = 0;
    /**
     * When false, the definition dialog opens only if the SRE white-list config is nonzero.
     */
    private boolean showDefinitionEnabled = false;

    private View coverBg;
    private BaseAppCompatActivity activity;
    /**
     * False only between openGameSelect and the next onStart, so the preview is neither stopped
     * nor restarted while the game picker is open.
     */
    private boolean shouldRestoreCamera = true;

    /**
     * Stores the definition passed in (2) and its label at once. The config load runs only if
     * presenter5 has been assigned by createPresenter before this point.
     */
    public OpenLiveSettingContainer(View rootView, BaseAppCompatActivity activity) {
        super(rootView);
        this.activity = activity;
        setDefinition(2);
        if (presenter5 != null) {
            presenter5.loadLiveConfig();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.id.open_live_setting_layout;
    }

    @Override
    protected void initViews(View rootView) {
        startLiveButton = (TextView) rootView.findViewById(R.id.open_live_setting_startlive);
        cameraView = (IShowBeautyView) rootView.findViewById(R.id.open_live_setting_camera_view);
        cameraView.setBgBitmap(R.drawable.br_show_live_setting_bg);
        kindLayout = rootView.findViewById(R.id.open_live_setting_kind_layout);
        languageLayout = rootView.findViewById(R.id.open_live_setting_language_layout);
        streamerLanguageText = (TextView) rootView.findViewById(R.id.open_live_setting_streamer_language);
        titleEdit = (EditText) rootView.findViewById(R.id.open_live_setting_entertitle);
        titleEdit.setText(LiveConfigProperties.getShowLastLiveName());
        liveText = (TextView) rootView.findViewById(R.id.live_text);
        liveTextLayout = (RelativeLayout) rootView.findViewById(R.id.live_text_layout);
        shareText = (TextView) rootView.findViewById(R.id.live_setting_share_txt);
        coverBg = rootView.findViewById(R.id.open_live_setting_bg);
        randomImage = (ImageView) rootView.findViewById(R.id.open_live_setting_random_img);
        discordImage = (ImageView) rootView.findViewById(R.id.openlive_share_discord_iv);
        clarityText = (TextView) rootView.findViewById(R.id.open_live_setting_select_clarity);
        infoLayout = rootView.findViewById(R.id.open_live_setting_info_layout);
        cameraLayout = rootView.findViewById(R.id.open_live_setting_camera);
        // Lets the random-title icon flip in right-to-left layouts.
        randomImage.getBackground().setAutoMirrored(true);
        updateDefinitionText(LiveConfigProperties.getShowDefinition());
        // Runs the lookup again one second later. updateDefinitionText leaves the text unchanged
        // when the lookup returns null, so this pass can still show a label if the first one found
        // nothing.
        clarityText.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDefinitionText(LiveConfigProperties.getShowDefinition());
            }
        }, 1000);
        // Without camera permission the preview is hidden and the static cover is shown in its
        // place.
        if (PermissionTool.checkCamera()) {
            cameraView.setVisibility(View.VISIBLE);
            coverBg.setVisibility(View.GONE);
        } else {
            coverBg.setVisibility(View.VISIBLE);
            cameraView.setVisibility(View.GONE);
        }

        defaultTitles = new String[]{
                getContext().getResources().getString(R.string.br_liveshow_default_title1),
                getContext().getResources().getString(R.string.br_liveshow_default_title2),
                getContext().getResources().getString(R.string.br_liveshow_default_title3),
                getContext().getResources().getString(R.string.br_liveshow_default_title4),
                getContext().getResources().getString(R.string.br_liveshow_default_title5),
                getContext().getResources().getString(R.string.br_liveshow_default_title6),
                getContext().getResources().getString(R.string.br_liveshow_default_title7),
                getContext().getResources().getString(R.string.br_liveshow_default_title8),
                getContext().getResources().getString(R.string.br_liveshow_default_title9),
                getContext().getResources().getString(R.string.br_liveshow_default_title10),
                getContext().getResources().getString(R.string.br_liveshow_default_title11),
                getContext().getResources().getString(R.string.br_liveshow_default_title12),
                getContext().getResources().getString(R.string.br_liveshow_default_title13),
        };

        bindClickListeners();
    }

    /**
     * A voice room always shows the voice cover. Other modes reset the cover to the show
     * background first, so switching back from a voice room does not keep the voice artwork, and
     * then let camera permission pick preview or cover.
     */
    public void updateRoomMode(RoomModeConst.RoomTypeMode mode) {
        LogManager.log(4, "OpenLiveSettingContainer", "RoomModeConst.RoomTypeMode=" + mode);
        if (RoomModeConst.RoomTypeMode.VOICE_ROOM == mode) {
            cameraView.setVisibility(View.GONE);
            coverBg.setVisibility(View.VISIBLE);
            coverBg.setBackgroundResource(R.drawable.br_voice_room_cover);
        } else {
            if (PermissionTool.checkCamera()) {
                cameraView.setVisibility(View.VISIBLE);
                coverBg.setBackgroundResource(R.drawable.br_show_live_setting_bg);
                coverBg.setVisibility(View.GONE);
            } else {
                coverBg.setBackgroundResource(R.drawable.br_show_live_setting_bg);
                coverBg.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves the title text being edited and shows the chosen language, or "Please select" when no
     * language text is stored.
     */
    public void updateLiveInfo() {
        LiveConfigProperties.setShowLastLiveName(titleEdit.getText().toString());
        streamerLanguageText.setText(TextUtils.isEmpty(LiveConfigProperties.getRoomLcidData().lcidText) ? "Please select" : LiveConfigProperties.getRoomLcidData().lcidText);
    }

    /**
     * Hides or shows the info panel and the camera area together.
     */
    public void setInfoLayoutHidden(boolean isHidden) {
        infoLayout.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        cameraLayout.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    private void bindClickListeners() {
        startLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedConfig config = SharedConfig.getInstance(getContext());
                boolean recordState;
                boolean cameraState;
                boolean hasShowCoverGuide = config.getBoolean("cover_guide", false);
                if (!hasShowCoverGuide && SharedConfig.getInstance(App.getAppContext()).getLong("show_begin", 0L) > 0
                        && !OpenLiveRoomCoverContainer.imageLoaded && RoomModeManager.getInstance().isPortrait()
                        && RoomModeManager.getInstance().getTypeMode() != RoomModeConst.RoomTypeMode.VIDEO_ROOM) {
                    DialogBuild.with(getContext()).setDialogClass(OpenCoverGuideDialog.class).show();
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(), "live_ready_cover_alert", "");
                    return;
                }

                // Before API 23 there are no runtime permissions, so the camera counts as
                // available only if the preview actually opened it. From 23 on, the permission
                // check decides.
                recordState = PermissionTool.getRecordState();
                if (Build.VERSION.SDK_INT < 23) {
                    cameraState = cameraView != null && cameraView.isCameraOpened();
                } else {
                    cameraState = PermissionTool.checkCamera();
                }

                // Both checks must pass to go on to the agreement step; if either fails, the
                // permission path runs instead.
                if (recordState && cameraState) {
                    checkAgreementAndStart();
                } else {
                    KLog.info("PermissionTool.getRecordState():" + recordState + "  PermissionTool.checkCamera():" + cameraState);
                    checkCameraPermission();
                }
            }
        });
        kindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGameSelect();
            }
        });

        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), StreamerLanguageActivity.class));
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a text web page with the cannot-live title, and its URL is the
                // CANNOT_LIVE_URL pattern formatted with the current system language.
                Intent intent = new Intent(getContext(), NormalTextWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_title", App.getResString(R.string.br_cannot_live_title));
                bundle.putString("web_url", com.dallevex.nimogameassist.core.util.SystemUtil.format(BaseConstant.CANNOT_LIVE_URL,
                        new Object[]{SystemUtil.getLanguage()}));
                intent.putExtra("web_content", bundle);
                getContext().startActivity(intent);
            }
        });


        randomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(), "live_ready_random_title_click", "");
                // Exceptions from picking a title are printed and swallowed, so the click cannot
                // crash the screen.
                try {
                    randomizeTitle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        liveTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until setRecruitTitle has stored data with a result; after that it
                // opens the recruit URL and logs the click.
                if (recruitTitleData == null || recruitTitleData.getResult() == null) return;
                UserWebViewActivity.startWebViewShowClose(getContext(), "from_normal",
                        recruitTitleData.getResult().getUrl());
                StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(), "usr/click/stream-live-chain", "", "result", "1");
            }
        });

        discordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until setLiveSettingData has run. When getFlagOne is true, it opens the
                // Discord settings page and logs "setting". Otherwise it logs "auth" and requests
                // an authorization link, which needs a logged-in user.
                if (liveSettingData != null) {
                    HashMap<String, String> eventMap = new HashMap<>();
                    if (liveSettingData.getFlagOne()) {
                        PushWebActivity.start(v.getContext(), null, BaseConstant.DISCORD_SETTING_URL);
                        eventMap.put("result", "setting");
                    } else {
                        eventMap.put("result", "auth");
                        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                        if (userInfo != null) {
                            // The loading dialog is dismissed in both the success and the error
                            // consumer, so it does not stay on screen after the request ends.
                            LoadingDialog.showLoading(v.getContext());
                            DiscordApi.getAuthorizationLink2(userInfo.udbUserId, UserMgr.getInstance().getToken(), userInfo.version).
                                    subscribe(new Consumer<GetAuthorizationLinkRsp>() {
                                        @Override
                                        public void accept(GetAuthorizationLinkRsp getAuthorizationLinkRsp) throws Exception {
                                            if (getAuthorizationLinkRsp != null && getAuthorizationLinkRsp.getData() != null
                                                    && getAuthorizationLinkRsp.getData().getResult() != null) {
                                                String link = getAuthorizationLinkRsp.getData().getResult().getAuthorizationLink();
                                                // An empty or null link opens nothing, but the
                                                // loading dialog is still closed below.
                                                if (link != null && link.length() > 0) {
                                                    PushWebActivity.start(getContext(), "", link);
                                                }
                                            }
                                            LoadingDialog.dismissLoading();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            LoadingDialog.dismissLoading();
                                            ThrowbleTipsToast.show(throwable);
                                        }
                                    });
                        }
                    }
                    // Logged for both branches, including the case where no user info was
                    // available and no request was made.
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(), "discord_auth_share_click", eventMap);
                }
            }
        });

        clarityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is blocked only when the feature is off and
                // "streamer_show_white_list_param" reads 0, which is its default. Any nonzero
                // value opens it anyway.
                if (!showDefinitionEnabled) {
                    if (SreManager.getInstance().getIntConfig("streamer_show_white_list_param", 0) == 0) {
                        return;
                    }
                }
                DialogBuild.with(getContext()).
                        setDialogClass(ChoiseDefinitionDialog.class, LiveConfigProperties.getShowDefinition(),
                                DefinitionConst.DEFINITION_BIZ.DEFINITION_SHOW, false,
                                new ChoiseDefinitionDialog.ISelectBitListener() {
                                    @Override
                                    public void onBitSelected(int bit_id, ChoiseDefinitionDialog dialog) {
                                        // Saves the chosen bit id first, so the label and later
                                        // reads of getShowDefinition agree.
                                        LiveConfigProperties.setShowDefinition(bit_id);
                                        updateDefinitionText(bit_id);
                                    }
                                }).show();
            }
        });

    }

    /**
     * A null bean or a null result is ignored and leaves the recruit row as it was. An empty title
     * is shown as an empty string, but the row still becomes visible.
     */
    public void setRecruitTitle(RecruiteTitleRsp.DataBean dataBean) {
        if (dataBean == null || dataBean.getResult() == null) return;
        this.recruitTitleData = dataBean;
        liveTextLayout.setVisibility(View.VISIBLE);
        String life = dataBean.getResult().getTitle();
        liveText.setText(TextUtils.isEmpty(life) ? "" : life);
    }

    /**
     * Saves the definition and refreshes the label in one step.
     */
    public void setDefinition(int definition) {
        LiveConfigProperties.setShowDefinition(definition);
        updateDefinitionText(definition);
    }

    public void setShowDefinitionEnabled(boolean showDefinitionEnabled) {
        this.showDefinitionEnabled = showDefinitionEnabled;
    }

    /**
     * Looks up the label with the id as a string, so 2 becomes "2". An unknown id returns null and
     * the old label stays.
     */
    public void updateDefinitionText(int definition) {
        DefinitionInfo definitionInfo = DefinitionManager.getInstance().getShowDefinition(String.valueOf(definition));
        if (definitionInfo != null) clarityText.setText(definitionInfo.getLabel());
    }

    /**
     * The callback is handed to TestShowSpeedDialog as its only argument;
     * setCancelableAndTouchOutside receives false and true.
     */
    public void showTestSpeedDialog(TestShowSpeedDialog.TestSpeedCallBack testSpeedCallBack) {
        DialogBuild.with(getContext())
                .setCancelableAndTouchOutside(false, true).setDialogClass(TestShowSpeedDialog.class, new Object[]{testSpeedCallBack}).show();
    }

    /**
     * Set by setLiveSettingData and read by the Discord click handler and icon.
     */
    private SettingLiveSettingData liveSettingData;

    /**
     * The data is stored even when discordImage is not yet bound. The light icon needs both
     * getFlagTwo and getFlagOne to be true, and any other pair shows the dark icon.
     */
    public void setLiveSettingData(SettingLiveSettingData data) {
        this.liveSettingData = data;
        if (data != null && discordImage != null) {
            if (liveSettingData.getFlagTwo() && liveSettingData.getFlagOne()) {
                discordImage.setImageResource(R.drawable.br_ic_game_share_discord_light);
            } else {
                discordImage.setImageResource(R.drawable.br_ic_openlive_share_discord_dark);
            }
        }
    }

    /**
     * Picks titles in order, not at random. For example, with 13 titles and randomIndex 14, it
     * takes index 14 % 13 = 1, the second title. If the field already holds that text, the index
     * goes to 15 and the method calls itself, taking the third title. The index goes up once more
     * after a title is set.
     */
    private void randomizeTitle() {
        if (this.defaultTitles == null || this.defaultTitles.length <= 0) {
            return;
        }
        // The first title is only a starting value; both branches below replace it.
        String randomText = this.defaultTitles[0];
        if (randomIndex >= this.defaultTitles.length) {
            randomText = this.defaultTitles[this.randomIndex % this.defaultTitles.length];
        } else {
            randomText = this.defaultTitles[this.randomIndex];
        }
        // An empty title writes nothing and logs no event, but the final increment still moves on
        // to the next title.
        if (!TextUtils.isEmpty(randomText)) {
            if (this.titleEdit != null && this.titleEdit.getText() != null && this.titleEdit.getText().toString().equals(randomText)) {
                this.randomIndex++;
                LogUtils.b("huehn randomText into text : " + randomText + "   random : " + this.randomIndex);
                randomizeTitle();
                return;
            }
            if (this.titleEdit != null) {
                this.titleEdit.setText(randomText);
            }
            LogUtils.b("huehn randomText text : " + randomText + "   random : " + this.randomIndex);
            StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(), "live_ready_golive_randomtitle", "", "title", randomText);
        }
        this.randomIndex++;
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        if (cameraView != null) cameraView.release();

    }

    @Override
    public BasePresenter createPresenter() {
        presenter5 = new OpenLiveSettingPresenter(this);
        return presenter5;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (shouldRestoreCamera) {
            setCameraEnabled(permissionGranted);
        } else {
            cameraView.getBeautyControl().setCameraFacing(getBeautyMode());
        }
        shouldRestoreCamera = true;
    }

    /**
     * Voice rooms open VoiceRoomActivity and ignore the definition. Every other mode opens
     * OpenLiveRoomActivity with it.
     */
    public void startLiveRoom(BeginLiveParam param, int definition) {
        RoomModeConst.RoomTypeMode mode = RoomModeManager.getInstance().getTypeMode();
        if (RoomModeConst.RoomTypeMode.VOICE_ROOM == mode) {
            VoiceRoomActivity.startVoiceRoom(getContext(), param);
        } else {
            OpenLiveRoomActivity.openLiveRoom(getContext(), param, definition);
        }
    }

    /**
     * CameraLiveView gets 0 in portrait and 1 in landscape; any other IShowBeautyView gets the
     * opposite, 1 in portrait and 0 in landscape.
     */
    private int getBeautyMode() {
        int mode = 1;
        if (cameraView instanceof CameraLiveView) {
            mode = RoomModeManager.getInstance().isPortrait()
                    ?
                    0 : 1;
        } else {
            mode = RoomModeManager.getInstance().isPortrait() ?
                    1
                    : 0;
        }
        return mode;
    }

    /**
     * Returns at once if either view is not bound. The visibility switch happens only when
     * permissionEnabled is true, and it also clears permissionGranted. startWithCamera is then
     * called in both cases, and its exceptions are printed and swallowed.
     */
    public void setCameraEnabled(boolean permissionEnabled) {
        if (cameraView == null || coverBg == null) {
            return;
        }
        if (permissionEnabled) {
            if (RoomModeConst.RoomTypeMode.VOICE_ROOM == RoomModeManager.getInstance().getTypeMode()) {
                cameraView.setVisibility(View.GONE);
                coverBg.setVisibility(View.VISIBLE);
            } else {
                cameraView.setVisibility(View.VISIBLE);
                coverBg.setVisibility(View.GONE);
            }
            permissionGranted = false;
        }
        try {
            cameraView.startWithCamera(getBeautyMode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IShowBeautyView getCameraView() {
        return cameraView;
    }

    /**
     * In the Nimo app, the explanation dialog is shown only once: the stored flag is set to false
     * before the dialog appears. Its confirm button then asks for the permissions. Otherwise the
     * request is made at once.
     */
    public void checkCameraPermission() {
        if (NimoAppUtil.getInstance().isNimoApp() && SharedPreferenceManager.getValue(LiveSettingActivity.ACTIVITY_CLASS_NAME, "first_show_microphonedialog", true)) {
            SharedPreferenceManager.putValue(LiveSettingActivity.ACTIVITY_CLASS_NAME, "first_show_microphonedialog", false);
            showMicPermissionDialog();
        } else {
            requestPermissions();
        }
    }


    private void showMicPermissionDialog() {
        String content = com.dallevex.nimogameassist.core.util.SystemUtil.format(
                activity.getResources().getString(R.string.br_streamer_starshow_starshowlive_camerareject),
                new Object[]{activity.getResources().getString(R.string.br_starshow_powerrequire_record)
                        + ","
                        + activity.getResources().getString(R.string.br_starshow_power_camera)});
        // setNoAutoDismiss keeps the dialog open until the confirm handler has started the request
        // and dismissed it itself.
        DialogBuild.with(activity).setDialogClass(OneBtnMsgDialog.class).setMessage(content).setConfirmText(R.string.br_livepower_popup_use).setConfirmListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View v) {
                requestPermissions();
                dialog.dismiss();
            }
        }).setNoAutoDismiss().show();
    }

    /**
     * The agreement is asked for only when no room id is saved and it has not yet been accepted;
     * otherwise the presenter starts at once.
     */
    private void checkAgreementAndStart(){
        if (TextUtils.isEmpty(LiveConfigProperties.getRoomId()) && ! LiveConfigProperties.getBroadcasaGreement()) {
            DialogBuild.with(getContext()).setType(5).setData(new BroadCastingAgreementDialog.IBroadCastingAgreementListener() {
                @Override
                public void onAgreed(BaseDialog dialog, int position) {
                    // Position 1 accepts: acceptance is saved, the dialog closes and the start
                    // goes on. Any other position shows a reminder and leaves the dialog open.
                    if (position == 1) {
                        StatisticsEvent.onEvent(0L, "ready_agreement_click", "");
                        LiveConfigProperties.setBroadcasaGreement(true);
                        dialog.dismiss();
                        presenter5.tryStartLive();
                    } else {
                        ToastHelper.showToast(getContext().getResources().getString(R.string.br_host_agreenment_tips), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onAgreementToggled(boolean checked) {
                }
            }).show();
        } else {
            presenter5.tryStartLive();
        }
    }

    /**
     * Logs the permission alert first. Below API 23 nothing can be requested, so a guide dialog is
     * shown instead: the camera guide if the preview did not open, else the microphone guide if
     * recording is unavailable, else nothing.
     */
    private void requestPermissions() {
        StatisticsEvent.reportPermissionRequestAlert(UserMgr.getInstance().getUserId(), "camera_permission");
        if (android.os.Build.VERSION.SDK_INT < 23) {
            boolean recordState = PermissionTool.getRecordState();
            boolean cameraState = cameraView != null && cameraView.isCameraOpened();
            if (!cameraState) {
                String content = com.dallevex.nimogameassist.core.util.SystemUtil.format(activity.getString(R.string.br_streamer_starshow_starshowlive_camerareject),
                        new Object[]{activity.getString(R.string.br_starshow_power_camera)});
                DialogBuild.with(activity).setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, content).show();
            } else if (!recordState) {
                DialogBuild.with(activity).setDialogClass(MicPhonePermissionGuideDialog.class).show();
            }
        } else {
            activity.permissions.f("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // On a grant, the start goes on to the agreement step, and
                            // permissionGranted is set for the next onStart.
                            if (permission.granted) {
                                System.out.println("---lzh---start permission CAMERA and RECORD_AUDIO");
                                checkAgreementAndStart();
                                permissionGranted = true;
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                LogUtils.b("---lzh---permission shouldShowRequestPermissionRationale");
                                if (!PermissionTool.checkCamera()) {
                                    ToastHelper.showShortText(App.getResString(R.string.br_livesetting_window_camera_msg));
                                } else {
                                    ToastHelper.showShortText(App.getResString(R.string.br_livesetting_toast_radio_msg));
                                }
                            } else {
                                // With no rationale to show, a guide dialog points the user to the
                                // missing permission: the camera version when the camera is still
                                // denied, otherwise the default microphone version.
                                if (!PermissionTool.checkCamera()) {
                                    String content = com.dallevex.nimogameassist.core.util.SystemUtil.format(activity.getString(R.string.br_streamer_starshow_starshowlive_camerareject),
                                            new Object[]{activity.getString(R.string.br_starshow_power_camera)});
                                    DialogBuild.with(activity).setDialogClass(MicPhonePermissionGuideDialog.class,
                                            R.drawable.br_camera_dialog_img1, content).show();
                                } else {
                                    DialogBuild.with(activity).setDialogClass(MicPhonePermissionGuideDialog.class).show();
                                }
                            }
                        }
                    });
        }
    }

    public EditText getTitleEdit() {
        return titleEdit;
    }

    //美颜等级，默认为1
    public int getBeautyLevel() {
        int level = 1;
        // Reads getCameraFacing from the beauty control, and keeps 1 when the view or its control
        // is null.
        if (getCameraView() != null) {
            if (getCameraView().getBeautyControl() != null)
                level = getCameraView().getBeautyControl().getCameraFacing();
        }
        return level;
    }

    /**
     * On confirm, a loading dialog with close-by-cancel off is shown and beginLive goes ahead with
     * propsSwitch. On cancel, GAME_BIZ_SUCCESS is reported and only the dialog closes.
     */
    public void showRoomHasStreamDialog(boolean propsSwitch) {
        DialogBuild.with(getContext()).setMessage(R.string.br_live_room_has_stream).setConfirmListener(new BaseDialog.OnDialogClickListener<RoomInfoReq>() {
            @Override
            public void onClick(BaseDialog<RoomInfoReq> dialog, View v) {
                LoadingDialog.showLoading(getContext(), false);
                presenter5.beginLive(propsSwitch);
                dialog.dismiss();
            }
        }).setCancelListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View v) {
                StartLiveTrackerHelper.reportResultCode(StartLiveResultCode.GAME_BIZ_SUCCESS);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The blacklist end time is formatted into the message as a string. Any exception, such as a
     * null rsp, is printed and no dialog appears.
     */
    public void showBlacklistDialog(BeginLiveRsp rsp) {
        try {
            String content = com.dallevex.nimogameassist.core.util.SystemUtil.format(App.getAppContext().getString(R.string.br_cannot_stream_text), new Object[]{rsp.getIBlacklistInterceptFinishTime() + ""});
            DialogBuild.with(getContext()).setType(2).setMessage(content)
                    .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears shouldRestoreCamera before launching the picker, so the onStop and onStart pair
     * around it keeps the preview running.
     */
    private void openGameSelect() {
        shouldRestoreCamera = false;
        Intent intent = new Intent(getContext(), GameSelectActivity.class);
        intent.putExtra("SELECT_TYPE", "SELECT_TYPE");
        getContext().startActivity(intent);
    }

    public void showLoading(boolean isCloseByCancel) {
        LoadingDialog.showLoading(getContext(), isCloseByCancel);
    }

    public void hideLoading() {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (shouldRestoreCamera) {
            cameraView.stop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onStateChanged(int state) {
    }

}

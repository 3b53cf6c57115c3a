/*
 * Drives the pre-broadcast settings screen. It finds the game, language, title, clarity, share,
 * recruit-title and Discord views, wires their clicks to activities and dialogs, and hands
 * start-live decisions to a GameLiveRoomConfigPresenter. Screen values are read from and written
 * to the static LiveConfigProperties store. Clarity changes from the picker dialog and from the
 * speed test both go through setDefinitionState and are then redrawn by updateDefinition. The
 * presenter calls back into the public show*, loading and permission methods. presenter3 is
 * assigned only in initPresenter2, so every method that calls it without a null check needs
 * createPresenter to have run first.
 */
package com.dallevex.nimogameassist.live.livesetting.container;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.duowan.NimoStreamer.AnchorLevelUpMsgRsp;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.base.BaseContainer;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.request.RoomInfoReq;
import com.dallevex.nimogameassist.bean.response.GetAuthorizationLinkRsp;
import com.dallevex.nimogameassist.bean.response.RecruiteTitleRsp;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveResultCode;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.definition.DefinitionConst;
import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.BroadCastingAgreementDialog;
import com.dallevex.nimogameassist.dialog.ChoiseDefinitionDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.FloatPermissionGuideDialog;
import com.dallevex.nimogameassist.dialog.LevelUpdateDialog;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.MicPhonePermissionGuideDialog;
import com.dallevex.nimogameassist.dialog.TestSpeedDialog;
import com.dallevex.nimogameassist.httpapi.DiscordApi;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.data.SettingLiveSettingData;
import com.dallevex.nimogameassist.live.livesetting.presenter.GameLiveRoomConfigPresenter;
import com.dallevex.nimogameassist.live.web.UserWebViewActivity;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.ui.appsetting.NormalTextWebViewActivity;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.ui.appsetting.StreamerLanguageActivity;
import com.dallevex.nimogameassist.ui.liveroom.dialog.TransformPushSettingDialog;
import com.dallevex.nimogameassist.ui.livesetting.GameSelectActivity;
import com.dallevex.nimogameassist.utils.PressionSettingUtil;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class GameLiveRoomConfigContainer extends BaseContainer  {

    private static final String KEY_SHOW_AUTO_SHARE_TIPS = "key_show_auto_share_tips";

    private TextView selectGameText;
    private TextView startLiveButton;
    private TextView streamerLanguageText;
    private TextView selectClarityText;
    private EditText enterTitleEdit;
    private TextView shareText;
    /**
     * Created in bindListeners and passed to each clarity picker opened from selectClarityText. It
     * stores the chosen bit state and then redraws the label with a null source, so no statistics
     * event is sent.
     */
    private ChoiseDefinitionDialog.ISelectBitListener definitionListener;
    /**
     * Set only by initPresenter2. It receives the start-live, overlay-check, game-selection,
     * room-refresh and release calls from this container.
     */
    private GameLiveRoomConfigPresenter presenter3;
    private FragmentManager fragmentManager;
    private LinearLayout streamerLanguageLayout;
    private LinearLayout selectGameLayout;

    private TextView liveText;
    private RelativeLayout liveTextLayout;

    //自动分享提示
    private View autoShareTipsView;


    /**
     * Host screen used to launch the game, language and help activities, to show the permission
     * guide dialogs, and to start the overlay settings screen for result code 1002.
     */
    private BaseAppCompatActivity activity;


    /**
     * Mode most recently passed to startLiveWithMode. requestOverlayPermission reuses it when the
     * overlay settings screen cannot be opened, so the retried start keeps the same mode.
     */
    private String liveMode = "normal";

    /**
     * Stays null until showRecruitTitle receives data with a result; while it is null the recruit
     * banner click does nothing.
     */
    private RecruiteTitleRsp.DataBean recruitTitleData = null;
    private ImageView discordImage;


    /**
     * presenter3 can be non-null here only if the base constructor already reached createPresenter
     * during super(view), because initPresenter2 is the field's only assignment and the field has
     * no initializer to overwrite it.
     */
    public GameLiveRoomConfigContainer(View view, BaseAppCompatActivity activity) {
        super(view);
        this.activity = activity;
        if(presenter3 != null) {
            presenter3.setActivity(activity);
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void initViews(View view) {

        autoShareTipsView = view.findViewById(R.id.rl_auto_share_tips);
        selectGameText = (TextView) view.findViewById(R.id.live_setting_selectgame);
        startLiveButton = (TextView) view.findViewById(R.id.live_setting_startlive);
        streamerLanguageText = (TextView) view.findViewById(R.id.live_setting_streamer_language);
        enterTitleEdit = (EditText) view.findViewById(R.id.live_setting_entertitle);
        shareText = (TextView) view.findViewById(R.id.live_setting_share_txt);
        discordImage = view.findViewById(R.id.shared_discord_iv);

        liveText = view.findViewById(R.id.live_text);
        liveTextLayout = view.findViewById(R.id.live_text_layout);
        selectClarityText = (TextView) view.findViewById(R.id.live_setting_select_clarity);
        streamerLanguageLayout = (LinearLayout) view.findViewById(R.id.live_setting_streamer_language_layout);
        selectGameLayout = view.findViewById(R.id.live_setting_selectgame_layout);
        bindListeners();
        initDefaultState();
    }

    //默认状态
    private void initDefaultState() {
        enterTitleEdit.setText(LiveConfigProperties.getLastLiveName());
        // The help link is made visible only when a room id is stored. There is no else branch, so
        // otherwise it keeps whatever visibility it already has.
        if(!TextUtils.isEmpty(LiveConfigProperties.getRoomId())) {
            shareText.setVisibility(View.VISIBLE);
        }
        // Passing "default" makes updateDefinition also log the current clarity label, with
        // "default" as the source.
        updateDefinition("default");
        // Reads the stored state and the definition table again one second later, so a label that
        // fell back to 360P can be replaced once the lookup succeeds. The null source stops a
        // second statistics event.
        selectClarityText.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDefinition(null);
            }
        }, 1000);


    }

    //展示招募标题
    public void showRecruitTitle(RecruiteTitleRsp.DataBean data) {
        // Null data or data without a result is ignored and the banner stays as it was. A null or
        // empty title is shown as an empty string.
        if(data != null && data.getResult() != null) {
            recruitTitleData = data;
            liveTextLayout.setVisibility(View.VISIBLE);
            String title = data.getResult().getTitle();
            liveText.setText(TextUtils.isEmpty(title) ? "" : title);

        }
    }


    private SettingLiveSettingData liveSettingData;

    /**
     * The reference is stored before the null check, so a null argument also makes later Discord
     * clicks do nothing. The light icon needs both flags to be true; any other combination shows
     * the dark icon.
     */
    public void updateDiscordIcon(SettingLiveSettingData liveSettingData) {
        this.liveSettingData = liveSettingData;
        if (liveSettingData != null && discordImage != null) {
            if (liveSettingData.getFlagTwo() && liveSettingData.getFlagOne()) {
                discordImage.setImageResource(R.drawable.br_ic_game_share_discord_light);
            } else {
                discordImage.setImageResource(R.drawable.br_ic_game_share_discord_dark);
            }
        }
    }

    private void bindListeners() {
        autoShareTipsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogBuild.create(getContext())
                        .setDialogClass(TransformPushSettingDialog.class)
                        .show();
            }
        });
        selectGameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.onEvent(0L,"ready_game_click","");

                Intent intent = new Intent(activity,GameSelectActivity.class);
                activity.startActivity(intent);
            }
        });

        startLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement dialog appears only when no room id is stored and the agreement
                // has not been accepted yet. Otherwise the start goes straight to normal mode
                // without skipping the overlay check.
                if(TextUtils.isEmpty(LiveConfigProperties.getRoomId())&&!LiveConfigProperties.getBroadcasaGreement()) {
                    DialogBuild.create(getContext())
                            .setType(5)
                            .setData(new BroadCastingAgreementDialog.IBroadCastingAgreementListener() {
                                @Override
                                public void onAgreementToggled(boolean selected) {
                                }

                                @Override
                                public void onAgreed(BaseDialog dialog, int dialogType) {
                                    // Only dialogType 1 persists the acceptance, which keeps the
                                    // dialog from showing again, then dismisses it and starts. Any
                                    // other type just shows the tips toast and leaves the dialog
                                    // open.
                                    if (dialogType == 1) {
                                        StatisticsEvent.onEvent(0L,"ready_agreement_click","");
                                        LiveConfigProperties.setBroadcasaGreement(true);
                                        dialog.dismiss();
                                        startLiveWithMode(false,"normal");
                                    } else {
                                        ToastHelper.showToast(getContext().getResources().getString(R.string.br_host_agreenment_tips), Toast.LENGTH_SHORT);
                                    }
                                }
                            })
                            .show();
                }else {
                    startLiveWithMode(false,"normal");
                }

            }
        });


        definitionListener = new ChoiseDefinitionDialog.ISelectBitListener() {
            @Override
            public void onBitSelected(int newBits, ChoiseDefinitionDialog choiseDefinitionDialog) {
                LiveConfigProperties.setDefinitionState(newBits);
                updateDefinition(null);
            }

        };

        streamerLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0L,"ready_cannotlive_click","");

                Intent intent = new Intent(activity,StreamerLanguageActivity.class);
                activity.startActivity(intent);
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,NormalTextWebViewActivity.class);
                Bundle data = new Bundle();
                data.putString("web_title", App.getStringRes(R.string.br_cannot_live_title));
                // The URL comes from formatting the FAQ template with the device language code.
                // The title and URL travel together in one Bundle under "web_content".
                data.putString("web_url", com.dallevex.nimogameassist.core.util.SystemUtil.formatString(BaseConstant.FAQ_LIVESTREAMING_URL, new Object[]{SystemUtil.getLanguageCode()}));
                intent.putExtra("web_content", data);
                activity.startActivity(intent);
            }
        });

        selectClarityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the clarity picker with the stored state, the game definition set and the
                // shared listener, and attaches speed-test info whose callback can also change the
                // state.
                DialogBuild.create(getContext())
                        .setDialogClass(ChoiseDefinitionDialog.class, LiveConfigProperties.getDefinitionState(), DefinitionConst.DEFINITION_BIZ.DEFINITION_GAME,definitionListener)
                        .setData(new TestSpeedDialog.TestSpeedInfo("wspush.rtmp.example/live/", new TestSpeedDialog.BackCallResult() {

                            @Override
                            public void onSpeedValue(float speedValue) {
                                // A speed of 0 leaves the stored state unchanged. Below 1.4 gives
                                // state 2, from 1.4 up to but not including 2.4 gives 1, and
                                // anything higher gives 0. For example, 2.0 stores 1 and then logs
                                // the new label with source "speed_test".
                                if (speedValue == 0) return;
                                int newBit;
                                if (speedValue < 1.4F) {
                                    newBit = 2;
                                } else if (speedValue < 2.4F) {
                                    newBit = 1;
                                } else {
                                    newBit = 0;
                                }
                                LiveConfigProperties.setDefinitionState(newBit);
                                updateDefinition("speed_test");
                            }

                            @Override
                            public void onDefinition(int value) {

                            }
                        }))
                        .show();
            }
        });

        liveTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recruit URL in a web view with a close button and logs the click, but
                // only once recruit data with a result has arrived.
                if(recruitTitleData != null && recruitTitleData.getResult() != null) {
                    UserWebViewActivity.startWebViewShowClose(getContext(), "from_normal",
                            recruitTitleData.getResult().getUrl());
                    // 游戏开播入口点击统计事件
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/stream-game-chain",
                            "", "result", "1");
                }

            }
        });

        discordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until updateDiscordIcon has supplied settings data. With flagOne
                // set it opens the settings URL and records "setting"; otherwise it asks the
                // server for an authorization link and records "auth".
                if (liveSettingData != null) {
                    HashMap<String, String> params = new HashMap<>();
                    if (liveSettingData.getFlagOne()) {
                        PushWebActivity.start(view.getContext(), null, BaseConstant.DISCORD_SETTING_URL);
                        params.put("result", "setting");
                    } else {
                        params.put("result", "auth");
                        UserInfo info = UserMgr.getInstance().getUserInfo();
                        // With no logged-in user info, no request is made, but the click is still
                        // logged below as "auth".
                        if (info != null) {
                            // The loading dialog shown here is dismissed in both the success
                            // consumer and the error consumer. A missing or empty link simply
                            // leaves the user on this screen.
                            LoadingDialog.showLoading(activity);
                            DiscordApi.getAuthorizationLink2(info.udbUserId, UdbApi.getToken(), info.version)
                                    .subscribe(new Consumer<GetAuthorizationLinkRsp>() {
                                        @Override
                                        public void accept(GetAuthorizationLinkRsp rsp) throws Exception {
                                            if (rsp != null && rsp.getData() != null && rsp.getData().getResult() != null) {
                                                String link = rsp.getData().getResult().getAuthorizationLink();
                                                if (link != null && link.length() > 0) {
                                                    PushWebActivity.start(getContext(), "", link);
                                                }
                                            }
                                            LoadingDialog.dismissLoading();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ThrowbleTipsToast.showTips(throwable);
                                            LoadingDialog.dismissLoading();
                                        }
                                    });
                        }
                    }
                    // Logged for both branches as soon as the request is started, not when it
                    // completes.
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "discord_auth_share_click", params);
                }
            }
        });


    }




    @Override
    protected int getLayoutResId() {
        return R.id.live_setting_fragment_layout;
    }



    /**
     * The label changes only for a non-empty game name. The text colour switches to br_b4b4b4 at
     * the same moment.
     */
    public void showGameLabel(LiveConfigProperties.LabelData labelData) {
        if(labelData != null && !TextUtils.isEmpty(labelData.getGameName())) {
            selectGameText.setTextColor(App.getAppContext().getResources().getColor(R.color.br_b4b4b4));
            selectGameText.setText(labelData.getGameName());
        }

    }

    /**
     * Same rule as the game label: an empty language text leaves the placeholder and its colour
     * untouched.
     */
    public void showStreamerLanguage(LiveConfigProperties.RoomLcidData streamerLanguage) {
        if(streamerLanguage != null && !TextUtils.isEmpty(streamerLanguage.lcidText)) {
            streamerLanguageText.setTextColor(App.getAppResources().getColor(R.color.br_b4b4b4));
            streamerLanguageText.setText(streamerLanguage.lcidText);
        }

    }

    /**
     * Passes the given visibility constant straight through. It does nothing before initViews has
     * set shareText.
     */
    public void setShareTextVisibility(int invisible) {
        if(shareText != null) {
            shareText.setVisibility(invisible);
        }
    }

    /**
     * Makes the help link visible if it is not already. shareText must already be set, because
     * there is no null check.
     */
    public void showShareText(boolean flag) {
        if(shareText.getVisibility() != View.VISIBLE) {
            shareText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * liveMode is recorded before delegating so that the overlay fallback in
     * requestOverlayPermission can restart with the same mode.
     */
    public void startLiveWithMode(boolean skipOverlay, String mode) {
        liveMode = mode;
        presenter3.startLive(skipOverlay,mode);
    }

    /**
     * The stored int state is turned into a string key for the game definitions; for example,
     * state 1 looks up "1". An unknown key shows "360P" and sends no event even when from is
     * given. A found definition with a non-null from logs the label as the event name and from as
     * its value.
     */
    public void updateDefinition(String from){
        int state = LiveConfigProperties.getDefinitionState();
        DefinitionInfo definitionInfo = DefinitionManager.getInstance().getGameDefinition(String.valueOf(state));
        if(definitionInfo != null) {
            selectClarityText.setText(definitionInfo.getLabel());
        }else {
            selectClarityText.setText("360P");
        }
        if(from != null && definitionInfo != null) {
            StatisticsEvent.onEvent(0L, definitionInfo.getLabel(), from);
        }
    }

    public TextView getClarityText() {
        return selectClarityText;
    }

    public void showCannotStreamDialog(BeginLiveRsp resp) {
        // resp must be non-null. Its blacklist finish time is formatted into the cannot-stream
        // text, and the type 2 dialog's confirm button only dismisses it.
        String tips = com.dallevex.nimogameassist.core.util.SystemUtil.formatString(App.getAppContext().getString(R.string.br_cannot_stream_text), new Object[]{resp.getIBlacklistInterceptFinishTime()+""});
        DialogBuild.create(getContext())
                .setType(2)
                .setMessage(tips)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    public void showStreamConflictDialog(boolean isLiving) {
        // Confirming shows a loading dialog that cannot be dismissed, asks the presenter to begin
        // live with true, then closes the dialog. Cancelling reports GAME_BIZ_SUCCESS to the
        // start-live tracker.
        DialogBuild.create(getContext())
                .setMessage(R.string.br_live_room_has_stream)
                .setConfirmListener(new BaseDialog.OnDialogClickListener<RoomInfoReq>() {
                    @Override
                    public void onClick(BaseDialog<RoomInfoReq> dialog, View v) {
                        LoadingDialog.showLoading(getContext(), false);
                        presenter3.beginLive(true);
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        StartLiveTrackerHelper.reportResult(StartLiveResultCode.GAME_BIZ_SUCCESS);
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        StartLiveTrackerHelper.reportResult(StartLiveResultCode.GAME_BIZ_SUCCESS);
                    }
                }).show();

    }

    /**
     * Shows the level-up dialog built from the server response.
     */
    public void showLevelUpDialog(AnchorLevelUpMsgRsp rsp) {
        DialogBuild.create(getContext())
                .setDialogClass(LevelUpdateDialog.class, rsp)
                .show();
    }





    /**
     * Runs the presenter's attach logic again so it can reload its state.
     */
    public void refreshPresenter() {
        presenter3.onAttach();
    }

    /** Goes on with the start once the screen-capture grant came back (LiveSettingActivity, request 10001). */
    public void startLiveNow() {
        presenter3.startLiveNow();
    }

    /**
     * Passes the room state value straight to the presenter's room-info refresh.
     */
    public void forwardPresenterState(int state) {
        presenter3.refreshRoomInfo(state);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the instance that initPresenter2 also stores in presenter3, so the base class and
     * this container work on the same presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return initPresenter2();
    }

    public TextView getSelectGameText() {
        return selectGameText;
    }

    public TextView getStartLiveButton() {
        return startLiveButton;
    }

    public TextView getStreamerLanguageText() {
        return streamerLanguageText;
    }

    public EditText getTitleEdit() {
        return enterTitleEdit;
    }

    public TextView getShareText() {
        return shareText;
    }
    /**
     * canDisMiss is passed straight to LoadingDialog; hideLoading dismisses it the same way.
     */
    public void showLoading(boolean canDisMiss) {
        LoadingDialog.showLoading(getContext(), canDisMiss);
    }
    public void hideLoading() {
        LoadingDialog.dismissLoading();
    }

    /**
     * Each call builds a new presenter and replaces the field. Any earlier instance is no longer
     * reachable from here.
     */
    public GameLiveRoomConfigPresenter initPresenter2() {
        presenter3 = new GameLiveRoomConfigPresenter(this);
        return presenter3;
    }

    /**
     * The guide event is logged before the dialog is shown, so it counts every time the guide
     * appears.
     */
    public void showFloatPermissionGuide(){
        StatisticsEvent.onEvent(0L,"ready_fw_permission_alert","");

        DialogBuild.create(activity)
                .setDialogClass(FloatPermissionGuideDialog.class)
                .show();
    }

    public void showMicPermissionGuide() {
        DialogBuild.create(activity)
                .setDialogClass(MicPhonePermissionGuideDialog.class)
                .show();
    }

    /**
     * false means no overlay request is needed, so the presenter is told the check passed. true
     * opens a settings screen to grant it.
     */
    public void requestOverlayPermission(boolean isRequestOverlay) {
        if(isRequestOverlay) {
            // Below API 23, or on the manufacturer string checked here, the helper opens a
            // settings page. If it fails, PermissionTool records that opening settings failed.
            if(android.os.Build.VERSION.SDK_INT < 23 || android.os.Build.MANUFACTURER.equals("Meizu")) {
                try {
                    PressionSettingUtil.openSetting(activity);
                } catch (PressionSettingUtil.OpenFalseException e) {
                    // 打开设置失败，更新状态
                    PermissionTool.setOpenSettingFailed(true);
                }
            } else {
                try {
                    // On API 23 and above the system overlay settings screen is opened for this
                    // package, and its result comes back with request code 1002.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + App.getAppPackageName()));
                    activity.startActivityForResult(intent, 1002);
                } catch (Exception e) {
                    // 打开设置失败，更新状态
                    Properties.enabledFlag.set(true);
                    presenter3.startLive(false, liveMode);
                }
            }

        }else {
            presenter3.onOverlayPermissionChecked(true);
        }
    }


    /**
     * Passes the chosen game straight to the presenter.
     */
    public void onGameSelected(EBMessage.SetSelectGame selectGame) {
        presenter3.onSelectGame(selectGame);
    }


    /**
     * Null-safe, so it can be called even if no presenter was ever created.
     */
    public void releasePresenter() {
        if(presenter3 != null) {
            presenter3.release();
        }
    }

    public void onLiveStateChanged(int currentState){

    }

}

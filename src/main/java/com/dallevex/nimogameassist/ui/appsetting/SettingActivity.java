/*
 * Settings screen with rows for app language, stream quality, streamer language, permissions,
 * about and logout, plus two notification switches kept in step with the server. On creation it
 * registers with EventBus, wires the rows in initViews, draws both switches from SharedConfig,
 * then asks the server for their real state, which overrides the stored flag when the two differ.
 * The push switch redraws at once and sends the change after a delay, while the IM switch waits
 * for the server to confirm before it redraws. Quality and streamer language come back as EventBus
 * events, app language through onActivityResult, and EventBus is unregistered in onDestroy.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.GetIMPushSwitchRsp;
import com.dallevex.nimogameassist.bean.response.SetIMPushSwitchRsp;
import com.dallevex.nimogameassist.bean.response.push.PushGetStatusResponse;
import com.dallevex.nimogameassist.bean.response.push.PushSwitchStatusResponse;
import com.dallevex.nimogameassist.bean.response.user.WhiteListResponse;
import com.dallevex.nimogameassist.bean.setting.LanguageResources;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.gdpr.http.IGdprApi;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.push.PushApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.LanguageUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>设置</p>
 */
public class SettingActivity extends BaseAppCompatActivity {

    /**
     * Used twice: as the window in which repeat taps on a switch are dropped, and as the delay
     * before the push switch state is sent to the server.
     */
    public static final int SWITCH_DELAY_MS = 3000;

    public static final int REQUEST_CODE_SETTING = 5003;
    /**
     * Handed back to the caller when the language screen, started with request 5005, returns
     * result 5006; this screen then finishes.
     */
    public static final int RESULT_CODE_LANGUAGE_CHANGED = 5100;

    private ImageView backButton;
    private LinearLayout languageLayout;
    private RelativeLayout pushSwitchLayout;
    private RelativeLayout imSwitchLayout;
    private TextView logoutText;
    private TextView languageText;
    private LinearLayout clarityLayout;
    private TextView clarityText;
    private LinearLayout streamerLanguageLayout;
    private TextView streamerLanguageText;
    private LinearLayout permissionLayout;
    private ImageView pushSwitchBg;
    private ImageView pushSwitchOnButton;
    private ImageView pushSwitchOffButton;
    private ImageView imSwitchBg;
    private ImageView imSwitchOnButton;
    private ImageView imSwitchOffButton;
    private Dialog logoutDialog;


    /**
     * Time of the last push switch tap that got past the 3-second window; 0 means no tap yet,
     * which lets the first tap through without a check.
     */
    private long lastPushSwitchClickTime;
    private long currentPushSwitchClickTime;
    /**
     * Same role as the push pair, for the IM switch; 0 lets the first tap through.
     */
    private long lastImSwitchClickTime;
    private long currentImSwitchClickTime;
    /**
     * Drawn state of the push switch, starting from the stored "firebase_switch_status" flag;
     * postChangeSwitch2 reads it when its timer fires, so the last tap before then decides what is
     * sent.
     */
    private boolean pushSwitchOn = true;
    /**
     * Last IM state read from storage or confirmed by the server; it flips only after a successful
     * set call.
     */
    private boolean imPushSwitchOn = true;
    /**
     * True from a tap on the streamer language row until a RoomLcidData event arrives; if it is
     * still true in onDestroy, a "0" result is reported.
     */
    private boolean awaitingStreamerLanguage = false;
    private boolean streamerLanguageSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.br_activity_setting);

        // A restart is only logged; no saved state is restored.
        if (savedInstanceState != null) {
            LogUtils.b("huehn SettingActivity restart");
        }
        // Registered before the views and data load, so Update and RoomLcidData events posted
        // while a child screen is open reach the handlers below.
        EventBusUtil.register(this);

        initViews();
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The user opened the streamer language screen but no RoomLcidData event came back before
        // this screen closed.
        if (awaitingStreamerLanguage) {
            StatisticsEvent.onEvent(0, "setting_streamlang_open", "", "result", "0");
        }
        // Dismissed here so the logout dialog does not outlive the activity window.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this destroyed screen.
        EventBusUtil.unregister(this);
    }

    private void initViews() {
        backButton = findViewById(R.id.customer_back);
        languageLayout = findViewById(R.id.setting_language);
        logoutText = findViewById(R.id.about_quit);
        clarityLayout = findViewById(R.id.setting_rtl_clarity);
        streamerLanguageLayout = findViewById(R.id.setting_streamer_language);
        languageText = findViewById(R.id.setting_language_tv);
        streamerLanguageText = findViewById(R.id.setting_streamer_language_tv);
        pushSwitchLayout = findViewById(R.id.push_switch_rl);
        imSwitchLayout = findViewById(R.id.br_im_switch_rl);
        pushSwitchBg = findViewById(R.id.push_switch_bg);
        pushSwitchOnButton = findViewById(R.id.push_switch_button_true);
        pushSwitchOffButton = findViewById(R.id.push_switch_button_false);
        imSwitchBg = findViewById(R.id.br_im_switch_bg);
        imSwitchOnButton = findViewById(R.id.br_im_switch_button_true);
        imSwitchOffButton = findViewById(R.id.br_im_switch_button_false);
        permissionLayout = findViewById(R.id.setting_streamer_permission_ll);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });


        // Draws both switches from stored values before any tap can toggle them, and starts the
        // server checks that may redraw them.
        setSwitchBg2();


        // throttleFirst passes only the first tap in each 1000 ms window, so a fast double tap
        // builds one dialog, not two; logoutDialog keeps only the latest dialog for onDestroy.
        RxClickUtils.clicks(logoutText)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        StatisticsEvent.onEvent(0, "setting_logout_click", "");
                        logoutDialog = DialogBuild.with(SettingActivity.this)
                                .setType(1)
                                .setTitle(getResources().getString(R.string.br_setting_log_out))
                                .setMessage(getResources().getString(R.string.br_setting_log_out_text))
                                .setCancelText(getResources().getString(R.string.br_setting_log_out_cancel))
                                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        StatisticsEvent.reportSettingLogoutAlert(0, "result", "result", "in");
                                        dialog.dismiss();
                                    }
                                })
                                .setConfirmText(getResources().getString(R.string.br_setting_log_out_yes))
                                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        StatisticsEvent.reportSettingLogoutAlert(0, "result", "result", "out");
                                        // Logout is requested before the dialog is dismissed; what
                                        // the logout does afterwards is handled inside UserApi.
                                        UserApi.logout();
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable()
                                .show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        clarityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.onEvent(0, "setting_quality_click", "");
                Intent intent = new Intent(SettingActivity.this, ClaritySettingActivity.class);
                startActivity(intent);
            }
        });

        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.onEvent(0, "setting_language_click", "");
                Intent intent1 = new Intent(SettingActivity.this, LanguageActivity.class);
                // Request code 5005 is matched with result 5006 in onActivityResult.
                startActivityForResult(intent1, 5005);
            }
        });

        permissionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, com.dallevex.nimogameassist.ui.appsetting.PermissionActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.setting_rtl_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0, "setting_about_click", "");
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });


        streamerLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are reset on each visit, so a success from an earlier visit does not
                // count for this one; the RoomLcidData handler sets them again.
                awaitingStreamerLanguage = true;
                streamerLanguageSet = false;
                Intent intent1 = new Intent(SettingActivity.this, StreamerLanguageActivity.class);
                startActivity(intent1);
            }
        });

        pushSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch is redrawn before the window check, so a tap that is dropped below
                // still flips pushSwitchOn and the picture; the timer from the earlier posted tap
                // then sends whatever state is current when it fires.
                changeSwitch2();

                if (lastPushSwitchClickTime != 0) {
                    currentPushSwitchClickTime = System.currentTimeMillis();
                    // Both sides become whole seconds after integer division: a gap of 2999 ms
                    // gives 2 < 3, so the tap returns without posting and without moving
                    // lastPushSwitchClickTime; a gap of 3000 ms gives 3, which is not below 3, so
                    // the change is posted.
                    if ((currentPushSwitchClickTime - lastPushSwitchClickTime) / 1000 < SWITCH_DELAY_MS / 1000) {
                        return;
                    } else {
                        postChangeSwitch2();
                    }
                } else {
                    postChangeSwitch2();
                }
                // Reached only after a post was scheduled, so the window is measured from the last
                // posted tap.
                lastPushSwitchClickTime = System.currentTimeMillis();
            }
        });

        imSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same whole-second window as the push switch, but nothing is redrawn here; the IM
                // switch changes only after the server reply in changeImPushSwitch.
                if (lastImSwitchClickTime != 0) {
                    currentImSwitchClickTime = System.currentTimeMillis();
                    if ((currentImSwitchClickTime - lastImSwitchClickTime) / 1000 < SWITCH_DELAY_MS / 1000) {
                        return;
                    } else {
                        changeImPushSwitch();
                    }
                } else {
                    changeImPushSwitch();
                }
                lastImSwitchClickTime = System.currentTimeMillis();
            }
        });


        clarityText = findViewById(R.id.setting_clarity_tv);
        // Maps the stored definition state to a label; states other than -1, 0, 1 and 2 show empty
        // text.
        clarityText.setText(getClarityName(LiveConfigProperties.getDefinitionState()));

        // Starts from the stored room language; the RoomLcidData handler replaces it when a new
        // one is chosen.
        streamerLanguageText.setText(LiveConfigProperties.getRoomLcidData().lcidText);
        TextView versionCode = findViewById(R.id.setting_versioncode);
        // Shown as versionName(versionCode).
        versionCode.setText(SystemUtil.getVersionName() + "(" + SystemUtil.getVersionCode(App.getAppContext()) + ")");

    }


    private void loadData() {
        initLanguageText();
        // Both run once from onCreate and do not depend on each other.
        markActivityCalled();
    }

    /**
     * Shows the permission row only for users whose country appears in the GDPR whitelist returned
     * by the server.
     */
    private void markActivityCalled() {
        addDisposable(IGdprApi
                .requestWhiteList(UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<WhiteListResponse>() {
                    @Override
                    public void accept(WhiteListResponse whiteListResponse) throws Exception {
                        LogUtils.b("huehn getGdprWhite");
                        LogUtils.b(whiteListResponse);
                        // Hidden first so the row stays hidden on any null, empty or non-matching
                        // result; it is shown only when a non-empty whitelist entry equals the
                        // user's country code ignoring case, e.g. entry "ab" matches code "AB".
                        permissionLayout.setVisibility(View.GONE);
                        if (whiteListResponse == null
                                || whiteListResponse.getData() == null
                                || whiteListResponse.getData().getResult() == null
                                || whiteListResponse.getData().getResult().getWhiteList() == null) {
                            return;
                        }
                        List<String> whiteList = whiteListResponse.getData().getResult().getWhiteList();
                        if (whiteList.size() == 0) {
                            return;
                        }
                        // The loop stops at the first match, since one match is enough to show the
                        // row.
                        for (String country : whiteList) {
                            if (TextUtils.isEmpty(country)) {
                                continue;
                            }
                            if (country.equalsIgnoreCase(UserMgr.getInstance().getCountryCode())) {
                                permissionLayout.setVisibility(View.VISIBLE);
                                break;
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }


    /**
     * Asks the server for the push status and settles any disagreement with the stored
     * "firebase_switch_status" flag. When both agree nothing changes; when they differ the server
     * value wins, is drawn and is written back. E.g. stored true and server false: pushSwitchOn
     * becomes false, the switch is drawn off and false is stored.
     */
    private void checkPushStatus2() {
        addDisposable(PushApi.getPushStatus(UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<PushGetStatusResponse>() {
                    @Override
                    public void accept(PushGetStatusResponse pushGetStatusResponse) throws Exception {
                        LogUtils.b(pushGetStatusResponse);
                        if (pushGetStatusResponse == null) {
                            return;
                        }
                        if (pushGetStatusResponse.getData() == null) {
                            return;
                        }
                        // The default true matches the initial value of pushSwitchOn and the one
                        // used in setSwitchBg2.
                        boolean localStatus = SharedConfig.getInstance(SettingActivity.this).getBoolean("firebase_switch_status",true);
                        boolean onlineStatus = pushGetStatusResponse.getData().isStreamStatus();
                        LogUtils.b("huehn setting switch checkPushStatus()  local : " + localStatus + "    online : " + onlineStatus);
                        if (localStatus && onlineStatus || (!localStatus && !onlineStatus)) {
                            return;
                        }

                        LogUtils.b("huehn setting switch checkPushStatus()  isStreamStatus : " + pushGetStatusResponse.getData().isStreamStatus());
                        pushSwitchOn = pushGetStatusResponse.getData().isStreamStatus();
                        if (pushGetStatusResponse.getData().isStreamStatus()) {
                            setPushSwitchOn();
                        } else {
                            setPushSwitchOff();
                        }
                        SharedConfig.getInstance(SettingActivity.this).commitBoolean("firebase_switch_status", pushGetStatusResponse.getData().isStreamStatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Draws from the stored flags first so the screen shows a state at once; each check call may
     * redraw after the server answers.
     */
    private void setSwitchBg2() {
        pushSwitchOn = SharedConfig.getInstance(SettingActivity.this).getBoolean("firebase_switch_status",true);
        LogUtils.b("huehn setting switch setSwitchBg() : " + pushSwitchOn);
        if (pushSwitchOn) {
            setPushSwitchOn();
        } else {
            setPushSwitchOff();
        }
        checkPushStatus2();

        imPushSwitchOn = SharedConfig.getInstance(SettingActivity.this).getBoolean("im_push_switch",true);
        if (imPushSwitchOn) {
            setImSwitchOn();
        } else {
            setImSwitchOff();
        }
        checkImPushStatus();
    }

    /**
     * Only flips the local state, redraws and reports the tap; the server is told later by
     * postChangeSwitch2. The log prints the value about to be posted, the inverse of the state
     * before the flip, as 1 or 0.
     */
    private void changeSwitch2() {
        LogUtils.b("huehn setting switch changeSwitch() : " + this.pushSwitchOn + "   post to server : " + (!this.pushSwitchOn ? 1 : 0));
        pushSwitchOn = !pushSwitchOn;
        if (pushSwitchOn) {
            StatisticsEvent.onEvent(0, "official_notice_switch_click", "", "result", "open");
            setPushSwitchOn();
        } else {
            StatisticsEvent.onEvent(0, "official_notice_switch_click", "", "result", "close");
            setPushSwitchOff();
        }
    }


    /**
     * Waits SWITCH_DELAY_MS, then sends pushSwitchOn as read at that moment, as 1 for on or 0 for
     * off. On a non-null reply the sent value, not the value in the reply, is stored in
     * "firebase_switch_status"; on an error nothing is stored and the drawn switch is left as it
     * is.
     */
    private void postChangeSwitch2() {

        Observable.timer(SWITCH_DELAY_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Captured once so that the value logged, sent and stored is the same even
                        // if the user taps again during the request.
                        final boolean curSwitchStatus = pushSwitchOn;
                        LogUtils.b("huehn setting switch postChangeSwitch() post : " + curSwitchStatus);

                        PushApi.switchPushStatus(UserMgr.getInstance().getUserInfo(), curSwitchStatus ? 1 : 0)
                                .subscribe(new Consumer<PushSwitchStatusResponse>() {
                                    @Override
                                    public void accept(PushSwitchStatusResponse pushSwitchStatusResponse) throws Exception {
                                        if (pushSwitchStatusResponse == null) {
                                            return;
                                        }
                                        boolean onlineStatus = pushSwitchStatusResponse.getData().isStreamStatus();
                                        LogUtils.b("huehn setting switch post to server  curSwitchStatus : " + curSwitchStatus + "    online : " + onlineStatus);
                                        // onlineStatus is only logged; the stored flag takes the
                                        // value that was sent.
                                        SharedConfig.getInstance(SettingActivity.this).commitBoolean("firebase_switch_status", curSwitchStatus);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * These four helpers only redraw, with a background drawable for the state and one of two
     * button images visible; callers keep pushSwitchOn and imPushSwitchOn in step.
     */
    private void setPushSwitchOn() {
        pushSwitchBg.setBackground(getResources().getDrawable(R.drawable.br_circle_image_true));
        pushSwitchOnButton.setVisibility(View.VISIBLE);
        pushSwitchOffButton.setVisibility(View.GONE);
    }

    private void setPushSwitchOff() {
        pushSwitchBg.setBackground(getResources().getDrawable(R.drawable.br_circle_image_false));
        pushSwitchOnButton.setVisibility(View.GONE);
        pushSwitchOffButton.setVisibility(View.VISIBLE);
    }

    private void setImSwitchOn() {
        imSwitchBg.setBackground(getResources().getDrawable(R.drawable.br_circle_image_true));
        imSwitchOnButton.setVisibility(View.VISIBLE);
        imSwitchOffButton.setVisibility(View.GONE);
    }

    private void setImSwitchOff() {
        imSwitchBg.setBackground(getResources().getDrawable(R.drawable.br_circle_image_false));
        imSwitchOnButton.setVisibility(View.GONE);
        imSwitchOffButton.setVisibility(View.VISIBLE);
    }


    /**
     * Skipped when there is no user info. A state of 0 draws the IM switch off and 1 draws it on,
     * each also stored in "im_push_switch"; any other value or an incomplete reply leaves the
     * switch and the stored flag as they were.
     */
    private void checkImPushStatus() {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }

        addDisposable(LiveSettingApi.getImPushSwitch2(UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<GetIMPushSwitchRsp>() {
                    @Override
                    public void accept(GetIMPushSwitchRsp getIMPushSwitchRsp) throws Exception {
                        if (getIMPushSwitchRsp != null && getIMPushSwitchRsp.getData() != null && getIMPushSwitchRsp.getData().getResult() != null) {
                            int state = getIMPushSwitchRsp.getData().getResult().getIMPushStatus();
                            if (state == 0) {
                                imPushSwitchOn = false;
                                setImSwitchOff();
                                SharedConfig.getInstance(SettingActivity.this).commitBoolean("im_push_switch",false);
                            } else if (state == 1) {
                                imPushSwitchOn = true;
                                setImSwitchOn();
                                SharedConfig.getInstance(SettingActivity.this).commitBoolean("im_push_switch",true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    private void changeImPushSwitch() {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        // Sends the requested new state, the inverse of the current one: on (true) sends 0 and off
        // sends 1, matching the 0 for off and 1 for on reading in checkImPushStatus.
        int switchStatus = imPushSwitchOn ? 0 : 1;
        addDisposable(LiveSettingApi.setImPushSwitch2(UserMgr.getInstance().getUserInfo(), switchStatus)
                .subscribe(new Consumer<SetIMPushSwitchRsp>() {
                    @Override
                    public void accept(SetIMPushSwitchRsp setIMPushSwitchRsp) throws Exception {
                        // Only a reply with isIsSuccess true changes anything; a failed or
                        // incomplete reply leaves the switch as it was, and the user can tap again
                        // once the 3-second window has passed.
                        if (setIMPushSwitchRsp != null && setIMPushSwitchRsp.getData() != null && setIMPushSwitchRsp.getData().getResult() != null) {
                            boolean imPushSwitch = setIMPushSwitchRsp.getData().getResult().isIsSuccess();
                            if (imPushSwitch) {
                                if (imPushSwitchOn) {
                                    setImSwitchOff();
                                    SharedConfig.getInstance(SettingActivity.this).commitBoolean("im_push_switch",false);
                                } else {
                                    setImSwitchOn();
                                    SharedConfig.getInstance(SettingActivity.this).commitBoolean("im_push_switch",true);
                                }
                                // Flipped after the redraw, because the branch above reads the old
                                // value to pick the new picture.
                                imPushSwitchOn = !imPushSwitchOn;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }


    /**
     * Prefers the stored display name under "setting_alnguage_contry_name"; when that is empty,
     * finds the entry in R.array.br_select_language whose code matches
     * LanguageUtils.getLanguageSetting() ignoring case and shows its language field.
     */
    private void initLanguageText() {
        String mShowText = SharedConfig.getInstance(this).getString("setting_alnguage_contry_name", "");
        String language = LanguageUtils.getLanguageSetting();
        if (TextUtils.isEmpty(mShowText)) {
            String[] textArray = this.getResources().getStringArray(R.array.br_select_language);
            LanguageResources bean = null;
            for (int i = 0; i < textArray.length; i++) {
                String text = textArray[i];
                if (text == null) {
                    continue;
                }
                // Each entry is code|title|language|languageSelect; an entry such as "a|b|c|d"
                // splits into four parts, and entries with any other count are skipped.
                String[] strArray = text.split("\\|");
                if (strArray.length == 4) {
                    bean = new LanguageResources();
                    bean.setCode(strArray[0]);
                    bean.setTitle(strArray[1]);
                    bean.setLanguage(strArray[2]);
                    bean.setLanguageSelect(strArray[3]);
                    // On a match the loop stops with bean selected; otherwise bean keeps the last
                    // parsed entry marked unselected, which is why the check below tests isSelect
                    // and not only null.
                    if (bean.getCode().equalsIgnoreCase(language)) {
                        bean.setSelect(true);
                        break;
                    } else {
                        bean.setSelect(false);
                    }
                }
            }
            // With no match, the language text keeps whatever the layout gave it.
            if (bean != null && bean.isSelect()) {
                final String language1 = bean.getLanguage();
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        languageText.setText(language1);
                    }
                });

            }
        } else {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    languageText.setText(mShowText);
                }
            });
        }
    }


    /**
     * Posted from the quality screen; the handler rereads the stored definition state and uses no
     * fields of the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClaritySettingActivity.Update update) {
        clarityText.setText(getClarityName(LiveConfigProperties.getDefinitionState()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveConfigProperties.RoomLcidData roomLcidData) {

        // A non-null event ends the wait started from the streamer language row, so onDestroy
        // reports no "0" result; two events go out, one with "1" and one with the chosen language
        // text.
        if (roomLcidData != null) {
            awaitingStreamerLanguage = false;
            streamerLanguageSet = true;
            streamerLanguageText.setText(roomLcidData.lcidText);
            StatisticsEvent.onEvent(0, "setting_streamlang_open", "", "result", "1");
            StatisticsEvent.onEvent(0, "setting_streamlang_open", "", "result", roomLcidData.lcidText);
            LogUtils.c("---lzh---roomLcidData:" + roomLcidData.lcid);
        }
    }



    /**
     * Unmatched states fall through and return "", e.g. 3 gives empty text.
     */
    private String getClarityName(int state) {
        String clarityTitle = "";
        switch (state) {
            case -1:
                clarityTitle = "Custom";
                break;
            case 0:
                clarityTitle = "720P";
                break;
            case 1:
                clarityTitle = "480P";
                break;
            case 2:
                clarityTitle = "360P";
                break;
        }
        return clarityTitle;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5005 is the request code used by the language row; on result 5006 this screen passes
        // RESULT_CODE_LANGUAGE_CHANGED to its caller and closes itself.
        if (requestCode == 5005
                && resultCode == 5006) {
            setResult(RESULT_CODE_LANGUAGE_CHANGED);
            finish();
        }
    }


}

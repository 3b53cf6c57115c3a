/*
 * Shows a full-width, bottom-anchored dialog where the streamer picks a PK duration and optional
 * punishment text, then sends a PK invitation to the presenter passed in. In rule mode it opens on
 * the rules panel instead. initView builds the views, selects 15 minutes by default, wires the
 * click handlers and loads the win record. Tapping the begin view goes through sendInvite: on
 * success it notifies the listener, starts a PKTracker, logs statistics and dismisses. On failure
 * handleInviteError turns the server error code into a toast and a monitor state. punishType and
 * randomText are shared by fetchRandomText, updatePunishType and reportInviteSuccess to label how
 * the punishment text was produced.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AskPKRsp;
import com.duowan.NimoStreamer.PKPrefabPunishmentRsp;
import com.duowan.NimoStreamer.PKRecordRsp;
import com.duowan.NimoStreamer.PresenterInfo;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.openlive.PKInviteResultBean;
import com.dallevex.nimogameassist.common.monitor.link_pk.LinkPKParam;
import com.dallevex.nimogameassist.common.monitor.link_pk.PKState;
import com.dallevex.nimogameassist.common.monitor.link_pk.PKTracker;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.helper.OpenLiveTafErrorHelper;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.manager.DynamicConfigValue;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.openlive.PkBeginDataProperty;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class LinkBeginContentDialog extends BaseDialog {
    /**
     * Durations in seconds (600 = 10 × 60); the same values are sent to askPK and matched against
     * the time stored in an invite bean.
     */
    public static final int TIME_10_MIN = 600;
    public static final int TIME_15_MIN = 900;
    public static final int TIME_20_MIN = 1200;

    /**
     * MODE_INVITE shows the form and lets the begin view send. MODE_RULE opens on the rules panel,
     * and there the close button dismisses the dialog.
     */
    public static final int MODE_INVITE = 1;
    public static final int MODE_RULE = 2;

    /**
     * Earlier invite values used to prefill the form; set by applyInviteBean, possibly from the
     * stored PkBeginDataProperty result.
     */
    private PKInviteResultBean inviteBean;

    private RelativeLayout contentLayout;
    private RelativeLayout ruleLayout;
    private RadioButton time10Radio;
    private RadioButton time15Radio;
    private RadioButton time20Radio;
    private EditText contentEdit;
    private TextView inviteBeginView;
    private TextView pkRecordView;
    private TextView randomTextView;
    private ImageView closeButton;
    private ImageView questionButton;
    private TextView hintView;
    /**
     * Kept in step with the radios only by their click listeners, so any code that checks a radio
     * must also assign this field.
     */
    private int selectedTime = 0;
    private PresenterInfo presenterInfo;
    private ILinkInvitePkListener listener;
    /**
     * Sent to pkPrefabPunishment and raised by one after each non-empty answer, so repeated taps
     * ask for the next suggestion.
     */
    private int randomCount = 0;
    private int mode = 0;

    /**
     * Holds "" until an invite is sent or a suggestion arrives, then "random", "without" or "own";
     * reported as the punish statistic.
     */
    private String punishType = "";
    /**
     * Last suggestion placed in the edit box, compared with the sent text to tell whether the user
     * changed it.
     */
    private String randomText = "";

    /**
     * The mode fixes for the dialog's lifetime whether the begin view sends and what the close
     * button does.
     */
    public LinkBeginContentDialog(Context context, DialogBuild.DialogInfo dialogInfo, PresenterInfo presenterInfo, ILinkInvitePkListener l, int mode) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.presenterInfo = presenterInfo;
        this.listener = l;
        this.mode = mode;
    }

    @Override
    protected void initView() {
        super.initView();
        if(getWindow() != null){
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }

        setContentView(R.layout.br_link_begin_content_dialog);
        contentLayout = (RelativeLayout)findViewById(R.id.link_begin_content_layout);
        ruleLayout = (RelativeLayout)findViewById(R.id.link_rule_layout);
        time10Radio = (RadioButton)findViewById(R.id.br_link_time_10);
        time15Radio = (RadioButton)findViewById(R.id.br_link_time_15);
        time20Radio = (RadioButton)findViewById(R.id.br_link_time_20);
        contentEdit = (EditText) findViewById(R.id.br_link_content_edit);
        inviteBeginView = (TextView)findViewById(R.id.br_link_invite_begin);
        pkRecordView = (TextView)findViewById(R.id.br_link_pk_record);
        randomTextView = (TextView)findViewById(R.id.br_link_random_text);
        closeButton = (ImageView)findViewById(R.id.link_begin_tips_close);
        questionButton = (ImageView)findViewById(R.id.link_begin_tips_question);
        // The selected time is set along with the radio, because setChecked does not fire the
        // click listeners that normally update it.
        time15Radio.setChecked(true);
        selectedTime = TIME_15_MIN;
        if (mode == MODE_RULE) {
            contentLayout.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.VISIBLE);
        }
        bindClickListeners();
        // The win record is requested as soon as the views exist; its subscription is added to the
        // disposables.
        subscribeRecord();
    }

    /**
     * Must be called after initView, since it touches the radios and edit box. A null bean falls
     * back to the stored invite result; without a usable one the defaults stay. A time other than
     * 600, 900 or 1200 leaves the radios and selectedTime unchanged, and empty content leaves the
     * edit box as it is.
     */
    public void applyInviteBean(PKInviteResultBean bean) {
        this.inviteBean = bean;
        if (inviteBean == null) {
            if (!applyWindowParams()) {
                return;
            }
        }

        if (inviteBean == null) {
            return;
        }

        switch (inviteBean.getTime()) {
            case TIME_10_MIN:
                time10Radio.setChecked(true);
                selectedTime = TIME_10_MIN;
                break;

            case TIME_15_MIN:
                time15Radio.setChecked(true);
                selectedTime = TIME_15_MIN;
                break;

            case TIME_20_MIN:
                time20Radio.setChecked(true);
                selectedTime = TIME_20_MIN;
                break;
        }
        if (!TextUtils.isEmpty(this.inviteBean.getContent())) {
            contentEdit.setText(this.inviteBean.getContent());
        }
    }

    /**
     * Returns true and adopts the stored result only when one exists with a time above zero; a
     * stored result with time 0 counts as absent.
     */
    private boolean applyWindowParams() {
        PKInviteResultBean resultBean = PkBeginDataProperty.getInstance().getPkInviteResult();
        if (resultBean != null && resultBean.getTime() > 0) {
            inviteBean = resultBean;
            return true;
        }
        return false;
    }

    /**
     * Plain click listeners, not checked-change listeners, so only user taps change selectedTime.
     */
    private void bindClickListeners(){
        time10Radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTime = TIME_10_MIN;
            }
        });
        time15Radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTime = TIME_15_MIN;
            }
        });

        time20Radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTime = TIME_20_MIN;
            }
        });

        inviteBeginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In rule mode the begin view does nothing. Empty text is still sent and is
                // labelled "without".
                if (mode == MODE_INVITE) {
                    String content = contentEdit.getText().toString();
                    sendInvite(content, selectedTime);
                }
            }
        });

        randomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchRandomText();
            }
        });
        // Switches from the form to the rules panel without dismissing, and logs that the rules
        // were opened.
        questionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentLayout.setVisibility(View.GONE);
                ruleLayout.setVisibility(View.VISIBLE);
                StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(),
                        "pk_details_rules",
                        "");
            }
        });
        // In invite mode close only returns from the rules panel to the form; in rule mode there
        // is no form, so the dialog is dismissed.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == MODE_RULE) {
                    dismiss();
                } else if (mode == MODE_INVITE) {
                    contentLayout.setVisibility(View.VISIBLE);
                    ruleLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setListener(ILinkInvitePkListener l) {
        this.listener = l;
    }

    /**
     * Does nothing at all unless user info and presenterInfo are present. updatePunishType runs
     * before the request so the label matches the text sent. The time and content are captured and
     * passed on to the listener.
     */
    private void sendInvite(final String content, final int time){
        if (UserMgr.getInstance().getUserInfo() != null && presenterInfo != null) {
            updatePunishType(content);
            OpenLiveApi.askPK(time, UserMgr.getInstance().getUserId(), presenterInfo.lPresenterId, content)
                    .subscribe(new Consumer<AskPKRsp>() {
                        @Override
                        public void accept(AskPKRsp askPKRsp) throws Exception {
                            // A null response leaves the dialog open with no callback, tracking or
                            // statistics.
                            if (askPKRsp == null){return;}
                            if (listener != null) {
                                listener.onInviteSuccess(askPKRsp.getLPKID(), time, content);
                            }
                            LiveMonitor monitor = LiveMonitor.getInstance();
                            // Tracker parameters: own user id, target presenter id, the fixed
                            // values 1 and 0, and the timeout from dynamic config.
                            LinkPKParam linkPKParam = new LinkPKParam(
                                    UserMgr.getInstance().getUserId(),
                                    presenterInfo.lPresenterId,
                                    1,
                                    DynamicConfigValue.getPkTimeOut(),
                                    0);
                            monitor.startTracker(PKTracker.class, linkPKParam);
                            reportInviteSuccess(content);
                            LogUtils.b(askPKRsp);
                            dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // Failures keep the dialog open so the user can change the time or
                            // text and try again.
                            handleInviteError(throwable);

                        }
                    });
        }

    }

    /**
     * Formats the won count into the localized record string and colors the text from the count's
     * first occurrence to the end. For example, if the formatted text were "Wins: 12", recordStr
     * "12" starts at 6 and the span covers 6 to 8. If the count is not found, the plain text is
     * shown.
     */
    private void subscribeRecord(){

        addDisposable(OpenLiveApi.getPKRecord()
                .subscribe(new Consumer<PKRecordRsp>() {
                    @Override
                    public void accept(PKRecordRsp rsp) throws Exception {
                        if (rsp == null || rsp.getRecord() == null){return;}
                        LogUtils.b(rsp);
                        String pkRecordStr = null;
                        String recordStr = "" + rsp.getRecord().getIWon();
                        pkRecordStr = SystemUtil.formatString(getContext().getResources().getString(R.string.br_starshow_pkpunishment_victoryrecord), recordStr);
                        if(pkRecordStr != null){
                            int start = pkRecordStr.indexOf(recordStr );
                            int end = pkRecordStr.length();

                            SpannableString styledText = new SpannableString(pkRecordStr);
                            if (start < 0 || start >= end) {
                                pkRecordView.setText(pkRecordStr);
                            } else {
                                styledText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.br_color_default_purple)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                pkRecordView.setText(styledText);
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

    private void fetchRandomText() {
        int streamLcid;
        try {
            // Reading the room lcid is wrapped so that a NumberFormatException skips the request
            // and leaves the text unchanged.
            streamLcid = (int) LiveConfigProperties.getRoomLcidData().lcid;
            LogUtils.b("huehn getRandomText streamLcid : " + streamLcid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        addDisposable(OpenLiveApi.pkPrefabPunishment(randomCount, streamLcid)
                .subscribe(new Consumer<PKPrefabPunishmentRsp>() {
                    @Override
                    public void accept(PKPrefabPunishmentRsp pkPrefabPunishmentRsp) throws Exception {
                        // Only the first suggested content is used. It replaces the edit text, is
                        // remembered in randomText and switches punishType to "random". An empty
                        // list changes nothing and does not advance randomCount.
                        if (pkPrefabPunishmentRsp == null || pkPrefabPunishmentRsp.getVContents() == null) {
                            return;
                        }
                        if (pkPrefabPunishmentRsp.getVContents().size() > 0) {
                            LogUtils.b(pkPrefabPunishmentRsp);
                            punishType = "random";
                            randomText = pkPrefabPunishmentRsp.getVContents().get(0);
                            contentEdit.setText(pkPrefabPunishmentRsp.getVContents().get(0));
                            randomCount++;
                        } else {
                            LogUtils.b("huehn getRandomText size 0");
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
     * OpenLiveTafErrorHelper reports the error code back through the callback. Codes 1331 and 1326
     * carrying an AskPKRsp show a wait-time toast and report their own state, then return early,
     * so no pk_invite_fail event is logged for them.
     */
    private void handleInviteError(final Throwable throwable) {
        OpenLiveTafErrorHelper.handleErrorCode(true, throwable, new OpenLiveTafErrorHelper.ITafErrorHandleCallback() {
            @Override
            public void onErrorCode(WupError error, boolean promptMessage, int errorCode, String errorMessage) {
                AskPKRsp askPKRsp = null;
                PKState state = null;
                if (error != null && error.mResponse instanceof AskPKRsp) {
                    askPKRsp = (AskPKRsp) error.mResponse;
                }
                Resources resources = App.getInstance().getResources();
                if (askPKRsp != null) {
                    // Whole minutes plus one: 125 s gives 2 + 1 = 3, and exactly 120 s also gives
                    // 3.
                    int minutes = askPKRsp.getIPunishSeconds() / 60 + 1;
                    String minuteStr = "" + minutes;
                    if (errorCode == 1331) {
                        ToastHelper.showToast(SystemUtil.formatString(resources.getString(R.string.br_starshow_pkinvite_waittime), minuteStr), Toast.LENGTH_SHORT);
                        LiveMonitor.getInstance().reportWithParam(PKTracker.class, PKState.ERR_PK_INVITEE_WATING_PUNISH, errorCode);
                        return;
                    } else if (errorCode == 1326) {
                        ToastHelper.showToast(SystemUtil.formatString(resources.getString(R.string.br_starshow_pksend_waittime), minuteStr), Toast.LENGTH_SHORT);
                        LiveMonitor.getInstance().reportWithParam(PKTracker.class, PKState.ERR_PK_INVITER_RUN_AWAY_PUNISH, errorCode);
                        return;
                    }
                }

                // Several codes share one toast text but map to different tracker states. Codes
                // 1328, 1327, 1324, 1323 and 1321 leave state null, and that null is still
                // reported below.
                if (errorCode == 1330) {
                    ToastHelper.showToast(resources.getString(R.string.br_starhosw_pksend_overpeople), Toast.LENGTH_SHORT);
                    state = PKState.ERR_PK_INVITEE_PUNISH;
                } else if (errorCode == 1329) {
                    ToastHelper.showToast(resources.getString(R.string.br_starhosw_pksend_overpeople), Toast.LENGTH_SHORT);
                    state = PKState.ERR_PK_INVITEE_PKING;
                } else if (errorCode == 1328){
                    ToastHelper.showToast(resources.getString(R.string.br_starhosw_pksend_overpeople), Toast.LENGTH_SHORT);
                } else if (errorCode == 1327){
                    String string = resources.getString(R.string.br_starshow_pkinvite_together);
                    try {
                        // Formatting with the presenter name is guarded so that a failure falls
                        // back to the unformatted resource string.
                        string = SystemUtil.formatString(string, presenterInfo.getSName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastHelper.showToast(string, Toast.LENGTH_SHORT);
                } else if (errorCode == 1325) {
                    ToastHelper.showToast(resources.getString(R.string.br_starhosw_pksend_overpeople), Toast.LENGTH_SHORT);
                    state = PKState.ERR_PK_INVITER_PUNISH;
                } else if (errorCode == 1324) {
                    ToastHelper.showToast(resources.getString(R.string.br_starhosw_pksend_overpeople), Toast.LENGTH_SHORT);
                } else if (errorCode == 1323) {
                    ToastHelper.showToast(resources.getString(R.string.br_starhosw_pksend_overpeople), Toast.LENGTH_SHORT);
                } else if (errorCode == 1322) {
                    ToastHelper.showToast(resources.getString(R.string.br_starhosw_pksend_overpeople), Toast.LENGTH_SHORT);
                    state = PKState.ERR_PK_INVITEE_BUSY;
                } else if (errorCode == 1321) {
                    ThrowbleTipsToast.show(throwable);
                } else if (errorCode == 1338) {
                    ToastHelper.showToast(SystemUtil.formatString(resources.getString(R.string.br_starshow_pkpunishment_comfilm), resources.getString(R.string.br_url_fail_prompt_message4)), Toast.LENGTH_SHORT);
                    state = PKState.ERR_PK_INVITER_CONTENT_SENSITIVE;
                } else if (errorCode == 1332) {
                    ToastHelper.showToast(resources.getString(R.string.br_starshow_pksend_limit), Toast.LENGTH_SHORT);
                    state = PKState.ERR_PK_INVITER_INVITE_COUNT_LIMITE;
                } else {
                    // Any unlisted code counts as an API exception, and the throwable's message is
                    // stored in that state's desc before reporting.
                    ToastHelper.showToast(resources.getString(R.string.br_starshow_pkinvite_pkunormal), Toast.LENGTH_SHORT);
                    state = PKState.ERR_PK_INVITE_API_EXCEPTION;
                    state.desc = throwable.getMessage();
                }

                // The failure event records the numeric code and whether the invite came from the
                // friend list, read from UserLinkListDialog's static flag.
                HashMap<String, String> parmMap = new HashMap<>();
                parmMap.put("reason", errorCode + "");
                parmMap.put("people", UserLinkListDialog.isFriendInvite ?
                        "friend"
                        : "non_friend");
                StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(),
                        "pk_invite_fail",
                        parmMap);
                LiveMonitor.getInstance().reportWithParam(PKTracker.class, state, errorCode);
            }
        });

    }

    // Classifies the punishment text for statistics: empty, unchanged random suggestion or own text.
    private void updatePunishType(String finaContent) {
        if (TextUtils.isEmpty(finaContent)) {
            punishType = "without";
        } else {
            // A suggestion sent unchanged stays "random"; an edited one becomes "own". Fetching
            // another suggestion later resets the label to "random".
            if ("random".equals(punishType)) {
                if (!finaContent.equals(randomText)) {
                    punishType = "own";
                }
            } else {
                punishType = "own";
            }
        }
    }

    /**
     * Runs only after a successful invite. It logs the send, then the chosen duration in seconds
     * with the punish label, then the punishment text itself.
     */
    private void reportInviteSuccess(String content) {
        StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(),
                "pk_send_successs",
                "",
                "way",
                "conneting");
        HashMap<String, String> map = new HashMap<>();
        map.put("time", "" + selectedTime);
        map.put("punish", punishType);
        StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(),
                "pk_details_comfilm",
                map);
        StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(),
                "pk_punishment_worte",
                "",
                "contact", content);

    }

    /**
     * Receives the PK id from the AskPKRsp, the duration in seconds and the text that was sent.
     */
    public interface ILinkInvitePkListener {
        void onInviteSuccess(long lPkId, int time, String content);
    }
}

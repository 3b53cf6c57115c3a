/*
 * Lets the user turn stranger messages on or off and, while they are on, clear or mark as read all
 * stranger messages by posting bus events. The switch starts from a stored preference and is
 * overwritten by the server profile. After that it changes only when the server echoes back a
 * value from a set request. applyStatus is the single place that stores the value, redraws the
 * switch and picks the result code that finish returns to the caller.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetUserProfileRsp;
import com.duowan.NimoStreamer.SetUserProfileRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.msg.MsgApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MsgStrangerSettingActivity extends BaseAppCompatActivity {

    /**
     * Profile key and its two string values: "1" accepts and "0" rejects.
     */
    public static final String ACCEPT_STRANGERS_KEY = "AcceptStrangersMessages";
    public static final String ACCEPT_VALUE = "1";
    public static final String REJECT_VALUE = "0";
    public static final int REQUEST_CODE = 2000;

    /**
     * Returned to the caller by finish: RESULT_OPENED after the status became accept,
     * RESULT_CLOSED after it became reject.
     */
    public static final int RESULT_OPENED = 2001;
    public static final int RESULT_CLOSED = 2002;

    private ImageView backButton;
    private RelativeLayout clearMessageLayout;
    private RelativeLayout readMessageLayout;
    private ImageView switchOnButton;
    private ImageView switchOffButton;
    private ImageView switchBackground;


    /**
     * Last status applied on this screen; applyStatus compares against it to skip repeats.
     */
    private String receiveStatus = "";

    /**
     * Current switch position; a tap requests its opposite.
     */
    private boolean accepting = true;

    /**
     * Stays 0 unless applyStatus sees a real change, so leaving without one returns 0.
     */
    private int resultCode = 0;

    /**
     * Time in milliseconds of the last accepted tap; 0 means the switch has not been tapped yet.
     */
    private long lastToggleTime;
    private long currentToggleTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_stranger_msg_setting);

        initViews();
        bindClicks();
        markActivityCalled();
        loadProfile();
    }

    private void initViews() {
        backButton = findViewById(R.id.msg_setting_stranger_back);
        clearMessageLayout = findViewById(R.id.msg_setting_clear_message);
        readMessageLayout = findViewById(R.id.msg_setting_readed_message);

        switchBackground = findViewById(R.id.msg_switch_stranger_bg);
        switchOnButton = findViewById(R.id.msg_setting_switch_button_true);
        switchOffButton = findViewById(R.id.msg_setting_switch_button_false);

    }

    private void bindClicks() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        clearMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtil.post(new EBMessage.ChatClearStrangerMessage());
                ToastHelper.showToast(getResources().getString(R.string.br_app_msetting_delete), Toast.LENGTH_SHORT);
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "message_setting_clear","");

            }
        });

        readMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtil.post(new EBMessage.ChatReadStrangerMessage());
                ToastHelper.showToast(getResources().getString(R.string.br_app_msetting_allread), Toast.LENGTH_SHORT);
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "message_setting_read","");
            }
        });


        switchBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(lastToggleTime == 0){// 说明还没点击过
                    MsgStrangerSettingActivity.this.sendAcceptSetting(!accepting);
                } else {// 3s 内不能连续点击

                    currentToggleTime = System.currentTimeMillis();
                    // Counts whole seconds, truncated by integer division. A gap of 2999 ms gives
                    // 2 and is ignored, while 3000 ms gives 3 and goes through.
                    long toggleInterval = (currentToggleTime - lastToggleTime)/1000;
                    if(toggleInterval<3){// 点击间隔小于3s不允许操作
                        // Returning here skips the timestamp update, so a blocked tap does not
                        // restart the three-second wait.
                        return;
                    } else {
                        MsgStrangerSettingActivity.this.sendAcceptSetting(!accepting);
                    }

                }

                // Stamped after the request is sent, both on the first tap and on later accepted
                // taps.
                lastToggleTime = System.currentTimeMillis();
            }
        });
    }

    private void markActivityCalled() {
        // Runs before loadProfile, so the switch shows the stored state while the server reply is
        // pending; a missing preference counts as accept.
        receiveStatus = SharedConfig.getInstance(this).getString("stranger_setting_receiver", ACCEPT_VALUE);
        if (receiveStatus.equals(REJECT_VALUE)) {
            showRejectedState();
            accepting = false;
        } else if (receiveStatus.equals(ACCEPT_VALUE)){
            showAcceptedState();
            accepting = true;
        }
    }

    private void sendAcceptSetting(boolean isOpen) {
        // For example, while accepting is true a tap calls this with false, which sends "0".
        String accept = isOpen?ACCEPT_VALUE :REJECT_VALUE;

        Map<String, String> settings = new HashMap<>();

        settings.put(ACCEPT_STRANGERS_KEY, accept);
        addDisposable(MsgApi.setUserProfile(settings).subscribe(new Consumer() {
            public void accept(Object t) throws Exception {
                handleResponse((SetUserProfileRsp) t);
            }

            public void handleResponse(SetUserProfileRsp resp) throws Exception {
                if (resp != null && resp.getMUserProfile() != null) {
                    Map<String, String> settings = resp.getMUserProfile();
                    // Nothing changes locally until a reply holds the key; a failed or empty reply
                    // leaves the switch where it was, and an error is only printed.
                    if (settings.containsKey(ACCEPT_STRANGERS_KEY)) {

                        // The statistic records the requested direction, not the value the server
                        // returned.
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "message_setting_follow","", "result", isOpen?"open":"close");

                        applyStatus(resp.getMUserProfile().get(ACCEPT_STRANGERS_KEY));

                    }
                }
            }

        }, new Consumer() {
            public void accept(Object t) throws Exception {
                handleError((Throwable) t);
            }

            public void handleError(Throwable error) throws Exception {
                error.printStackTrace();
            }
        }));
    }


    private void loadProfile() {
        ArrayList<String> list = new ArrayList<>();
        list.add(ACCEPT_STRANGERS_KEY);

        // A server value that differs from the stored one is applied and also sets resultCode, so
        // simply opening and closing this screen can still report a change to the caller.
        addDisposable(MsgApi.getUserProfile(list).subscribe(new Consumer() {
            public void accept(Object t) throws Exception {
                handleProfile((GetUserProfileRsp) t);
            }

            public void handleProfile(GetUserProfileRsp resp) throws Exception {
                if (resp != null && resp.getMUserProfile() != null) {
                    Map<String, String> settings = resp.getMUserProfile();
                    if (settings.containsKey(ACCEPT_STRANGERS_KEY)) {
                        applyStatus(settings.get(ACCEPT_STRANGERS_KEY));
                    }

                    LogUtils.b(resp);
                }
            }

        }, new Consumer() {
            public void accept(Object t) throws Exception {
                handleError((Throwable) t);
            }

            public void handleError(Throwable error) throws Exception {
                error.printStackTrace();
            }
        }));
    }

    private void applyStatus(String status) {
        // Null is ignored, and so is a value equal to receiveStatus, so a repeated reply neither
        // rewrites the preference nor sets a result code.
        if(status == null){
            return;
        }

        if (receiveStatus.equals(status)) {
            return;
        }

        receiveStatus = status;

        // MsgSettingActivity falls back to this same preference, so storing it keeps both screens
        // in step even when no result is delivered.
        SharedConfig.getInstance(this).commitString("stranger_setting_receiver", receiveStatus);

        // Values other than "0" and "1" are stored but leave the switch, accepting and resultCode
        // unchanged.
        if (status.equals(MsgStrangerSettingActivity.REJECT_VALUE)) {
            showRejectedState();
            accepting = false;
            resultCode = RESULT_CLOSED;
        } else if (status.equals(MsgStrangerSettingActivity.ACCEPT_VALUE)){
            showAcceptedState();
            accepting = true;
            resultCode = RESULT_OPENED;
        }
    }

    /**
     * The clear and mark-read rows are visible only while strangers are accepted.
     */
    private void showAcceptedState(){
        switchBackground.setBackground(getResources().getDrawable(R.drawable.br_circle_image_true));
        switchOnButton.setVisibility(View.VISIBLE);
        switchOffButton.setVisibility(View.GONE);

        clearMessageLayout.setVisibility(View.VISIBLE);
        readMessageLayout.setVisibility(View.VISIBLE);
    }

    private void showRejectedState(){
        switchBackground.setBackground(getResources().getDrawable(R.drawable.br_circle_image_false));
        switchOnButton.setVisibility(View.GONE);
        switchOffButton.setVisibility(View.VISIBLE);

        clearMessageLayout.setVisibility(View.GONE);
        readMessageLayout.setVisibility(View.GONE);
    }

    @Override
    public void finish() {

        // Overriding finish puts resultCode on every call to finish, including the one from the
        // back button.
        setResult(resultCode);

        super.finish();
    }

}

/*
 * Shows whether messages from strangers are accepted and opens the screen that changes this
 * setting. The label is filled first from the locally stored value, then from the server profile
 * once it arrives, and again from the result code when the stranger screen closes. All three
 * sources end in the same two strings, one for accept and one for reject.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetUserProfileRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.msg.MsgApi;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public class MsgSettingActivity extends BaseAppCompatActivity {

    private LinearLayout strangerLayout;
    private TextView strangerStatusText;
    private ImageView backButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_msg_setting);

        // initViews must run before loadSettings, because the reply handler writes to
        // strangerStatusText.
        initViews();
        bindClicks();
        markActivityCalled();
        loadSettings();
    }

    private void initViews() {
        backButton = findViewById(R.id.msg_setting_back);
        strangerLayout = findViewById(R.id.msg_setting_stranger_layout);
        strangerStatusText = findViewById(R.id.msg_setting_stranger_tv);

        // An empty argument makes updateStatusText fall back to the stored preference, so the
        // label is set before any network reply arrives.
        updateStatusText("");

    }

    private void bindClicks() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        strangerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MsgSettingActivity.this, MsgStrangerSettingActivity.class);
                // 2000 equals MsgStrangerSettingActivity.REQUEST_CODE, which onActivityResult
                // compares against.
                startActivityForResult(intent,2000);
            }
        });
    }

    private void markActivityCalled() {
    }

    private void loadSettings() {
        // Asks the server for the accept-strangers entry only. The label changes only when the
        // reply contains that key; errors are just printed and the local value stays on screen.
        ArrayList<String> list = new ArrayList<>();
        list.add(MsgStrangerSettingActivity.ACCEPT_STRANGERS_KEY);

        addDisposable(MsgApi.getUserProfile(list).subscribe(new Consumer() {
            public void accept(Object t) throws Exception {
                handleProfile((GetUserProfileRsp) t);
            }

            public void handleProfile(GetUserProfileRsp resp) throws Exception {
                if (resp != null && resp.getMUserProfile() != null) {
                    Map<String, String> settings = resp.getMUserProfile();
                    if (settings.containsKey(MsgStrangerSettingActivity.ACCEPT_STRANGERS_KEY)) {
                        updateStatusText(settings.get(MsgStrangerSettingActivity.ACCEPT_STRANGERS_KEY));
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

    private void updateStatusText(String status) {

        // TextUtils.isEmpty covers both null and "", and either reads the stored preference, with
        // ACCEPT_VALUE as the default when nothing is stored.
        if (TextUtils.isEmpty(status)) {
            status = SharedConfig.getInstance(this).getString("stranger_setting_receiver", MsgStrangerSettingActivity.ACCEPT_VALUE);
        }

        // Only "0" and "1" change the label; any other value leaves it as it was.
        if (status.equals(MsgStrangerSettingActivity.REJECT_VALUE)) {
            strangerStatusText.setText(getResources().getString(R.string.br_app_message_nonews));
        } else if (status.equals(MsgStrangerSettingActivity.ACCEPT_VALUE)) {
            strangerStatusText.setText(getResources().getString(R.string.br_app_message_setac));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 0, which the stranger screen returns when its status never changed, matches
        // neither branch and keeps the current label.
        if (requestCode == MsgStrangerSettingActivity.REQUEST_CODE && resultCode == MsgStrangerSettingActivity.RESULT_OPENED) {
            strangerStatusText.setText(getResources().getString(R.string.br_app_message_setac));
        } else if (requestCode == MsgStrangerSettingActivity.REQUEST_CODE && resultCode == MsgStrangerSettingActivity.RESULT_CLOSED) {
            strangerStatusText.setText(getResources().getString(R.string.br_app_message_nonews));
        }
    }
}

/*
 * Dialog that asks the user to allow floating-window permission. Before Android M (API 23) it
 * shows a title, a remember checkbox and one message; on M and later the title is hidden and a
 * different message is shown in dark text. Each button reports a click event with its choice,
 * stores the remember setting on older versions, posts a cancel or request message on the event
 * bus, and then dismisses the dialog.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;

/**
 * 悬浮窗权限引导对话框
 */

public class FloatPermissionGuideDialog extends BaseDialog implements View.OnClickListener {
    private Button positiveButton;
    private Button neutralButton;
    private TextView titleView;
    private TextView messageView;
    private CheckBox rememberCheckBox;
    /**
     * Set in initView from the SDK level; it also tells whether rememberCheckBox was looked up.
     */
    private boolean isLegacyVersion = true;

    public FloatPermissionGuideDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        super.initView();
        isLegacyVersion = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        setContentView(R.layout.br_fragment_alert_window_tip);
        positiveButton = (Button) findViewById(R.id.button_positive);
        neutralButton = (Button) findViewById(R.id.button_neutral);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);

        if (isLegacyVersion) {
            titleView.setVisibility(View.VISIBLE);
            // The checkbox is only fetched here, so it stays null on M and later.
            rememberCheckBox = (CheckBox) findViewById(R.id.remeber_cb);
            rememberCheckBox.setVisibility(View.VISIBLE);

            titleView.setText(App.getResString(R.string.br_live_setting_permitt_2));
            messageView.setText(App.getResString(R.string.br_live_setting_permitt_3));
        } else {
            titleView.setVisibility(View.GONE);
            messageView.setText(App.getResString(R.string.br_live_setting_permitt_1));
            messageView.setTextColor(Color.parseColor("#ff222222"));
        }

        positiveButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.button_neutral) {
            // Both buttons report the same event name and differ only in the last value.
            StatisticsEvent.reportEventWithTypeAndPair(0L, "ready_fw_permission_click", "", "click", "cancel");
            applyRememberChoice(false);
            EventBusUtil.post(new EBMessage.AlertWindowPermissionCancel());
            dismiss();
        } else if (i == R.id.button_positive) {
            StatisticsEvent.reportEventWithTypeAndPair(0L, "ready_fw_permission_click", "", "click", "comfirm");
            applyRememberChoice(true);
            EventBusUtil.post(new EBMessage.AlertWindowPermissionRequest());
            dismiss();
        }
    }

    private void applyRememberChoice(boolean right) {
        // Guarded by the same flag because rememberCheckBox is null on newer versions; the stored
        // value is whether the box is ticked.
        if (isLegacyVersion) {
            PermissionTool.setRememberFloatPermission(rememberCheckBox.isChecked());
        }
    }
}

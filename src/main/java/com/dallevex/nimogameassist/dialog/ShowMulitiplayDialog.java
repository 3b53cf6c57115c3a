/*
 * Shows a two-button prompt for an activity, with the activity's title as the message or a default
 * string resource when the title is empty. Cancel only dismisses the dialog. Confirm reports a
 * click statistic, opens the activity's jump URL in PushWebActivity and then dismisses. The
 * activity bean is fixed at construction and read again when confirm is clicked.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.ConfigsResponse;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;

public class ShowMulitiplayDialog extends BaseDialog {

    private TextView msgText;
    private Button cancelButton;
    private Button confirmButton;

    /**
     * Never null after construction, because the constructor swaps a missing bean for an empty
     * one. This lets the confirm handler call getTitle and getJumpUrl without guarding the bean.
     */
    private ConfigsResponse.DataBean.ResultBean.ActivityInfoViewsBean activityInfo;

    public ShowMulitiplayDialog(Context context, DialogBuild.DialogInfo dialogInfo, ConfigsResponse.DataBean.ResultBean.ActivityInfoViewsBean activityInfo) {
        super(context, dialogInfo);
        this.activityInfo = activityInfo;
        // With an empty bean, the dialog shows the default message and confirm passes whatever the
        // empty bean's getters return.
        if (this.activityInfo == null) {
            this.activityInfo = new ConfigsResponse.DataBean.ResultBean.ActivityInfoViewsBean();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_show_mulitiplay_dialog);
        msgText = (TextView) findViewById(R.id.show_msg);
        cancelButton = (Button) findViewById(R.id.two_btn_msg_dialog_cancle);
        confirmButton = (Button) findViewById(R.id.two_btn_msg_dialog_confirm);
        // This is the default text. It is replaced only when the title is non-empty, so a null or
        // empty title falls back to this resource.
        String hintShowMulitiplayMsg = getContext().getResources().getString(R.string.br_gamelifestyle_content);
        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.getTitle())) {
            hintShowMulitiplayMsg = activityInfo.getTitle();
        }
        msgText.setText(hintShowMulitiplayMsg);
        // Attaches the click handlers to both buttons, so it must run after the findViewById calls
        // above have assigned them.
        applyWindowParams();
    }

    private void applyWindowParams() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The UDB user id is sent twice: as the event's user and, turned into a string, as
                // the value of the uid pair.
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "user/click/joinin/gamelifestyleact", "",
                        "uid", "" + UserMgr.getInstance().getUdbUserId());
                PushWebActivity.start(getContext(), activityInfo.getTitle(), activityInfo.getJumpUrl());
                dismiss();
            }
        });
    }
}

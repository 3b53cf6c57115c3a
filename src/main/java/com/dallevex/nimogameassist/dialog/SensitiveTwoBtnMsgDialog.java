/*
 * Reuses the two-button message dialog but hides its message line and shrinks the title to 13sp,
 * so the title carries the whole text.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class SensitiveTwoBtnMsgDialog extends TwoBtnMsgDialog {


    private  TextView messageView;
    private  TextView titleView;

    public SensitiveTwoBtnMsgDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        // Looked up only after the parent's setup has run, since the parent dialog provides these
        // views.
        messageView = (TextView) super.findViewById(R.id.two_btn_msg_dialog_msg);
        titleView = (TextView) super.findViewById(R.id.two_btn_msg_dialog_title);

        messageView.setVisibility(View.GONE);
        // The single-argument setTextSize is in sp units.
        titleView.setTextSize(13);
    }


    public SensitiveTwoBtnMsgDialog setTitleText(String title) {
        // A null title, or a call made before initView, leaves the title unchanged. The method
        // returns this for chaining.
        if (title != null && titleView != null) {
            titleView.setText(title);
        }

        return this;
    }
}

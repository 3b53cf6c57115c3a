/*
 * Shows a registration notice that cannot be closed by touching outside it, with a confirm text
 * and a link to the user agreement. Confirming only forwards to the listener, which decides
 * whether to dismiss. Every dismiss call then notifies the listener through onDismissed.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.NormalTextWebViewActivity;
import com.dallevex.nimogameassist.view.login.AutoLinkTextView;

public class RegisterTipsDialog extends BaseDialog {
    private TextView tipsText;
    private AutoLinkTextView contentLinkText;
    /**
     * May be null; each use checks for it first.
     */
    private IClickListener clickListener;

    public RegisterTipsDialog(Context context, DialogBuild.DialogInfo dialogInfo, IClickListener listener) {
        super(context, dialogInfo);
        this.clickListener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_register_tips_dialog);
        setCanceledOnTouchOutside(false);
        tipsText = findViewById(R.id.register_tips_text);
        contentLinkText = findViewById(R.id.register_tips_content);

        bindListeners();
    }

    private void bindListeners() {
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickListener) {
                    clickListener.onConfirmClick(RegisterTipsDialog.this);
                }
            }
        });

        contentLinkText.setiClickAutoLink(new AutoLinkTextView.IClickAutoLink() {
            @Override
            public void onLinkClick(boolean isCliked) {
                // Opens the user agreement in the web activity and reports the click, leaving this
                // dialog open.
                Intent intent = new Intent(getContext(), NormalTextWebViewActivity.class);
                Bundle bundleHelp = new Bundle();
                bundleHelp.putString("web_title", getContext().getResources().getString(R
                        .string.br_about_protocol));
                bundleHelp.putString("web_url", NormalTextWebViewActivity.getUserProtocolUrl());

                intent.putExtra("web_content", bundleHelp);
                getContext().startActivity(intent);

                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                        "non_eighteen_poppup_click", "", "button", "useragreement");
            }
        });
    }

    @Override
    public void dismiss() {
        // The listener is told after the base dismiss has run, on every dismiss, whatever caused
        // it.
        super.dismiss();
        if (null != clickListener) {
            clickListener.onDismissed();
        }
    }

    public interface IClickListener {
        void onConfirmClick(BaseDialog dialog);

        void onDismissed();
    }

}

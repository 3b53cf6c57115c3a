/*
 * Shows a birthday tip whose sentence holds a clickable link to a region-specific web page, plus a
 * confirm button passed to a caller-supplied listener. Both the link and the confirm tap send the
 * same tracking event with a different button value. The link needs its span range, colour and a
 * LinkMovementMethod on the TextView, all set up when the view is created.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class SetBirthdayTipDialog extends BaseDialog implements View.OnClickListener {

    private TextView birthdayInfo;
    private TextView defineText;
    private SetBirthdayTipDialog.DialogButtonClickListener listener;
    private SpannableStringBuilder spannable;
    private Activity activity;

    /**
     * Delegates to setOutsideCancelable, so both names end up calling setOutsideTouchCancelable.
     */
    @Override
    public BaseDialog setCancelOnTouchOutside(boolean outsideCancelable) {
        return setOutsideCancelable(outsideCancelable);
    }

    public SetBirthdayTipDialog(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm id is handled. Taps on the info text also arrive here but fall to
        // default, so the link is handled by its ClickableSpan instead.
        switch(v.getId()) {
            case R.id.tv_birthday_define:
                // Both the callback and the "confirm" tracking event are skipped when no listener
                // is set.
                if(listener != null) {
                    listener.onDefine(this,v);
                    track("confirm");
                }
            default:
                break;
        }

    }

    public SetBirthdayTipDialog setListener(SetBirthdayTipDialog.DialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public SetBirthdayTipDialog setOutsideCancelable(boolean outsideCancelable) {
        setOutsideTouchCancelable(outsideCancelable);
        return this;
    }

    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_set_birthday, null);
        birthdayInfo = (TextView) view.findViewById(R.id.tv_info_birthday);
        birthdayInfo.setOnClickListener(this);
        defineText = (TextView) view.findViewById(R.id.tv_birthday_define);
        defineText.setOnClickListener(this);
        setupAgreementText(birthdayInfo);
        return view;
    }

    private void setupAgreementText(TextView textView) {
        String string = ResourceUtils.getString(R.string.signup_account_agreement);
        String agreement = ResourceUtils.getString(R.string.signup_account_agreement2);
        int index = string.indexOf("%");
        string = String.format(string, agreement);
        // Created only once and then appended to, so each call adds the sentence again to the same
        // builder.
        if (this.spannable == null) {
            this.spannable = new SpannableStringBuilder();
        }

        this.spannable.append(string);
        this.spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUserAgreement();
            }
        }, index, agreement.length() + index, 18);
        this.spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_6f00ed)), index, agreement.length() + index, 18);
        textView.setText(this.spannable);
        // A fully transparent highlight keeps a tap on the link from flashing a background colour.
        textView.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without a LinkMovementMethod the ClickableSpan would never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openUserAgreement() {
        // The page URL is the constant with the current region code appended, and an empty string
        // is passed as the second argument.
        WebBrowserActivity.start(this.activity, Constant.WEB_SET_BIRTHDAY_URL + RegionProvider.getRegionCode(), "");
        track("useragreement");
    }

    /**
     * Sends the event with a single "button" parameter, either "confirm" or "useragreement".
     */
    private void track(String button){
        Map<String,String> params = new HashMap<>();
        params.put("button",button);
        DataTrackerManager.getInstance().onEvent("non_eighteen_poppup_click",params);
    }

    public interface DialogButtonClickListener {
        void onDefine(SetBirthdayTipDialog dialog, View view);
    }
}

/*
 * A dialog with authorize and decline buttons and an underlined, tappable privacy policy line.
 * createContentView inflates the layout, wires both buttons to this class's onClick and builds the
 * privacy text. onClick forwards the tapped button to the listener set through
 * setButtonClickListener, passing the dialog so the listener can act on it. Tapping the privacy
 * text opens the policy page in WebBrowserActivity.
 */
package com.dallevex.nimo.home.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class CollectionUploadDialog extends BaseDialog implements View.OnClickListener {

    private DialogButtonClickListener listener;

    private TextView authorizeButton;
    private TextView notAuthorizeButton;
    private TextView privacyText;
    private SpannableStringBuilder privacySpannable;
    private Activity activity;

    public CollectionUploadDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; when no listener is set, a tap does nothing here.
        int id = v.getId();
        if (id == R.id.tv_authorization) {
            if (listener != null) {
                listener.onAuthorizeClick(this, v);
            }
        } else if (id == R.id.tv_not_authorization) {
            if (listener != null) {
                listener.onNotAuthorizeClick(this, v);
            }
        }
    }

    /**
     * Returns the dialog so calls can be chained.
     */
    public CollectionUploadDialog setButtonClickListener(DialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public CollectionUploadDialog setCancelableOnTouchOutside(boolean cancel) {
        this.applyCancelableOnTouchOutside(cancel);
        return this;
    }

    @Override
    protected View createContentView(Activity activity, LayoutInflater layoutInflater) {
        // With a null parent, the root element's layout_* attributes are not applied.
        View view = layoutInflater.inflate(R.layout.dialog_app_collection, null);
        authorizeButton = (TextView) view.findViewById(R.id.tv_authorization);
        notAuthorizeButton = (TextView) view.findViewById(R.id.tv_not_authorization);
        privacyText = (TextView) view.findViewById(R.id.tv_privacy_collection);
        authorizeButton.setOnClickListener(this);
        notAuthorizeButton.setOnClickListener(this);
        setupPrivacyText(privacyText);
        return view;
    }

    private void setupPrivacyText(TextView textView) {
        String text = ResourceUtils.getString(com.dallevex.nimo.R.string.about_privacy_policy);
        // Created once and kept, so a rebuilt content view reuses the same builder.
        if (privacySpannable == null) {
            privacySpannable = new SpannableStringBuilder();
        }
        privacySpannable.clearSpans();
        privacySpannable.append(text);
        // 设置点击事件
        privacySpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacyPolicy();
            }
        }, 0, privacySpannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        //设置颜色
        privacySpannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(com.dallevex.nimo.R.color.text_color_purple_to_white)), 0, privacySpannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 设置下划线
        privacySpannable.setSpan(new UnderlineSpan(), 0, privacySpannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(privacySpannable);
        // A fully transparent highlight, so tapping the link shows no selection colour.
        textView.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openPrivacyPolicy() {
        // The URL is the static article base plus a fixed path; the empty string is passed as the
        // title argument.
        WebBrowserActivity.launch(activity, Constant.WEB_ARTICLE_STATIC_URL + "1033/privacy_policy.html", "");
    }

    private void trackClick(String button) {
        Map<String, String> params = new HashMap<>();
        params.put("button", button);
        DataTrackerManager.getInstance().onEvent("non_eighteen_poppup_click", params);
    }

    public interface DialogButtonClickListener {
        void onAuthorizeClick(CollectionUploadDialog dialog, View view);

        void onNotAuthorizeClick(CollectionUploadDialog dialog, View view);
    }
}

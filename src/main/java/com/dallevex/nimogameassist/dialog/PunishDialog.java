/*
 * Shows a penalty notice whose body comes from a string template filled with the target name, a
 * link label, the reason and extra info. The first occurrence of the link label becomes a
 * clickable span that opens the community guidance page in a web activity. The first occurrence of
 * the target name is coloured red. Below the body, the time and contact email lines are each built
 * as a grey heading over a black value. Both the close icon and the punish text simply dismiss the
 * dialog.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.ui.appsetting.NormalTextWebViewActivity;

public class PunishDialog extends BaseDialog {
    private int punishType;
    private String targetName;
    private String reason;
    private String extraInfo;
    private long timestamp;
    /**
     * Filled by populateViews; whether each of these is empty decides which views get text or are
     * hidden.
     */
    private String templateText = "";
    private String timeString = "";
    private String emailAddress = "";

    private ImageView closeButton;
    private TextView punishText;
    private TextView contentText;
    private TextView timeText;
    private TextView emailText;

    /**
     * Null or empty strings are stored as "", so the template is filled with empty text rather
     * than null.
     */
    public PunishDialog(Context context, DialogBuild.DialogInfo dialogInfo, int punishType, String targetName, String
            reason, String extraInfo, long timestamp) {
        super(context, dialogInfo);
        this.punishType = punishType;
        this.targetName = TextUtils.isEmpty(targetName) ? "" : targetName;
        this.reason = TextUtils.isEmpty(reason) ? "" : reason;
        this.extraInfo = TextUtils.isEmpty(extraInfo) ? "" : extraInfo;
        this.timestamp = timestamp;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_punish_dialog);
        closeButton = findViewById(R.id.punish_dialog_close);
        punishText = findViewById(R.id.punish_text);
        contentText = findViewById(R.id.punish_dialog_content);
        timeText = findViewById(R.id.punish_dialog_time);
        emailText = findViewById(R.id.punish_dialog_email);

        bindListeners();

        populateViews();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        punishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The template is formatted first; if that throws, nothing else is set, and the time and email
     * views keep their layout defaults. The link span is added before the highlight, so both spans
     * end up on one builder.
     */
    private void populateViews() {
        String linkText = getContext().getResources().getString(R.string.br_convention_regulation);
        try {
            templateText = SystemUtil.formatString(getContext().getResources().getString(R.string
                            .br_convention_template1),
                    targetName, linkText, reason, extraInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A timestamp of 0 means no time, and the time line is hidden.
        if (timestamp != 0) {
            timeString = SystemUtil.formatTimestamp(timestamp, "yyyy/MM/dd HH:mm");
        }

        emailAddress = getFeedbackEmail();

        if (!TextUtils.isEmpty(templateText)) {
            SpannableStringBuilder ssbLink = makeLinkText(templateText, linkText);
            try {
                contentText.setText(highlightText(ssbLink, targetName));
                // LinkMovementMethod routes taps to the ClickableSpan, and the transparent
                // highlight colour hides the tap highlight behind the link.
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                contentText.setHighlightColor(0x00000000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(timeString)) {
            timeText.setText(buildTwoColorText(getContext().getResources().getString(R.string
                            .br_convention_template1_1),
                    getContext().getResources().getColor(R.color.br_common_font_gray),
                    timeString, getContext().getResources().getColor(R.color.br_common_font_black)));
        } else {
            timeText.setVisibility(View.GONE);
        }

        // An empty email leaves this view as inflated rather than hiding it, unlike the time line.
        if (!TextUtils.isEmpty(emailAddress)) {
            emailText.setText(buildTwoColorText(getContext().getResources().getString(R.string
                            .br_convention_template1_2),
                    getContext().getResources().getColor(R.color.br_common_font_gray),
                    emailAddress, getContext().getResources().getColor(R.color.br_common_font_black)));
        }
    }

    private String getFeedbackEmail() {
        return getContext().getResources().getString(R.string.br_feedback_email);
    }

    /**
     * Colours only the first occurrence of highlightText; for the text "Bob broke rule X" and
     * highlight "Bob", the span covers 0 to 3. An empty builder gives a new empty builder, and an
     * empty or absent highlight returns the builder unchanged. The span is added to the passed
     * builder itself, which is also what is returned.
     */
    private SpannableStringBuilder highlightText(SpannableStringBuilder builder, String highlightText) {
        if (null == builder || TextUtils.isEmpty(builder.toString())) {
            return new SpannableStringBuilder("");
        }

        if (TextUtils.isEmpty(highlightText)) {
            return builder;
        }

        try {
            String text = builder.toString();
            if (!text.contains(highlightText)) {
                return builder;
            }

            int highlightStart = text.indexOf(highlightText);
            int highlightEnd = highlightText.length() + highlightStart;
            if (highlightEnd <= highlightStart || highlightEnd > text.length()) {
                return builder;
            }

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext()
                    .getResources().getColor(R.color.br_punish_red));
            builder.setSpan(foregroundColorSpan, highlightStart, highlightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder;
    }

    /**
     * Returns an empty builder when either argument is empty, and plain text when the label does
     * not occur. Otherwise the label's first occurrence becomes a purple, underlined link. If
     * adding the span throws, a fresh builder without spans is returned.
     */
    private SpannableStringBuilder makeLinkText(String text, String linkText) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(linkText)) {
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        if (!text.contains(linkText)) {
            return builder;
        }

        int start = text.indexOf(linkText);
        int end = linkText.length() + start;
        if (end <= start || end > text.length()) {
            return builder;
        }

        try {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        Intent intent = new Intent(getContext(), NormalTextWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("web_title", getContext().getResources().getString(R.string
                                .br_setting_community_guid));
                        // The address is formatted with the language code from the utils
                        // SystemUtil, a different class from the imported core SystemUtil.
                        bundle.putString("web_url", SystemUtil.formatString(
                                "https://web-article.streamapp-static.example/p/%s/community_guidance.html",
                                com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode()));
                        intent.putExtra("web_content", bundle);
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the dialog's context
                        // is not an activity; the dialog is dismissed once the page has been
                        // started.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                        dismiss();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
                    ds.setUnderlineText(true);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableStringBuilder(text);
        }

        return builder;
    }

    /**
     * Joins the two strings with a newline. The first string gets line1_color, and everything
     * after it, newline included, gets line2_color. For "ab" and "xyz" the text is "ab\nxyz", with
     * spans 0 to 2 and 2 to 6. If either string is empty, the result is an empty builder.
     */
    private SpannableStringBuilder buildTwoColorText(String line1_text, int line1_color,
                                                     String line2_text, int line2_color) {
        if (TextUtils.isEmpty(line1_text) || TextUtils.isEmpty(line2_text)) {
            return new SpannableStringBuilder("");
        }

        try {
            String text = line1_text + "\n" + line2_text;
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(line1_color);
            ssBuilder.setSpan(colorSpan1, 0, line1_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(line2_color);
            ssBuilder.setSpan(colorSpan2, line1_text.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return ssBuilder;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new SpannableStringBuilder("");
    }
}

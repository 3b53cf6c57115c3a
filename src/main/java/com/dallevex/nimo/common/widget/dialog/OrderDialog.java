/*
 * Builds a content view for a common dialog from four caller-set strings. The convention paragraph
 * can have a highlighted substring in color_ff0000 and a clickable link on the
 * convention_regulation phrase that opens the community guidance page in WebBrowserActivity. A
 * date row is hidden when the date is null or "0", and an amount is shown when it is set.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

public class OrderDialog extends BaseCommonDialog {
    String dateText;
    String amountText;
    String highlightText;
    String conventionText;

    public OrderDialog(Activity activity) {
        super(activity);
    }

    public OrderDialog setDateText(String dateText) {
        this.dateText = dateText;
        return this;
    }

    public OrderDialog setAmountText(String amountText) {
        this.amountText = amountText;
        return this;
    }

    public OrderDialog setHighlightText(String highlightText) {
        this.highlightText = highlightText;
        return this;
    }

    public OrderDialog setConventionText(String conventionText) {
        this.conventionText = conventionText;
        return this;
    }

    @Override
    public View createContentView(Activity activity, LayoutInflater inflater) {
        LinearLayout ll_content = (LinearLayout) inflater.inflate(2131493115, null);
        TextView tv_content = ll_content.findViewById(2131298330);
        TextView tv_date = ll_content.findViewById(R.id.tv_date);
        TextView tv_date_title = ll_content.findViewById(2131299689);
        TextView tv_amount = ll_content.findViewById(2131299718);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside the TextView.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        if (conventionText != null) {
            // indexOf returns the first occurrence, and the phrase must be present in
            // conventionText. For example, "Read the Rules now" with phrase "Rules" gives index 9
            // and a link span over [9,14).
            int conventionIndex = conventionText
                    .indexOf(ResourceUtils.getString(R.string.convention_regulation));
            SpannableString spannableString = new SpannableString(conventionText);
            if (highlightText != null) {
                // Only the first occurrence of highlightText is coloured, and it must be present
                // in conventionText. For example, "Pay 5 now" with highlight "5" colours range
                // [4,5).
                int highlightIndex = conventionText.indexOf(highlightText);
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(huya.com.libcommon.R.color.color_ff0000)),
                        highlightIndex, highlightIndex + highlightText.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    // The URL is the static article base, then the current language, then the page
                    // name. For example, language "en" gives base + "en/community_guidance.html".
                    // The title is passed as an empty string.
                    bundle.putString("url", Constant.WEB_ARTICLE_STATIC_URL + LanguageUtil.getCurrentLanguage() + "/community_guidance.html");
                    bundle.putString("title", "");
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_a100ff));
                    ds.setUnderlineText(true);
                }
            };

            spannableString.setSpan(clickableSpan,
                    conventionIndex, conventionIndex + ResourceUtils.getString(R.string.convention_regulation).length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_content.setText(spannableString);
        }
        // The string "0" is treated the same as no date, and both the date and its title are
        // hidden.
        if (dateText == null || dateText.equals("0")) {
            tv_date.setVisibility(View.GONE);
            tv_date_title.setVisibility(View.GONE);
        } else {
            tv_date.setText(dateText);
        }
        // A null amount leaves the layout's own text in place.
        if (amountText != null) {
            tv_amount.setText(amountText);
        }

        return ll_content;
    }
}

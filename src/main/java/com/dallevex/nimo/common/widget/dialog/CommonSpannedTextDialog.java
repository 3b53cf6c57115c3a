/*
 * Reuses the view built by CommonTextDialog. When spanned text is set, it hides the title and puts
 * that text into the message view in the color_ff5a5a5a color. With no spanned text, the inherited
 * view is returned unchanged.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class CommonSpannedTextDialog extends CommonTextDialog {

    private SpannableString spannedText;

    public CommonSpannedTextDialog(Activity activity) {
        super(activity);
    }

    /**
     * This only stores the text, so it must be called before createView runs.
     */
    public BaseCommonDialog setSpannedText(SpannableString spannedText) {
        this.spannedText = spannedText;
        return this;
    }

    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        View view = super.createView(activity, inflater);
        LinearLayout lnContent = view.findViewById(R.id.ln_content);
        // Null or empty spanned text leaves the content container and the title as the parent view
        // set them.
        if (spannedText != null && !TextUtils.isEmpty(spannedText)) {
            lnContent.setVisibility(View.VISIBLE);
            TextView titleTextView = view.findViewById(R.id.tv_title);
            titleTextView.setVisibility(View.GONE);
            TextView messageTextView = view.findViewById(R.id.tv_message);

            messageTextView.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_ff5a5a5a));
            messageTextView.setText(spannedText);
        }
        return view;
    }
}

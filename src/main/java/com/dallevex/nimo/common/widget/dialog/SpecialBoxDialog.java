/*
 * Shows a redeem code and an image in a dialog, lets the user copy the code to the clipboard, and
 * turns the leading part of a tips text into a link to the message-center page. createView builds
 * the view and keeps the image and code views in fields, and setCode and loadImage then fill them,
 * so both depend on the view already existing. The code field is shared by both copy handlers and
 * read at click time, so a later setCode changes what gets copied.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

public class SpecialBoxDialog extends BaseDialog {

    private ImageView imageView;
    private TextView codeView;
    private String code;

    public SpecialBoxDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        // Fetched once and captured by both click handlers; each handler null-checks it and skips
        // both the copy and the toast when the service is unavailable.
        final ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        View view = inflater.inflate(R.layout.dialog_special_box, null);
        ImageView closeVIew = view.findViewById(R.id.img_close);
        closeVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also copies the current code and shows the toast, but records no
                // tracking event, unlike the copy button.
                SpecialBoxDialog.this.dismiss();
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("redeem code", code));
                    ToastUtil.showShortResId(R.string.live_specialcoin_guidecopytoast);
                }
            }
        });
        imageView = view.findViewById(R.id.icon);
        codeView = view.findViewById(R.id.tv_code);
        TextView  copyView = view.findViewById(R.id.tv_copy);
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("redeem code", code));
                    ToastUtil.showShortResId(R.string.live_specialcoin_guidecopytoast);
                }
                DataTrackerManager.getInstance().track("live_specialcoin_guidecopy", null);
            }
        });
        TextView messageView = view.findViewById(R.id.tv_tips);
        String message = ResourceUtils.getString2(R.string.live_specialcoin_guidemessage);
        String txt = ResourceUtils.getString2(R.string.live_specialcoin_guidetips);
        SpannableString spannableString = new SpannableString(txt);
        // The span covers characters 0 to message.length() of txt, so only that leading part is
        // clickable. For example, a 10-character message and a 40-character tips string make
        // characters 0 to 9 the link. txt must be at least as long as message or setSpan throws.
        spannableString.setSpan(new TextSpan(), 0, message.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        messageView.setText(spannableString);
        // Without a link movement method the ClickableSpan is drawn but never receives taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    public void setCode(String code) {
        // the redeem code itself is not written to the log
        LogUtil.error("SpecialBoxDialog", "CODETEXT: " + (code == null ? "null" : "***"));
        this.code = code;
        // codeView is assigned only in createView, so this must run after the view has been built.
        codeView.setText(code);
    }

    public void loadImage(String url) {
        // The placeholder drawable shows until the url finishes loading, and the load is bound to
        // the image view's own context.
        ImageLoadManager
                .getInstance().with(imageView.getContext())
                .placeHolder(R.drawable.ic_game_gift)
                .url(url)
                .into(imageView);
    }

    /**
     * Link style for the tips text: a tap opens the message-center activity by its class name and
     * records a tracking event.
     */
    private static class TextSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            PageFly.startPage(widget.getContext(), "com.dallevex.nimo.im.ui.ImMessageCenterActivity");
            DataTrackerManager.getInstance().track("live_specialcoin_guidenews", null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link color and underline to the paint, and the two lines
            // after it override them.
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
            ds.setColor(Color.parseColor("#ff884dff"));
        }
    }
}

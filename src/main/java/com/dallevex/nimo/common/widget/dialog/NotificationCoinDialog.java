/*
 * Shows a notification dialog with an optional subtitle, a title (spanned or plain), an optional
 * icon and a coin action text, all set through chained setters before createView. When no spanned
 * coin text exists and coinIconRes is set, the coin icon is loaded as a bitmap, scaled to 16dp and
 * placed as an image span in front of the text. If loading fails, the plain text is used. Taps on
 * the close image and on the coin text go to onClick, which forwards them to a
 * DialogButtonClickListener whose default methods both dismiss.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public class NotificationCoinDialog extends BaseDialog implements View.OnClickListener {
    private String titleText;
    private String coinText;

    /**
     * -1 means no icon, and createView then hides the icon view.
     */
    private int iconRes = -1;
    /**
     * -1 means the coin text is shown without an image.
     */
    private int coinIconRes = -1;


    private DialogButtonClickListener buttonClickListener;

    /**
     * Hides the close image, not iconImageView. When true, the close image is gone and gets no
     * click listener.
     */
    private boolean iconHidden;
    private SpannableStringBuilder spannedTitle;
    /**
     * When set, this takes priority over coinText and skips the icon loading entirely.
     */
    private SpannableStringBuilder spannedCoinText;
    private String subtitle;

    public NotificationCoinDialog(Activity activity) {
        super(activity);
    }


    public NotificationCoinDialog setSpannedTitle(SpannableStringBuilder spannedTitle) {
        this.spannedTitle = spannedTitle;
        return this;
    }

    public NotificationCoinDialog setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        View view = inflater.inflate(2131493113, null, false);
        ImageView closeImageView = view.findViewById(2131297209);
        TextView subtitleTextView = view.findViewById(2131299711);
        TextView titleTextView = view.findViewById(2131299710);
        final TextView coinTextView = view.findViewById(2131296529);
        ImageView iconImageView = view.findViewById(2131297210);


        if (iconHidden) {
            closeImageView.setVisibility(View.GONE);
        } else {
            closeImageView.setOnClickListener(this);
        }

        // An empty subtitle hides its view. Otherwise the view keeps the layout's visibility and
        // shows the text.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleTextView.setVisibility(View.GONE);
        } else {
            subtitleTextView.setText(subtitle);
        }

        // spannedTitle takes priority over titleText.
        if (spannedTitle != null) {
            titleTextView.setText(spannedTitle);
        } else {
            titleTextView.setText(titleText);
        }
        if (iconRes != -1) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(iconRes);
        } else {
            iconImageView.setVisibility(View.GONE);
        }
        if (spannedCoinText != null) {
            coinTextView.setText(spannedCoinText);
        } else {
            // The bitmap loads asynchronously, so the coin view keeps the layout's text until one
            // of the callbacks runs.
            if (coinIconRes != -1) {
                ImageLoadManager.getInstance().with(getActivity())
                        .res(coinIconRes)
                        .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap res) {
                                // The bitmap is scaled with BitmapUtils.scaleBitmap to the pixel
                                // size of 16dp for the current density.
                                Bitmap bitmap = BitmapUtils.scaleBitmap(res, DensityUtil.dip2px(CommonApplication.getContext(), 16.0f));
                                // The first character is a placeholder that the image span
                                // replaces over range [0,1). For example, coinText "100" becomes
                                // "* 100", the span covers "*", and " 100" follows the image.
                                coinText = "* " + coinText;
                                SpannableStringBuilder ssb = new SpannableStringBuilder(coinText);
                                ssb.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bitmap, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                coinTextView.setText(ssb);
                            }

                            @Override
                            public void onFail(String errMsg, Drawable errDrawable) {
                                // On load failure, the plain coin text is shown with no image.
                                coinTextView.setText(coinText);
                            }
                        });
            } else {
                coinTextView.setText(coinText);
            }
        }
        // The coin text gets the listener in every branch, including when spanned text is used.
        coinTextView.setOnClickListener(this);
        TextPaint tp = subtitleTextView.getPaint();
        tp.setFakeBoldText(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored and the dialog stays open.
        switch (v.getId()) {
            case 2131297209:
                if (buttonClickListener != null) {
                    buttonClickListener.onCloseClick(NotificationCoinDialog.this, v);
                }
                break;
            case 2131296529:
                if (buttonClickListener != null) {
                    buttonClickListener.onActionClick(NotificationCoinDialog.this, v);
                }
                break;

        }

    }

    public NotificationCoinDialog setCoinText(String coinText) {
        this.coinText = coinText;
        return this;
    }

    public NotificationCoinDialog setButtonClickListener(DialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }


    public NotificationCoinDialog setIconHidden(boolean hideIcon) {
        this.iconHidden = hideIcon;
        return this;
    }

    public NotificationCoinDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public NotificationCoinDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public static abstract class DialogButtonClickListener {
        public void onCloseClick(NotificationCoinDialog dialog, View btn) {
            dialog.dismiss();
        }

        public void onActionClick(NotificationCoinDialog dialog, View btn) {
            dialog.dismiss();
        }
    }
}

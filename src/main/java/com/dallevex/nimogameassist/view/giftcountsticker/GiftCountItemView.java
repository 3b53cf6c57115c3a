/*
 * Shows one gift-goal slot of a sticker: a title, the gift icon, a "count/target" label, a
 * progress bar and a finish overlay, all found once in the constructor from the given root layout.
 * Callers push new data through update, which stores the values and redraws everything in refresh;
 * a null info hides the whole slot. The count is capped at the target, and the same capped value
 * drives the label, the bar percentage and whether the finish overlay shows.
 */
package com.dallevex.nimogameassist.view.giftcountsticker;

import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.live.showicon.IconResourceUtils;
import com.dallevex.nimogameassist.utils.BitmapPoolUtil;

import java.util.Locale;

public class GiftCountItemView {

    private FrameLayout rootView;

    private TextView titleText;
    private ProgressBar progressBar;
    private ImageView giftImage;
    private TextView countText;
    private View finishMask;
    private FrameLayout giftContainer;
    private View progressBg;

    private GiftCountInfo giftCountInfo;
    private int textColor;
    private String finishImagePath;
    private String maskImagePath;
    private int progressBgColor;

    public GiftCountItemView(FrameLayout itemRootView) {
        rootView = itemRootView;
        titleText = rootView.findViewById(R.id.tv_title);
        progressBar = rootView.findViewById(R.id.pb_count);
        giftImage = rootView.findViewById(R.id.iv_gift);
        countText = rootView.findViewById(R.id.tv_count);
        finishMask = rootView.findViewById(R.id.v_finish_mask);
        giftContainer = rootView.findViewById(R.id.fl_gift_container);
        progressBg = rootView.findViewById(R.id.v_progress_bg);
    }

    /**
     * A change of gift id sets the bar back to zero first, so a different gift starts its bar from
     * zero instead of from the previous gift's percentage.
     */
    public void update(GiftCountInfo giftCountInfo, int textColor, String finishImagePath, String maskImagePath, int progressBgColor) {
        if (giftCountInfo != null && this.giftCountInfo != null) {
            if (giftCountInfo.itemId != this.giftCountInfo.itemId) {
                progressBar.setProgress(0);
            }
        }

        this.giftCountInfo = giftCountInfo;

        this.textColor = textColor;
        this.finishImagePath = finishImagePath;
        this.maskImagePath = maskImagePath;
        this.progressBgColor = progressBgColor;

        refresh();
    }

    private void refresh() {
        if (giftCountInfo == null) {
            KLog.error("GiftCountManager ->", "mGiftCountInfo == null");
            rootView.setVisibility(View.GONE);
            return;
        }
        // Caps the shown count at the target, e.g. 12 received of a target of 10 gives 10, the
        // label "10/10" and 100% progress.
        int itemCount = 0;
        if (giftCountInfo.itemCount > giftCountInfo.targetCount) {
            itemCount = giftCountInfo.targetCount;
        } else {
            itemCount = giftCountInfo.itemCount;
        }
        boolean isFinish = false;
        // A count of zero never counts as finished, so a target of 0 with nothing received is not
        // shown as complete.
        if (itemCount != 0 && itemCount >= giftCountInfo.targetCount) {
            isFinish = true;
        }
        titleText.setTextColor(textColor);
        countText.setTextColor(textColor);

        rootView.setVisibility(View.VISIBLE);

        // The mask image from the given path, when it loads, replaces the default circle behind
        // the gift icon.
        Drawable drawable = IconResourceUtils.loadDrawable(finishMask.getContext(), maskImagePath);
        if (drawable != null) {
            giftContainer.setBackground(drawable);
        } else {
            giftContainer.setBackgroundResource(R.drawable.br_ic_gift_count_circle);
        }

        //没有有效的礼物Id时显示默认状态
        if (giftCountInfo.itemId <= 0) {
            // This branch returns early, so it sets the title visibility and finish mask itself.
            giftImage.setImageResource(R.drawable.br_ic_gift_count_default);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(R.string.br_gift_sticker_8);
            finishMask.setVisibility(View.GONE);
            updateProgressDrawable();
            progressBar.setProgress(0);
            countText.setText("0/0");
            return;
        }
        //如果没有传递title则不显示
        if (TextUtils.isEmpty(giftCountInfo.title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(giftCountInfo.title);
        }

        // The pooled bitmap under the key "gift-" plus the id is used when present; otherwise the
        // icon is loaded into the view by id.
        Bitmap giftIcon = BitmapPoolUtil.getInstance().getBitmap("gift-" + giftCountInfo.itemId);
        if (giftIcon != null) {
            giftImage.setImageBitmap(giftIcon);
        } else {
            IconResourceUtils.loadGiftIcon(giftImage, giftCountInfo.itemId);
        }

        // The finish overlay gets the custom image when it loads, else the built-in one; it is
        // only made visible when the goal is met.
        if (isFinish) {
            Drawable finishDrawable = IconResourceUtils.loadDrawable(finishMask.getContext(), finishImagePath);
            if (finishDrawable != null) {
                finishMask.setBackground(finishDrawable);
            } else {
                finishMask.setBackgroundResource(R.drawable.br_ic_gift_count_finish);
            }
        }
        finishMask.setVisibility(isFinish ? View.VISIBLE : View.GONE);

        String allText = String.format(Locale.US, "%d/%d", itemCount, giftCountInfo.targetCount);
        countText.setText(allText);

        // Percentage is truncated, e.g. 3 of 8 gives 0.375 * 100 = 37.5, stored as 37; a target of
        // 0 or less gives 0, which avoids dividing by zero.
        int progress = giftCountInfo.targetCount > 0 ?
                (int) ((float) itemCount / giftCountInfo.targetCount * 100.0F) : 0;
        // The fill drawable is rebuilt only when the percentage changes, or when both old and new
        // are 0, so the progress colour is applied again even for an empty bar.
        if (progressBar.getProgress() != progress || (progressBar.getProgress() == 0 && progress == 0)) {
            updateProgressDrawable();
            progressBar.setProgress(progress);
        }

        getView().invalidate();
    }


    /**
     * Expects the bar's progress drawable to be a LayerDrawable with an android.R.id.progress
     * layer, or the cast fails. It swaps that layer for a fill with 7dp rounded corners in the
     * progress colour, clipped horizontally from the start edge, so the bar level shows only the
     * filled share of the shape.
     */
    private void updateProgressDrawable() {
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadius(DensityUtil.dpToPx(App.getAppContext(), 7f));
        shapeDrawable.setColor(progressBgColor);
        layerDrawable.setDrawableByLayerId(
                android.R.id.progress,
                new ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL));
    }

    public View getView() {
        return rootView;
    }
}

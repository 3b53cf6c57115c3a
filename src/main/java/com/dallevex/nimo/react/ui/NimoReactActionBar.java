/*
 * Wraps an AppCompat activity's toolbar. The constructor inflates the React toolbar layout into
 * R.id.common_toolbar, makes it the support action bar and looks up the title, back and share
 * views. applyIntent sets the button states from the listener and then applies the intent extras.
 * The public setters change colors and visibility afterwards. Call setListener before applyIntent,
 * because buttons are refreshed only there and both are hidden while the listener is null.
 */
package com.dallevex.nimo.react.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.dallevex.hybrid.react.utils.ReactColorHelper;
import com.dallevex.nimo.react.R;

public class NimoReactActionBar {
    private Toolbar toolbar;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleView;
    private OnReactActionBarListener listener;

    public NimoReactActionBar(AppCompatActivity activity) {
        this.toolbar = activity.findViewById(R.id.common_toolbar);
        LayoutInflater.from(activity).inflate(R.layout.toolbar_rn_normal, toolbar, true);
        activity.setSupportActionBar(toolbar);
        this.titleView = toolbar.findViewById(R.id.title_text_view);
        this.backButton = toolbar.findViewById(R.id.back_btn);
        this.shareButton = toolbar.findViewById(R.id.iv_common_right);

        // Under a right-to-left layout the back arrow is mirrored by a 180-degree turn about the Y
        // axis.
        if (I18nUtil.getInstance().isRTL(activity)) {
            backButton.setRotationY(180f);
        } else {
            backButton.setRotationY(0f);
        }
    }

    /**
     * A disabled button uses GONE and so frees its space. A click handler is set only on buttons
     * the listener enables.
     */
    private void refreshButtons() {
        if (listener != null && listener.isBackButtonEnabled()) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this::onBackClick);
        } else {
            backButton.setVisibility(View.GONE);
        }
        if (listener != null && listener.isShareButtonEnabled()) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(this::onShareClick);
        } else {
            shareButton.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View view) {
        if (listener != null) {
            listener.onBackButtonClick(view);
        }
    }

    private void onShareClick(View view) {
        if (listener != null) {
            listener.onShareButtonClick(view);
        }
    }

    public void applyIntent(Intent intent) {
        refreshButtons();
        if (intent == null) {
            return;
        }

        String title = intent.getStringExtra("title");
        setTitleText(title);
        // Each missing extra counts as false, so a bare intent shows the bar and the share button.
        boolean hideBar = intent.getBooleanExtra("hideBar", false);
        boolean barTranslucent = intent.getBooleanExtra("barTranslucent", false);
        boolean hideShareButton = intent.getBooleanExtra("hideShareButton", false);

        // 如果隐藏状态栏，其他设置都无效
        if (hideBar) {
            toolbar.setVisibility(View.GONE);
        } else {
            // 半透明状态栏时，背景和标题都设置为透明
            if (barTranslucent) {
                // 0x00FFFFFF has zero alpha, so the background is fully transparent; the title is
                // made transparent too.
                toolbar.setBackgroundColor(0x00FFFFFF);
                titleView.setTextColor(Color.TRANSPARENT);
            }
            if (hideShareButton) {
                // Alpha 0 only hides the share icon. The view keeps its space and still receives
                // touches.
                shareButton.setAlpha(0f);
            }
        }
    }

    private void setTitleText(CharSequence title) {
        // A null or empty title leaves the current text unchanged.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setBackButtonState(boolean visible, int color) {
        if (backButton == null) {
            return;
        }
        // INVISIBLE keeps the button's space, unlike the GONE used in refreshButtons.
        backButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        backButton.setColorFilter(color);
        // The icon is tinted with the color, and its opacity comes from the color's alpha via
        // ReactColorHelper.
        backButton.setAlpha(ReactColorHelper.getAlpha(color));
    }

    public void setTitleWithColor(CharSequence title, int color) {
        setTitleText(title);
        titleView.setTextColor(color);
    }

    public void setToolbarColor(int color) {
        toolbar.setBackgroundColor(color);
        // Both the background color and the whole toolbar's opacity follow the given color.
        toolbar.setAlpha(ReactColorHelper.getAlpha(color));
    }

    public void setShareButtonState(boolean visible, int color) {
        if (shareButton == null) {
            return;
        }
        shareButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        shareButton.setColorFilter(color);
        shareButton.setAlpha(ReactColorHelper.getAlpha(color));
    }

    /**
     * The buttons are not refreshed here; they pick up the listener on the next applyIntent.
     */
    public void setListener(OnReactActionBarListener listener) {
        this.listener = listener;
    }

    /**
     * Decides which buttons appear and receives their clicks.
     */
    public interface OnReactActionBarListener {
        boolean isBackButtonEnabled();

        boolean isShareButtonEnabled();

        void onBackButtonClick(View view);

        void onShareButtonClick(View view);
    }
}

/*
 * Title bar for a React Native screen, inflated from a layout with a background, a divider, a
 * title, and back, share and more buttons. The listener decides which buttons are visible and
 * receives their clicks. applyIntent reads the title and bar flags from the launching Intent and,
 * unless the bar is hidden or translucent, moves the RN container below the bar. Set the listener
 * before calling applyIntent, because button visibility is only read from the listener inside
 * applyIntent.
 */
package com.dallevex.hybrid.react.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.utils.ReactColorHelper;

public class HYReactActionBar extends FrameLayout {

    /**
     * Supplies button visibility and click handling; if it is null when applyIntent runs, all
     * three buttons are hidden.
     */
    private OnReactActionBarListener listener;
    private View background;
    private View divider;
    private TextView titleView;
    private ImageView backButton;
    private ImageView shareButton;
    private ImageView moreButton;

    public HYReactActionBar(@NonNull Context context) {
        this(context, null);
    }

    public HYReactActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HYReactActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot set to true, the returned root is this view, so the lookups search the
        // inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.hy_react_action_bar, this, true);
        background = rootView.findViewById(R.id.actionbar_background);
        titleView = rootView.findViewById(R.id.actionbar_title);
        divider = rootView.findViewById(R.id.actionbar_divider);
        backButton = rootView.findViewById(R.id.actionbar_back);
        shareButton = rootView.findViewById(R.id.ibtn_share);
        moreButton = rootView.findViewById(R.id.ibtn_more);
    }

    /**
     * Visibility is read once, when this runs. Later changes to the listener have no effect until
     * applyIntent is called again, and click handlers are attached only to buttons made visible.
     */
    private void updateButtons() {
        if (listener != null && listener.isBackVisible()) {
            backButton.setVisibility(VISIBLE);
            backButton.setOnClickListener(view -> handleBackClick(view));
        } else {
            backButton.setVisibility(GONE);
        }

        if (listener != null && listener.isShareVisible()) {
            shareButton.setVisibility(VISIBLE);
            shareButton.setOnClickListener(view -> handleShareClick(view));
        } else {
            shareButton.setVisibility(GONE);
        }

        if (listener != null && listener.isMoreVisible()) {
            moreButton.setVisibility(VISIBLE);
            moreButton.setOnClickListener(view -> handleMoreClick(view));
        } else {
            moreButton.setVisibility(GONE);
        }
    }

    /**
     * The click lambdas call these guards, which check the current listener again because it can
     * be replaced or cleared after the lambda is attached.
     */
    private void handleBackClick(View view) {
        if (listener != null) {
            listener.onBackButtonClick(view);
        }
    }

    private void handleShareClick(View view) {
        if (listener != null) {
            listener.onShareButtonClick(view);
        }
    }

    private void handleMoreClick(View view) {
        if (listener != null) {
            listener.onMoreButtonClick(view);
        }
    }

    /**
     * Buttons are updated before the null check, so they are shown or hidden from the listener
     * even when the intent or the container is null.
     */
    public void applyIntent(Intent intent, ViewGroup rnContainer) {
        updateButtons();

        if (intent == null || rnContainer == null) {
            return;
        }
        setTitle(intent.getStringExtra("title"));
        boolean hideBar = intent.getBooleanExtra("hideBar", false);
        boolean barTranslucent = intent.getBooleanExtra("barTranslucent", false);
        boolean hideShareButton = intent.getBooleanExtra("hideShareButton", false);
        // In a normal bar the container gets a top margin of actionbar_height, so the RN content
        // starts below the bar; with hideBar or barTranslucent the container keeps its existing
        // layout params.
        if (!(hideBar || barTranslucent)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
            rnContainer.setLayoutParams(layoutParams);
        }

        // transparent white background
        if (hideBar) {
            // The zero alpha in 0x00FFFFFF makes the background fully transparent; every button
            // and the divider are removed, overriding updateButtons.
            background.setBackgroundColor(0x00FFFFFF);
            titleView.setTextColor(Color.TRANSPARENT);
            backButton.setVisibility(GONE);
            shareButton.setVisibility(GONE);
            moreButton.setVisibility(GONE);
            divider.setVisibility(GONE);
        } else {
            // Translucent hides the divider and the more button but leaves the back and share
            // buttons as updateButtons set them.
            if (barTranslucent) {
                background.setBackgroundColor(0x00FFFFFF);
                titleView.setTextColor(Color.TRANSPARENT);
                divider.setVisibility(GONE);
                moreButton.setVisibility(GONE);
            }
            // This flag can only hide the share button; it never shows one that the listener left
            // hidden.
            if (hideShareButton) {
                shareButton.setVisibility(GONE);
            }
        }
    }


    /**
     * A null or empty title is ignored, and the current text stays.
     */
    private void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * dyeColor tints the icon through a color filter, and ReactColorHelper.getAlpha of the same
     * color becomes the view's alpha.
     */
    public void setBackButton(boolean visible, int dyeColor) {
        if (backButton == null) {
            return;
        }
        backButton.setVisibility(visible ? VISIBLE : GONE);
        backButton.setColorFilter(dyeColor);
        backButton.setAlpha(ReactColorHelper.getAlpha(dyeColor));
    }

    /**
     * The color is applied even when the title is empty and the text is left unchanged.
     */
    public void setTitleAndColor(CharSequence title, int color) {
        setTitle(title);
        titleView.setTextColor(color);
    }

    /**
     * style is a color applied to the background, with its alpha also set as the view's alpha;
     * each call also hides the divider.
     */
    public void setActionBarStyle(int style) {
        if (background == null) {
            return;
        }
        background.setBackgroundColor(style);
        background.setAlpha(ReactColorHelper.getAlpha(style));

        if (divider == null) {
            return;
        }

        divider.setVisibility(GONE);
    }

    public void setShareButton(boolean visible, int dyeColor) {
        if (shareButton == null) {
            return;
        }
        shareButton.setVisibility(visible ? VISIBLE : GONE);
        shareButton.setColorFilter(dyeColor);
        shareButton.setAlpha(ReactColorHelper.getAlpha(dyeColor));
    }

    public void setOnReactActionBarListener(OnReactActionBarListener listener) {
        this.listener = listener;
    }

    interface OnReactActionBarListener {
        boolean isBackVisible();

        boolean isShareVisible();

        boolean isMoreVisible();

        void onBackButtonClick(View v);

        void onShareButtonClick(View v);

        void onMoreButtonClick(View v);

    }
}

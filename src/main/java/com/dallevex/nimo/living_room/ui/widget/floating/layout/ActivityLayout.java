/*
 * A fixed-size floating entry that inflates activity_layout into itself and shows a background, an
 * icon and a countdown label. bind fills it from an ActivityPosition: it chooses selected or
 * normal styling, loads the picture URL with a placeholder and wires clicks to the given listener.
 * setCountdownText updates the label separately from bind.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.ActivityPosition;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

/**
 * activity布局，用于显示在container中的单项信息。
 *
 * @link FloatingLayoutContainer
 *
 */
public class ActivityLayout extends FrameLayout {
    /**
     * Set by FloatingLayoutManager when it creates this layout; it is true only for id 280.
     */
    public boolean isMixiSign = false;

    private View backgroundView;
    private ImageView iconView;
    private TextView countdownView;

    protected OnItemClickListener itemClickListener;

    public ActivityLayout(@NonNull Context context) {
        this(context, null);
    }

    public ActivityLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.activity_layout, this, true);
        backgroundView = findViewById(R.id.id_holder_background);
        iconView = (ImageView) findViewById(R.id.id_holder_icon);
        countdownView = (TextView) findViewById(R.id.id_holder_countdown);

        // The size is set on the view's own layout params at 48 by 44 dp. An addView call without
        // explicit params uses this size, since the factory constructs the view with only a
        // Context.
        setLayoutParams(new LayoutParams(
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp48),
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp44)));
    }

    /**
     * data must not be null, because its picture is read first. visible picks either the _sel or
     * the _nor set of drawables and text color for the background, label text and label
     * background. The view is made visible in both cases.
     */
    public void bind(ActivityPosition data, boolean visible, OnItemClickListener listener) {
        String iconUrl = data.getPicture();
        setVisibility(VISIBLE);
        if (visible) {
            backgroundView.setBackgroundResource(R.drawable.bg_time_pills_sel);
            countdownView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), R.color.white));
            countdownView.setBackgroundResource(R.drawable.bg_round_holder_sel);
        } else {
            backgroundView.setBackgroundResource(R.drawable.bg_time_pills_nor);
            countdownView.setTextColor(ResourceUtils.getColorOrDefault(getContext(), R.color.common_text_level1));
            countdownView.setBackgroundResource(R.drawable.bg_round_holder_nor);
        }
        // An empty or null URL loads the placeholder resource directly. Otherwise the same
        // placeholder shows while loading and on error.
        if (TextUtils.isEmpty(iconUrl)) {
            ImageLoadManager.getInstance().with(getContext()).res(R.drawable.place_holder_avatar_circle).into(iconView);
        } else {
            ImageLoadManager.getInstance().with(getContext()).url(iconUrl)
                    .error(R.drawable.place_holder_avatar_circle)
                    .placeHolder(R.drawable.place_holder_avatar_circle).into(iconView);
        }
        // Each bind replaces the click listener, which captures this call's data and listener, so
        // a click reports the item bound last.
        setOnClickListener(v -> dispatchItemClick(listener, data, v));
    }

    private static void dispatchItemClick(OnItemClickListener listener, ActivityPosition item, View view) {
        // With a null listener the click does nothing.
        if (listener != null) {
            listener.onItemClick(view, item);
        }
    }

    public void setCountdownText(String text) {
        if (countdownView != null) {
            countdownView.setText(text);
            // Empty or null text hides the label with GONE, so it takes no space; any other text
            // shows it.
            if (TextUtils.isEmpty(text)) {
                countdownView.setVisibility(GONE);
            } else {
                countdownView.setVisibility(VISIBLE);
            }
        }

    }

    public void setIsMixiSign(boolean isMixiSign) {
        this.isMixiSign = isMixiSign;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

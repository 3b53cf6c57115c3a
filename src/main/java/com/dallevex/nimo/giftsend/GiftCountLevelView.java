/*
 * Pairs the combo counter with a level label image and stays hidden until showCount is first
 * called. showCount picks the label drawable and bottom margin for the level, passes the count on
 * to GiftCountComboView, then shows the view. currentLevel remembers the last level so the label
 * slides in only when the level changes. stop forgets that level while hideCount keeps it, and
 * both leave the view invisible rather than gone.
 */
package com.dallevex.nimo.giftsend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 礼物连击view
 */
public class GiftCountLevelView extends ConstraintLayout {

    private GiftCountComboView countView;
    private ImageView levelImage;
    /**
     * Last level shown; -1 means none, so the first showCount always animates the label.
     */
    private int currentLevel = -1;

    public GiftCountLevelView(Context context) {
        this(context, null);
    }

    public GiftCountLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCountLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_gift_count_level_layout, this, true);
        bindViews(context);
    }

    private void bindViews(Context context) {
        countView = findViewById(R.id.view_gift_send_count);
        levelImage = findViewById(R.id.view_gift_send_iv_level);

        //default hide
        setVisibility(View.GONE);
    }

    /**
     * 设置等级标签图片
     */
    private void setLevelImage(int resId, boolean animate) {
        if (levelImage != null) {
            levelImage.setImageResource(resId);

            if (animate) {
                levelImage.clearAnimation();
                // Slides the label up from 100 dp below to its place over 300 ms; clearAnimation
                // first drops any slide still attached.
                TranslateAnimation animation = new TranslateAnimation(0, 0, DensityUtil.dip2px(getContext(), 100), 0);
                animation.setDuration(300);
                levelImage.setAnimation(animation);
            }
        }
    }

    /**
     * 设置不同的等级的礼物动画，有不同的等级标签图片和大小
     */
    private void setLevel(int level) {
        boolean animate = false;
        // Only a level change animates the label, so repeated counts at one level just swap the
        // image in place.
        if (level != currentLevel) {
            currentLevel = level;
            animate = true;
        }
        // The cast needs the parent to supply margin layout params, and the view must already have
        // params when this runs.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // 0 and 1 pick their own label and margin; every other level, including negative ones,
        // uses the third.
        if (level == 0) {
            applyBottomMargin(R.dimen.gift_level_hint_margin1, params);
            setLevelImage(R.drawable.ic_gift_wow, animate);
        } else if (level == 1) {
            applyBottomMargin(R.dimen.gift_level_hint_margin2, params);
            setLevelImage(R.drawable.ic_gift_yeah, animate);
        } else {
            applyBottomMargin(R.dimen.gift_level_hint_margin3, params);
            setLevelImage(R.drawable.ic_gift_good, animate);
        }
    }

    /**
     * This updates the margin layout param attribute for the bottom property
     */
    private void applyBottomMargin(int bottomMarginRes, ViewGroup.MarginLayoutParams params) {
        int bottomMargin = getResources().getDimensionPixelSize(bottomMarginRes);
        // setLayoutParams, which requests a new layout, is only called when the margin actually
        // changes.
        if (bottomMargin != params.bottomMargin) {
            params.bottomMargin = bottomMargin;
            setLayoutParams(params);
        }
    }

    /**
     * 隐藏连击礼物view
     */
    public void hideCount() {
        // Unlike stop, currentLevel is kept, so showing the same level again does not replay the
        // label slide.
        setVisibility(View.INVISIBLE);
        if (countView != null)
            countView.resetComboCount();
    }

    /**
     * 显示连击礼物view，并且设置连击数，以及对应等级的连击礼物标签
     */
    public void showCount(int count, int level) {
        // The level is applied before the count and visibility so margin and label are in place
        // when the view appears.
        setLevel(level);
        countView.setNumbers(count);
        setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏连击礼物view，并且清空所有的缓存连击数
     */
    public void stop() {
        setVisibility(View.INVISIBLE);
        if (countView != null) {
            countView.clearComboCount();
            // Resetting to -1 makes the next showCount animate the label whatever its level.
            currentLevel = -1;
        }
    }
}

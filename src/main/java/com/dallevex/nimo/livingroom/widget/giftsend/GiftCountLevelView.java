/*
 * A horizontal badge that pairs a combo counter with a level image and starts hidden. show picks
 * the level image and a matching bottom margin, forwards the count to the combo view, and makes
 * the badge visible. hide and hideAndReset make it invisible and zero the combo count, so the next
 * show starts counting over.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;

import huya.com.libcommon.utils.DensityUtil;

/**
 * @Description: 选礼物-点击发送礼物个数和礼物等级的显示的界面
 */
public class GiftCountLevelView extends LinearLayout {
    private GiftCountComboView comboView;
    private ImageView levelImage;
    private boolean firstShow = true;
    /**
     * -1 means no level has been shown yet, so the first show always animates the image.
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

    /**
     * 初始化View
     */
    private void initView(Context context) {
        firstShow = true;
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_gift_count_level_layout, this, true);
        bindViews(context);
    }

    /**
     * 绑定View
     */
    private void bindViews(Context context) {
        comboView = (GiftCountComboView) findViewById(R.id.view_gift_send_count);
        levelImage = (ImageView) findViewById(R.id.view_gift_send_iv_level);
        // Starts GONE; the hide methods use INVISIBLE instead, which keeps the badge's space in
        // the layout.
        setVisibility(GONE);
    }

    /**
     * 设置等级的动画
     */
    private void setLevel(int level) {
        boolean animate = false;
        // The slide-in animation plays only when the level differs from the last one shown.
        if (level != currentLevel) {
            currentLevel = level;
            animate = true;
        }
        // The cast requires FrameLayout.LayoutParams, so this view must sit in a FrameLayout and
        // already have layout params when show runs.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        if (level == 0) { // wow
            setBottomMargin(R.dimen.gift_level_hint_margin1, lp);
            showLevelImage(R.drawable.ic_gift_wow, animate);
        } else if (level == 1) { // yeah
            setBottomMargin(R.dimen.gift_level_hint_margin2, lp);
            showLevelImage(R.drawable.ic_gift_yeah, animate);
        } else { // good
            setBottomMargin(R.dimen.gift_level_hint_margin3, lp);
            showLevelImage(R.drawable.ic_gift_good, animate);
        }
    }

    private void showLevelImage(int levelRes, boolean enableAnimation) {
        release();
        if (levelImage != null) {
            levelImage.setImageResource(levelRes);
            if (enableAnimation) {
                levelImage.clearAnimation();
                // Slides the image up from 100 dp below its place to its place over 300 ms.
                TranslateAnimation anim = new TranslateAnimation(0, 0, DensityUtil.dip2px(getContext(), 100), 0);
                anim.setDuration(300);
                levelImage.setAnimation(anim);
            }
        }
    }

    /**
     * 设置bottom的Margin值
     */
    private void setBottomMargin(int dimenId, FrameLayout.LayoutParams lp) {
        int newBottomMargin = getResources().getDimensionPixelSize(dimenId);
        // setLayoutParams, which triggers a new layout pass, is called only when the margin
        // actually changes.
        if (newBottomMargin != lp.bottomMargin) {
            lp.bottomMargin = newBottomMargin;
            setLayoutParams(lp);
        }
    }

    public void show(int count, int level) {
        setLevel(level);
        comboView.setNumbers(count);
        this.setVisibility(VISIBLE);
    }

    /**
     * 隐藏当前界面
     */
    public void hide() {
        this.setVisibility(INVISIBLE);
        if (null != comboView) {
            comboView.clearCount();
        }
    }

    public void hideAndReset() {
        this.setVisibility(INVISIBLE);
        if (null != comboView) {
            comboView.resetCount();
            // Clearing currentLevel makes the next show animate the level image even when the
            // level is the same as before.
            currentLevel = -1;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public void release() {

    }

}

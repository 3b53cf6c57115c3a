/*
 * Floating fortune-bag entrance. It switches between an "open" icon and a "waiting" icon with a
 * stroked countdown label, and can show a red dot. Its background follows the orientation and
 * voice flags it stores in the base class's isVertical and isVoice fields. Child views are looked
 * up in the base class's contentView after super.initViews().
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.widget.StorkeTextView;

public class FortuneGifitLayout extends BaseFloatingLayout  {

    ImageView imvFloat;

    ImageView redPoint;

    StorkeTextView countDown;

    /**
     * Starts as true and tracks the last value passed to setFortuneState; isFortuneOpen reads it
     * back.
     */
    boolean fortuneOpen = true;

    public FortuneGifitLayout(Context context) {
        super(context);
        initViews();
    }

    public FortuneGifitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FortuneGifitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        imvFloat = contentView.findViewById(R.id.imv_float);
        redPoint = contentView.findViewById(R.id.red_point);
        countDown = contentView.findViewById(R.id.count_down);
        countDown.setStroke("#FFDA2121", "#FFDA2121", "#FFFFFFFF", 2, 5);
    }

    /**
     * 福袋显示状态
     * true 显示开福袋状态
     * false 显示福袋等待中倒计时
     * @param open
     */
    public void setFortuneState(boolean open){
        this.fortuneOpen = open;
        // The countdown is only visible in the waiting state; switching to open hides it but keeps
        // its last text.
        if(open){
            imvFloat.setImageResource(com.dallevex.nimo.R.drawable.icon_fortune_opne);
            countDown.setVisibility(GONE);
        } else {
            imvFloat.setImageResource(com.dallevex.nimo.R.drawable.icon_fortune_waiting);
            countDown.setVisibility(VISIBLE);
        }
    }

    public void setCountdown(String countdown) {
        // Null or empty input is ignored, so the previous countdown text stays on screen.
        if(!TextUtils.isEmpty(countdown)){
            countDown.setText(countdown);
        }
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.fortune_floating_layout;
    }

    /**
     * Portrait and landscape share one layout.
     */
    @Override
    protected int getLandLayoutId() {
        return R.layout.fortune_floating_layout;
    }

    public void updateBackground(boolean isVertical, boolean isVoice) {
        this.isVertical = isVertical;
        this.isVoice = isVoice;
        // White only in landscape non-voice mode: vertical=false with voice=false gives white, and
        // the other three combinations give black.
        if (!isVertical && !this.isVoice) {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_white);
        } else {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_black);
        }
    }

    /**
     * Hidden with GONE, not INVISIBLE, so the dot takes no space when off.
     */
    public void setPointIcon(boolean isVisible) {
        redPoint.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public boolean isFortuneOpen() {
        return fortuneOpen;
    }
}

/*
 * Floating lucky-gift entrance with a fixed icon and a red-dot badge whose image can be swapped.
 * Its background follows the orientation and voice flags stored in the base class fields, and a
 * separate animated-state background takes priority over them. Child views come from the base
 * class's contentView after super.initViews().
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dallevex.nimo.living_room.R;

public class LuckyGifitLayout extends BaseFloatingLayout  {

    ImageView imvFloat;

    ImageView redPoint;

    public LuckyGifitLayout(Context context) {
        super(context);
        initViews();
    }

    public LuckyGifitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LuckyGifitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        imvFloat = contentView.findViewById(R.id.imv_float);
        redPoint = contentView.findViewById(R.id.red_point);
        imvFloat.setImageResource(com.dallevex.nimo.R.drawable.ic_lucky_gift);
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.lucky_floating_layout;
    }

    @Override
    protected int getLandLayoutId() {
        return R.layout.lucky_floating_layout;
    }

    /**
     * isUpGif takes precedence: with it true, the gift background is used whatever the
     * orientation. Otherwise landscape non-voice gives white, and everything else gives black.
     */
    public void updateBackground(boolean isVertical, boolean isVoice, boolean isUpGif) {
        this.isVertical = isVertical;
        this.isVoice = isVoice;
        if (isUpGif) {
            setBackgroundResource(com.dallevex.nimo.R.drawable.ic_lucky_gift_float_bg);
        } else if (!isVertical && !this.isVoice) {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_white);
        } else {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_black);
        }
    }

    public void setRedPoint(int resource,boolean isVisible) {
        // A resource of 0 keeps the current badge image and only changes visibility.
        if (resource != 0)
            redPoint.setImageResource(resource);
        redPoint.setVisibility(isVisible ? VISIBLE : GONE);
    }


    /**
     * 当前是否有红点
     * @return
     */
    public boolean hasRedPoint() {
        // Returns false before initViews has assigned redPoint, as well as when the dot is hidden.
        return redPoint != null && redPoint.getVisibility() == VISIBLE;
    }
}

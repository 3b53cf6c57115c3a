/*
 * Draws a small floating vote badge: it inflates the vote layout into itself, pads it by the dp2
 * dimension, sets a white or black background, shows the vote icon, and styles a countdown label
 * with a stroke and a shadow. Callers then change the red dot's visibility, the background mode
 * and the countdown text through the setters. Each constructor leads to initView exactly once.
 */
package com.dallevex.nimo.livingroom.widget.floating;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.StorkeTextView;

import huya.com.libcommon.utils.ResourceUtils;

public class VoteFloatingView extends FrameLayout{

    /**
     * Both flags start false, and only setBackgroundMode changes them.
     */
    private boolean darkBackground , blackBackground;
    private StorkeTextView countdownView;
    private ImageView floatImage;
    private ImageView redPoint;

    public VoteFloatingView(@NonNull Context context) {
        this(context, null);
    }

    public VoteFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VoteFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr
            , int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.vote_floating_layout , this);
        // getDimen gives a float pixel size; the cast to int truncates it.
        int padding = (int)ResourceUtils.getDimen(getContext(), R.dimen.dp2);
        setPadding(padding ,padding ,padding ,padding);
        // initView runs inside the constructor before any setter can run, so both flags are still
        // false here and the white background is chosen; setBackgroundMode switches it afterwards.
        if (darkBackground || blackBackground) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        }else{
            setBackgroundResource(R.drawable.bg_living_float_white);
        }
        redPoint = findViewById(R.id.red_point);
        floatImage = findViewById(R.id.imv_float);
        floatImage.setImageResource(R.drawable.ic_vote);
        countdownView = findViewById(R.id.count_down);
        countdownView.setStrokeGradient("#FFA94917", "#FFA94917","#FFFFFFFF", 2f
                , 1);
        countdownView.setShadow(1f,0,0,"#FFFFFFFF");
    }

    public void setRedPointVisible(boolean visible) {
        // findViewById returns null when the inflated layout lacks the id, so these setters then
        // do nothing instead of throwing.
        if (redPoint != null) {
            redPoint.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Stores the flags and applies the matching background.
     */
    public void setBackgroundMode(boolean dark, boolean black) {
        this.darkBackground = dark;
        this.blackBackground = black;
        // Either flag alone selects black; white is used only when both are false.
        setBackgroundResource(dark || black ? R.drawable.bg_living_float_black
                : R.drawable.bg_living_float_white);
    }

    public void setCountdownText(String countdownText) {
        if (countdownView != null) {
            // A null text is passed straight to the TextView, which shows it as empty.
            countdownView.setText(countdownText);
        }
    }
}

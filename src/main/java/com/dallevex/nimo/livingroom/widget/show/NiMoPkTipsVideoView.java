/*
 * Shows an optional PK tip text and treats a touch that stays within the touch slop as a click. It
 * reports through the message bus whether the click landed on the left (0) or right (1) half of
 * the screen. Every touch event is also forwarded unchanged on the showPkTouch channel.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.nimo.R;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

/**
 * PK 提示视图，点击时通知点击位于屏幕左半边还是右半边
 */
public class NiMoPkTipsVideoView extends FrameLayout implements View.OnTouchListener{

    private static final String TAG = "NiMoPkTipsVideoView";

    private TextView tipsText;

    /**
     * Down point in view coordinates, used to measure drift during ACTION_MOVE.
     */
    private int downX, downY;

    private int touchSlop;

    /**
     * True from ACTION_DOWN until a move leaves the slop box. A later move back inside sets it
     * true again, so only the last move before ACTION_UP decides.
     */
    private boolean isClick;


    public NiMoPkTipsVideoView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoPkTipsVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoPkTipsVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.living_show_pk_tip, this, true);
        initViews();
        setupTouch();
    }

    private void initViews() {
        tipsText = ButterKnife.findById(this, R.id.living_show_pk_tips_tv);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void hide() {
        tipsText.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogManager.d(TAG, "onTouch:%d", event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                downX = (int) event.getX();
                downY = (int) event.getY();
                LogManager.d(TAG, "ACTION_DOWN:isClick:%b", isClick);
                // ACTION_DOWN is published here and again after the switch, so showPkTouch
                // receives it twice; every other action is published once.
                NiMoMessageBus.getInstance().with("showPkTouch", MotionEvent.class).setValue(event);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) (event.getX() - downX);
                int moveY = (int) (event.getY() - downY);
                //与按下点在x/y轴上的距离都不超过 touchSlop 时视为点击
                if (Math.abs(moveX) <= touchSlop && Math.abs(moveY) <= touchSlop) {
                    isClick = true;
                } else {
                    isClick = false;
                }
                LogManager.d(TAG, "ACTION_MOVE:isClick:%b", isClick);
                break;
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    notifyClickPosition((int) event.getRawX());
                }
                LogManager.d(TAG, "ACTION_UP:isClick:%b", isClick);
                break;
        }

        NiMoMessageBus.getInstance().with("showPkTouch", MotionEvent.class).setValue(event);


        // Consumes every event, so the view receives the full gesture through ACTION_UP.
        return true;
    }

    /**
     * Text that CommonUtil.isEmpty reports as empty hides the label instead of showing blank text.
     */
    public void showText(String text) {
        if (CommonUtil.isEmpty(text)) {
            tipsText.setVisibility(View.GONE);
        } else {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(text);
        }
    }

    private void setupTouch() {
        this.setOnTouchListener(this);
    }

    /**
     * Compares screen-absolute x with half the screen width. On a 1080-pixel-wide screen, rawX 540
     * or more gives 1 and 539 gives 0; integer halving rounds an odd width down.
     */
    private void notifyClickPosition(int rawX) {
        int position = 0;
        if (rawX >= CommonUtil.getScreenWidth(getContext()) / 2) {
            position = 1;
        }
        LogManager.d(TAG, "Current View Position:%d", position);
        NiMoMessageBus.getInstance().with("pkVideoClickDetail", Integer.class).setValue(position);
    }
}

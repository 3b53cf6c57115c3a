/*
 * A two-state switch drawn with a single background image. A tap on the switch area flips isOpen,
 * swaps the background between the on and off drawables on the main thread via RxJavaUtil, and
 * reports the change through onSwitchOn or onSwitchOff and onSwitchClicked. setDefaultStatus only
 * records a state, refresh renders it with callbacks, and setSwitchStatue renders it at once
 * without callbacks. Unlike SwitchBtn it has no knob images and no initial-status flag, and its
 * applyOpenState is private.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.beauty.utils.LogUtils;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;

public class SwitchBtn2 extends FrameLayout {

    private int switchId = 0;
    /**
     * Starts open; setDefaultStatus changes it without redrawing.
     */
    private boolean isOpen = true;
    private ISwitchListener listener;
    private RelativeLayout switchLayout;
    private ImageView bgView;
    private Drawable onDrawable;
    private Drawable offDrawable;

    public SwitchBtn2(Context context) {
        super(context);
        init();
    }

    public SwitchBtn2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchBtn2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.br_switch_btn_layout2, this);
        bgView = (ImageView) findViewById(R.id.switch_bg);
        switchLayout = (RelativeLayout) findViewById(R.id.switch_rl);

        onDrawable = getResources().getDrawable(R.drawable.br_voice_switch_on);
        offDrawable = getResources().getDrawable(R.drawable.br_voice_switch_off);
        initListener();
    }

    private void initListener() {
        switchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // onSwitchClicked gets the flipped value, already stored by applyOpenState.
                applyOpenState(!isOpen);
                if (listener != null) {  //执行点击监听事件
                    listener.onSwitchClicked(switchId, isOpen);
                }
            }
        });
    }

    private void applyOpenState(boolean isOpen) {
        this.isOpen = isOpen;
        if (this.isOpen) {
            showOn();
        } else {
            showOff();
        }
    }

    public SwitchBtn2 setSwitchListener(ISwitchListener listener) {
        this.listener = listener;
        return this;
    }

    public SwitchBtn2 setSwitchId(int switchId) {
        this.switchId = switchId;
        return this;
    }

    /**
     * Stores the state only; call refresh to draw it and fire onSwitchOn or onSwitchOff.
     */
    public SwitchBtn2 setDefaultStatus(boolean isOpen) {
        this.isOpen = isOpen;
        LogUtils.log("huehn setDefaultStatus isOpen : " + isOpen);
        return this;
    }

    /**
     * Null is ignored; a new drawable appears on the next render.
     */
    public SwitchBtn2 setOnDrawable(Drawable onDrawable) {
        if (onDrawable != null) {
            this.onDrawable = onDrawable;
        }
        return this;
    }

    public SwitchBtn2 setOffDrawable(Drawable offDrawable) {
        if (offDrawable != null) {
            this.offDrawable = offDrawable;
        }
        return this;
    }

    public interface ISwitchListener {
        void onSwitchOn(int id);

        void onSwitchOff(int id);

        void onSwitchClicked(int id, boolean isOpen);
    }

    public void refresh() {
        applyOpenState(isOpen);
    }

    /**
     * Draws on the calling thread and sends no listener callbacks.
     */
    public void setSwitchStatue(boolean statue) {
        isOpen = statue;
        if (bgView == null) {
            return;
        }
        if (isOpen) {
            bgView.setBackground(onDrawable);
        } else {
            bgView.setBackground(offDrawable);
        }
    }


    private void showOn() {

        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (bgView == null) {
                    return;
                }
                bgView.setBackground(onDrawable);
                if (listener != null) {
                    listener.onSwitchOn(switchId);
                }
            }
        });
    }

    private void showOff() {

        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (bgView == null) {
                    return;
                }
                bgView.setBackground(offDrawable);
                if (listener != null) {
                    listener.onSwitchOff(switchId);
                }
            }
        });

    }
}

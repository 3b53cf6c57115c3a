/*
 * A toggle built from an inflated layout: a background image plus an on knob and an off knob, with
 * one knob visible per state. A tap on switchLayout flips isOpen through applyOpenState, which
 * schedules showOn or showOff on the main thread via RxJavaUtil, and then reports onSwitchClicked.
 * showOn and showOff redraw and fire onSwitchOn or onSwitchOff, passing isInitialStatus, which is
 * true only for the first such callback after construction or setDefaultStatus. setDefaultStatus
 * just records a state for refresh to render, while setSwitchStatue redraws at once with no
 * callbacks.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.beauty.utils.LogUtils;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;

public class SwitchBtn extends FrameLayout {

    // id passed back to the listener
    private int switchId = 0;
    /**
     * Written by several setters; only applyOpenState, refresh and setSwitchStatue redraw from it.
     */
    private boolean isOpen = true;
    /**
     * Lets the listener tell the first state render from later changes; showOn and showOff clear
     * it after their callback.
     */
    private boolean isInitialStatus = true;
    private ISwitchListener listener;
    private RelativeLayout switchLayout;
    private ImageView bgView;
    private ImageView switchOffView;
    private ImageView switchOnView;
    private Drawable onDrawable;
    private Drawable offDrawable;

    public SwitchBtn(Context context) {
        super(context);
        init();
    }

    public SwitchBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.br_switch_btn_layout, this);
        bgView = (ImageView) findViewById(R.id.switch_bg);
        switchOffView = (ImageView) findViewById(R.id.switch_button_false);
        switchOnView = (ImageView) findViewById(R.id.switch_button_true);
        switchLayout = (RelativeLayout) findViewById(R.id.switch_rl);

        onDrawable = getResources().getDrawable(R.drawable.br_circle_image_true);
        offDrawable = getResources().getDrawable(R.drawable.br_circle_image_false);
        initListener();
    }

    private void initListener() {
        switchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flip first, then report, so onSwitchClicked receives the new value that
                // applyOpenState has already stored.
                applyOpenState(!isOpen);
                if (listener != null) {  //执行点击监听事件
                    listener.onSwitchClicked(switchId, isOpen);
                }
            }
        });
    }

    /**
     * Stores and renders the state through showOn or showOff, which also fire the matching
     * listener callback; this differs from setSwitchStatue, which sends no callbacks.
     */
    public void applyOpenState(boolean isOpen) {
        this.isOpen = isOpen;
        if (this.isOpen) {
            showOn();
        } else {
            showOff();
        }
    }

    public SwitchBtn setSwitchListener(ISwitchListener listener) {
        this.listener = listener;
        return this;
    }

    public SwitchBtn setSwitchId(int switchId) {
        this.switchId = switchId;
        return this;
    }

    /**
     * Records the state without redrawing or notifying and re-arms isInitialStatus; call refresh
     * afterwards to render it. Example: setDefaultStatus(false).refresh() fires onSwitchOff(id,
     * true), and a later tap fires onSwitchOn(id, false).
     */
    public SwitchBtn setDefaultStatus(boolean isOpen) {
        this.isOpen = isOpen;
        isInitialStatus = true;
        LogUtils.log("huehn setDefaultStatus isOpen : " + isOpen);
        return this;
    }

    /**
     * A null drawable keeps the current one; a new drawable shows from the next render, not
     * immediately.
     */
    public SwitchBtn setOnDrawable(Drawable onDrawable) {
        if(onDrawable != null){
            this.onDrawable = onDrawable;
        }
        return this;
    }

    /**
     * -1 sets the knob's background to a transparent colour and leaves its image unchanged; any
     * other value is used as an image resource id.
     */
    public SwitchBtn setOnIcon(int onIcon){
        if(onIcon == -1){
            switchOnView.setBackground(new ColorDrawable(0));
        }else{
            switchOnView.setImageResource(onIcon);
        }
        return this;
    }

    /**
     * Same rule as setOnIcon, applied to the off knob.
     */
    public SwitchBtn setOffIcon(int offIcon){
        if(offIcon == -1){
            switchOffView.setBackground(new ColorDrawable(0));
        }else{
            switchOffView.setImageResource(offIcon);
        }
        return this;
    }

    public SwitchBtn setOffDrawable(Drawable offDrawable) {
        if(offDrawable != null){
            this.offDrawable = offDrawable;
        }
        return this;
    }

    public interface ISwitchListener {
        void onSwitchOn(int id, boolean isInitialStatus);

        void onSwitchOff(int id, boolean isInitialStatus);

        void onSwitchClicked(int id, boolean isOpen);
    }

    public void refresh() {
        applyOpenState(isOpen);
    }

    /**
     * Redraws on the calling thread, fires no listener callback and leaves isInitialStatus
     * untouched.
     */
    public void setSwitchStatue(boolean statue) {
        isOpen = statue;
        if (bgView != null && switchOffView != null && switchOnView != null) {
            if (isOpen) {
                bgView.setBackground(onDrawable);
                switchOnView.setVisibility(View.VISIBLE);
                switchOffView.setVisibility(View.GONE);
            } else {
                bgView.setBackground(offDrawable);
                switchOnView.setVisibility(View.GONE);
                switchOffView.setVisibility(View.VISIBLE);
            }
        }
    }


    private void showOn() {

        // The runnable reads onDrawable, listener and isInitialStatus when it runs, not when it is
        // scheduled.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (bgView != null && switchOffView != null && switchOnView != null) {
                    bgView.setBackground(onDrawable);
                    switchOnView.setVisibility(View.VISIBLE);
                    switchOffView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onSwitchOn(switchId, isInitialStatus);
                    }
                    // Cleared after the callback, so only the first render after construction or
                    // setDefaultStatus reports true.
                    if (isInitialStatus) {
                        isInitialStatus = false;
                    }
                }
            }
        });


    }

    private void showOff() {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (bgView != null && switchOffView != null && switchOnView != null) {
                    bgView.setBackground(offDrawable);
                    switchOnView.setVisibility(View.GONE);
                    switchOffView.setVisibility(View.VISIBLE);

                    if (listener != null) {
                        listener.onSwitchOff(switchId, isInitialStatus);
                    }
                    if (isInitialStatus) {
                        isInitialStatus = false;
                    }
                }
            }
        });

    }

}

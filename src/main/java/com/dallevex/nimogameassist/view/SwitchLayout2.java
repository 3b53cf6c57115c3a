/*
 * Shows a label next to a SwitchBtn2 switch inflated from br_switch_layout2, and passes the switch
 * state, listener and on/off drawables straight through to that button. Text given to setText is
 * only stored in pendingText. It reaches the label when applyText posts it to the main thread.
 * setItemName writes the label at once. The style and drawable setters skip their sentinel inputs,
 * so a caller can pass "unset" values without changing anything.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;

public class SwitchLayout2 extends FrameLayout {

    private SwitchBtn2 switchBtn;
    private SwitchBtn.ISwitchListener switchListener;
    private LinearLayout switchContainer;
    private TextView itemNameText;
    /**
     * Holds the label text between setText and applyText. Null or empty text passed to setText
     * never replaces it.
     */
    private String pendingText = "";
    private Drawable background;

    public SwitchLayout2(Context context) {
        super(context);
        initViews();
    }

    public SwitchLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SwitchLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates with this as the parent, so the layout's views become children of this
        // FrameLayout and the findViewById calls below can find them.
        inflate(getContext(), R.layout.br_switch_layout2, this);
        switchContainer = (LinearLayout) findViewById(R.id.switch_layout);
        itemNameText = (TextView) findViewById(R.id.switch_text);
        switchBtn = (SwitchBtn2) findViewById(R.id.switch_btn);
    }

    /**
     * Only stores the text; the label changes when applyText runs. Returns this so a call can be
     * chained with applyText.
     */
    public SwitchLayout2 setText(String text) {
        if(!TextUtils.isEmpty(text)) {
            pendingText = text;
        }
        return this;
    }

    /**
     * A textColor of -1 keeps the current colour, and a textSize of zero or less keeps the current
     * size. The size goes through TextView.setTextSize(float), so it is read as sp.
     */
    public void setTextStyle(int textSize, int textColor) {
        if(textColor != -1) {
            itemNameText.setTextColor(textColor);
        }

        if(textSize > 0) {
            itemNameText.setTextSize(textSize);
        }
    }

    /**
     * Hands the listener directly to the inner button instead of keeping it on this layout.
     */
    public void setISwitchListener(SwitchBtn2.ISwitchListener switchListener) {
        switchBtn.setSwitchListener(switchListener);
    }

    public void setItemName(String name) {
        if(itemNameText == null) {
            return ;
        }
        itemNameText.setText(name);
    }

    public SwitchBtn2 getSwitchBtn() {
        return this.switchBtn;
    }

    /**
     * Resource ids of zero or less are ignored, so passing 0 leaves the button's current on
     * drawable in place.
     */
    public void setSwitchBtnTrueBg(int resId) {
        if(resId > 0) {
            switchBtn.setOnDrawable(getResources().getDrawable(resId));
        }
    }

    public void setSwitchBtnFalseBg(int resId) {
        if(resId > 0) {
            switchBtn.setOffDrawable(getResources().getDrawable(resId));
        }
    }

    public void setSwitchBtnOnIcon(int resId) {
    }

    public void setSwitchBtnOffIcon(int resId) {
    }

    public void setSwitchStatue(boolean isOn) {
        switchBtn.setSwitchStatue(isOn);
    }

    /**
     * Can be called from any thread, because the label update runs through
     * RxJavaUtil.runOnMainThread. pendingText is read when the runnable runs, not when it is
     * posted, so a setText that lands in between is the one shown.
     */
    public void applyText() {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if(itemNameText == null) {
                    return ;
                }

                itemNameText.setText(pendingText);
            }
        });
    }
}

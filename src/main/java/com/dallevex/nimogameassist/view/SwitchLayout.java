/*
 * A row that pairs a title text with a SwitchBtn, inflated from a layout, and forwards styling,
 * listener and state calls to the button. The title has two paths: setTitleText only stores the
 * text, and refreshTitle later writes it to the view on the main thread, while setItemName writes
 * it at once.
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

public class SwitchLayout extends FrameLayout {

    private LinearLayout switchContainer;
    private TextView titleView;
    private SwitchBtn switchBtn;
    private Drawable iconDrawable;
    private SwitchBtn.ISwitchListener switchListener;

    private String titleText = "";

    public SwitchLayout(Context context) {
        super(context);
        init();
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.br_switch_layout, this);
        switchContainer = (LinearLayout) findViewById(R.id.switch_layout);
        titleView = (TextView) findViewById(R.id.switch_text);
        switchBtn = (SwitchBtn) findViewById(R.id.switch_btn);
    }

    public SwitchLayout setTitleText(String titleText) {
        // Null or empty text is ignored, so the previous title stays (initially empty).
        if (!TextUtils.isEmpty(titleText)) {
            this.titleText = titleText;
        }
        return this;
    }

    /**
     * A colour of -1 or a size of 0 or less leaves that attribute unchanged; sizes go to
     * TextView.setTextSize(float), which reads them as sp.
     */
    public void setTextStyle(int textSize, int textColor) {        //设置文本样式
        if (textColor != -1)
            titleView.setTextColor(textColor);
        if (textSize > 0)
            titleView.setTextSize(textSize);
    }


    /**
     * Goes straight to the button; this layout keeps no reference to the listener.
     */
    public void setISwitchListener(SwitchBtn.ISwitchListener listener) {
        switchBtn.setSwitchListener(listener);

    }


    public void setItemName(String itemName) {   //TextView 控件未初始化时，不应该设置其文字内容
        if (titleView == null) {
            return;
        }
        titleView.setText(itemName);
    }


    public SwitchBtn getSwitchBtn() {
        return switchBtn;
    }


    /**
     * Only ids above 0 are loaded; the drawable becomes the button's on background and appears at
     * its next render.
     */
    public void setSwitchBtnTrueBg(int id) {
        if (id > 0) {
            switchBtn.setOnDrawable(getResources().getDrawable(id));
        }

    }

    public void setSwitchBtnFalseBg(int id) {
        if (id > 0) {
            switchBtn.setOffDrawable(getResources().getDrawable(id));
        }

    }

    /**
     * This checks != 0 rather than > 0, so -1 passes through and makes SwitchBtn clear the knob's
     * background.
     */
    public void setSwitchBtnOnIcon(int id) {
        if (id != 0) {
            switchBtn.setOnIcon(id);
        }

    }
    public void setSwitchBtnOffIcon(int id) {
        if (id != 0) {
            switchBtn.setOffIcon(id);
        }

    }

    /**
     * Redraws the button immediately and sends no listener callbacks.
     */
    public void setSwitchStatue(boolean statue) {
        switchBtn.setSwitchStatue(statue);
    }

    public void refreshTitle() {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (titleView == null) {
                    return;
                }
                titleView.setText(titleText);
            }
        });

    }

}

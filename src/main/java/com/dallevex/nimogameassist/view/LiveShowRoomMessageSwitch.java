/*
 * Inflates a fixed layout into this FrameLayout and exposes its four SwitchLayout children through
 * getters, adding no behaviour of its own, so callers configure and watch the switches through
 * those getters.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimogameassist.R;

public class LiveShowRoomMessageSwitch extends FrameLayout {

    private SwitchLayout switchLayoutOne;

    private SwitchLayout switchLayoutTwo;

    private SwitchLayout switchLayoutThree;

    private SwitchLayout switchLayoutFour;

    public LiveShowRoomMessageSwitch(@NonNull Context context) {
        super(context);
        initViews();
    }

    public LiveShowRoomMessageSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveShowRoomMessageSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All three constructors run this; a getter returns null if the layout lacks the matching id,
     * and the cast fails if that view is not a SwitchLayout.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.br_message_show_switch_layout, this);
        switchLayoutOne = (SwitchLayout) findViewById(R.id.switch_layout_one);
        switchLayoutTwo = (SwitchLayout) findViewById(R.id.switch_layout_two);
        switchLayoutThree = (SwitchLayout) findViewById(R.id.switch_layout_three);
        switchLayoutFour = (SwitchLayout) findViewById(R.id.switch_layout_four);
    }

    /**
     * Returns the instance found at inflation, so changes made through it show in this view
     * directly.
     */
    public SwitchLayout getSwitchLayoutOne() {
        return switchLayoutOne;
    }

    public SwitchLayout getSwitchLayoutTwo() {
        return switchLayoutTwo;
    }

    public SwitchLayout getSwitchLayoutThree() {
        return switchLayoutThree;
    }

    public SwitchLayout getSwitchLayoutFour() {
        return switchLayoutFour;
    }

}

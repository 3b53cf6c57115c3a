/*
 * Container that inflates br_message_switch_layout into itself and exposes its two SwitchLayout
 * children, found by id once at construction.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimogameassist.R;

public class LiveRoomMessageSwitch extends FrameLayout {

    private SwitchLayout switchLayoutOne;
    private SwitchLayout switchLayoutTwo;

    public LiveRoomMessageSwitch(Context context) {
        super(context);
        initViews();
    }

    public LiveRoomMessageSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveRoomMessageSwitch(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.br_message_switch_layout, this);
        // The generic findViewById lets the result be assigned to SwitchLayout without a cast; the
        // getters return these cached instances.
        switchLayoutOne = findViewById(R.id.switch_layout_one);
        switchLayoutTwo = findViewById(R.id.switch_layout_two);
    }

    public SwitchLayout getSwitchLayoutOne() {
        return switchLayoutOne;
    }

    public SwitchLayout getSwitchLayoutTwo() {
        return switchLayoutTwo;
    }
}

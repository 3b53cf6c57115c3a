/*
 * Fills itself with br_show_expand_layout, dims the inner layout's background to alpha 120 of 255,
 * and starts moved up by the full screen height, above the visible screen. setOpenLiveGesture
 * registers it as a listener on an OpenLiveGesture, where it reports gesture mode 2 and offers
 * itself as the gesture view. Its start, end and cancel callbacks do nothing. detachGesture
 * removes the registration again.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.ui.openlive.IGestureDetectorListener;
import com.dallevex.nimogameassist.utils.OpenLiveGesture;

public class ShowExpandView extends RelativeLayout implements IGestureDetectorListener {

    public ShowExpandView(Context context) {
        super(context);
        initView(context);
    }

    public ShowExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private OpenLiveGesture gesture;
    private Context context;

    public ShowExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A null argument is stored but registers nothing. Call detachGesture before dropping the
     * gesture, so the gesture no longer holds a reference to this view.
     */
    public void setOpenLiveGesture(OpenLiveGesture openLiveGesture) {
        gesture = openLiveGesture;
        if (gesture != null) {
            gesture.addListener(this);
        }
    }

    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.br_show_expand_layout, this);
        View linearLayout = findViewById(R.id.show_expand_layout);
        linearLayout.getBackground().setAlpha(120);
        // A negative full-screen offset places the view completely above the top of the screen.
        setTranslationY(-ViewUtil.getRealScreenHeight());
    }

    public void detachGesture() {
        if (gesture != null) {
            gesture.removeListener(this);
        }
    }

    @Override
    public void onGestureStart() {

    }

    @Override
    public void onGestureEnd() {

    }

    @Override
    public void onGestureCancel() {

    }


    @Override
    public int getGestureMode() {
        // The mode value this view reports to the gesture through IGestureDetectorListener.
        return 2;
    }

    @Override
    public View getGestureView() {
        return this;
    }
}

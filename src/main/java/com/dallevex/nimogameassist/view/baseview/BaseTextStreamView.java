/*
 * A FrameLayout base for text stream views whose two hooks do nothing by default:
 * attachMoveScaleView ignores its argument, and getBoundaryWidth returns 0.
 */
package com.dallevex.nimogameassist.view.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallevex.nimogameassist.view.movescale.MoveScaleView;

public class BaseTextStreamView extends FrameLayout {
    public BaseTextStreamView(Context context) {
        super(context);
    }

    public BaseTextStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTextStreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseTextStreamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void attachMoveScaleView(MoveScaleView moveScaleView){

    }

    /**
     * Returns 0 unless a subclass overrides it, so a plain instance reports no boundary width.
     */
    public int getBoundaryWidth(){
        return 0;
    }
}

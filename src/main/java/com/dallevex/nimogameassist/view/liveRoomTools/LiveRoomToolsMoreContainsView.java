/*
 * Bare ViewGroup subclass: measuring follows the default rules, and onLayout places no children.
 */
package com.dallevex.nimogameassist.view.liveRoomTools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LiveRoomToolsMoreContainsView extends ViewGroup {

    public LiveRoomToolsMoreContainsView(Context context) {
        super(context);
    }

    public LiveRoomToolsMoreContainsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomToolsMoreContainsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes this view from the specs by View's default rules; children are not measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}

/*
 * A RelativeLayout that satisfies the RefreshTrigger interface while ignoring every refresh event,
 * so it can sit where a refresh trigger is expected and show only its own child views.
 */
package com.dallevex.nimogameassist.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.view.nimoRecyclerView.RefreshTrigger;

public class RefreshContainer extends RelativeLayout implements RefreshTrigger {
    public RefreshContainer(Context context) {
        super(context);
    }

    public RefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RefreshContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Every callback below has an empty body, so refresh stages, pull position and release never
     * change this layout.
     */
    @Override
    public void onPrepare() {
    }

    @Override
    public void onRefreshing() {
    }

    @Override
    public void onPositionChanged(boolean isUnderTouch, int status, int currentPos) {
    }

    @Override
    public void onRelease(boolean isUnderTouch, boolean byLoadMore, int refreshDistance) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReset() {
    }

}

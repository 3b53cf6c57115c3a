/*
 * Turns AppBarLayout offset updates into an expanded, collapsed or in-between state plus a scroll
 * fraction. An offset of 0 means expanded, and an absolute offset at or beyond the total scroll
 * range means collapsed. onStateChanged fires only when the state differs from the previous one,
 * while onOffsetProgress fires on every offset update. Example: with a range of 300, offset -150
 * gives IDLE and a progress of 0.5.
 */
package com.dallevex.nimo.mine.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    //控制展开折叠状态的枚举
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means the first update at a middle offset does not call onStateChanged,
     * while a first update at 0 or at full range does.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
        // The progress is the absolute offset divided by the scroll range, so it goes from 0 when
        // expanded to 1 when collapsed.
        onOffsetProgress(currentState, Math.abs((float) i / appBarLayout.getTotalScrollRange()));
    }

    //状态变更回调
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    //Offset比例变更回调
    public abstract void onOffsetProgress(State state, float percent);
}

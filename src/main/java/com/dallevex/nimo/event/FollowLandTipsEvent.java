/*
 * Carries whether the follow-stream tip should be shown.
 */
package com.dallevex.nimo.event;

/**
 * 关注流提示是否显示
 */
public class FollowLandTipsEvent {

    private boolean shown;

    public FollowLandTipsEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}

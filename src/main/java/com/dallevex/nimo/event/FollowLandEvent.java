package com.dallevex.nimo.event;

/**
 * 关注流主列表更新
 * update follow land turn anchor list
 */
public class FollowLandEvent  {

    private boolean visible;

    /**
     * visible is fixed at construction and has no setter.
     */
    public FollowLandEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}

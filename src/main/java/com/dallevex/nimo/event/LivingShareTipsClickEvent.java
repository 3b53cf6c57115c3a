/*
 * Carries whether the live room share tip was clicked.
 */
package com.dallevex.nimo.event;

/**
 * 为视频流控制分成单独的事件
 * 直播间分享提示
 * 点击分享
 */
public class LivingShareTipsClickEvent {

    private boolean clicked;

    public LivingShareTipsClickEvent(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isClicked() {
        return clicked;
    }
}

package com.dallevex.nimo.event;

/**
 *  控制直播间右侧区域别的node节点 隐藏 以及 显示
 */
public abstract class VisibleNodesEvent {

    /**
     * Abstract, so only subclass instances can be created and posted.
     */
    public VisibleNodesEvent() {

    }
}

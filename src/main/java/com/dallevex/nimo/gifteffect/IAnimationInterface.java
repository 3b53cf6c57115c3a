package com.dallevex.nimo.gifteffect;

/**
 * Minimal lifecycle contract: a component is started, then stopped.
 */
public interface IAnimationInterface {
    /**
     * 启动入口
     * Entrance of Start
     */
    void start();

    /**
     * 组件停止执行
     * Interface of stop
     */
    void stop();
}

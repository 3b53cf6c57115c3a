package com.dallevex.nimo.gifteffect;

/**
 * An effect player of the chain (Lottie or mp4): it takes its resources, adapter and listener,
 * then is started and stopped.
 */
public interface IAnimationInterface {
    void setAnimationListener(IAnimationListener listener);

    void setAnimationRes(AnimationRes animationRes);

    void setGiftEffectAdapter(IGiftEffectAdapter adapter);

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

package com.dallevex.nimo.gifteffect;

/**
 * The chain that holds an effect's Lottie and mp4 players and hands them the resources, size,
 * margins and listener, then plays or stops them.
 */
public interface IChainInterface {
    void release();

    void setGiftEffectAdapter(IGiftEffectAdapter effectAdapter);

    void setAnimationListener(IAnimationListener animationListener);

    void setForceVolume(boolean forceVolume);

    void setEffectKey(String effectKey);

    void setLottieView(NiMoLottieView lav);

    void setHeight(int height);

    void setMargins(int left, int top, int right, int bottom);

    void setSize(int width, int height);

    void setAnimationRes(AnimationRes animationRes);

    void setEffectView(NiMoEffectTextureView effectView);

    void playAnimation();

    void stopAnimation();

    void stopLottie();
}

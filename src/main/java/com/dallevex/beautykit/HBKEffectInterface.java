package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * The operations every effect of the kit offers.
 */
public interface HBKEffectInterface extends HBKObjectInterface {

    String name();

    void activate();

    void reset();

    void destroy();

    void loadEffectConfig(String config);

    void setRenderGroup(int group);

    void removeTrigger();

    void setTriggerByGesture(int gesture);

    void setTriggerAction(int action);

    void setTriggerDelayTimeAndPlayTime(double delayTime, double playTime);

    void setTriggerNeedKeepAction(boolean needKeepAction);

    void setTriggerTransitionTime(double transitionTime);

    void setTriggerIntensityRange(float min, float max);

    HBKEffectStatus getStatus();
}

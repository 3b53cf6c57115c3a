/*
 * Gives each media mode a fixed integer code from 1 to 8, read through getValue. The codes differ
 * from ordinal(), which starts at 0, so EMedia_Normal has ordinal 0 but value 1.
 */
package com.dallevex.wrapper.constant;

public enum EMediaType {

    //常规模式
    EMedia_Normal(1),
    //极致低延迟
    EMedia_LowLatency(2),
    //多人语音模式
    EMedia_MultiVoice(3),
    //一对一语音
    EMedia_OVOVoice(4),
    //非极致低延迟
    EMedia_NotLowLatency(5),
    EMedia_GodLie(6),
    EMedia_RealTime(7),
    EMedia_ResetUpLine(8);

    private final int value;

    private EMediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

}

/*
 * Holds two app-wide observable settings: speech enabled, default false, and the minimum speech
 * interval, default 2.
 */
package com.dallevex.live.common.speech;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;

public abstract class SpeechProperties {
    public static final BooleanProperty speechEnabled = new BooleanProperty(false, "enableSpeech");
    public static final IntegerProperty minSpeechInterval = new IntegerProperty(2, "minSpeechInterval");
}

/*
 * Keeps process-wide slide-touch flags in static LiveData, with slideTouchState starting true and
 * slideTouchDisabled false. setSlideTouch logs and sets a value only when it differs from the
 * current one.
 */
package com.dallevex.live.ui.slide;

import androidx.lifecycle.MutableLiveData;

import com.duowan.auk.util.L;

public abstract class SlideProperties {

    public static final MutableLiveData slideTouchState = new MutableLiveData(true);

    public static final MutableLiveData slideTouchDisabled = new MutableLiveData(false);

    public static boolean isSlideTouch() {
        return (boolean) slideTouchState.getValue();
    }

    public static void setSlideTouch(boolean touch) {
        boolean currentValue = (boolean) slideTouchState.getValue();
        if (touch != currentValue) {
            L.info("SlideProperties", "setIsSlideTouch:" + touch);
            slideTouchState.setValue(touch);
        }
    }
}

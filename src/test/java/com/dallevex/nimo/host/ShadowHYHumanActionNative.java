package com.dallevex.nimo.host;

import com.dallevex.ai.HYHumanActionNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's stand-in for the face-detect native library (libhuya_face, a device part that a
 * device's build carries and the host lacks): the front class loads no library, and its native
 * methods, instrumented, answer as a library that found no model (false, null, 0).
 */
@Implements(HYHumanActionNative.class)
public class ShadowHYHumanActionNative {

    @Implementation
    protected static void __staticInitializer__() {
    }
}

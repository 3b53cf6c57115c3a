/*
 * Defines the lifecycle and the shared state that a detector subclass works with. A caller
 * attaches a Context and then enables functions by default model, asset path or file path. It then
 * passes frames to detect, reads the results through fillDetectInfo, and finally calls release.
 * functionMask is a bitset of the enabled functions. width and height record the size of the last
 * frame passed in, and maxFaceCount caps how many faces are reported.
 */
package com.dallevex.HYHumanAction.Detection;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;

public abstract class AbsDetect {

    protected Context context;
    protected boolean enabled = false;
    /**
     * Upper bound applied to the native face count when results are filled; HYAITracker reads this
     * value but does not change it.
     */
    protected int maxFaceCount = 5;
    protected long functionMask;
    protected int width, height;

    public abstract void attachContext(Context context);

    public abstract void release();

    public abstract void setParam(HYDetectParamType type, float value);

    public abstract void detect(byte data[], int width, int height, int orientation, HYDetectCommonNative.DataFormatType format);

    public abstract void fillDetectInfo(HYDetectInfo info);

    public abstract HYDetectCommonNative.HYResultCode enableFunction(HYDetectCommonNative.DetectFunction function);

    public abstract HYDetectCommonNative.HYResultCode enableFunctionFromAsset(HYDetectCommonNative.DetectFunction function, String modelPath);

    public abstract HYDetectCommonNative.HYResultCode enableFunctionFromFile(HYDetectCommonNative.DetectFunction function, String modelPath);

    public abstract HYDetectCommonNative.HYResultCode disableFunction(HYDetectCommonNative.DetectFunction function);

    public abstract void reset();

    public abstract HYDetectInfo detectSpeech(byte data[], boolean changeVoice, int sampleRate, int channels, HYDetectCommonNative.HYSpeech2FaceModelType modelType);

    public abstract HYDetectInfo detectFromFaces(HYFaceInfo[] faces, int width, int height);
}

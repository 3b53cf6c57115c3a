/*
 * Drives a native human-action instance for face landmark tracking and turns its raw per-frame
 * result into HYDetectInfo objects. Enabling a face function creates and initializes the native
 * instance from an asset or file model on first use, and sets the function's bit in functionMask.
 * updateFlags then turns that mask into boolean switches and into the runtimeFlags sent with each
 * frame. detect runs the native call and keeps its output in lastResult, and fillDetectInfo
 * converts that output, so for each frame the two must be called in that order. attachContext must
 * come before any enabling; release and attachContext destroy the instance.
 */
package com.dallevex.HYHumanAction.Detection;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.FileUtils;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.DataFormatType;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.DetectFunction;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYResultCode;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.dallevex.ai.HYHumanActionNative;
import com.dallevex.ai.model.HYHumanAction;
import com.dallevex.ai.model.HYPoint;

public class HYAITracker extends AbsDetect {

    /**
     * Native instance owned by this tracker: created on the first face enable and destroyed by
     * attachContext or release.
     */
    private HYHumanActionNative nativeTracker;
    /**
     * Raw output of the last detect call that reached the native tracker, read by fillFaces. When
     * detect returns early this value is kept, so a later fill reports the previous frame.
     */
    private HYHumanAction lastResult;
    private String[] modelPaths;
    /**
     * Creation flags passed when the native instance is built. The logging bit that the loaders OR
     * in stays set in this field for any later creation, since attachContext does not reset it.
     */
    private int initFlags = 131649;

    /**
     * Read by fillHands and fillSegment only when not null; attachContext sets both to null.
     */
    private HYHandInfo handResult;
    private HYSegmentInfo segmentResult;
    /**
     * Per-frame flags sent with each humanActionDetect call, kept up to date by enableNativeFlag
     * and disableNativeFlag from updateFlags.
     */
    private long runtimeFlags = 0;

    /**
     * True once the native instance was created successfully. detect and setParam do nothing until
     * then, and the loaders skip creation while it holds.
     */
    protected boolean initialized = false;
    /**
     * These booleans are recomputed from functionMask by updateFlags; detect runs only when
     * face106Enabled or extraFaceEnabled is set.
     */
    protected boolean face106Enabled = false;
    protected boolean extraFaceEnabled = false;
    protected boolean handEnabled = false;
    protected boolean segmentEnabled = false;
    protected boolean faceMampEnabled = false;
    protected boolean eyeballCenterEnabled = false;
    protected boolean eyeballContourEnabled = false;
    protected boolean face3dMeshEnabled = false;
    protected boolean speechToFaceEnabled = false;

    /**
     * Clears cached results, model state and initialized, but leaves functionMask as it is.
     */
    @Override
    public void attachContext(Context context) {
        this.context = context;
        // The old instance is destroyed, not reused. The enabled booleans and runtimeFlags keep
        // their values, so only initialized being false keeps detect idle until a face function is
        // enabled again.
        if (nativeTracker != null) {
            nativeTracker.destroyInstance();
        }
        nativeTracker = null;
        initialized = false;
        lastResult = null;
        modelPaths = null;
        segmentResult = null;
        handResult = null;
    }

    @Override
    public void setParam(HYDetectParamType type, float value) {
        switch (type) {
            case HY_PARAM_FACELIMIT:
                // Only the face limit is handled, and only once the instance exists. Values below
                // 1 are ignored and the rest are truncated, e.g. 3.7 sends 3. maxFaceCount is not
                // changed, so fillFaces still caps the reported faces.
                if (initialized && nativeTracker != null && value >= 1.0) {
                    nativeTracker.setParam(1, (int) value);
                }
                break;
            default: break;
        }
    }

    @Override
    public void detect(byte data[], int width, int height, int orientation, DataFormatType format) {
        if (data == null) {
            return;
        }
        // The frame size is recorded even when detection is skipped below.
        this.width = width;
        this.height = height;
        if (initialized) {
            // With no face function enabled, lastResult is left as it was.
            if (!face106Enabled && !extraFaceEnabled) {
                return;
            }
            if (nativeTracker != null) {
                int forma = 0;
                // Maps the Java format to the native format code; any format not listed here falls
                // to code 2.
                switch (format) {
                    case FORMAT_GRAY8:
                        forma = 9;
                        break;
                    case FORMAT_RGBA8888:
                        forma = 0;
                        break;
                    case FORMAT_RGB888:
                        forma = 5;
                        break;
                    case FORMAT_BGR888:
                        forma = 7;
                        break;
                    case FORMAT_BGRA8888:
                        forma = 1;
                        break;
                    case FORMAT_YUV420P:
                        forma = 8;
                        break;
                    default:
                        forma = 2;
                        break;
                }
                // runtimeFlags selects what the native call computes, so updateFlags must have run
                // after enabling for face points or extra points to appear.
                lastResult = nativeTracker.humanActionDetect(data, forma,
                        runtimeFlags, orientation, width, height);
            }
        }
    }

    @Override
    public void release() {
        // initialized is cleared only when an instance existed; functionMask and the enabled
        // booleans are kept.
        if (nativeTracker != null) {
            nativeTracker.destroyInstance();
            nativeTracker = null;
            initialized = false;
        }
        // With context cleared, attachContext must run again before any asset load, because
        // loadModelFromAsset calls context.getAssets().
        context = null;
    }

    @Override
    public void reset() {
        // Resets native tracking state while keeping the instance, its initialization and all
        // flags.
        if (nativeTracker != null) {
            nativeTracker.reset();
        }
    }

    @Override
    public HYDetectCommonNative.HYResultCode enableFunctionFromAsset(DetectFunction function, String modelPath) {
        HYResultCode result = HYResultCode.HY_OK;
        // The bit is set only after a successful load, and then updateFlags refreshes the booleans
        // and runtimeFlags. On failure the mask is left as it was and HY_ADD_SUB_MODEL_FAILD is
        // returned.
        boolean loadSuccess = loadModelFromAsset(function, modelPath);
        if (loadSuccess) {
            // The shift is done in int, so each function gets its own bit only for ordinals below
            // 31; the other enable methods and disableFunction shift the same way.
            functionMask |= 1 << function.ordinal();
        } else {
            result = HYResultCode.HY_ADD_SUB_MODEL_FAILD;
        }

        return result == HYResultCode.HY_OK ? updateFlags() : result;
    }

    /**
     * Creates the native instance on first use and initializes it once from modelPath. Later calls
     * for any of the four face-related functions reuse that instance, ignore modelPath and return
     * true because initialization already succeeded. Every other function returns false without
     * touching native state.
     */
    public boolean loadModelFromAsset(DetectFunction function, String modelPath) {
        boolean success = false;
        // context must have been set by attachContext; a null context fails here for every
        // function, not only the face ones.
        AssetManager manager = context.getAssets();
        switch (function) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
            case EYEBALL_CONTOUR_DETECT:
            case FACE_3D_MESH_DETECT:
                // The instance can exist but still be uninitialized after a failed creation, in
                // which case creation is tried again with the new path.
                if (nativeTracker == null) {
                    nativeTracker = new HYHumanActionNative();
                }
                if (!initialized) {
                    if (nativeTracker != null) {
                        if (LogUtils.isEnabled()) {
                            // extra native flag while logging is on
                            initFlags |= 0x10000000;
                        }
                        initialized = nativeTracker.createInstanceFromAssetFile(context, modelPath,
                                initFlags, manager);
                    }
                }
                success = initialized;
                break;
            default: break;
        }
        return success;
    }

    @Override
    public HYDetectCommonNative.HYResultCode enableFunction(DetectFunction function) {
        HYResultCode result = HYResultCode.HY_OK;
        // Functions with a bundled model get its FileUtils path and the loader decides success.
        // Only the face cases of loadModelFromAsset can succeed, so hand, segment, facemamp and
        // speech functions return HY_ADD_SUB_MODEL_FAILD.
        String modelPath = "";
        switch (function) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
                modelPath = FileUtils.FACE_MODEL;
                break;
            case HAND_DETECT:
                modelPath = FileUtils.HAND_MODEL;
                break;
            case SEGMENT_DETECT:
                modelPath = FileUtils.SEGMENT_MODEL;
                break;
            case FACEMAMP_DETECT:
                modelPath = FileUtils.FACEMAMP_MODEL;
                break;
            case EYEBALL_CENTER_DETECT:
            case EYEBALL_CONTOUR_DETECT:
            case FACE_3D_MESH_DETECT:
                // These keep an empty path. EYEBALL_CONTOUR_DETECT and FACE_3D_MESH_DETECT succeed
                // when the face instance is already initialized, so a face function should be
                // enabled first; EYEBALL_CENTER_DETECT reaches the loader's default and fails.
                break;
            case SPEECH_TO_FACE:
                modelPath = FileUtils.SPEECH_TO_FACE_MODEL;
                break;
            default:
                // Unknown functions return HY_FUNC_NOT_EXIST without touching functionMask.
                result = HYResultCode.HY_FUNC_NOT_EXIST;
                break;
        }
        if (result == HYResultCode.HY_OK) {
            boolean loadSuccess = loadModelFromAsset(function, modelPath);
            if (loadSuccess) {
                functionMask |= 1 << function.ordinal();
            } else {
                result = HYResultCode.HY_ADD_SUB_MODEL_FAILD;
            }

            if (result == HYResultCode.HY_OK) {
                result = updateFlags();
            }
        }
        return result;
    }

    @Override
    public HYResultCode enableFunctionFromFile(DetectFunction function, String modelPath) {
        HYResultCode result = HYResultCode.HY_OK;
        boolean loadSuccess = loadModelFromFile(function, modelPath);
        if (loadSuccess) {
            functionMask |= 1 << function.ordinal();
        } else {
            result = HYResultCode.HY_ADD_SUB_MODEL_FAILD;
        }

        return result == HYResultCode.HY_OK ? updateFlags() : result;
    }

    /**
     * Only FACE_106_DETECT and FACE_EXTRA_DETECT are accepted here, unlike the asset loader, so
     * eyeball contour and 3D mesh fail even when the instance is initialized. Both loaders share
     * one instance, so once it is initialized from either source the path is ignored.
     */
    public boolean loadModelFromFile(DetectFunction function, String modelPath) {
        boolean success = false;
        switch (function) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
                if (nativeTracker == null) {
                    nativeTracker = new HYHumanActionNative();
                }
                if (!initialized) {
                    if (nativeTracker != null) {
                        if (LogUtils.isEnabled()) {
                            // extra native flag while logging is on
                            initFlags |= 0x10000000;
                        }
                        initialized = nativeTracker.createInstance(context, modelPath, initFlags);
                    }
                }
                success = initialized;
                break;
            case HAND_DETECT:
            case EYEBALL_CENTER_DETECT:
            case EYEBALL_CONTOUR_DETECT:
            case SEGMENT_DETECT:
            case FACE_3D_MESH_DETECT:
            default:
                break;
        }

        return success;
    }

    @Override
    public void fillDetectInfo(HYDetectInfo info) {
        // Bits are tested at fixed positions 0, 1, 2, 5 and 6, while the enable methods set bits
        // by DetectFunction ordinal. Each branch matches its function only while the enum order
        // lines up with these positions.
        if ((functionMask & 0x01) == 0x01) {
            fillFaces(info);
        }
        if (((functionMask >> 1) & 0x01) == 0x01) {
            fillHands(info);
        }
        if (((functionMask >> 2) & 0x01) == 0x01) {
            // Bit 2 only sets extraFaceEnabled. fillFaces has already run above, so this takes
            // effect on the next call.
            extraFaceEnabled = true;
        }
        if (((functionMask >> 5) & 0x01) == 0x01) {
            fillSegment(info);
        }
        if (((functionMask >> 6) & 0x01) == 0x01) {
            fillEyeball(info);
        }
    }

    private void fillFaces(HYDetectInfo info) {
        if (lastResult != null) {
            // Caps the native count at maxFaceCount: with the default of 5, seven native faces
            // give 5. lastResult.faces must hold at least that many entries.
            int faceCount = Math.min(maxFaceCount, lastResult.faceCount);
            info.faceCount = faceCount;

            // With no faces, info.faces becomes null rather than an empty array.
            if (faceCount > 0) {
                info.faces = new HYFaceInfo[faceCount];
                if (info.faces.length == 0) {
                    info.faces = new HYFaceInfo[faceCount];
                }
                for (int i = 0; i < faceCount; ++i) {
                    HYFaceInfo faceInfo = new HYFaceInfo();

                    // The native landmark and visibility arrays must each hold at least 106
                    // entries, indexed alike.
                    HYPoint[] lastPoints = lastResult.faces[i].face106.getPointsArray();

                    // Points are first flattened, with x at 2j and y at 2j+1, then rebuilt as
                    // HYPoint2f objects, so points2[k] holds the coordinates of native point k.
                    float points[] = new float[2 * 106];
                    float visibility[] = new float[106];
                    for (int j = 0; j < 106; ++j) {
                        points[2 * j] = lastPoints[j].getX();
                        points[2 * j + 1] = lastPoints[j].getY();
                        visibility[j] = lastResult.faces[i].face106.getVisibilityArray()[j];
                    }
                    HYPoint2f points2[] = new HYPoint2f[106];
                    for (int k = 0; k < 106; ++k) {
                        HYPoint2f point2f = new HYPoint2f();
                        point2f.setX(points[2 * k]);
                        point2f.setY(points[2 * k + 1]);
                        points2[k] = point2f;
                    }

                    // The native rect is converted to left, top, right and bottom, and these
                    // values are copied into a new HYRect.
                    float x0 = lastResult.faces[i].face106.getRect().convertToRect().left;
                    float y0 = lastResult.faces[i].face106.getRect().convertToRect().top;

                    float x1 = lastResult.faces[i].face106.getRect().convertToRect().right;
                    float y1 = lastResult.faces[i].face106.getRect().convertToRect().bottom;

                    HYRect rect = new HYRect(x0, y0, x1, y1);

                    float yaw = lastResult.faces[i].face106.getYaw();
                    float pitch = lastResult.faces[i].face106.getPitch();
                    float roll = lastResult.faces[i].face106.getRoll();

                    LogUtils.debugDefaultTag("Yaw  : %f", yaw);
                    LogUtils.debugDefaultTag("Pitch: %f", pitch);
                    LogUtils.debugDefaultTag("Roll : %f", roll);

                    float score = lastResult.faces[i].face106.getScore();
                    float span;
                    {
                        // span is the distance between landmarks 74 and 77; e.g. points (100,120)
                        // and (160,200) give dx 60, dy 80 and span 100.
                        float left_eye_center_x = points[2 * 74];
                        float left_eye_center_y = points[2 * 74 + 1];

                        float right_eye_center_x = points[2 * 77];
                        float right_eye_center_y = points[2 * 77 + 1];

                        float dx = (right_eye_center_x - left_eye_center_x);
                        float dy = (right_eye_center_y - left_eye_center_y);

                        span = (float) Math.sqrt(dx * dx + dy * dy);
                    }

                    // faceIndex is i, the face's position in this result.
                    HYFace106 face = new HYFace106(
                            rect,
                            points2,
                            yaw,
                            pitch,
                            roll,
                            i,
                            visibility,
                            score,
                            span);
                    HYPoint2f points3[] = null;
                    // Extra points are filled only when extraFaceEnabled is set and the native
                    // array is non-empty; otherwise extraPoints stays null. The native array must
                    // hold at least 134 points.
                    if (extraFaceEnabled && lastResult.faces[i].extraFacePoints != null
                            && lastResult.faces[i].extraFacePoints.length > 0) {
                        points3 = new HYPoint2f[134];
                        float points_extra[] = new float[2 * 134];
                        HYPoint[] extraFacePoints = lastResult.faces[i].extraFacePoints;
                        if (extraFacePoints != null && extraFacePoints.length != 0) {
                            for (int j = 0; j < 134; ++j) {
                                points_extra[2 * j] = extraFacePoints[j].getX();
                                points_extra[2 * j + 1] = extraFacePoints[j].getY();
                            }


                            for (int k = 0; k < 134; ++k) {
                                HYPoint2f point2f = new HYPoint2f();
                                point2f.setX(points_extra[2 * k]);
                                point2f.setY(points_extra[2 * k + 1]);
                                points3[k] = point2f;
                            }
                        } else {
                            points3 = null;
                        }
                    }
                    faceInfo.setFace106(face);
                    faceInfo.extraPoints = points3;
                    // Pupil, contour and mesh data are set to null for every face filled here.
                    faceInfo.pupilPoints = null;
                    faceInfo.contourPoints = null;
                    faceInfo.faceMesh = null;

                    info.faces[i] = faceInfo;
                }
            } else {
                info.faces = null;
            }

        } else {
            info.faces = null;
        }
    }

    private void fillHands(HYDetectInfo info) {
        // Builds a one-element hands array that shares handResult's rect and keyPoints objects;
        // without a handResult, info.hands is left unchanged.
        if (handResult != null) {
            info.hands = new HYHandInfo[1];
            info.hands[0] = new HYHandInfo();
            info.hands[0].action = handResult.action;
            info.hands[0].rect = handResult.rect;
            info.hands[0].score = handResult.score;
            info.hands[0].keyPoints = handResult.keyPoints;
        }
    }

    private void fillSegment(HYDetectInfo info) {
        // Puts a new HYSegmentInfo into bodySegment that shares segmentResult's mask array;
        // without a segmentResult, bodySegment is left unchanged.
        if (segmentResult != null) {
            info.bodySegment = new HYSegmentInfo();
            info.bodySegment.mask = segmentResult.mask;
            info.bodySegment.height = segmentResult.height;
            info.bodySegment.channels = segmentResult.channels;
            info.bodySegment.format = segmentResult.format;
            info.bodySegment.width = segmentResult.width;
        }
    }

    private void fillEyeball(HYDetectInfo info) { }

    @Override
    public HYDetectCommonNative.HYResultCode disableFunction(DetectFunction function) {
        HYResultCode result = HYResultCode.HY_OK;
        switch (function) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
            case SEGMENT_DETECT:
            case FACEMAMP_DETECT:
            case HAND_DETECT:
            case EYEBALL_CENTER_DETECT:
            case EYEBALL_CONTOUR_DETECT:
            case FACE_3D_MESH_DETECT:
            case SPEECH_TO_FACE:
                // The bit is cleared for each listed function before support is checked. An
                // unsupported function therefore still loses its bit, but updateFlags is skipped
                // and HY_REMOVE_SUB_MODEL_FAILD is returned. The native instance is not destroyed
                // here.
                functionMask &= ~(1 << function.ordinal());
                break;
            default: break;
        }
        if (result == HYResultCode.HY_OK) {
            boolean supported = isFunctionSupported(function);
            if (supported) {
                result = updateFlags();
            } else {
                result = HYResultCode.HY_REMOVE_SUB_MODEL_FAILD;
            }
        }
        return result;
    }

    public void enableNativeFlag(long flag) {
        // Flags change only while an instance exists, so an updateFlags call before the first
        // successful load leaves runtimeFlags as it was.
        if (nativeTracker != null) {
            runtimeFlags |= flag;
        }
    }

    public void disableNativeFlag(long flag) {
        if (nativeTracker != null) {
            runtimeFlags &= ~flag;
        }
    }

    /**
     * Only the two face functions count as supported; FACE_3D_MESH_DETECT and any other value
     * reach the final return of false.
     */
    boolean isFunctionSupported(DetectFunction function) {
        switch (function) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
                return true;
            case HAND_DETECT:
            case EYEBALL_CONTOUR_DETECT:
            case EYEBALL_CENTER_DETECT:
            case SEGMENT_DETECT:
            case FACEMAMP_DETECT:
            case SPEECH_TO_FACE:
                return false;
            default: break;
        }
        return false;
    }

    /**
     * Recomputes each boolean from its ordinal bit in functionMask. Only face 106 and extra points
     * also add or remove bits in runtimeFlags, and the result is HY_OK on every path.
     */
    public HYResultCode updateFlags() {
        HYResultCode result = HYResultCode.HY_OK;
        // E.g. with only FACE_106_DETECT set and an instance present, runtimeFlags ends with bit 1
        // set and the extra-points bit cleared.
        if (((functionMask >> DetectFunction.FACE_106_DETECT.ordinal()) & 0x01) == 0x01) {
            face106Enabled = true;
            // native face 106 detection flag
            enableNativeFlag(1L);
        } else {
            face106Enabled = false;
            disableNativeFlag(1L);
        }
        if (((functionMask >> DetectFunction.HAND_DETECT.ordinal()) & 0x01) == 0x01) {
            handEnabled = true;
        } else {
            handEnabled = false;
        }
        if (((functionMask >> DetectFunction.FACE_EXTRA_DETECT.ordinal()) & 0x01) == 0x01) {
            extraFaceEnabled = true;
            // native extra face points flag
            enableNativeFlag(16777216L);
        } else {
            extraFaceEnabled = false;
            disableNativeFlag(16777216L);
        }
        if (((functionMask >> DetectFunction.SEGMENT_DETECT.ordinal()) & 0x01) == 0x01) {
            segmentEnabled = true;
        } else {
            segmentEnabled = false;
        }
        if (((functionMask >> DetectFunction.FACEMAMP_DETECT.ordinal()) & 0x01) == 0x01) {
            faceMampEnabled = true;
        } else {
            faceMampEnabled = false;
        }
        if (((functionMask >> DetectFunction.SPEECH_TO_FACE.ordinal()) & 0x01) == 0x01) {
            speechToFaceEnabled = true;
        } else {
            speechToFaceEnabled = false;
        }

        return result;
    }

    @Override
    public HYDetectInfo detectSpeech(byte[] data, boolean changeVoice, int sampleRate, int channels, HYDetectCommonNative.HYSpeech2FaceModelType modelType) {
        return null;
    }

    @Override
    public HYDetectInfo detectFromFaces(HYFaceInfo[] faces, int width, int height) {
        return null;
    }
}

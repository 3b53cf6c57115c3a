/*
 * Wraps the native human-action detector behind the AbsDetect interface. Enabling a function loads
 * its model, either from assets or from a file path, and sets that function's bit in functionMask.
 * applyDetectFlags then turns those bits into the native detect flags held in functionMask2.
 * detect checks and converts a camera frame, runs native detection with those flags and stores the
 * result in humanAction. fillDetectInfo copies faces, the first hand and the segmentation mask
 * from that stored result into a caller's HYDetectInfo, so detect must run first. The first
 * successful model load creates the native instance and sets enabled; release destroys it, and
 * attachContext makes a new native object.
 */
package com.dallevex.HYHumanAction.Detection;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.model.STHumanAction;
import com.sensetime.stmobile.model.STImage;
import com.sensetime.stmobile.model.STPoint;

import java.io.File;

public class STTracker extends AbsDetect {

    /**
     * Native detector handle; release sets it to null and attachContext replaces it.
     */
    private STMobileHumanActionNative nativeAction = new STMobileHumanActionNative();
    /**
     * Result of the latest detect call; every fill method reads it, so it stays unchanged until
     * the next frame is detected.
     */
    private STHumanAction humanAction = new STHumanAction();
    /**
     * Set by fillDetectInfo when bit 0 and bit 2 of functionMask are both set, and cleared by
     * disableFunction; fillFaceInfo copies the extra points only while it is true.
     */
    protected boolean extraPointsEnabled = false;
    protected boolean eyeContourEnabled = false;
    protected boolean eyeCenterEnabled = false;
    /**
     * Configuration value passed to the native createInstance calls when the first model is
     * loaded.
     */
    private int config = 131088;
    /**
     * Native detect flags handed to humanActionDetect; only enableFlag and disableFlag change it,
     * through applyDetectFlags.
     */
    private long functionMask2 = 0;

    @Override
    public void attachContext(Context context) {
        // Only a released (null) native object is replaced, so a live instance and its loaded
        // models survive a second attach.
        this.context = context;
        if (nativeAction == null) {
            nativeAction = new STMobileHumanActionNative();
        }
    }


    @Override
    public void setParam(HYDetectParamType param, float value) {
        // Ignored before a model has loaded and after release.
        if (nativeAction == null) return;
        if (!enabled) return;
        switch (param) {
            case HY_PARAM_FACELIMIT:
                //3: 人脸数量上限
                if (value >= 1)
                    nativeAction.setParam(3, (int) value);
                break;
            default:
                break;
        }
    }


    @Override
    public void detect(byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType format) {
        int stFormat;
        if (!enabled) return;
        if (null == data) return;
        if (format == HYDetectCommonNative.DataFormatType.FORMAT_NV21) {
            // NV21 needs a full luma plane plus half-size chroma, for example 640x480 gives
            // 640*480*3/2 = 460800 bytes; frames of any other length are skipped, and humanAction
            // keeps the previous result.
            if (data.length != width * height * 3 / 2) {
                LogUtils.debugDefaultTag("nv21 data error！！！");
                return;
            }
        }
        // Maps the wrapper's format enum to the native pixel-format codes; any unlisted format
        // falls back to the same code as NV21.
        switch (format) {
            case FORMAT_GRAY8:
                stFormat = 0;
                break;
            case FORMAT_YUV420P:
                stFormat = 1;
                break;
            case FORMAT_NV21:
                stFormat = 3;
                break;
            case FORMAT_NV12:
                stFormat = 2;
                break;
            case FORMAT_BGRA8888:
                stFormat = 4;
                break;
            case FORMAT_BGR888:
                stFormat = 5;
                break;
            case FORMAT_RGBA8888:
                stFormat = 6;
                break;
            default:
                stFormat = 3;
        }
        // The stored result replaces the previous one and is read later by fillDetectInfo.
        humanAction = nativeAction.humanActionDetect(data, stFormat, functionMask2, orientation, width, height);
    }


    @Override
    public void release() {
        // Clearing enabled first makes every other method a no-op until a model is loaded again
        // after attachContext.
        enabled = false;
        if (nativeAction != null)
            nativeAction.destroyInstance();
        nativeAction = null;
        context = null;
    }

    @Override
    public void reset() {
        resetModel();
    }

    public void fillFaceInfo(HYDetectInfo hyDetectInfo) {
        //first 获取检测到的人脸数
        int num = Math.min(maxFaceCount, humanAction.faceCount);
        hyDetectInfo.faceCount = num;

        // A new array is built on every call, so earlier results held by the caller are not
        // overwritten.
        hyDetectInfo.faces = new HYFaceInfo[num];

        if (num > 0) {

            if (hyDetectInfo.faces.length == 0) {
                hyDetectInfo.faces = new HYFaceInfo[num];
            }

            //逐个输出面部信息
            for (int i = 0; i < num; i++) {

                HYFaceInfo faceInfo = new HYFaceInfo();

                //106关键点
                STPoint[] stPoints106 = humanAction.faces[i].face106.getPointsArray();
                HYPoint2f[] points106 = new HYPoint2f[106];
                float[] visibilty106 = new float[106];
                // Assumes the native face carries at least 106 points and visibility values; each
                // point is copied into a new HYPoint2f.
                for (int j = 0; j < 106; j++) {
                    HYPoint2f point2f = new HYPoint2f();
                    point2f.setX(stPoints106[j].getX());
                    point2f.setY(stPoints106[j].getY());
                    points106[j] = point2f;
                    visibilty106[j] = humanAction.faces[i].face106.getVisibilityArray()[j];
                }

                //face extra

                HYPoint2f[] pointsExtra = null;
                // Extra points are copied only when enabled and the native array is non-empty;
                // otherwise extraPoints stays null.
                if (extraPointsEnabled && humanAction.faces[i].extraFacePoints != null
                        && humanAction.faces[i].extraFacePoints.length > 0) {
                    pointsExtra = new HYPoint2f[134];
                    STPoint[] stPointsExtra = humanAction.faces[i].extraFacePoints;
                    if (stPointsExtra == null || stPointsExtra.length == 0) {
                        pointsExtra = null;
                    } else {
                        // Copies exactly 134 points, so the native extra-point array must hold at
                        // least that many.
                        for (int j = 0; j < 134; j++) {
                            HYPoint2f point2f = new HYPoint2f();
                            point2f.setX(stPointsExtra[j].getX());
                            point2f.setY(stPointsExtra[j].getY());
                            pointsExtra[j] = point2f;
                        }
                    }
                }

                //rect
                float left = humanAction.faces[i].face106.getRect().convertToRect().left;
                float top = humanAction.faces[i].face106.getRect().convertToRect().top;
                float right = humanAction.faces[i].face106.getRect().convertToRect().right;
                float bottom = humanAction.faces[i].face106.getRect().convertToRect().bottom;

                HYRect rect = new HYRect(left, top, right, bottom);

                //id
                int id = humanAction.faces[i].face106.getID();
                float yaw = humanAction.faces[i].face106.getYaw();
                float pitch = humanAction.faces[i].face106.getPitch();
                float roll = humanAction.faces[i].face106.getRoll();
                float score = humanAction.faces[i].face106.getScore();
                float eyeDist = humanAction.faces[i].face106.getEyeDist();

                // Pose angles, id, score and eye distance are passed straight from the native face
                // without conversion.
                HYFace106 face106 = new HYFace106(rect, points106, yaw, pitch, roll, id, visibilty106, score, eyeDist);

                faceInfo.face106 = face106;
                faceInfo.extraPoints = pointsExtra;

                hyDetectInfo.faces[i] = faceInfo;
            }
        } else {
            // With no faces, faces becomes null rather than an empty array, while faceCount is 0.
            hyDetectInfo.faces = null;
        }
    }

    public void fillHandInfo(HYDetectInfo hyDetectInfo) {
        if (humanAction.handCount > 0) {
            // Only the first detected hand is reported, however many the native result holds.
            hyDetectInfo.hands = new HYHandInfo[1];

            for (int i = 0; i < 1; i++) {
                HYHandInfo hyHandInfo = new HYHandInfo();
                float left = humanAction.hands[i].handRect.convertToRect().left;
                float top = humanAction.hands[i].handRect.convertToRect().top;
                float right = humanAction.hands[i].handRect.convertToRect().right;
                float bottom = humanAction.hands[i].handRect.convertToRect().bottom;
                HYRect rect = new HYRect(left, top, right, bottom);

                //将SDK的手势标志映射为自己的手势编号
                int action = 0;
                // Maps each native hand action to the wrapper's own code; for example 32768
                // becomes 3, and any value not listed gives 0.
                long st_action = humanAction.hands[0].handAction;
                if (st_action == 1024L) {
                    action = 1;
                } else if (st_action == 131072L) {
                    action = 2;
                } else if (st_action == 262144L) {
                    action = 4;
                } else if (st_action == 32768L) {
                    action = 3;
                } else if (st_action == 16384L) {
                    action = 5;
                }

                HYPoint2f[] points = null;

                // Only the first key point is kept, so keyPoints holds one point or is null when
                // the native hand has none.
                if (humanAction.hands[i].keyPoints.length > 0) {
                    points = new HYPoint2f[1];
                    HYPoint2f point2f = new HYPoint2f();
                    point2f.setX(humanAction.hands[0].keyPoints[0].getX());
                    point2f.setY(humanAction.hands[0].keyPoints[0].getY());
                    points[0] = point2f;
                }

                hyHandInfo.rect = rect;
                hyHandInfo.keyPoints = points;
                hyHandInfo.extra = null;
                hyHandInfo.action = action;
                hyDetectInfo.hands[0] = hyHandInfo;
            }

        } else {
            hyDetectInfo.hands = null;
        }
    }

    public void fillSegmentInfo(HYDetectInfo hyDetectInfo) {
        // A null native image means no segmentation result, and bodySegment is then set to null.
        if (humanAction.getImage() != null) {
            hyDetectInfo.bodySegment = new HYSegmentInfo();
            STImage stImage = humanAction.getImage();
            for (int i = 0; i < stImage.imageData.length; i++) {
                //逐字节取反
                stImage.imageData[i] = (byte) ((-stImage.imageData[i]) - 1);
            }
            // The mask shares the already inverted native array rather than copying it.
            hyDetectInfo.bodySegment.mask = humanAction.getImage().imageData;
            hyDetectInfo.bodySegment.height = humanAction.getImage().height;
            hyDetectInfo.bodySegment.width = humanAction.getImage().width;

            // Only native pixel formats 0 and 6 are mapped, to one and four channels; any other
            // format leaves format and channels at their defaults.
            switch (humanAction.getImage().pixelFormat) {
                case 0:
                    hyDetectInfo.bodySegment.format = 0;
                    hyDetectInfo.bodySegment.channels = 1;
                    break;
                case 6:
                    hyDetectInfo.bodySegment.format = 2;
                    hyDetectInfo.bodySegment.channels = 4;
                    break;
            }

        } else {
            hyDetectInfo.bodySegment = null;
        }
    }

    @Override
    public void fillDetectInfo(HYDetectInfo hyDetectInfo) {
        // Each functionMask bit selects one part of the output: bit 0 faces, bit 1 hand, bit 5
        // segmentation.
        if ((functionMask & 0b1L) == 0b1L) fillFaceInfo(hyDetectInfo);
        if ((functionMask >> 1 & 0b1L) == 0b1L) fillHandInfo(hyDetectInfo);
        // Bits 2 to 4 count only alongside the face bit, and these flags are only ever set to true
        // here.
        if ((functionMask & 0b1L) == 0b1L && (functionMask >> 2 & 0b1L) == 0b1L) {
            this.extraPointsEnabled = true;
        }
        if ((functionMask & 0b1L) == 0b1L && (functionMask >> 3 & 0b1L) == 0b1L) {
            this.eyeCenterEnabled = true;
        }
        if ((functionMask & 0b1L) == 0b1L && (functionMask >> 4 & 0b1L) == 0b1L) {
            this.eyeContourEnabled = true;
        }
        if ((functionMask >> 5 & 0b1L) == 0b1L) fillSegmentInfo(hyDetectInfo);
    }

    @Override
    public HYDetectInfo detectSpeech(byte[] audio, boolean isFinal, int language, int recMode, HYDetectCommonNative.HYSpeech2FaceModelType modelType) {
        // Speech detection is not supported by this detector and always returns null.
        return null;
    }

    @Override
    public HYDetectInfo detectFromFaces(HYFaceInfo[] face106s, int width, int height) {
        // Detection from given faces is not supported here and always returns null.
        return null;
    }


    @Override
    public HYDetectCommonNative.HYResultCode enableFunctionFromAsset(HYDetectCommonNative.DetectFunction function, String modelName) {
        HYDetectCommonNative.HYResultCode error = HYDetectCommonNative.HYResultCode.HY_OK;
        // Any load failure is reported as an add-sub-model failure, whatever code
        // initModelFromAssets returned.
        HYDetectCommonNative.HYResultCode r = initModelFromAssets(modelName);
        if (r == HYDetectCommonNative.HYResultCode.HY_OK) {
            // The function's enum ordinal is used as its bit position in functionMask.
            functionMask |= (1 << function.ordinal());
            error = applyDetectFlags();
        } else {
            error = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;
        }
        return error;
    }

    @Override
    public HYDetectCommonNative.HYResultCode enableFunctionFromFile(HYDetectCommonNative.DetectFunction function, String modelName) {
        HYDetectCommonNative.HYResultCode error = HYDetectCommonNative.HYResultCode.HY_OK;
        //init
        error = initModel(modelName);
        if (error == HYDetectCommonNative.HYResultCode.HY_OK) {
            functionMask |= (1 << function.ordinal());
            error = applyDetectFlags();
        }
        return error;
    }

    @Override
    public HYDetectCommonNative.HYResultCode enableFunction(HYDetectCommonNative.DetectFunction function) {
        HYDetectCommonNative.HYResultCode error = HYDetectCommonNative.HYResultCode.HY_OK;
        //根据功能选择assets中的模型文件
        String modelName = "SenseModel" + File.separator;
        switch (function) {
            case FACE_106_DETECT:
                modelName += "M_SenseME_Face_Video_5.0.0.model";
                break;
            case HAND_DETECT:
                modelName += "M_SenseME_Hand_5.4.0.model";
                break;
            case FACE_EXTRA_DETECT:
                modelName += "M_SenseME_Face_Extra_5.6.0.model";
                break;
            case EYEBALL_CENTER_DETECT:
                // Both eyeball functions load the same model file.
                modelName += "M_SenseME_Iris_1.11.1.model";
                break;
            case EYEBALL_CONTOUR_DETECT:
                modelName += "M_SenseME_Iris_1.11.1.model";
                break;
            case SEGMENT_DETECT:
                modelName += "M_SenseME_Segment_1.5.0.model";
                break;
            default:
                // An unlisted function skips loading and returns HY_FUNC_NOT_EXIST.
                error = HYDetectCommonNative.HYResultCode.HY_FUNC_NOT_EXIST;
        }
        if (error == HYDetectCommonNative.HYResultCode.HY_OK) {
            HYDetectCommonNative.HYResultCode r = initModelFromAssets(modelName);
            if (r == HYDetectCommonNative.HYResultCode.HY_OK) {
                functionMask |= (1 << function.ordinal());
                error = applyDetectFlags();
            } else {
                error = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;
            }
        }
        return error;
    }

    /**
     * Rebuilds functionMask2 from functionMask on every call: bits 0 and 2 to 5 each turn one
     * native flag on or off. Because enableFlag and disableFlag act only while enabled, nothing
     * changes before a model has loaded. The result is always HY_OK.
     */
    public HYDetectCommonNative.HYResultCode applyDetectFlags() {
        HYDetectCommonNative.HYResultCode error = HYDetectCommonNative.HYResultCode.HY_OK;
        //mask
        if ((functionMask & 0b1L) == 0b1L)
            enableFlag(1L);
        else disableFlag(1L);

        if ((functionMask >> 2 & 0b1L) == 0b1L)
            enableFlag(16777216L);
        else disableFlag(16777216L);

        if ((functionMask >> 3 & 0b1L) == 0b1L)
            enableFlag(33554432L);
        else disableFlag(33554432L);

        if ((functionMask >> 4 & 0b1L) == 0b1L)
            enableFlag(67108864L);
        else disableFlag(67108864L);

        if ((functionMask >> 5 & 0b1L) == 0b1L)
            enableFlag(65536L);
        else disableFlag(65536L);
        return error;
    }

    @Override
    public HYDetectCommonNative.HYResultCode disableFunction(HYDetectCommonNative.DetectFunction function) {
        HYDetectCommonNative.HYResultCode error = HYDetectCommonNative.HYResultCode.HY_OK;
        // Each function maps to the native sub-model config value used for removal.
        int removeIndex = 0;
        switch (function) {
            case FACE_106_DETECT:
                removeIndex = 64;
                // The bit is cleared before the native removal, so it stays cleared even when
                // removal fails.
                this.functionMask &= ~(0b1L);
                break;
            case HAND_DETECT:
                removeIndex = 128;
                this.functionMask &= ~(1 << function.ordinal());
                break;
            case FACE_EXTRA_DETECT:
                this.functionMask &= ~(1 << function.ordinal());
                extraPointsEnabled = false;
                removeIndex = 512;
                break;
            case EYEBALL_CENTER_DETECT:
                this.functionMask &= ~(1 << function.ordinal());
                eyeCenterEnabled = false;
                removeIndex = 1024;
                break;
            case EYEBALL_CONTOUR_DETECT:
                this.functionMask &= ~(1 << function.ordinal());
                eyeContourEnabled = false;
                removeIndex = 2048;
                break;
            case SEGMENT_DETECT:
                removeIndex = 256;
                this.functionMask &= ~(1 << function.ordinal());
                break;
            default:
                break;
        }
        // When not enabled, removal reports failure and HY_REMOVE_SUB_MODEL_FAILD is returned.
        boolean r = removeSubModel(removeIndex);
        if (r) {
            error = applyDetectFlags();
        } else {
            error = HYDetectCommonNative.HYResultCode.HY_REMOVE_SUB_MODEL_FAILD;
        }
        return error;
    }

    /**
     * 初始化模型  从assets读取
     *
     * @param modelName 模型的名称
     */
    public HYDetectCommonNative.HYResultCode initModelFromAssets(String modelName) {
        HYDetectCommonNative.HYResultCode error = HYDetectCommonNative.HYResultCode.HY_OK;
        // 判断是否正确的初始化
        if (!enabled) {
            // The first successful load creates the native instance from this model; later calls
            // skip creation because enabled is already true.
            enabled = nativeAction.createInstanceFromAssetFile(modelName, config, context.getAssets()) == 0;
            if (enabled) {
                if (nativeAction != null) {
                    // A new instance gets the configured face limit straight away.
                    nativeAction.setParam(3, maxFaceCount);
                }
            }
        }

        if (enabled) {
            if (nativeAction != null) {
                // The model is also added as a sub-model, including the one that just created the
                // instance.
                boolean r = (nativeAction.addSubModelFromAssetFile(modelName, context.getAssets()) == 0);
                if (!r) {
                    error = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;
                }
            } else {
                error = HYDetectCommonNative.HYResultCode.HY_INIT_FAILD;
            }
        } else {
            error = HYDetectCommonNative.HYResultCode.HY_INIT_FAILD;
        }
        return error;
    }


    /**
     * 初始化模型  从文件读取
     *
     * @param modelName 模型的名称
     */
    public HYDetectCommonNative.HYResultCode initModel(String modelName) {
        HYDetectCommonNative.HYResultCode error = HYDetectCommonNative.HYResultCode.HY_OK;
        // 判断是否正确的初始化
        if (!enabled) {
            // Same sequence as the asset variant, reading the model from a file path instead.
            enabled = nativeAction.createInstance(modelName, config) == 0;
            if (enabled) {
                if (nativeAction != null) {
                    nativeAction.setParam(3, maxFaceCount);
                }
            }
        }

        if (enabled) {
            if (nativeAction != null) {
                // The model is also added as a sub-model, including the first one that created the
                // instance.
                boolean r = (nativeAction.addSubModel(modelName) == 0);
                if (!r) {
                    error = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;
                }
            } else {
                error = HYDetectCommonNative.HYResultCode.HY_INIT_FAILD;
            }
        } else {
            error = HYDetectCommonNative.HYResultCode.HY_INIT_FAILD;
        }
        return error;
    }


    /**
     * 删除模型
     *
     * @param removeIndex 删除索引
     */
    public boolean removeSubModel(int removeIndex) {

        boolean result = false;
        if (enabled) {
            // 判断是否正确的初始化
            if (nativeAction != null) {

                // Native removal succeeds when it returns 0; before init the method returns false.
                result = nativeAction.removeSubModelByConfig(removeIndex) == 0;
            }
        }

        return result;
    }


    public void enableFlag(long function) {
        // 判断是否正确的初始化
        if (enabled) {
            if (nativeAction != null) {
                // ORs the flag into the native detect mask; calls made before a model loads are
                // ignored.
                functionMask2 = functionMask2 | function;
            }
        }
    }

    public void disableFlag(long function) {

        // 判断是否正确的初始化
        if (enabled) {
            if (nativeAction != null) {
                // Clears only the given flag bits and leaves the others as they are.
                functionMask2 = functionMask2 & (~function);
            }
        }
    }


    public void setParam(int param, float paramValue) {
        if (enabled) {
            if (nativeAction != null) {
                // Raw pass-through of a native parameter id and value; it has no effect before
                // init.
                nativeAction.setParam(param, paramValue);
            }
        }
    }


    public void resetModel() {
        if (enabled) {
            if (nativeAction != null)
                nativeAction.reset();
        }
    }
}

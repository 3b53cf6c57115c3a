/*
 * Coordinates up to two detection back ends, an STTracker and an HYAITracker, each created on the
 * first enable call for its SDK type and then shared by every function routed to it. A map records
 * which back end currently serves each DetectFunction, so enabling a function on another back end
 * first disables it on the old one, and disableFunction uses the same map to find its target.
 * License entries, kept per SDK type, are read only when the STTracker back end is first created,
 * so setLicense must be called before the first enable for that type to take effect. detect runs
 * every back end that has at least one function bit set on the same frame, then merges their
 * output into one HYDetectInfo.
 */
package com.dallevex.HYHumanAction.Detection;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.DetectToolLicenseSet;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.dallevex.HYHumanAction.utils.STLicenseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HYDetectTools {

    /**
     * Passed to license activation and attached to each tracker when it is created.
     */
    protected Context context;
    /**
     * Created by the first successful enable call for ST_DETECTOR and never set back to null in
     * this class, so later enables reuse the same instance and skip license activation.
     */
    private AbsDetect stDetector = null;
    /**
     * Created by the first enable call for HYAI_DETECTOR, with no license step, and reused from
     * then on.
     */
    private AbsDetect hyaiDetector = null;
    /**
     * Routing table from function to the SDK type serving it; since a key holds one value, a
     * function is mapped to at most one back end at a time.
     */
    private HashMap<HYDetectCommonNative.DetectFunction, HYDetectCommonNative.SDKType> functionTypes = new HashMap<>();
    /**
     * Holds at most one entry per SDKType as long as entries come only through setLicense, which
     * removes an old entry before adding the new one.
     */
    private List<DetectToolLicenseSet> licenseSets = new ArrayList<>();

    public HYDetectTools(Context context) {
        this.context = context;
    }

    /**
     * A null or empty path is ignored and any earlier entry for that type is kept. A path given
     * after the STTracker already exists has no effect on it.
     */
    public void setLicense(HYDetectCommonNative.SDKType sdkType, String licensePath, boolean isOnLine) {
        if (licensePath != null && licensePath.length() != 0) {
            // Both branches add the new entry; removing first keeps the list to a single entry per
            // type, so findLicense never returns a stale path.
            if (hasLicense(sdkType)) {
                removeLicense(sdkType);
                addLicense(sdkType, licensePath, isOnLine);
            } else {
                addLicense(sdkType, licensePath, isOnLine);
            }
        }
    }


    /**
     * Forwards to each back end that already exists; if none has been enabled yet the value is not
     * stored anywhere, so parameters must be set after enableFunction.
     */
    public void setParam(HYDetectParamType type, float value) {
        if (hyaiDetector != null) {
            hyaiDetector.setParam(type, value);
        }
        if (stDetector != null) {
            stDetector.setParam(type, value);
        }
    }


    /**
     * Creates the back end for sdkType if needed, enables the function on it through
     * applyFunctionConfig, and only then updates the routing map. The map is left unchanged on any
     * failure, so callers can retry.
     */
    public HYDetectCommonNative.HYResultCode enableFunction(HYDetectCommonNative.DetectFunction option, HYDetectCommonNative.SDKType sdkType) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;

        switch (sdkType) {
            case ST_DETECTOR:
                if (stDetector == null) {
                    boolean activateStatus = false;
                    // A stored license path is activated with its online flag; with no stored
                    // entry, activation falls back to the license bundled in the app assets.
                    if (hasLicense(sdkType)) {
                        String licensePath = findLicense(sdkType).getLicensePath();
                        boolean isOnLine = findLicense(sdkType).isOnLine();
                        if (licensePath != null && licensePath.length() > 0) {
                            LogUtils.d("sensetime license path is :" + licensePath);
                            activateStatus = STLicenseUtils.activateLicense(context, licensePath, isOnLine);
                        } else {
                            LogUtils.d("sensetime license path is not exist in licenseSet");
                        }
                    } else {
                        activateStatus = STLicenseUtils.activateFromBundledAsset(context);
                    }

                    // Breaking here leaves stDetector null, so the next enable call for this type
                    // repeats the activation instead of using a half-built back end.
                    if (!activateStatus) {
                        LogUtils.d("sensetime license active faild!!!");
                        result = HYDetectCommonNative.HYResultCode.HY_SENSETIME_LICENSE_ACTIVE_FAILD;
                        break;
                    }
                    stDetector = new STTracker();
                    stDetector.attachContext(context);
                }
                break;
            case HYAI_DETECTOR:
                if (hyaiDetector == null) {
                    hyaiDetector = new HYAITracker();
                    hyaiDetector.attachContext(context);
                }
                break;
            default:
                result = HYDetectCommonNative.HYResultCode.HY_SDK_TYPE_NOT_EXIST;
                break;
        }

        if (result != HYDetectCommonNative.HYResultCode.HY_OK) {
            return result;
        }
        result = applyFunctionConfig(option, sdkType);

        if (result != HYDetectCommonNative.HYResultCode.HY_OK) {
            return result;
        }

        // Re-enabling a function on the back end it already uses returns at once without touching
        // the map.
        if (functionTypes.containsKey(option)) {
            if (functionTypes.get(option) == sdkType) {
                return result;
            } else {
                // The old back end must release the function before the map is repointed; if it
                // reports an error, that code is returned and the map still names the old SDK
                // type.
                result = disableFunction(option);
                if (result != HYDetectCommonNative.HYResultCode.HY_OK) {
                    return result;
                }
                functionTypes.put(option, sdkType);
            }
        } else {
            functionTypes.put(option, sdkType);
        }
        return result;
    }


    /**
     * 根据option，按照sdkType把所有用到的检测接口创建出来, 并从外部路径读取相对应的模型文件
     */
    public HYDetectCommonNative.HYResultCode enableFunctionFromPath(HYDetectCommonNative.DetectFunction option, HYDetectCommonNative.SDKType sdkType, String path) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;

        switch (sdkType) {
            case ST_DETECTOR:
                if (stDetector == null) {
                    boolean activateStatus = false;
                    if (hasLicense(sdkType)) {
                        String licensePath = findLicense(sdkType).getLicensePath();
                        boolean isOnLine = findLicense(sdkType).isOnLine();
                        if (licensePath != null && licensePath.length() > 0) {
                            LogUtils.d("sensetime license path is :" + licensePath);
                            activateStatus = STLicenseUtils.activateLicense(context, licensePath, isOnLine);
                        } else {
                            LogUtils.d("sensetime license path is not exist in licenseSet");
                        }
                    } else {
                        activateStatus = STLicenseUtils.activateFromBundledAsset(context);
                    }

                    if (!activateStatus) {
                        LogUtils.d("sensetime license active faild!!!");
                        result = HYDetectCommonNative.HYResultCode.HY_SENSETIME_LICENSE_ACTIVE_FAILD;
                        break;
                    }
                    stDetector = new STTracker();
                    stDetector.attachContext(context);
                }
                break;
            case HYAI_DETECTOR:
                if (hyaiDetector == null) {
                    hyaiDetector = new HYAITracker();
                    hyaiDetector.attachContext(context);
                }
                break;
            default:
                result = HYDetectCommonNative.HYResultCode.HY_SDK_TYPE_NOT_EXIST;
                break;
        }

        if (result == HYDetectCommonNative.HYResultCode.HY_OK
                && applyPathConfig(option, sdkType, path) == HYDetectCommonNative.HYResultCode.HY_OK) {
            if (functionTypes.containsKey(option)) {
                if (functionTypes.get(option) != sdkType && disableFunction(option) == HYDetectCommonNative.HYResultCode.HY_OK) {
                    functionTypes.put(option, sdkType);
                }
            } else {
                functionTypes.put(option, sdkType);
            }
        }
        // Whatever the block above did, the entry for option is removed here and rewritten to
        // sdkType below, so on return the map routes option to sdkType, and the returned code
        // comes from the second applyPathConfig call.
        if (functionTypes.containsKey(option)) {
            functionTypes.remove(option);
        }
        result = applyPathConfig(option, sdkType, path);
        functionTypes.put(option, sdkType);
        return result;
    }


    /**
     * 根据option，按照sdkType把所有用到的检测接口创建出来, 并从assets读取相对应的模型文件
     */
    public HYDetectCommonNative.HYResultCode enableFunctionFromAssets(HYDetectCommonNative.DetectFunction option, HYDetectCommonNative.SDKType sdkType, String modelPath) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;

        switch (sdkType) {
            case ST_DETECTOR:
                if (stDetector == null) {
                    boolean activateStatus = false;
                    if (hasLicense(sdkType)) {
                        String licensePath = findLicense(sdkType).getLicensePath();
                        boolean isOnLine = findLicense(sdkType).isOnLine();
                        if (licensePath != null && licensePath.length() > 0) {
                            LogUtils.d("sensetime license path is :" + licensePath);
                            activateStatus = STLicenseUtils.activateLicense(context, licensePath, isOnLine);
                        } else {
                            LogUtils.d("sensetime license path is not exist in licenseSet");
                        }
                    } else {
                        activateStatus = STLicenseUtils.activateFromBundledAsset(context);
                    }

                    if (!activateStatus) {
                        LogUtils.d("sensetime license active faild!!!");
                        result = HYDetectCommonNative.HYResultCode.HY_SENSETIME_LICENSE_ACTIVE_FAILD;
                        break;
                    }
                    stDetector = new STTracker();
                    stDetector.attachContext(context);
                }
                break;
            case HYAI_DETECTOR:
                if (hyaiDetector == null) {
                    hyaiDetector = new HYAITracker();
                    hyaiDetector.attachContext(context);
                }
                break;
            default:
                result = HYDetectCommonNative.HYResultCode.HY_SDK_TYPE_NOT_EXIST;
                break;
        }

        if (result == HYDetectCommonNative.HYResultCode.HY_OK
                && applyAssetsConfig(option, sdkType, modelPath) == HYDetectCommonNative.HYResultCode.HY_OK) {
            if (functionTypes.containsKey(option)) {
                if (functionTypes.get(option) != sdkType && disableFunction(option) == HYDetectCommonNative.HYResultCode.HY_OK) {
                    functionTypes.put(option, sdkType);
                }
            } else {
                functionTypes.put(option, sdkType);
            }
        }
        // As in enableFunctionFromPath, the map ends up routing option to sdkType regardless of
        // the returned code, which comes from the second applyAssetsConfig call.
        if (functionTypes.containsKey(option)) {
            functionTypes.remove(option);
        }
        result = applyAssetsConfig(option, sdkType, modelPath);
        functionTypes.put(option, sdkType);
        return result;
    }

    /**
     * Looks up which back end serves the function and asks it to drop the function. An unmapped
     * function returns HY_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC; a mapped type whose back end is
     * null keeps HY_OK, so its entry is simply removed.
     */
    public HYDetectCommonNative.HYResultCode disableFunction(HYDetectCommonNative.DetectFunction function) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;
        if (functionTypes.containsKey(function)) {
            switch (functionTypes.get(function)) {
                case ST_DETECTOR:
                    if (stDetector != null) {
                        result = stDetector.disableFunction(function);
                    }
                    break;
                case HYAI_DETECTOR:
                    if (hyaiDetector != null) {
                        result = hyaiDetector.disableFunction(function);
                    }
                    break;
                default:
                    result = HYDetectCommonNative.HYResultCode.HY_SDK_TYPE_NOT_EXIST;
                    break;
            }
            // On a back end error the entry stays, so the map keeps pointing at the back end that
            // still has the function and a later call can retry.
            if (result == HYDetectCommonNative.HYResultCode.HY_OK) {
                functionTypes.remove(function);
            }
        } else {
            result = HYDetectCommonNative.HYResultCode.HY_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC;
        }
        return result;
    }

    /**
     * Runs the HYAITracker first and the STTracker second on the same buffer, logging each run's
     * time in milliseconds, then merges both results.
     */
    public HYDetectInfo detect(byte[] buffer, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataType) {

        long detectTime = 0;

        if (hyaiDetector != null) {
            // functionMask carries one bit per enabled function, so zero means nothing is enabled
            // on this back end and the frame is skipped for it.
            if (hyaiDetector.functionMask > 0) {
                detectTime = System.currentTimeMillis();
                hyaiDetector.detect(buffer, width, height, stride, dataType);
                long hyDetectTime = System.currentTimeMillis() - detectTime;
                LogUtils.debugDefaultTag("HYDetect 耗时：%d ms", hyDetectTime);
            }
        }


        if (stDetector != null) {
            if (stDetector.functionMask > 0) {
                detectTime = System.currentTimeMillis();
                stDetector.detect(buffer, width, height, stride, dataType);
                long stDetectTime = System.currentTimeMillis() - detectTime;
                LogUtils.debugDefaultTag("STDetect 耗时：%d ms", stDetectTime);
            }
        }

        // Returns null only when neither back end exists; otherwise a new HYDetectInfo, which may
        // hold nothing if both masks are zero.
        return collectDetectInfo();
    }

    /**
     * Uses only the HYAITracker and returns null unless it exists and has the FACEMAMP_DETECT bit
     * set.
     */
    public HYDetectInfo detectFaceMap(HYFaceInfo[] faceInfos, int width, int height) {
        HYDetectInfo  detectInfo = null;
        if(hyaiDetector!=null){
            // Bit test on the function's ordinal: with ordinal 3 and a mask of 10 (binary 1010),
            // 10 >> 3 is 1 and 1 & 1 is 1, so the function counts as enabled.
            if (((hyaiDetector.functionMask >> HYDetectCommonNative.DetectFunction.FACEMAMP_DETECT.ordinal())&1L)==1) {
                detectInfo = hyaiDetector.detectFromFaces(faceInfos, width, height);
            }
        }
        return detectInfo;
    }

    /**
     * Same gate as detectFaceMap but on the SPEECH_TO_FACE bit; returns null when the HYAITracker
     * is missing or that bit is clear.
     */
    public HYDetectInfo detectSpeechToFace(byte[] audioBuffer, boolean isReset, int dataLength, int sampleRate, HYDetectCommonNative.HYSpeech2FaceModelType type) {
        HYDetectInfo detectInfo = null;
        if(hyaiDetector!=null){
            if (((hyaiDetector.functionMask >> HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE.ordinal())&1L)==1) {
                detectInfo = hyaiDetector.detectSpeech(audioBuffer, isReset, dataLength, sampleRate, type);
            }
        }
        return detectInfo ;
    }

    /**
     * Neither field is cleared and the routing map is untouched, so the same back end objects
     * serve later calls.
     */
    public void pauseDetectors() {
        if (hyaiDetector != null) {
            hyaiDetector.reset();
        }
        if (stDetector != null) {
            stDetector.reset();
        }
    }


    public void resumeDetectors() {
        if (hyaiDetector != null) {
            hyaiDetector.release();
        }

        if (stDetector != null) {
            stDetector.release();
        }
    }

    public void setLogEnabled(boolean isEnabled) {
        LogUtils.setEnabled(isEnabled);
    }

    /**
     * Logs one option line and one SDK type line per mapped function; HashMap iteration order is
     * unspecified, so the order of pairs can vary.
     */
    public void printCurrentDetectors() {
        for (HYDetectCommonNative.DetectFunction key : functionTypes.keySet()) {
            HYDetectCommonNative.SDKType value = functionTypes.get(key);
            LogUtils.debugDefaultTag("printCurrentDetector Option:" + key.toString(), new Object());
            LogUtils.debugDefaultTag("printCurrentDetector SdkType:" + value.toString(), new Object());
        }
        LogUtils.debugDefaultTag("==========================================", new Object());
    }


    /**
     * Returns HY_OK without loading anything when the target back end is null or the type is
     * unknown (the default branch only logs), so callers must create the back end first.
     */
    private HYDetectCommonNative.HYResultCode applyPathConfig(HYDetectCommonNative.DetectFunction function, HYDetectCommonNative.SDKType sdkType, String path) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;

        switch (sdkType) {
            case ST_DETECTOR:
                if (stDetector != null)
                    result = stDetector.enableFunctionFromFile(function, path);
                break;
            case HYAI_DETECTOR:
                if (hyaiDetector != null)
                    result = hyaiDetector.enableFunctionFromFile(function, path);
                break;
            default:
                LogUtils.d("cconfigDetectorFunction with path 当前SDK列表中没有该选项 " + sdkType);
                break;
        }
        return result;
    }

    /**
     * Asset counterpart of applyPathConfig, with the same HY_OK result when no matching back end
     * exists.
     */
    private HYDetectCommonNative.HYResultCode applyAssetsConfig(HYDetectCommonNative.DetectFunction function, HYDetectCommonNative.SDKType sdkType, String path) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;

        switch (sdkType) {
            case ST_DETECTOR:
                if (stDetector != null)
                    result = stDetector.enableFunctionFromAsset(function, path);
                break;
            case HYAI_DETECTOR:
                if (hyaiDetector != null)
                    result = hyaiDetector.enableFunctionFromAsset(function, path);
                break;
            default:
                LogUtils.d("configDetectorFunctionFromAssets 当前SDK列表中没有该选项 " + sdkType);
                break;
        }

        return result;
    }


    /**
     * Enables the function using each back end's built-in model; like the other two helpers it
     * yields HY_OK when the back end is missing or the type is unknown.
     */
    private HYDetectCommonNative.HYResultCode applyFunctionConfig(HYDetectCommonNative.DetectFunction function, HYDetectCommonNative.SDKType sdkType) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;

        switch (sdkType) {
            case ST_DETECTOR:
                if (stDetector != null)
                    result = stDetector.enableFunction(function);
                break;
            case HYAI_DETECTOR:
                if (hyaiDetector != null)
                    result = hyaiDetector.enableFunction(function);
                break;
            default:
                LogUtils.d("configDetectorFunction 当前SDK列表中没有该选项 " + sdkType);
                break;
        }
        return result;
    }

    /**
     * Fills in STTracker results first and HYAITracker results second, the reverse of the order
     * detect runs them in, and only from back ends with a nonzero functionMask.
     */
    private HYDetectInfo collectDetectInfo() {
        if (hyaiDetector == null && stDetector == null) {
            return null;
        }
        HYDetectInfo info = new HYDetectInfo();
        if (stDetector != null) {
            if (stDetector.functionMask > 0) {
                stDetector.fillDetectInfo(info);
            }
        }
        if (hyaiDetector != null) {
            if (hyaiDetector.functionMask > 0) {
                hyaiDetector.fillDetectInfo(info);
            }
        }
        return info;
    }

    /**
     * Linear search that stops at the first entry whose SDK type matches; an empty list gives
     * false.
     */
    private boolean hasLicense(HYDetectCommonNative.SDKType sdkType) {
        if (licenseSets != null && licenseSets.size() > 0) {
            for (int i = 0; i < licenseSets.size(); i++) {
                DetectToolLicenseSet set = licenseSets.get(i);
                if (set.getSdkType() == sdkType) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Removes only the first matching entry and breaks at once, which also avoids skipping
     * elements after the index shift that remove causes.
     */
    private void removeLicense(HYDetectCommonNative.SDKType sdkType) {
        if (licenseSets != null && licenseSets.size() > 0) {
            for (int i = 0; i < licenseSets.size(); i++) {
                DetectToolLicenseSet set = licenseSets.get(i);
                if (set.getSdkType() == sdkType) {
                    licenseSets.remove(i);
                    break;
                }
            }
        } else {
            return;
        }
    }

    /**
     * Appends without a duplicate check; uniqueness per type relies on setLicense calling
     * removeLicense first.
     */
    private void addLicense(HYDetectCommonNative.SDKType sdkType, String license, boolean isOnline) {
        DetectToolLicenseSet set = new DetectToolLicenseSet(sdkType, license, isOnline);
        licenseSets.add(set);
    }

    /**
     * Returns null when no entry matches, so callers check hasLicense before reading the path or
     * the online flag.
     */
    private DetectToolLicenseSet findLicense(HYDetectCommonNative.SDKType sdkType) {
        for (int i = 0; i < licenseSets.size(); i++) {
            DetectToolLicenseSet set = licenseSets.get(i);
            if (set.getSdkType() == sdkType) {
                return set;
            }
        }
        return null;
    }

}

/*
 * Maps between the player's resolution records and the app's multi-code integers, builds the
 * ordered quality list shown in the room, and decides which code to play. convertResolutions
 * copies player resolutions into Resolution objects and caches the non-auto ones by code.
 * toPlayerResolution later reads that cache and falls back to fixed sizes, so server bit rates are
 * used only after a conversion has run. resolveMultiCode combines the saved per-role choice, the
 * auto-resolution switch and A/B-configured defaults. buildMultiLineBeans records the chosen code
 * in memory. Role 2 has its own saved key and in-memory slot; every other role shares the second
 * pair.
 */
package com.dallevex.nimo.livingroom.utils;

import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.wrapper.HYLivePlayerProxy;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public abstract class MultiCodeUtil {
    /**
     * When true, resolveMultiCode returns CODE_240P before it checks anything else.
     */
    private static boolean lowQualityForced = false;
    /**
     * In-memory selections: role 2 uses showMultiCode and every other role uses playMultiCode.
     * Both start at CODE_ORIGIN.
     */
    private static int playMultiCode = MultiCode.CODE_ORIGIN.getValue();
    private static int showMultiCode = MultiCode.CODE_ORIGIN.getValue();

    /**
     * Keyed by multi code and filled by convertResolutions. A later resolution with the same code
     * replaces the earlier one, and entries from earlier lists stay.
     */
    private static final HashMap<Integer, Resolution> resolutionByCode = new HashMap<>();

    /**
     * A null or empty string gives 0, "auto" in any letter case gives CODE_AUTO, and a decimal
     * string gives its integer. Anything else prints a stack trace and gives 0. Example: "3"
     * becomes 3, "720p" becomes 0.
     */
    public static int parseMultiCode(String multiCode) {
        if (TextUtils.isEmpty(multiCode)) {
            return 0;
        }
        if ("auto".equalsIgnoreCase(multiCode)) {
            return MultiCode.CODE_AUTO.getValue();
        }
        try {
            return Integer.parseInt(multiCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns true when code is CODE_1080P, false when only maxCode is CODE_1080P, and otherwise
     * true exactly when code <= maxCode numerically. Example: (3, 5) is true and (5, 3) is false
     * when neither is CODE_1080P.
     */
    private static boolean isCodeWithinLimit(int code, int maxCode) {
        boolean lowQualityForced = false;
        if (code == MultiCode.CODE_1080P.getValue()) {
            // 1080p不参与比较
            lowQualityForced = true;
        } else if (maxCode == MultiCode.CODE_1080P.getValue()) {
            lowQualityForced = false;
        } else if (code <= maxCode) {
            lowQualityForced = true;
        }
        return lowQualityForced;
    }

    /**
     * Returns null if either argument is null. Each source entry becomes a Resolution in source
     * order. The one whose gear index string matches orgResolution's is marked selected and gets
     * orgBitrate as its current bit rate; all others get 0.
     */
    public static List convertResolutions(List<HYLivePlayerProxy.Resolution> resolutions, HYLivePlayerProxy.Resolution orgResolution, int orgBitrate) {
        if (resolutions == null || orgResolution == null) {
            return null;
        }
        List<Resolution> resolutionList = new Vector<>();
        for (HYLivePlayerProxy.Resolution resolution : resolutions) {
            Resolution nimoResolution = new Resolution();
            nimoResolution.width = resolution.width;
            nimoResolution.height = resolution.height;
            nimoResolution.bitRate = resolution.bitRate;
            nimoResolution.hevcBitRate = resolution.hevcBitrate;
            nimoResolution.multiCode = parseMultiCode(resolution.busiGearIndex);
            nimoResolution.tag = "";
            nimoResolution.currentBitrate = 0;
            nimoResolution.selected = TextUtils.equals(orgResolution.busiGearIndex, resolution.busiGearIndex);
            nimoResolution.displayName = resolution.disPlayName;
            if (nimoResolution.selected) {
                nimoResolution.currentBitrate = orgBitrate;
            }
            resolutionList.add(nimoResolution);
            // Auto entries are kept out of the cache; for auto, toPlayerResolution looks up the
            // real code behind it instead.
            if (nimoResolution.multiCode != MultiCode.CODE_AUTO.getValue()) {
                resolutionByCode.put(nimoResolution.multiCode, nimoResolution);
            }
        }

        return resolutionList;
    }

    private static void fillResolutionSize(int multicode, HYLivePlayerProxy.Resolution huyaRes) {
        // Starts from -1 x -1 and sets the gear index string. Only the listed codes get fixed
        // sizes, so CODE_ORIGIN and unknown codes stay -1 x -1. Example: CODE_480P gives 858 x
        // 480. Bit rates are not touched.
        huyaRes.width = -1;
        huyaRes.height = -1;
        huyaRes.busiGearIndex = formatMultiCode(multicode);

        if (multicode == MultiCode.CODE_ORIGIN.getValue()) {
            huyaRes.width = -1;
            huyaRes.height = -1;
        } else if (multicode == MultiCode.CODE_720P.getValue()) {
            huyaRes.width = 1280;
            huyaRes.height = 720;
        } else if (multicode == MultiCode.CODE_480P.getValue()) {
            huyaRes.width = 858;
            huyaRes.height = 480;
        } else if (multicode == MultiCode.CODE_360P.getValue()) {
            huyaRes.width = 480;
            huyaRes.height = 360;
        } else if (multicode == MultiCode.CODE_240P.getValue()) {
            huyaRes.width = 325;
            huyaRes.height = 240;
        } else if (multicode == MultiCode.CODE_1080P.getValue()) {
            huyaRes.width = 1920;
            huyaRes.height = 1080;
        }
    }

    /**
     * 将清晰度列表转换为选择列表，按 1080P 到 144P 排序，并记录选中的清晰度
     */
    public static List buildMultiLineBeans(List<Resolution> resolutionList, int role) {
        // resolutionList must not be null; null entries are skipped. Codes other than the six
        // fixed ones are appended in input order. Auto entries are appended the same way, but only
        // while the switch is on. The fixed codes follow from 1080P down to 144P, whatever their
        // input order. A later duplicate of a fixed code replaces the earlier one.
        boolean enableAutoMultiCode = isAutoResolutionEnabled();
        List<LivingMultiLineBean> livingMultiLineBeans = new ArrayList<>();
        LivingMultiLineBean UHDMultiLineBeanM = null;
        LivingMultiLineBean autoMultiLineBeanM = null;
        LivingMultiLineBean BD4kMultiLineBeanM = null;
        LivingMultiLineBean FHDMultiLineBeanM = null;
        LivingMultiLineBean SDMultiLineBeanM = null;
        LivingMultiLineBean LDMultiLineBeanM = null;
        LivingMultiLineBean LLDMultiLineBeanM = null;

        boolean containsAuto = false;
        for (int i = 0; i < resolutionList.size(); i++) {
            Resolution resolution = resolutionList.get(i);
            if (resolution != null) {
                LivingMultiLineBean livingMultiLineBean = new LivingMultiLineBean();
                livingMultiLineBean.setLayoutType(2);
                livingMultiLineBean.setResolution(resolution);
                livingMultiLineBean.setMultiCode(resolution.multiCode);
                livingMultiLineBean.setSelected(resolution.selected);
                if (resolution.multiCode == MultiCode.CODE_144P.getValue()) {
                    LLDMultiLineBeanM = livingMultiLineBean;
                } else if (resolution.multiCode == MultiCode.CODE_240P.getValue()) {
                    LDMultiLineBeanM = livingMultiLineBean;
                } else if (resolution.multiCode == MultiCode.CODE_360P.getValue()) {
                    SDMultiLineBeanM = livingMultiLineBean;
                } else if (resolution.multiCode == MultiCode.CODE_480P.getValue()) {
                    FHDMultiLineBeanM = livingMultiLineBean;
                } else if (resolution.multiCode == MultiCode.CODE_720P.getValue()) {
                    BD4kMultiLineBeanM = livingMultiLineBean;
                } else if (resolution.multiCode == MultiCode.CODE_1080P.getValue()) {
                    UHDMultiLineBeanM = livingMultiLineBean;
                } else if (resolution.multiCode == MultiCode.CODE_AUTO.getValue()) {
                    if (enableAutoMultiCode) {
                        livingMultiLineBeans.add(livingMultiLineBean);
                        autoMultiLineBeanM = livingMultiLineBean;
                        containsAuto = true;
                    }
                } else {
                    livingMultiLineBeans.add(livingMultiLineBean);
                }
            }
        }

        if (UHDMultiLineBeanM != null) {
            livingMultiLineBeans.add(UHDMultiLineBeanM);
        }
        if (BD4kMultiLineBeanM != null) {
            livingMultiLineBeans.add(BD4kMultiLineBeanM);
        }
        if (FHDMultiLineBeanM != null) {
            livingMultiLineBeans.add(FHDMultiLineBeanM);
        }
        if (SDMultiLineBeanM != null) {
            livingMultiLineBeans.add(SDMultiLineBeanM);
        }
        if (LDMultiLineBeanM != null) {
            livingMultiLineBeans.add(LDMultiLineBeanM);
        }
        if (LLDMultiLineBeanM != null) {
            livingMultiLineBeans.add(LLDMultiLineBeanM);
        }
        // For role 2, when auto is enabled but missing from the input, a placeholder auto entry of
        // size 1 x 1 is inserted at the front.
        if (enableAutoMultiCode && !containsAuto && role == 2) {
            LivingMultiLineBean livingMultiLineBean = new LivingMultiLineBean();
            livingMultiLineBean.setLayoutType(2);
            Resolution reso = new Resolution();
            reso.height = 1;
            reso.width = 1;
            reso.bitRate = 1;
            reso.hevcBitRate = -1;
            reso.multiCode = MultiCode.CODE_AUTO.getValue();
            reso.displayName = "auto";
            livingMultiLineBean.setResolution(reso);
            livingMultiLineBean.setMultiCode(MultiCode.CODE_AUTO.getValue());
            livingMultiLineBeans.add(0, livingMultiLineBean);
            autoMultiLineBeanM = livingMultiLineBean;
        }
        // If an auto entry exists and the resolved choice is auto, auto becomes the only selected
        // entry and the role's in-memory code. Otherwise the first selected entry that is not
        // CODE_ORIGIN sets the in-memory code. If none qualifies, the previous in-memory value
        // stays.
        if (autoMultiLineBeanM != null && resolveMultiCode(role) == MultiCode.CODE_AUTO.getValue()) {
            for (LivingMultiLineBean bean : livingMultiLineBeans) {
                bean.setSelected(false);
            }
            autoMultiLineBeanM.setSelected(true);
            setSelectedMultiCode(role, autoMultiLineBeanM.getMultiCode());
        } else {
            for (LivingMultiLineBean listBean : livingMultiLineBeans) {
                if (listBean.isSelected()
                        && listBean.getMultiCode() != MultiCode.CODE_ORIGIN.getValue()) {
                    setSelectedMultiCode(role, listBean.getMultiCode());
                    break;
                }
            }
        }
        return livingMultiLineBeans;
    }

    public static HYLivePlayerProxy.Resolution toPlayerResolution(
            NiMoVideoUri niMoVideoUri
    ) {
        HYLivePlayerProxy.Resolution huyaRes = new HYLivePlayerProxy.Resolution();
        // For auto, the real code chosen behind auto is looked up instead of CODE_AUTO. Cached
        // server values fill in size, bit rates and gear index when present; otherwise
        // fillResolutionSize supplies fixed sizes.
        if (niMoVideoUri.getMultiCode() == MultiCode.CODE_AUTO.getValue()) {
            if (resolutionByCode.containsKey(niMoVideoUri.getRealMultiCode())) {
                Resolution nimoRes = resolutionByCode.get(niMoVideoUri.getRealMultiCode());
                if (nimoRes != null) {
                    huyaRes.width = nimoRes.width;
                    huyaRes.height = nimoRes.height;
                    huyaRes.bitRate = nimoRes.bitRate;
                    huyaRes.hevcBitrate = nimoRes.hevcBitRate;
                    huyaRes.busiGearIndex = formatMultiCode(niMoVideoUri.getRealMultiCode());
                }
            } else {
                fillResolutionSize(niMoVideoUri.getRealMultiCode(), huyaRes);
            }
        } else {
            if (resolutionByCode.containsKey(niMoVideoUri.getMultiCode())) {
                Resolution nimoRes = resolutionByCode.get(niMoVideoUri.getMultiCode());
                if (nimoRes != null) {
                    huyaRes.width = nimoRes.width;
                    huyaRes.height = nimoRes.height;
                    huyaRes.bitRate = nimoRes.bitRate;
                    huyaRes.hevcBitrate = nimoRes.hevcBitRate;
                    huyaRes.busiGearIndex = formatMultiCode(niMoVideoUri.getMultiCode());
                }
            } else {
                fillResolutionSize(niMoVideoUri.getMultiCode(), huyaRes);
                // Only the non-auto fallback sets both bit rates to -1; the auto fallback leaves
                // them as the new Resolution had them.
                huyaRes.bitRate = -1;
                huyaRes.hevcBitrate = -1;
            }
        }
        return huyaRes;
    }

    private static int pickLower(int userResult, int maxResolution) {
        // Keeps userResult when it is within maxResolution, otherwise returns maxResolution. With
        // neither argument CODE_1080P, (5, 3) gives 3. A CODE_1080P on either side yields
        // CODE_1080P.
        if (isCodeWithinLimit(userResult, maxResolution)) {
            return userResult;
        }
        return maxResolution;
    }

    private static int pickHigher(int userResolution, int defResolution) {
        // Returns defResolution when userResolution is within it, otherwise userResolution. With
        // neither argument CODE_1080P, this is the numeric maximum: (3, 5) and (5, 3) both give 5.
        // A CODE_1080P on either side makes the other argument win.
        if (isCodeWithinLimit(userResolution, defResolution)) {
            return defResolution;
        }
        return userResolution;
    }

    /**
     * Checks run in this order. A forced low quality gives CODE_240P. A saved auto stays auto only
     * while the switch is on, else it becomes CODE_ORIGIN. A saved value outside 2..6, including
     * the -1 that means nothing was saved, gives auto for role 2 with the switch on and
     * CODE_ORIGIN otherwise. A saved value in 2..6 goes through pickHigher against the default
     * code.
     */
    public static int resolveMultiCode(int role) {
        int autoBitRate;

        if (lowQualityForced) {
            return MultiCode.CODE_240P.getValue();
        }
        boolean enableAutoMultiCode = isAutoResolutionEnabled();
        int selectedMultiCode = getSavedMultiCode(role);
        if (MultiCode.CODE_AUTO.getValue() == selectedMultiCode) {
            if (enableAutoMultiCode) {
                // 直接返回允许自动
                autoBitRate = selectedMultiCode;
            } else {
                // 设置了自动码，但是开关不支持，转成原画
                autoBitRate = MultiCode.CODE_ORIGIN.getValue();
            }
        } else {
            if (selectedMultiCode < 2 || selectedMultiCode > 6) {
                // 使用默认码率
                if (enableAutoMultiCode) {
                    if (role == 2) {
                        autoBitRate = MultiCode.CODE_AUTO.getValue();
                    } else {
                        autoBitRate = MultiCode.CODE_ORIGIN.getValue();
                    }
                } else {
                    autoBitRate = MultiCode.CODE_ORIGIN.getValue();
                }
            } else {
                autoBitRate = pickHigher(selectedMultiCode, getDefaultMultiCode());
            }
        }
        return autoBitRate;
    }

    /**
     * Returns the in-memory code set by setSelectedMultiCode, not the saved preference.
     */
    public static int getSelectedMultiCode(int role) {
        if (role == 2) {
            return showMultiCode;
        } else {
            return playMultiCode;
        }
    }

    /**
     * 返回受当前播放清晰度限制的自动清晰度
     */
    public static int getEffectiveMultiCode() {
        // When the play code is CODE_ORIGIN or CODE_AUTO, the auto code is returned unchanged.
        // Otherwise pickLower caps it at playMultiCode.
        int autoMultiCode = getAutoMultiCode();
        if (playMultiCode == MultiCode.CODE_ORIGIN.getValue() || playMultiCode == MultiCode.CODE_AUTO.getValue()) {
            return autoMultiCode;
        }
        return pickLower(autoMultiCode, playMultiCode);
    }

    public static String getMultiCodeName(int multiCode) {
        // CODE_360P, CODE_144P and any unknown code all share the last string resource. CODE_240P
        // uses the same resource that getSelectedResolutionName falls back to.
        if (multiCode == MultiCode.CODE_1080P.getValue()) {
            return CommonApplication.getContext().getResources().getString(2131823133);
        } else if (multiCode == MultiCode.CODE_720P.getValue()) {
            return CommonApplication.getContext().getResources().getString(2131823137);
        } else if (multiCode == MultiCode.CODE_480P.getValue()) {
            return CommonApplication.getContext().getResources().getString(2131823136);
        } else if (multiCode == MultiCode.CODE_240P.getValue()) {
            return CommonApplication.getContext().getResources().getString(2131823134);
        } else if (multiCode == MultiCode.CODE_ORIGIN.getValue()) {
            return "AUTO";
        } else {
            return CommonApplication.getContext().getResources().getString(2131823135);
        }
    }

    public static String getMultiCodeLabel(int multiCode) {
        // Any code not listed, including auto and origin, is labeled "240P".
        if (multiCode == MultiCode.CODE_1080P.getValue()) {
            return "1080P";
        } else if (multiCode == MultiCode.CODE_720P.getValue()) {
            return "720P";
        } else if (multiCode == MultiCode.CODE_480P.getValue()) {
            return "480P";
        } else if (multiCode == MultiCode.CODE_360P.getValue()) {
            return "360P";
        } else {
            return "240P";
        }
    }

    public static int getNextMultiCode() {
        // Finds the selected entry, taking the last one if several are selected, and returns the
        // code of the entry after it, or its own code when it is last. Lists with fewer than two
        // entries, or with nothing selected, give -1. Example: [auto, 1080P, 720P] with 1080P
        // selected gives the 720P code.
        List<LivingMultiLineBean> livingMultiLineBeans = (List<LivingMultiLineBean>) LivingRoomManager.getInstance().getLivingMultiLineBeans().getPropertiesValue();
        int size = livingMultiLineBeans.size();
        int index = -1;
        LogUtil.info("LivingRoomUtil", "" + livingMultiLineBeans.size());
        if (size >= 2) {
            for (int i = 0; i < size; i++) {
                LivingMultiLineBean item = livingMultiLineBeans.get(i);
                LogUtil.info("LivingRoomUtil", item.toString());
                if (item.isSelected()) {
                    if (i < size - 1) {
                        index = i + 1;
                    } else {
                        index = i;
                    }
                }
            }
        }
        if (index < 0) {
            return -1;
        } else if (index >= 0 && size >= 1 && index < size) {
            return livingMultiLineBeans.get(index).getMultiCode();
        }
        return -1;

    }

    public static int getAutoMultiCode() {
        // 获取连接网络类型
        int multi;
        // The key is chosen by network type: Wi-Fi or everything else. A configured value outside
        // 2..6 is replaced with CODE_720P.
        if (NetworkManager.getNetworkType(CommonApplication.getContext()) == ConnectivityManager.TYPE_WIFI) {
            multi = ABTestManager.getInstance().getConfigInt("living_auto_multi_wifi");
        } else {
            multi = ABTestManager.getInstance().getConfigInt("living_auto_multi_mobile");
        }

        if (multi < 2 || multi > 6) {
            multi = MultiCode.CODE_720P.getValue();
        }
        return multi;
    }

    public static int getDefaultMultiCode() {
        // 获取连接网络类型
        int multi;
        // Same pattern as getAutoMultiCode, with separate keys and CODE_480P as the fallback.
        if (NetworkManager.getNetworkType(CommonApplication.getContext()) == ConnectivityManager.TYPE_WIFI) {
            multi = ABTestManager.getInstance().getConfigInt("living_multi_wifi");
        } else {
            multi = ABTestManager.getInstance().getConfigInt("living_multi_mobile");
        }

        if (multi < 2 || multi > 6) {
            multi = MultiCode.CODE_480P.getValue();
        }
        return multi;
    }

    public static int getSavedMultiCode(int role) {
        // Returns -1 when nothing has been saved, which resolveMultiCode treats as out of range.
        // Both roles use the same preference name with different keys.
        if (role == 2) {
            return SharedPreferenceManager.getInt("living_room_selected_multi_code", "living_show_room_selected_multi_code", -1);
        }
        return SharedPreferenceManager.getInt("living_room_selected_multi_code", "living_room_selected_multi_code", -1);
    }

    public static boolean isResolutionHigher(int mainMultiCode, int secondaryMultiCode) {
        HYLivePlayerProxy.Resolution mainResolution = new HYLivePlayerProxy.Resolution();
        HYLivePlayerProxy.Resolution secondaryResolution = new HYLivePlayerProxy.Resolution();
        // Only the fixed heights from fillResolutionSize are compared, so equal heights count as
        // higher, and CODE_ORIGIN or unknown codes have height -1. Example: 720P against 480P is
        // true; CODE_ORIGIN against 240P is false.
        fillResolutionSize(mainMultiCode, mainResolution);
        fillResolutionSize(secondaryMultiCode, secondaryResolution);
        if (mainResolution.height >= secondaryResolution.height) {
            return true;
        }
        return false;
    }

    public static boolean isAutoResolutionEnabled() {
        // Auto is enabled only when the config value equals 1, and 1 is passed as the default.
        return ABTestManager.getInstance().getConfigIntWithDefault("enableAutoResolution", 1) == 1;
    }

    /**
     * 根据清晰度码率返回对应的值
     */
    private static String formatMultiCode(int nMultiCode) {
        // Reverse of parseMultiCode: auto becomes "auto" and every other code its decimal string,
        // so a code survives a round trip through the gear index.
        if (nMultiCode == MultiCode.CODE_AUTO.getValue()) {
            return "auto";
        }
        return String.valueOf(nMultiCode);
    }

    /**
     * Changes only memory. saveSelectedMultiCode persists the choice separately, and
     * resolveMultiCode reads only the persisted value.
     */
    public static void setSelectedMultiCode(int role, int multiCode) {
        if (role == 2) {
            showMultiCode = multiCode;
        } else {
            playMultiCode = multiCode;
        }
    }

    /**
     * Read back by getSavedMultiCode. A saved code that is neither auto nor in 2..6 is later
     * treated as no choice.
     */
    public static void saveSelectedMultiCode(int role, int multiCode) {
        if (role == 2) {
            SharedPreferenceManager.putInt("living_room_selected_multi_code", "living_show_room_selected_multi_code", multiCode);
        } else {
            SharedPreferenceManager.putInt("living_room_selected_multi_code", "living_room_selected_multi_code", multiCode);
        }
    }
}

/*
 * Static helpers for the React Native layer: a feature gate, a user-agent string, JSON for a
 * follow result, and lookup of a mini app by module name. miniAppInfoList is a shared list that is
 * open to any caller.
 */
package com.dallevex.nimo.common.rnmodules;

import android.os.Build;
import android.text.TextUtils;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.homepage.splash.AndroidDeviceParamUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.oak.miniapp.MiniAppInfo;

import huya.com.libcommon.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ReactUtil {

    /**
     * final fixes only the reference; any caller can change the list contents.
     */
    public static final List<MiniAppInfo> miniAppInfoList = new ArrayList<>();

    public static final String LOGIN_STATE_CHANGE = "login_state_change";
    public static final String FOLLOW_RELATIONSHIP_CHANGE = "follow_relationship_change";

    public static boolean isRnEnabled() {
        // The switch defaults to 0 when absent. React Native is on only when the switch is
        // non-zero and SDK_INT is above 19; for example, switch 1 on API 19 returns false.
        int isRnEnable = ABTestManager.getInstance().getIntWithDefault("rn_enable_switcher",0);
        LogUtil.info("dq-rn", Build.VERSION.SDK_INT + ",enableRn=" + isRnEnable);
        if(isRnEnable == 0){
            return false;
        }
        return Build.VERSION.SDK_INT > 19;
    }

    public static String getUserAgent() {
        // Builds "adr&version&device&os", with the four parts joined by "&".
        return "adr&"+ SystemUtil.getVersionName(NiMoApplication.getContext()) + "&"
                + AndroidDeviceParamUtils.getDeviceInfo() + "&" + SystemUtil.getOsVersion();
    }

    public static String toFollowResultJson(FollowResult result){
        JSONObject jsonObject = new JSONObject();
        // Both values are written as strings. If a put throws, the exception is caught and the
        // object is returned as far as it was filled.
        try {
            jsonObject.put("anchorId",String.valueOf(result.getAnchorId()));
            jsonObject.put("relationship",String.valueOf(result.getRelationShip()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();

    }

    public static MiniAppInfo findMiniAppInfo(List<MiniAppInfo> list, String module){
        // Returns null for a null or empty list or an empty module. Otherwise the first name that
        // matches, ignoring case, wins.
        if(list == null || list.size() == 0 || TextUtils.isEmpty(module)){
            return null;
        }

        for(MiniAppInfo info :list){
            if(module.equalsIgnoreCase(info.getName())){
                return info;
            }
        }

        return null;
    }
}

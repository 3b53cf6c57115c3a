/*
 * Builds a new map of common report fields on each call: platform, app version and build, device
 * id, location code, model, OS release, package name, user id and debug flag, all as strings.
 */
package com.dallevex.nimo.component.monitor.performance;

import android.content.Context;
import android.os.Build;

import com.dallevex.nimo.base.NiMoAppApi;

import java.util.HashMap;
import java.util.Map;

public abstract class PerfTraceStatics {
    public static Map<String, String> getCommonParams(){
        Map<String, String> data = new HashMap<>();
        Context context = NiMoAppApi.getApplication();
        data.put("platform", "adr");
        data.put("version", NiMoAppApi.getVersionName2());
        data.put("device_id", NiMoAppApi.getDeviceId()); //设备ID
        data.put("country_flg", NiMoAppApi.getLocationCode());
        data.put("model", Build.MODEL);//设备型号
        data.put("os_version",  Build.VERSION.RELEASE);//操作系统版本
        // Throws a NullPointerException if getApplication returned null.
        data.put("bundle_id", context.getPackageName());
        data.put("application_build_version",String.valueOf(NiMoAppApi.getVersionCode()));
        data.put("_uid",String.valueOf(NiMoAppApi.getUserId().lUid));//uid
        data.put("is_test_env",String.valueOf(NiMoAppApi.isDebug()));
        return data;
    }
}

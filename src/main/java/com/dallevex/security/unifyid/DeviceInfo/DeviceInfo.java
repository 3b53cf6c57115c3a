/*
 * Routes numeric info IDs to the device-info helper classes and returns the results as long,
 * double or string values. The application Context is captured once at class load, and only if
 * NativeBridge reports the native module as loaded. Without it, every long query returns -1 and
 * every string query returns null for as long as the class lives. Unknown IDs give -2 for longs
 * and null for strings. String IDs 107 and 108 ask HyDeviceProxy's provider for its last values
 * and log each outcome.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;

import com.dallevex.security.hydeviceid.NativeBridge;
import com.dallevex.security.utils.AndroidUtils;
import com.hy.HyDeviceProxy;

public abstract class DeviceInfo {
    /**
     * Also passed on to the helpers that take a Context, such as Telephone, Screen, Network and
     * Sensor.
     */
    private static Context context;

    static {
        // Only collect device info when the native module is available
        if (NativeBridge.nativeModuleLoaded) {
            // Evaluated once, so a native module loaded later does not change this value.
            context = AndroidUtils.getAppContext();
        } else {
            context = null;
        }
    }

    public DeviceInfo() {
    }

    /**
     * -1 (no context) differs from -2 (ID not handled), so callers can tell the two apart. Values
     * such as bootTime and networkType are static fields of Other, returned as currently set
     * rather than measured here.
     */
    public static long getLongInfo(int infoId) {
        if (context == null) {
            return -1L;
        } else {
            switch(infoId) {
                case 4:
                    return AppInfo.getDevMode();
                case 103:
                    return Other.bootTime;
                case 201:
                    return Storage.getInternalTotalMb();
                case 202:
                    return Storage.getInternalFreeMb();
                case 203:
                    return Storage.getExternalTotalMb();
                case 204:
                    return Storage.getExternalFreeMb();
                case 601:
                    return (long)AudioInfo.getVoiceCallVolume();
                case 602:
                    return (long)AudioInfo.getSystemVolume();
                case 603:
                    return (long)AudioInfo.getRingVolume();
                case 604:
                    return (long)AudioInfo.getMusicVolume();
                case 605:
                    return (long)AudioInfo.getAlarmVolume();
                case 606:
                    return (long)AudioInfo.getNotificationVolume();
                case 701:
                    return Other.getLastActivityTime();
                case 711:
                    return Other.getSessionStartTime();
                case 1005:
                    // -1 until something assigns it.
                    return Other.networkType;
                case 2005:
                    return (long)Other.screenType;
                default:
                    return -2L;
            }
        }
    }
    /**
     * Always -2.0: no double-valued ID is handled, and unlike the other queries it skips the
     * context check.
     */
    public static double getDoubleInfo(int infoId) {
        return -2.0D;
    }

    /**
     * Returns null both without a context and for unknown IDs, so null alone does not say which.
     * Fields such as ID 6's manufacturer are "" until assigned.
     */
    public static String getStringInfo(int infoId) {
        if (context == null) {
            return null;
        } else {
            switch(infoId) {
                case 1:
                    return AppInfo.getAppId();
                case 2:
                    return AppInfo.getVersionName();
                case 3:
                    return AppInfo.getSdkVersion();
                case 5:
                    // Only ID 5 passes the context into AppInfo; the other AppInfo IDs read the
                    // global context themselves.
                    return AppInfo.getInstallAndUpdateTimes(context);
                case 6:
                    return Other.manufacturer;
                case 100:
                    return Other.getCpuInfo();
                case 101:
                    return Other.getHardwareInfo();
                case 102:
                    return Telephone.getInfo102(context);
                case 104:
                    return Telephone.getInfo104();
                case 105:
                    return Other.brand;
                case 106:
                    return Telephone.getInfo106();
                case 107:
                    // Without a provider this returns "" rather than null, after an info-level log
                    // line.
                    if (HyDeviceProxy.instance().hyDeviceIdProvider != null) {
                        String qimei16 = HyDeviceProxy.instance().hyDeviceIdProvider.getLastQimei16();
                        NativeBridge.klog("getLastQimei16: " + qimei16, "info");
                        return qimei16;
                    }

                    NativeBridge.klog("hyDeviceIdProvider is null", "info");
                    return "";
                case 108:
                    if (HyDeviceProxy.instance().hyDeviceIdProvider != null) {
                        String qimei36 = HyDeviceProxy.instance().hyDeviceIdProvider.getLastQimei36();
                        NativeBridge.klog("getLastQimei36: " + qimei36, "info");
                        return qimei36;
                    }

                    NativeBridge.klog("hyDeviceIdProvider is null", "info");
                    return "";
                case 300:
                    return Screen.getResolutionInfo(context);
                case 303:
                    return Screen.getLargeScreenFlag(context);
                case 304:
                    return Screen.getScreenDiagonal(context);
                case 400:
                    return Battery.getBatteryLevel();
                case 401:
                    return Battery.getVoltage();
                case 402:
                    return Battery.getTemperature();
                case 403:
                    return Battery.getBatteryCapacityMah();
                case 404:
                    return Battery.getPluggedState();
                case 405:
                    return Battery.getCurrent();
                case 406:
                    return Battery.getPower();
                case 500:
                    return Network.getInfo500();
                case 502:
                    return Network.getInfo502(context);
                case 700:
                    return Other.getLastActivityKey();
                case 710:
                    return Other.getSessionId();
                case 1000:
                    return Sensor.getSensorData(context);
                case 1001:
                    return Telephone.getInfo1001();
                case 1002:
                    return Telephone.getInfo1002(context);
                case 1003:
                    return Telephone.getInfo1003(context);
                case 1004:
                    return Telephone.getInfo1004(context);
                case 2000:
                    return Other.model;
                case 2001:
                    return Other.kernelVersion;
                case 2002:
                    return Other.osVersion;
                case 2003:
                    return Telephone.getInfo2003(context);
                case 2004:
                    return Telephone.getInfo2004(context);
                case 10000:
                    return Other.getDeviceIdResult();
                default:
                    return null;
            }
        }
    }
}

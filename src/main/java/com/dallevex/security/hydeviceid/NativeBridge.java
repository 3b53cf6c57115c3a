package com.dallevex.security.hydeviceid;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.google.gson.Gson;
import com.dallevex.security.DeviceFingerprintSDK;
import com.dallevex.security.klog.LogApiDelegate;
import com.dallevex.security.unifyid.DeviceInfo.AppInfo;
import com.dallevex.security.unifyid.DeviceInfo.DeviceInfo;
import com.dallevex.security.unifyid.DeviceInfo.Other;
import com.dallevex.security.unifyid.DeviceInfo.TeeHelper;
import com.dallevex.security.utils.AndroidUtils;
import com.dallevex.security.utils.HttpUtils;
import com.hy.HyDeviceProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeBridge {
    /**
     * Set only when the library loaded. The native methods below throw UnsatisfiedLinkError if
     * called while this stays false.
     */
    public static boolean nativeModuleLoaded = false;

    /**
     * True below Android 7.0 (API 24).
     */
    public static final boolean NATIVE_LOCK = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;

    static {
        try {
            System.loadLibrary("hydeviceid");
            nativeModuleLoaded = true;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (UnsatisfiedLinkError e) {
        }
    }


    private static final hydeviceid_info hydeviceidInfo = new hydeviceid_info();
    private static final hydeviceid_debug hydeviceidDebug = new hydeviceid_debug();
    private static final hydeviceid_error hydeviceidError = new hydeviceid_error();

    public static native boolean linkNative();

    public static native String getCDIDNative();    // 直接获取 CDID

    public static native String getHDIDNative();    // 直接获取 HDID

    public native static String getMIDNative();

    public static native String getSDIDNative();  //直接获取 sdid

    public static native String getGUIDNative();  //直接获取guid

    public static native void S(int req_type);

    public static native void U(String http_req_path);

    public static native void uploadScreenShot();
    public static native void uploadScreenRecord();


    public native static void init();

    public static native void doReportAgain(String guid);

    public native static void updateDisplayInfo(String displayInfo);

    public native static boolean setNimoId(long roomId, long user);

    public native static boolean setPhoneInfo(String data);

    public native static void p(boolean isEnabled);

    public native static void delayCollect(String data);

    public native static boolean A(String productName, String deviceID);

    public native static boolean setMotionEvent(String typeName, String value);

    public native static void setUserActions(String data);

    public native static void setPrivacyMode(boolean isIgnored);

    public native static void setQImei(String qimei16, String qimei36);

    public native static void setAppStatus(int status);


    public static byte[] request(int method,
                                 String url,
                                 boolean snappy,
                                 boolean showError,
                                 final byte[] params,
                                 String tag) {
        // Passes straight through to HttpUtils.request with the same arguments.
        return HttpUtils.request(method, url, snappy, showError, params, tag);
    }


    /**
     * 返回DeviceInfo中的 字符串类型的属性值
     */
    public static String getDeviceInfoString(int key) {    // DeviceInfo
        return DeviceInfo.getStringInfo(key);
    }

    /**
     * 返回DeviceInfo中的 long类型的属性值
     */
    public static long getDeviceInfoLong(int key) {
        return DeviceInfo.getLongInfo(key);
    }

    /**
     * 向java依赖层发送配置参数,请勿随意调用
     *
     * @param key
     * @param value
     */
    public static void setSdkProperty(String key, String value) {
        DeviceFingerprintSDK.getInstance().setProperty(key, value);
    }

    public static void setSdkEnabled(boolean isEnable) {
        DeviceFingerprintSDK.setEnabled(isEnable);
    }

    public static boolean hasPermission(int processId) {
        // Delegates to AndroidUtils.isCurrentProcessPid. No Android permission is queried here.
        return AndroidUtils.isCurrentProcessPid(processId);
    }


    public static double getDeviceInfoDouble(int key) {
        return DeviceInfo.getDoubleInfo(key);
    }

    public static String getAppInfo() {
        return AppInfo.getGrantedPermissionNames();
    }


    private static boolean checkTee(boolean useStrongBox) {
        return TeeHelper.generateBootloaderKey(useStrongBox);
    }

    public static String getTeeInfo() {
        return TeeHelper.getAttestationInfo();
    }

    public static boolean verifyTee(String attestationAlgorithms,
                                    String attestationDigestAlgorithms,
                                    String derPublicKey,
                                    String certExtensionData) {
        return TeeHelper.verifyKeyAttestation(attestationAlgorithms,
                attestationDigestAlgorithms,
                derPublicKey,
                certExtensionData);
    }

    /**
     * Returns a JSON array with one object per attached USB device, or "[]" when there are none.
     * It returns "" when the app context or the USB service is unavailable.
     */
    public static String getUsbDevicesJson() {
        final Context appContext = AndroidUtils.getAppContext();
        if (appContext == null) return "";

        UsbManager usbService = (UsbManager) appContext.getSystemService(Context.USB_SERVICE);
        if (usbService != null) {
            final Map<String, UsbDevice> usbDevicesMap = usbService.getDeviceList();
            final List<Map<String, Object>> usbDevices = new ArrayList<>();
            for (UsbDevice device : usbDevicesMap.values()) {
                final Map<String, Object> deviceMap = new HashMap<>();
                deviceMap.put("vendor_id", device.getVendorId());
                deviceMap.put("product_id", device.getProductId());
                deviceMap.put("device_name", device.getDeviceName());
                deviceMap.put("product_name", device.getProductName());
                deviceMap.put("manufacturer_name", device.getManufacturerName());
                deviceMap.put("protocol", device.getDeviceProtocol());
                deviceMap.put("class", device.getDeviceClass());
                deviceMap.put("subclass", device.getDeviceSubclass());

                // UsbDevice.getVersion exists only from API 23, so older devices omit the
                // "version" key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    deviceMap.put("version", device.getVersion());
                }

                final List<Map<String, Object>> usbInterfaces = new ArrayList<>();
                for (int i = 0, size = device.getInterfaceCount(); i < size; i++) {
                    final UsbInterface usbInterface = device.getInterface(i);
                    final String interfaceName = usbInterface.getName();
                    // Interfaces without a name are left out entirely rather than written with a
                    // null name.
                    if (interfaceName != null) {
                        final Map<String, Object> interfaceMap = new HashMap<>();
                        interfaceMap.put("name", usbInterface.getName());
                        interfaceMap.put("class", usbInterface.getInterfaceClass());
                        interfaceMap.put("subclass", usbInterface.getInterfaceSubclass());
                        interfaceMap.put("protocol", usbInterface.getInterfaceProtocol());
                        usbInterfaces.add(interfaceMap);
                    }
                }
                deviceMap.put("interfaces", usbInterfaces);

                usbDevices.add(deviceMap);
            }
            return new Gson().toJson(usbDevices);
        }

        return "";
    }

    /**
     * 重载日志3个参数的方法，方便调用
     */
    public static void klog(final String targetName, final String module) {
        klog(targetName, module, false);
    }

    public static String getOtherInfo(String targetName) {
        return Other.computeFileMd5(targetName);
    }


    /**
     * 统一c++日志打印
     */
    public static void klog(String targetName, String module, boolean gzip) {

        // HyDeviceProxy.LOGGER must be a LogApiDelegate, or the cast throws ClassCastException. A
        // LogU delegate is installed on first use if none is set.
        LogApiDelegate delegateApi = (LogApiDelegate) HyDeviceProxy.LOGGER;
        if (delegateApi.isDelegateNull())
            delegateApi.setDelegate(new LogApiDelegate.LogU());

        // gzip only selects the "native" tag names, and the module switch is otherwise the same. A
        // module other than info, debug or error logs nothing, and a null module throws
        // NullPointerException.
        if (gzip) {
            switch (module) {
                case "info":
                    delegateApi.info("hydeviceid_native_info", targetName);
                    break;
                case "debug":
                    delegateApi.debug("hydeviceid_native_debug", targetName);
                    break;
                case "error":
                    delegateApi.error("hydeviceid_native_error", targetName);
                    break;
            }
        } else {
            switch (module) {
                case "info":
                    delegateApi.info("hydeviceid_info", targetName);
                    break;
                case "debug":
                    delegateApi.debug("hydeviceid_debug", targetName);
                    break;
                case "error":
                    delegateApi.error("hydeviceid_error", targetName);
                    break;
            }
        }
    }

    private static class hydeviceid_info {
    }

    private static class hydeviceid_debug {
    }

    private static class hydeviceid_error {
    }
}

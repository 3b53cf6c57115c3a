/*
 * Adapts a host-supplied IHyAdDelegate to the IAdDelegate interface used by the ad toolbox. Host
 * identity values (uid, guid, channel, Android ID, app name, id and version) and the thread
 * factory are forwarded to the wrapped delegate on every call. Device values come from
 * AdDeviceUtil or android.os.Build, several of them using the application returned by
 * HyAdManagerInner.getApplication(). A few interface methods just reuse another getter, so each
 * such pair always agrees. Nothing is cached, so each getter recomputes its value.
 */
package com.dallevex.adbusiness.toolbox;

import android.os.Build;

import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.util.AdDeviceUtil;

import java.util.concurrent.ThreadFactory;

public class AdDelegate implements IAdDelegate{


    /**
     * Set once by the constructor and never reassigned. Every host-side getter dereferences it, so
     * constructing with null makes those getters throw NullPointerException.
     */
    private IHyAdDelegate delegate;

    public AdDelegate(IHyAdDelegate  delegate){
        this.delegate = delegate;
    }

    @Override
    public String getHostUid() {
        return delegate.getHostUid();
    }

    @Override
    public String getHostGuid() {
        return delegate.getHostGuid();
    }

    public String getHostChannel() {
        return delegate.getChannel();
    }

    @Override
    public ThreadFactory getThreadFactory() {
        // Returns whatever the host creates. AdThreadPoolManager uses it for its pool threads and
        // falls back to a default factory when this returns null.
        return delegate.createThreadFactory();
    }

    public String getBrand() {
        return AdDeviceUtil.getBrand();
    }

    public String getProduct() {
        return AdDeviceUtil.getProduct();
    }

    public int getScreenDpi() {
        return AdDeviceUtil.getScreenDpi();
    }

    @Override
    public String getAndroidId() {
        return delegate.getAndroidId();
    }

    @Override
    public String getAppVersion() {
        return delegate.getAppVersion();
    }

    @Override
    public String getDeviceModel() {
        return AdDeviceUtil.getDeviceModel();
    }

    @Override
    public String getManufacturer() {
        return AdDeviceUtil.getManufacturer();
    }

    @Override
    public int getScreenHeight() {
        // Screen size, SIM operator, device id, IMEI and network type need a Context, which is
        // taken from HyAdManagerInner.getApplication() at call time rather than stored here.
        return AdDeviceUtil.getScreenHeight(HyAdManagerInner.getApplication());
    }

    @Override
    public int getScreenWidth() {
        return AdDeviceUtil.getScreenWidth(HyAdManagerInner.getApplication());
    }

    @Override
    public String getSimOperator() {
        return AdDeviceUtil.getSimOperator(HyAdManagerInner.getApplication());
    }

    public String getDeviceLanguage() {
        return AdDeviceUtil.getDeviceLanguage();
    }

    public String getDeviceId() {
        return AdDeviceUtil.getDeviceId(HyAdManagerInner.getApplication());
    }

    public String getImei() {
        return AdDeviceUtil.getImei(HyAdManagerInner.getApplication());
    }

    @Override
    public int getNetworkType() {
        return AdDeviceUtil.getNetworkType(HyAdManagerInner.getApplication());
    }

    @Override
    public String getCpuAbi() {
        return AdDeviceUtil.getCpuAbi();
    }

    public int getOsApiLevel() {
        return AdDeviceUtil.getOsApiLevel();
    }

    @Override
    public String getOsVersion() {
        return AdDeviceUtil.getOsVersion();
    }

    @Override
    public String getVendor() {
        // Vendor is the brand under another name, so both getters always return the same string.
        return getBrand();
    }

    @Override
    public String getAppName() {
        return delegate.getAppName();
    }

    @Override
    public String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public String getLanguage() {
        return getDeviceLanguage();
    }

    @Override
    public String getDisplayDensity() {
        // The int dpi becomes its decimal text, so 480 becomes "480".
        return String.valueOf(getScreenDpi());
    }

    @Override
    public int getOsApi() {
        // Returns the same value as getOsApiLevel, exposed under the interface's name.
        return getOsApiLevel();
    }

    @Override
    public int getRootStatus() {
        return AdDeviceUtil.getRootState();
    }

    @Override
    public String getBuildSerial() {
        return Build.SERIAL;
    }

    @Override
    public String getRom() {
        // The ROM is reported as Build.DISPLAY, the platform's build display string.
        return Build.DISPLAY;
    }

    /**
     * Apps can't read the IMSI; it is left empty, as the IMEI is on Android 10 and later.
     */
    @Override
    public String getImsi() {
        return "";
    }

    /**
     * The host hands in no sign key, so ad requests go unsigned.
     */
    @Override
    public String getSignKey() {
        return "";
    }
}

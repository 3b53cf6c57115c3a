package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.util.AdDeviceUtil;

import java.util.concurrent.ThreadFactory;

/**
 * Adapts the host's IHyAdDelegate to IAdDelegate. Identity, channel, app version, Android ID and
 * the thread factory come from the host; device and screen facts are read locally through
 * AdDeviceUtil.
 */
public class AdDelegate implements IAdDelegate{


    private IHyAdDelegate delegate;

    /**
     * The delegate is not null-checked, and every host-backed getter dereferences it.
     */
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

    @Override
    public String getHostChannel() {
        return delegate.getChannel();
    }

    @Override
    public ThreadFactory getThreadFactory() {
        return delegate.createThreadFactory();
    }

    @Override
    public String getBrand() {
        return AdDeviceUtil.getBrand();
    }

    @Override
    public String getProduct() {
        return AdDeviceUtil.getProduct();
    }

    @Override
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

    /**
     * Screen, SIM, device ID, IMEI and network values need a Context. It is taken from
     * HyAdManagerInner on each call, not held by this object.
     */
    @Override
    public int getScreenHeight() {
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

    @Override
    public String getDeviceLanguage() {
        return AdDeviceUtil.getDeviceLanguage();
    }

    @Override
    public String getDeviceId() {
        return AdDeviceUtil.getDeviceId(HyAdManagerInner.getApplication());
    }

    @Override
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

    @Override
    public int getOsApiLevel() {
        return AdDeviceUtil.getOsApiLevel();
    }

    @Override
    public String getOsVersion() {
        return AdDeviceUtil.getOsVersion();
    }
}

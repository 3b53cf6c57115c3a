/*
 * Holds one lazily created instance that owns the active PurchaseService for this app's channel.
 * initialize reads the channel id from the flavor config and rejects any channel other than "200"
 * and "300" with IllegalStateException. It then creates the service through PurchaseServiceFactory
 * on first use and calls the service's init with the Activity. getService throws until that has
 * succeeded once, and unInitialize calls the service's destroy.
 */
package com.dallevex.nimo.libpayment.purchase;

import android.app.Activity;

import com.dallevex.nimo.flavorapi.manager.FlavorManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 应用内购物的业务类。
 */

public class PurchaseManager {

    /**
     * 当前允许进入内购流程的渠道号
     */
    private static final List<String> SUPPORTED_CHANNELS = Collections.unmodifiableList(Arrays.asList(
                    "200",
                    "300"
            ));

    private static PurchaseManager mInstance;

    private volatile boolean mInitialized;

    private PurchaseService mService;

    private String channelId;

    private PurchaseManager() {

    }

    /**
     * Null until initialize has passed the channel check.
     */
    public static String getChannelId() {
        return getInstance().channelId;
    }

    /**
     * Double-checked locking: the unsynchronized null check avoids taking the class lock once the
     * instance exists.
     */
    private static PurchaseManager getInstance() {
        if (mInstance == null) {
            synchronized (PurchaseManager.class) {
                if (mInstance == null) {
                    mInstance = new PurchaseManager();
                }
            }
        }
        return mInstance;
    }

    private PurchaseService getPurchaseService() {
        checkInitialized();
        return mService;
    }

    public static PurchaseService getService() {
        return getInstance().getPurchaseService();
    }

    public static void initialize(Activity activity) {
            String channelId = FlavorManager.getFlavorConfig().getChannelId();
            getInstance().init(activity, channelId);
    }

    public static void unInitialize() {
        getInstance().destroy();
    }

    /**
     * 进行初始化
     * */
    private void init(Activity activity,String channelId) {
        checkIsSupport(channelId);
        this.channelId = channelId;
        // The service is created once and reused, but init runs on every initialize call. The
        // initialized flag is set only after init returns without throwing.
        if (mService == null) {
            mService = PurchaseServiceFactory.createPurchaseService(channelId);
        }
        mService.init(activity);
        mInitialized = true;
    }

    /**
     * Throws IllegalArgumentException if initialize never completed.
     */
    private void checkInitialized() {
        if (!mInitialized || mService == null) {
            throw new IllegalArgumentException("no initialize, pls initialize first!");
        }
    }

    /**
     * Leaves the service and the initialized flag in place, so getService keeps returning the same
     * service and a later initialize reuses it.
     */
    public void destroy(){
        if(mService != null){
            mService.destroy();
        }
    }

    /**
     * 检测渠道号是否支持内购
     */
    private void checkIsSupport(String channelId) {
        if (!SUPPORTED_CHANNELS.contains(channelId)) {
            throw new IllegalStateException("the channel:" + channelId + " current is not support");
        }
    }
}

/*
 * Runs the streamer-side startup for the given Application. The two try blocks are independent, so
 * a failed library load does not prevent the reflective AnchorApi call, and every failure is
 * logged, never rethrown.
 */
package com.dallevex.nimo.initializer;

import android.app.Application;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.reflect.Method;

/**
 * 加载主播相关的native库，并通过反射初始化AnchorApi
 */
public abstract class StreamerAppInitializer {

    /**
     * streamer  app应用初始化
     *
     * @return 始终返回false
     */
    public static boolean initStreamerApp(Application application) {
        LogUtil.info("StreamerAppInitializer", "init");
        // Libraries load in this order, and a failure skips the rest of this block. Throwable is
        // caught because UnsatisfiedLinkError is an Error, not an Exception.
        try{
            System.loadLibrary("HYNN");
            System.loadLibrary("tensorflowlite");
            System.loadLibrary("tensorflowlite_gpu_delegate");
            System.loadLibrary("HuyaDriver");
        }catch (Throwable throwable){
            LogUtil.error("StreamerAppInitializer", "init StreamerAppInitializer loadLibrary error:" + throwable.getMessage());
        }

        try{
            // Classes and the method are resolved by name, so a missing class, method or no-arg
            // constructor, or an exception from the invoked method, lands in the catch below.
            Class<?> anchorApiClass = Class.forName("com.dallevex.nimogameassist.api.AnchorApi");
            Class<?> iStreamerProxyClass = Class.forName("com.dallevex.nimogameassist.base.api.IStreamerProxy");
            Method method = anchorApiClass.getMethod("intAnchorApplication", Application.class, boolean.class, iStreamerProxyClass);
            Class<?> streamerProxyClazz = Class.forName("com.dallevex.nimo.streamer.impl.StreamerProxyImpl");

            method.invoke(anchorApiClass, application, AppProvider.isDebugChannel(),streamerProxyClazz.newInstance());

        }catch (Exception e){
            LogUtil.error("StreamerAppInitializer", "init StreamerAppInitializer anchorApi error:" + e.getMessage());
        }
        LogUtil.info("StreamerAppInitializer", "init end");
        return false;
    }

}

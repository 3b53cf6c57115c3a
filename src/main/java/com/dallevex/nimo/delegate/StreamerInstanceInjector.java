/*
 * Passes a beauty-kit filter factory through to the shared HyAgoraProxy singleton and keeps no
 * state of its own.
 */
package com.dallevex.nimo.delegate;

import huya.com.libagora.HyAgoraProxy;
import huya.com.libagora.InstanceFactory;

/**
 * 跟主播开播相关的实例注入工厂
 */
public abstract  class StreamerInstanceInjector {


    public static void setBeautyKitFilterFactory(InstanceFactory factory) {
        HyAgoraProxy proxy = HyAgoraProxy.getInstance();
        proxy.setBeautyKitFilterFactory(factory);
    }

}

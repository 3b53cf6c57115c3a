/*
 * Returns an EventCenter event's data cast to BaseTransDownPacketRsp; data of another type throws
 * ClassCastException, while null passes through.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;
import com.dallevex.nimo.event.EventCenter;

/**
 * 根据透传下行包数据获取不同响应的工具类
 */
public abstract class TransDownPacketUtils {
    public static BaseTransDownPacketRsp getTransDownResponse(EventCenter eventCenter){
        BaseTransDownPacketRsp result = (BaseTransDownPacketRsp)eventCenter.getData();
        return result;
    }
}

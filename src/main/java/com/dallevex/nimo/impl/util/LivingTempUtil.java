/*
 * Returns true only for a non-null message-business record whose iIsInterGift flag equals 1; null
 * yields false.
 */
package com.dallevex.nimo.impl.util;

import com.calnorel.wup.nimobase.MessageBussInfo;

/**
 * 直播间消息字段解析工具类
 */
public abstract class LivingTempUtil {

    /**
     * 是否国际礼物消息
     */
    public static boolean isInterGiftMessage(MessageBussInfo msgBussInfo){
        return !(msgBussInfo==null) && msgBussInfo.iIsInterGift == 1;
    }

}

/*
 * Wraps a raw payload and a command code in a WsProxyPacket, serializes that packet, and returns
 * the bytes inside a new ProxySignalSocketData.
 */
package com.dallevex.mtp.hyns.miniprogram.utils;

import com.dallevex.mtp.hyns.miniprogram.data.ProxySignalSocketData;
import com.dallevex.mtp.hyns.miniprogram.jce.WsProxyPacket;

/**
 * 小程序转发自定义信号的辅助类
 */
public abstract class ProxySignalSocketHelper {

    public static ProxySignalSocketData newSignalData(byte[] data,int iCommand){
        WsProxyPacket packet2 = new WsProxyPacket();
        packet2.iCommand = iCommand;
        packet2.vData = data;

        ProxySignalSocketData signalData = new ProxySignalSocketData();
        signalData.data = packet2.toByteArray();
        return signalData;
    }

}

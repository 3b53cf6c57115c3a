package com.dallevex.mtp.data;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;

/**
 * 向获取数据方请求数据返回的回调接口
 */
public interface DataListener<Rsp> {

    /**
     * 获取数据请求成功
     * @param result 结果
     * @param transporter 转发器
     */
    void onResponse(Object result, Transporter transporter);

    /**
     * 获取数据请求失败
     * @param e 异常信息
     * @param transporter 转发器
     */
    void onError(DataException e, Transporter transporter);

    /**
     * 请求取消
     */
    void onRequestCancelled();

    /**
     * Receives a producer event code, mirroring TransportRequestListener.onProducerEvent. No codes
     * are defined here.
     */
    void onProducerEvent(int eventCode);
}

package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;

/**
 * 转发器从远程/本地/内存拿数据后，返回给策略的回调接口
 */
public interface TransportRequestListener<Rsp> {

    /**
     * @param rsp       响应体
     * @param trasporter 转发器的实例
     * @throws ParseException 解析出错
     */
    void onResponse(Rsp rsp, Transporter trasporter) throws ParseException;

    /**
     * 请求数据出错，将异常传递
     *
     * @param e              异常
     * @param trasporter 转发器
     */
    void onError(DataException e, Transporter trasporter);

    /**
     * 请求取消时回调
     */
    void onCancelled();

    /**
     * 生产者事件
     *
     * @param eventCode 事件码
     */
    void onProducerEvent(int eventCode);
}

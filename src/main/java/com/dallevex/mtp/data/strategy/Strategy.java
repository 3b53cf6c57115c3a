package com.dallevex.mtp.data.strategy;

import com.dallevex.mtp.data.DataEntity;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.transporter.UpdateListener;
import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.data.transporter.param.Result;

/**
 * 数据层框架中，与类型和转发器相关的逻辑应该由策略进行处理。
 * <p>
 * 策略规定了应该由哪个通道的转发器去获取数据，规定了获取到的数据应该如何向公共消息总线广播，
 * 规定了请求的数据应该如何被存储等。
 * <p>泛型：</p>
 * <p>
 * Param 策略所对应的转发器能识别出的请求参数类型
 * <p>
 * RESULT 策略所对应的转发器返回的响应体类型
 * <p>
 * Rsp 策略应该返回的数据类型
 */
public abstract class Strategy<Param extends Params, RESULT extends Result<?>, Rsp> {

    /**
     * 请求数据
     *
     * @param dataEntity 数据实体
     * @param listener   相关监听
     */
    public abstract void requestData(DataEntity dataEntity, DataListener listener);

    /**
     * 将远程获取的数据对象存储到本地
     *
     * @param dataEntity 数据实体
     * @param result     数据
     */
    public abstract void saveData(DataEntity dataEntity, Object result);

    /**
     * 刷新请求数据（交互数据）
     *
     * @param dataEntity     数据实体
     * @param oldData        旧数据
     * @param updateListener 监听交互数据的刷新情况
     */
    public abstract void refreshData(DataEntity dataEntity, Object oldData, UpdateListener updateListener);
}

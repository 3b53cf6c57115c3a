package com.dallevex.nimogameassist.openlive.beginlive;

/**
 * 开播请求回调
 */
public interface IBeginLiveCallback {
    /**
     * 请求成功
     *
     * @param data 数据对象
     */
    void onSuccess(BeginLiveParam data);

    /**
     * 请求失败
     *
     * @param error      错误代码
     * @param throwable  错误描述
     */
    void onError(int error, Throwable throwable);
}

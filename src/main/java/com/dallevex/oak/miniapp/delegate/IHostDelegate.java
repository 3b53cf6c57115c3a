package com.dallevex.oak.miniapp.delegate;

/**
 * 宿主信息, getHostId 填入请求的 sHostId
 */
public interface IHostDelegate {
    String getHostVersion();

    String getHostId();

    String getBizId();

    String getPlatform();
}

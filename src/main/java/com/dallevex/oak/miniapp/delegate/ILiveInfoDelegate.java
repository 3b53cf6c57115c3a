package com.dallevex.oak.miniapp.delegate;

/**
 * 当前直播间信息, 请求互动应用列表时读取
 */
public interface ILiveInfoDelegate {
    long getRoomId();

    int getUid();

    int getGameId();

    int getGameType();

    int getScreenType();

    int getSourceType();
}

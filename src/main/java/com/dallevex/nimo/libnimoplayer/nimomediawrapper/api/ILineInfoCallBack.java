package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution;

import java.util.List;

/**
 * Player callbacks about lines and resolutions. Each one carries the sessionId of the playback
 * session it reports on, so listeners can tell sessions apart.
 */
public interface ILineInfoCallBack {
    /**
     * 线状态变更
     */
    void onLineChanged(long sessionId, int status);

    /**
     * 获取当前线路清晰度信息
     *
     * @param lLineId 线路ID
     * @param lResolution 当前清晰度
     * @param event 消息码
     */
    void onResolutionInfo(long sessionId, long lLineId, Resolution lResolution, int lIndex, int lTime, int event, int ctsOr, String cdnType);

    /**
     * 获取当前清晰度列表信息
     *
     * @param sessionId 会话ID
     * @param lLineId 线路ID
     * @param lResolutionList 清晰度列表
     * @param lResolutionNum 清晰度个数
     * @param event 消息码
     */
    void onResolutionListInfo(long sessionId, long lLineId, List<Resolution> lResolutionList, int lResolutionNum, int event, int bitrate);
}

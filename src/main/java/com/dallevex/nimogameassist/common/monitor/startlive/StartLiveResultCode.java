/*
 * Lists start-live outcomes as a numeric code, an optional secondary code, a message and a success
 * flag. All five success values share code 100 and are told apart by secondCode 1 to 5. Failures
 * use the three-argument constructor and keep secondCode 0. Codes are grouped by stage: 1 for
 * login, 10-17 for room and stream queries, 20-21 for media setup, 30-35 for Acme push, 50-54 for
 * RTMP, 70-71 for the third push type, and 200 for unknown.
 */
package com.dallevex.nimogameassist.common.monitor.startlive;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

public enum StartLiveResultCode implements IResultCode {

    HUYA_SUCCESS(100, 1, "Acme开播成功", true),
    RTMP_SUCCESS(100,2, "rtmp开播成功", true),
    SW_SUCCESS(100, 3, "声网开播成功", true),
    BIZ_SUCCESS(100, 4, "秀场其他设备正在开播", true),
    GAME_BIZ_SUCCESS(100, 5, "游戏其他设备正在开播", true),
    ERR_UNKNOWN(200, "超时，未知错误", false),

    ERR_UID_INVALID(1, "登录异常，请重新登录", false),

    ERR_ROOM_INFO_FAIL(10, "查询房间信息异常", false),
    ERR_ROOM_ID_INVALID(11, "房间号无效，请重试", false),
    ERR_ROOM_STATUS_FAIL(12, "查询房间状态异常", false),
    ERR_START_LIVE_FAIL(13, "开始直播异常", false),
    ERR_PUSH_URL_FAIL(14, "查询推流信息异常", false),
    /**
     * Shares its message with ERR_PUSH_URL_FAIL, so only code 15 versus 14 separates them.
     */
    ERR_PUSH_INFO_FAIL(15, "查询推流信息异常", false),
    ERR_BEGIN_LIVE_FAIL(17, "BeginLive接口异常", false),

    ERR_PARAM_INVALID(20, "音视频参数无效，请重试", false),
    ERR_MEDIA_INIT_FAIL(21, "音视频初始化失败，请重试", false),

    ERR_HUYA_VP_TIME_OUT(30, "Acme推流连接超时", false),
    ERR_HUYA_VP_TRY_TIME_OUT(31, "Acme连接重试超时", false),
    ERR_HUYA_NO_VP_TIME_OUT(32, "Acme推流连接失败", false),
    ERR_HUYA_LINK_TIME_OUT(33, "Acme推流连接超时", false),
    ERR_HUYA_PUSH_FAIL(34,  "推流失败", false),
    ERR_HUYA_PUSH_TIME_OUT(35, "Acme推流超时", false),

    ERR_RTMP_RETRY_TIME_OUT(50, "RTMP重试超时", false),
    ERR_RTMP_CONNECT_TIME_OUT(51, "RTMP连接超时", false),
    ERR_RTMP_CONNECT_FAIL(52, "RTMP连接失败", false),
    ERR_RTMP_PUSH_FAIL(53, "RTMP推流失败", false),
    ERR_RTMP_PUSH_TIME_OUT(54, "rtmp推流超时", false),

    ERR_SW_PUSH_FAIL(70, "声网推流失败", false),
    ERR_SW_PUSH_TIME_OUT(71, "声网推流超时", false)
    ;

    private int code;
    private String msg;
    private boolean success;
    /**
     * Stays 0 for constants built with the three-argument constructor.
     */
    private int secondCode = 0;

    StartLiveResultCode(int code, String msg, boolean success) {
        this.code = code;
        this.msg = msg;
        this.success = success;
    }

    StartLiveResultCode(int code, int secondCode, String msg, boolean success) {
        this.code = code;
        this.msg = msg;
        this.success = success;
        this.secondCode = secondCode;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public int getSecondCode() {
        return secondCode;
    }

    /**
     * Enum constants are single shared instances, so a changed message is seen by every later user
     * of that constant.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }
}

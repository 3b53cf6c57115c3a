/*
 * Key names for the dimensions sent with monitor reports, most of them used by CommonLiveParam;
 * source retention means the annotation leaves nothing at run time.
 */
package com.dallevex.nimogameassist.common.monitor.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BaseMonitorReportKey {
    String PUSH_TYPE = "push_type";
    String CDN_FLAG = "cdn_flag";
    String GAME_ID = "game_id";
    String NET_TYPE = "net_type";
    String MSG = "msg";
    String PLATFORM = "platform";
    String VERSION = "version";
    String COUNTRY_FLG = "country_flg";
    /**
     * Holds the result code's own code, while SECOND_CODE holds the param's second code.
     */
    String RECT_CODE = "rect_code";
    String SECOND_CODE = "second_code";
    String SUCCESS = "success";
    String UID = "uid";
    String COST_TIME = "cost_time";
    String ROOM_ID = "room_id";
    String STATE = "state";
    String PUSH_IP = "push_ip";
    String BIZ_MSG = "biz_msg";
    String BIZ_TYPE = "biz_type";
    String DEVICE_NAME = "device_name";
    String DEVICE_VER = "device_ver";
}

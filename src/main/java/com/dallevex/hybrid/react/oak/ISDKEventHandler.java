package com.dallevex.hybrid.react.oak;

import java.util.Map;

public interface ISDKEventHandler {

    /**
     * Event names given to event(). The attributes are the report entry's toMap().
     */
    String EVENT_OPEN_SUCCESS = "kOpenSuccess";
    String EVENT_DOWNLOAD = "kDownloadEvent";


    /**
     * 事件分发入口
     *
     * @param event      事件名
     * @param attributes 属性内容
     */
    void event(String event, Map<String, Object> attributes);
}

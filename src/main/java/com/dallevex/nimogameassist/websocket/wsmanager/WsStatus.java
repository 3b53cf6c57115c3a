/*
 * Holds the integer connection states WsManager moves through and the close code and reason pairs
 * it passes to OkHttp and to its listener.
 */
package com.dallevex.nimogameassist.websocket.wsmanager;

/**
 * ================================================
 * 描    述：websocket 连接状态值
 * ================================================
 */
public class WsStatus {
    /**
     * Each reason pairs with the same-named code in CODE.
     */
    class TIP{
        public static final String NORMAL_CLOSE_REASON = "normal close";
        public static final String ABNORMAL_CLOSE_REASON = "abnormal close";//异常关闭
    }
    class CODE{
        /**
         * In the WebSocket standard, 1000 is normal closure and 1001 is "going away"; here 1001
         * marks the synthetic abnormal close that disconnect reports.
         */
        public static final int NORMAL_CLOSE_CODE = 1000;//正常关闭
        public static final int ABNORMAL_CLOSE_CODE = 1001;//异常关闭
    }
    public static final int STATUS_IDLE = -1;         //WebSocket连接闲置状态
    public static final int STATUS_CONNECTING = 0;              //WebSocket正在连接上
    public static final int STATUS_CONNECTED = 1;               //WebSocket连接成功
    public static final int STATUS_DISCONNECTED = 2;            //WebSocket连接失败
}

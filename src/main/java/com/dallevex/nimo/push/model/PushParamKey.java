/*
 * Holds only string constants, with no behavior: the keys used for message, push-id, click,
 * display, device and result values, such as "messagetype", "push_id" and "failcause". Several
 * constants share one string value, so code that uses them as map keys treats each pair as the
 * same key.
 */
package com.dallevex.nimo.push.model;

public class PushParamKey {
    /**
     * 消息类型
     */
    public static final String MESSAGE_TYPE = "messagetype";
    /**
     * 推送唯一 id
     */
    public static final String PUSH_ID_CAMEL = "pushid";
    public static final String SITUATION = "situation";
    public static final String WAY = "way";
    public static final String UID = "uid";
    public static final String TYPE = "type";
    public static final String SLIDE = "slide";
    public static final String PUSH_BANNER = "pushBanner";
    public static final String RESULT = "result";
    public static final String FROM = "from";
    public static final String KIND = "kind";
    /**
     * 消息内容
     */
    public static final String CONTENT = "content";

    public static final String  UDB_USER_ID = "udb_user_id";
    /**
     * This spelling differs from PUSH_ID_CAMEL ("pushid"), so the two keys never match each other.
     */
    public static final String  PUSH_ID = "push_id";
    public static final String PUSH_NOTIFICATION_CLICK = "push_notification_click";
    public static final String PUSH_STYLE = "push_style";
    public static final String  PUSH_BACKGROUND = "push_background";
    public static final String  ANCHOR_ID = "anchor_id";
    public static final String  SERVICE_TYPE = "service_type";

    public static final String DEVICE_ID = "device_id";
    public static final String VERSION_NUM = "version_num";
    /**
     * Same string as UID, so both constants address one map entry; changing only one of them would
     * split them apart.
     */
    public static final String USER_UID = "uid";
    /**
     * Equal to RESULT. Likewise TYPE_KEY equals TYPE, FROM_SOURCE equals FROM and WAY_ALT equals
     * WAY below.
     */
    public static final String RESULT_STATUS = "result";
    public static final String FAIL_CAUSE = "failcause";// 上报失败的原因

    public static final String TYPE_KEY = "type";
    public static final String FROM_SOURCE = "from";
    public static final String GAME = "game";
    public static final String STARSHOW = "starshow";
    public static final String WAY_ALT = "way";
    public static final String CONTENT_ID = "content_id";//消息公共ID

    public static final String RESPONSE_CODE = "ResponseCode";
    public static final String PUSH_NOTIFICATION_RECEIVE = "push_notification_receive";
    public static final String PUSH_NOTIFICATION_SHOW = "push_notification_show";

}

/*
 * Holds the string keys shared by the message services, naming push payload fields such as service
 * type, action, push and message ids, message type, body, icon, title, content and the push SDK
 * type.
 */
package com.dallevex.nimogameassist.services.messageservices;

public class MessageConstant {
    public static final String SERVICE_TYPE = "servicetype";

    public static final String ACTION = "action";

    public static final String PUSH_ID = "pushId";

    public static final String MESSAGE_ID = "messageId";

    public static final String MESSAGE_TYPE = "messagetype";


    public static final String BODY = "body";
    public static final String ICON = "icon";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";

    public static final String SDK_PUSH_TYPE = "sdkPushType";
}

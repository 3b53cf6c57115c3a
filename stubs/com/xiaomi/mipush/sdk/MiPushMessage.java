/*
 * Stand-in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi's push SDK, which Maven Central does
 * not serve).
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A push message: its id, its content and its extra key-value pairs. */
public class MiPushMessage implements Serializable {

    private String messageId;
    private String content;
    private final Map<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId='" + messageId + "', content='" + content + "', extra=" + extra + '}';
    }
}

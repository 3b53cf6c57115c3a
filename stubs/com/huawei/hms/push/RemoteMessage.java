/*
 * Stand-in for com.huawei.hms.push.RemoteMessage (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.push;

/** A push message; its data is the text the sender put in it. */
public class RemoteMessage {

    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

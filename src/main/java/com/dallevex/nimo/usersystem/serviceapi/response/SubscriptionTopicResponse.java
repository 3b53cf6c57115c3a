/*
 * Holds a reply's code, message and data with keyType and a topics list, which is null when unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

import java.util.List;

public class SubscriptionTopicResponse {

    public int code;
    public String message;
    public Data data;

    public static class Data {
        public int keyType;
        public List<String> topics;
    }
}

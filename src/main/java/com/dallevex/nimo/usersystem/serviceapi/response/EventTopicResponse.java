/*
 * Holds a reply whose data carries keyType and an event part with subscribeList and
 * unsubscribeList, both null when unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

import java.util.List;

public class EventTopicResponse {

    public int code;
    public String message;
    public data data;

    public static class data {
        public int keyType;
        public event event;
    }

    public static class event {
        public List<String> unsubscribeList;
        public List<String> subscribeList;
    }
}

/*
 * Serializable reply holding a code, a message, and data whose event member carries two string
 * lists, subscribeList and unsubscribeList.
 */
package com.dallevex.nimo.push.server;

import java.io.Serializable;
import java.util.List;

public class EventTopicResponse implements Serializable{

    public int code;
    public String message;
    public data data;

    public static class event implements Serializable {
        public List<String> subscribeList;
        public List<String> unsubscribeList;
    }

    public static class data implements Serializable{

        public int keyType;
        public event event;

    }
}

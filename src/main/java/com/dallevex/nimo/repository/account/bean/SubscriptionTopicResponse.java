package com.dallevex.nimo.repository.account.bean;

import java.util.List;

/**
 * Response with a code, a message and data holding a keyType and a list of topic strings.
 */
public class SubscriptionTopicResponse {

    public int code;
    public Data data;
    public String message;

    public static class Data {

        public int keyType;
        public List<String> topics;
    }
}

/*
 * Serializable unbind reply: code, message, and data with keyType and a result string.
 */
package com.dallevex.nimo.push.server;

import java.io.Serializable;

public class PushUnBindResponse implements Serializable{

    public int code;
    public String message;
    public data data;

    public static class data implements Serializable{

        public int keyType;
        public String result;
    }
}

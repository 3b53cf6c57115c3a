/*
 * Response holding a code, a message and a nested data with a result and keyType.
 */
package com.dallevex.nimo.repository.account.bean;

public class FireBasePushResponse {
    public int code;
    public String message;
    public data data;

    public static class data {
        public String result;
        public int keyType;
    }
}

/*
 * Plain response holder whose public fields mirror the JSON sample: a code, a message and a nested
 * data object.
 */
package com.dallevex.nimo.repository.account.bean;

//{"code":0,"message":"getPushSwitchStatus suc","data":{"keyType":10012,"result":"close"}}
public class ChangePushSwitchStatusResponse {

    /**
     * message : getPushSwitchStatus suc
     * data : {"keyType":10012,"result":"close"}
     */
    public int code;
    public String message;
    /**
     * The field and its nested class share the lowercase name data. Here the type name resolves to
     * the nested class.
     */
    public data data;

    public static class data {
        public int keyType;
        public String result;
    }
}

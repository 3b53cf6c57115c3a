/*
 * Holds a reply's code and message plus data with keyType and an ageLegalCheck flag, which is
 * false when unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class CheckForPersonLegalResponse {

    public int code;
    public String message;
    public data data;

    public static class data {
        public int keyType;
        public boolean ageLegalCheck;
    }
}

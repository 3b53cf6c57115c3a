/*
 * A ParseException that also carries a response string in the final field mResponse; every
 * constructor sets it, and any message or cause goes on to ParseException.
 */
package com.duowan.ark.data.exception;

public class JsonParseException extends ParseException {

    public final String mResponse;

    public JsonParseException(String response) {
        mResponse = response;
    }

    public JsonParseException(String response, String s) {
        super(s);
        mResponse = response;
    }

    public JsonParseException(String response, String s, Throwable throwable) {
        super(s, throwable);
        mResponse = response;
    }

    public JsonParseException(String response, Throwable throwable) {
        super(throwable);
        mResponse = response;
    }

}

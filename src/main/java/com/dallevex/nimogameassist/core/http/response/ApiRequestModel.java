/*
 * Holds a key type and a body string as a plain mutable pair, with public fields and matching
 * getters and setters.
 */
package com.dallevex.nimogameassist.core.http.response;

public class ApiRequestModel {

    public int keyType;
    public String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }
}

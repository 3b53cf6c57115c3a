/*
 * Holds three values describing whether a nickname change is blocked: a boolean result plus a type
 * and a finish time kept as strings. Nothing is parsed, so the finish time stays text, and result
 * is false until set.
 */
package com.dallevex.nimogameassist.bean.response.user;

public class NickNameUpdateProhibited {

    private String blacklistInterceptType;
    private boolean result;
    private String blacklistInterceptFinishTime;

    public String getBlacklistInterceptType() {
        return blacklistInterceptType;
    }

    public void setBlacklistInterceptType(String blacklistInterceptType) {
        this.blacklistInterceptType = blacklistInterceptType;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getBlacklistInterceptFinishTime() {
        return blacklistInterceptFinishTime;
    }

    public void setBlacklistInterceptFinishTime(String blacklistInterceptFinishTime) {
        this.blacklistInterceptFinishTime = blacklistInterceptFinishTime;
    }
}

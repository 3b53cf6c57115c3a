package com.dallevex.nimogameassist.bean.response;

/**
 * Answer to a clip request; code 200 is success.
 */
public class CutPointLiveVideoRsp {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }
}

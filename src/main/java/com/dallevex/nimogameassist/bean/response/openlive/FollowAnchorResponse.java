package com.dallevex.nimogameassist.bean.response.openlive;

/**
 * Answer to following a streamer; code 200 is success.
 */
public class FollowAnchorResponse {

    private int code;

    public int getCode() {
        return code;
    }
}

package com.dallevex.nimogameassist.bean.response.openlive;

/**
 * Answer to unfollowing a streamer; code 200 is success.
 */
public class UnFollowAnchorResponse {

    private int code;

    public int getCode() {
        return code;
    }
}

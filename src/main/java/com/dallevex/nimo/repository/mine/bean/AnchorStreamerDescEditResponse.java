package com.dallevex.nimo.repository.mine.bean;

/**
 * Reply to a streamer description edit: code 200 with data on success.
 */
public class AnchorStreamerDescEditResponse {

    public int code;
    public Object data;
    public String message;
}

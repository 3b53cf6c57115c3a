package com.dallevex.rtspuer;

/**
 * The video codec of a push, passed to the native pusher by ordinal.
 */
public enum VideoEncodeType {
    H264,
    H265
}

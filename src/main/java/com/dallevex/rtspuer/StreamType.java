package com.dallevex.rtspuer;

/**
 * The kind of data pushed, passed to the native pusher by ordinal.
 */
public enum StreamType {
    VIDEO,
    AUDIO
}

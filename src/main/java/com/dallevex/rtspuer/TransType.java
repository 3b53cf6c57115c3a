package com.dallevex.rtspuer;

/**
 * The transport of an RTSP push, passed to the native pusher by ordinal.
 */
public enum TransType {
    TCP,
    UDP,
    QUIC
}

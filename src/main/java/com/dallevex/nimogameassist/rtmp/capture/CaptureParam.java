/*
 * Holds the current capture and push settings: video size, rate, audio format, chosen node, host,
 * and whether connect timeouts apply.
 */
package com.dallevex.nimogameassist.rtmp.capture;

import com.dallevex.nimogameassist.rtmp.model.UrlAndKeyInfo;

class CaptureParam {

    int width;
    int height;
    int fps;
    int bitrate;
    int densityDpi;
    int streamType;

    boolean isLandscape;
    String streamName;
    int sampleRate;
    int channelCount;
    String host;
    int port;

    UrlAndKeyInfo urlAndKeyInfo;
    int pushState = 0;

    boolean useTimeoutCheck;
}

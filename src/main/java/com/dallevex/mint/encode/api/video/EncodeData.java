package com.dallevex.mint.encode.api.video;

import com.dallevex.mint.common.capability.VideoCollect;

/**
 * One encoded video unit. type tells its kind as the muxers read it: 5 SPS, 6 PPS, 7 header,
 * 0 or 4 key frame, 1 or 2 ordinary frame.
 */
public class EncodeData {

    public int type;

    public byte[] data;

    public long presentationTimeUs;

    public long decodeTimeUs;

    public VideoCollect videoCollect;

    public byte[] getBytes() {
        return data;
    }
}

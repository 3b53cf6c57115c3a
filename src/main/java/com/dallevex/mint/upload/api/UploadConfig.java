package com.dallevex.mint.upload.api;

/**
 * Where and how the media is sent: the uploader kind, the video mux (see VideoMuxFactory) and the
 * base that timestamps are counted from.
 */
public class UploadConfig {

    public int uploadType;

    public String muxType;

    public long baseTimestamp;
}

/*
 * Holds one shared integer constant, CODEC_TYPE, for the video encode API.
 */
package com.dallevex.mint.encode.api.video.constants;

public class MediaConst {
    public static final int CODEC_TYPE = 3;
}

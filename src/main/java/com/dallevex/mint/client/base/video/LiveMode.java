package com.dallevex.mint.client.base.video;

/**
 * The video sources a live stream can use. Mode 0 is the camera, which the picture mode (6) falls
 * back to when it has no picture.
 */
public class LiveMode {

    public static final int CAMERA = 0;
    public static final int VOICE_CHAT = 1;
    public static final int SCREEN_RECORD = 2;
    public static final int VIDEO_FILE = 3;
    public static final int VIRTUAL_2D = 4;
    public static final int VIRTUAL_3D = 5;
    public static final int PICTURE = 6;
    public static final int EMPTY = 7;

    public static boolean isCameraMode(int mode) {
        return mode == CAMERA;
    }

    public static boolean isVoiceChatMode(int mode) {
        return mode == VOICE_CHAT;
    }

    public static boolean isScreenRecordMode(int mode) {
        return mode == SCREEN_RECORD;
    }

    public static boolean isVideoFileMode(int mode) {
        return mode == VIDEO_FILE;
    }

    public static boolean isVirtual2DMode(int mode) {
        return mode == VIRTUAL_2D;
    }

    public static boolean isVirtual3DMode(int mode) {
        return mode == VIRTUAL_3D;
    }

    public static boolean isPictureMode(int mode) {
        return mode == PICTURE;
    }

    public static boolean isEmptyMode(int mode) {
        return mode == EMPTY;
    }
}

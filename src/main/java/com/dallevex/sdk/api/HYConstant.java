package com.dallevex.sdk.api;

/**
 * Stand-in for the constants and value types of the native live media SDK (the media engine is not
 * part of this build). Enums are handed to the engine by ordinal or by their value.
 */
public class HYConstant {

    public enum ScaleMode {
        AspectFit, ClipToBounds, FillParent
    }

    public enum PlayerViewType {
        SurfaceView, TextureView
    }

    public enum VRStyle {
        normal, panoramic360
    }

    public enum CODEC_MIME_TYPE {
        CODEC_MIME_H264, CODEC_MIME_H265
    }

    public enum STREAM_MODE_TYPE {
        FLV_STREAM(0), HY_PRIVATE(1);

        private final int type;

        STREAM_MODE_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum ON_PLAY_PARAM_REASON {
        START_PLAY, SWITCH_STREAM
    }

    public enum RESULT_CODE {
        RESULT_CODE_SUCCESS, RESULT_CODE_FAIL, RESULT_CODE_STREAM_MODE_TO_SDK_COMPETENCE
    }

    public enum PULL_STREAM_REASON {
        DEFAULT_PULL_STREAM, SWITCH_BITRATE_STREAM, SWITCH_LINE_STREAM, EXCEPTION_PULL_STREAM
    }

    public enum LINK_MIC_TYPE {
        LINK_MIC_RESERVED, LINK_MIC_PURE_AUDIO
    }

    public enum LivePlayerPlayEventType {
        STREAM_LINK_CONNECTED,
        STREAM_LINK_DISCONNECTED,
        STREAM_LINK_SERVER_REJECT,
        VIDEO_STREAM_START,
        VIDEO_STREAM_STOP,
        VIDEO_STREAM_ARRIVE,
        AUDIO_STREAM_ARRIVE,
        VIDEO_RENDER_START,
        VIDEO_RENDER_STOP;

        public int getValue() {
            return ordinal();
        }
    }

    public enum LivePlayerError {
        UNKNOWN_ERROR
    }

    public enum HYPlayerVideoDecodeError {
        HARD_DECODE_ERROR;

        public int getValue() {
            return ordinal();
        }
    }

    public enum DtsType {
        Dts
    }

    public interface ClientTypeKey {
        int HY_ANDROID_YY = 0;
    }

    public enum CloudMixType {
        smooth
    }

    public enum HYAudioSourceType {
        AudioSourceTypeMic, AudioSourceTypeMix
    }

    public enum PUBLISH_PROTOCOL {
        RTMP_PUBLISH, UDP_PUBLISH
    }

    public enum PUBLISH_SOURCE {
        AUDIO_SOURCE_MIC, VIDEO_SOURCE_YUV
    }

    public enum VIDEO_ENCODE_TYPE {
        ENCODE_AVC_HARDWARE, ENCODE_AVC_SOFTWARE
    }

    public enum AUDIO_ENCODE_TYPE {
        ENCODE_AAC
    }

    public enum VIDEO_FRAME_TYPE {
        VIDEO_FRAME_I, VIDEO_FRAME_P
    }

    public enum VIDEO_COLOR_FORMAT {
        COLOR_FORMAT_I420, COLOR_FORMAT_NV21
    }

    public enum HyStructuredMessageType {
        TEXT
    }

    public enum ResourceType {
        image(0);

        private final int value;

        ResourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum uploadTestResult {
        testHighQuality(0), testMidQuality(1), testFail(2), testError(3);

        public final int value;

        uploadTestResult(int value) {
            this.value = value;
        }
    }

    public enum SwitchingState {
        Start, Success, Failed
    }

    public enum VodPlayState {
        Start, Ready, Playing, Buffering, Paused, Stop, Ended, Error
    }

    public enum VodErrorCode {
        DNSResolve, ConnectError, ConnectTimeout, ResponseTimeout, HTTPError, Probe, ReadHeader, ReadFrame,
        HardwareDecode;

        public int toInt() {
            return ordinal();
        }
    }

    public enum VodLiveM3u8UpdateDuration {
        VODLIVE_UPDATE_APPEND
    }

    public enum VodStatisticsKey {
        VodVideoSmoothness
    }

    public enum WaterMarkOrigin {
        LeftTop, RightTop, LeftBottom, RightBottom
    }

    public static class HyDtsInfo {
        public long seiDts;
    }

    /** A decoded frame: planar data with the stride and offset of each plane, and its SEI. */
    public static class HYDecodedVideoData {
        public int width;
        public int height;
        public int arraySize;
        public int[] strides;
        public int[] offsets;
        public byte[] data;
        public long decodedFrameId;
        public java.util.Vector<com.dallevex.sdk.live.MediaEvent.OneVideoSei> vSeis;
    }

    public static class HYCloudGameInfo {
    }

    public static class HYVoiceRoomConfig {
    }

    public static class HYVoiceRoomLoginConfig {
    }

    /** A shape to blur or cover: position and size, colour or image, type and blurriness. */
    public static class HyMaskShape {
        public int x;
        public int y;
        public int w;
        public int h;
        public int pixelColor;
        public byte[] image;
        public long type;
        public int blurriness;
        public int pic_id;
    }

    /** The shapes to mask in a frame of the given size. */
    public static class HySafeRoiMaskProto {
        public int verNo;
        public long dts;
        public int frameWidth;
        public int frameHeight;
        public java.util.List<HyMaskShape> contrs;
    }

    public static class CloudMixCdnInfo {
        public String rtmpParam;
        public String streamName;

        public CloudMixCdnInfo(String rtmpParam, String streamName) {
            this.rtmpParam = rtmpParam;
            this.streamName = streamName;
        }
    }

    public static class CloudMixOutputInfo {
        public int width;
        public int height;
        public int bitrate;
        public int frameRate;
        public int videoCodeType;
        public int audioCodeType;
        public int audioSampleRate;
        public int audioChannels;
        public int audioChannelLayout;
        public boolean forceMixOutput;
        /** 1 mixes audio only, 0 audio and video. */
        public int outUseModel;
    }

    /** A rectangle by its edges. */
    public static class CloudMixPosInfo {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /** Changes to the cloud stream task tid: the body of the request. */
    public static class CloudStreamTaskModifyReq {
        public String tid;
        public java.util.Map body;

        public CloudStreamTaskModifyReq(String tid, java.util.Map body) {
            this.tid = tid;
            this.body = body;
        }
    }

    public static class CloudStreamTaskModifyCommonReq {
    }

    /** A stream put into a cloud mix. */
    public static class cloudMixMediaInputInfo {
        public long anchorUid;
        public String streamName;
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public int zOrder;
        public int model;
        public scaleType scaleModel;
        public boolean isCrop;

        public enum scaleType {
            aspectFill, aspectFit
        }
    }

    /** A resource, such as an image, put into a cloud mix. */
    public static class cloudMixResourceInputInfo {
        public String sName;
        public String content;
        public int resourceType;
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public int zOrder;
        public boolean isCrop;
    }
}

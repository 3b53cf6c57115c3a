/*
 * Defines the request objects that carry arguments for media operations: publishing, pulling and
 * switching streams, camera, microphone and audio control, VOD playback, downloads, configuration
 * and statistics reports. Every nested request class implements YCMethodRequest, which gives each
 * one an integer method id from the interface's constant table, a tag string and an isAsync flag,
 * and typed getters or public fields expose the arguments. Most classes only store constructor
 * arguments and keep references to the caller's arrays, lists and maps without copying them, so
 * later changes by the caller show through the getters. A few query requests report isAsync false
 * and carry a result field that reads zero until its setter writes a value. Several classes keep
 * their method id in a mutable field with a setter, so the id they report can differ from the
 * default constant.
 */
package com.dallevex.sdk.live;

import android.content.res.AssetManager;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.video.YCSpVideoView;
import com.dallevex.sdk.live.video.YCVideoView;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Acts only as a namespace. It declares no fields or methods of its own, and every request type,
 * constant holder and the YCMethodRequest interface sits inside it as a static nested member, so
 * callers name them as YCMediaRequest.YCOpenMic and so on.
 */
public class YCMediaRequest {
    /**
     * Volume request keyed by a user id. Unlike most requests here, its two fields are neither
     * final nor fixed: setUid and setVolume can replace them after construction, so whoever reads
     * getUid or getVolume sees the values current at that moment, not necessarily the ones passed
     * to the constructor. The volume is stored as given, with no range check.
     */
    public static class YCSetUidVolume implements YCMethodRequest {
        /**
         * An instance field, but final and set to a literal, so every instance returns the same
         * tag.
         */
        private final String TAG = "SetUidVolume";
        private long mUid;
        private int mVolume;

        public YCSetUidVolume(long uid, int volume) {
            mUid = uid;
            mVolume = volume;
        }

        public long getUid() {
            return mUid;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        /**
         * SET_UID_VOLUME resolves without qualification because a class that implements
         * YCMethodRequest inherits that interface's constants; the same holds for every method id
         * used in this file.
         */
        @Override
        public int getMethodId() {
            return SET_UID_VOLUME;
        }

        /**
         * Returns a literal true, so this request never reports itself as synchronous.
         */
        @Override
        public boolean isAsync() {
            return true;
        }

        public int getVolume() {
            return mVolume;
        }

        /**
         * The parameter shadows the field, so the this prefix is needed; without it the assignment
         * would write the parameter back to itself and leave the field unchanged.
         */
        public void setUid(long mUid) {
            this.mUid = mUid;
        }

        public void setVolume(int mVolume) {
            this.mVolume = mVolume;
        }
    }

    /**
     * Mute request for one stream id. mute and isVodType are ints passed through unchanged rather
     * than booleans, so this class does not limit them to 0 and 1. No setters exist, so an
     * instance keeps its constructor values.
     */
    public static class YCSetUidMute implements YCMethodRequest {
        private final String TAG = "SetUidMute";
        private long streamId;
        private int mute;
        private int isVodType;

        /**
         * The two-argument form fixes isVodType at 0, so only the three-argument form can send a
         * non-zero VOD flag.
         */
        public YCSetUidMute(long streamId, int mute) {
            this.streamId = streamId;
            this.mute = mute;
            isVodType = 0;
        }

        public YCSetUidMute(long streamId, int mute, int isVodType) {
            this.streamId = streamId;
            this.mute = mute;
            this.isVodType = isVodType;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SET_UID_MUTE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getMute() {
            return mute;
        }

        /**
         * Despite the boolean-style name, this returns the stored int as is; for an object built
         * with the two-argument constructor it is 0.
         */
        public int isVodType() {
            return isVodType;
        }

    }

    /**
     * Audio level request for one stream: an int level, a boolean open flag and an int VOD flag.
     * Its shape and its defaulting rule match YCSetUidMute, but it reports the SET_AUDIO_LEVEL id.
     */
    public static class YCSetAudioLevel implements YCMethodRequest {
        private final String TAG = "SetAudioLevel";
        private long streamId;
        private int level;
        private boolean open;
        private int isVodType;

        /**
         * Three-argument form; isVodType is fixed at 0, the same default YCSetUidMute uses.
         */
        public YCSetAudioLevel(long streamId, int level, boolean open) {
            this.streamId = streamId;
            this.level = level;
            this.open = open;
            this.isVodType = 0;
        }
        /**
         * Four-argument form; the VOD flag is taken from the caller and stored unchecked.
         */
        public YCSetAudioLevel(long streamId, int level, boolean open, int isVodType) {
            this.streamId = streamId;
            this.level = level;
            this.open = open;
            this.isVodType = isVodType;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SET_AUDIO_LEVEL;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getLevel() {
            return level;
        }

        public boolean getOpen() {
            return open;
        }
        public int isVodType() {
            return isVodType;
        }
    }

    /**
     * Request to open the microphone for one stream id. The id is the only argument and cannot
     * change after construction because there is no setter.
     */
    public static class YCOpenMic implements YCMethodRequest {
        private final String TAG = "OpenMic";
        private long mStreamId;

        public YCOpenMic(long streamId) {
            mStreamId = streamId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return OPEN_MIC;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Counterpart of YCOpenMic with the same single stream id field and async flag; the two differ
     * only in method id and tag, so the id is what tells them apart.
     */
    public static class YCCloseMic implements YCMethodRequest {
        private final String TAG = "closemic";
        private long mStreamId;

        public YCCloseMic(long streamId) {
            mStreamId = streamId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return CLOSE_MIC;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCStartPublishVideo implements YCMethodRequest {
        private final String TAG = "StartPublishVideo";

        public YCStartPublishVideo() {
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return START_PUBLISH_VIDEO;
        }

        public String getTag() {
            return this.TAG;
        }
    }

    /**
     * Argument-free counterpart of YCStartPublishVideo. It has no explicit constructor, so Java
     * supplies the default no-argument one.
     */
    public static class YCStopPublishVideo implements YCMethodRequest {
        private final String TAG = "StopPublicVideo";

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return STOP_PUBLISH_VIDEO;
        }

        public String getTag() {
            return this.TAG;
        }
    }

    /**
     * Subscription request for one stream inside a user group. Both ids are final and set once in
     * the constructor, so, unlike YCSetUidVolume, an instance cannot be changed after it is built.
     */
    public static class YCStartSubscribeVideo implements YCMethodRequest {
        private final String TAG = "StartSubscribeVideo";
        private final long mUserGroupId;
        private final long mStreamId;

        /**
         * The group id comes first and the stream id second; both are longs, so swapping them at a
         * call site still compiles, and the order must be checked by eye.
         */
        public YCStartSubscribeVideo(long userGroupId, long streamId) {
            mUserGroupId = userGroupId;
            mStreamId = streamId;
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return START_SUBSCRIBE_VIDEO;
        }

        public String getTag() {
            return this.TAG;
        }

        public long getUserGroupId() {
            return mUserGroupId;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    /**
     * Mirror of YCStartSubscribeVideo with the same two final ids and the same argument order;
     * only the method id and tag differ.
     */
    public static class YCStopSubscribeVideo implements YCMethodRequest {
        private final String TAG = "StopSubscribeVideo";
        private final long mUserGroupId;
        private final long mStreamId;

        public YCStopSubscribeVideo(long userGroupId, long streamId) {
            mUserGroupId = userGroupId;
            mStreamId = streamId;
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return STOP_SUBSCRIBE_VIDEO;
        }

        public String getTag() {
            return this.TAG;
        }

        public long getUserGroupId() {
            return mUserGroupId;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    /**
     * Wraps a video view reference instead of ids. isAsync returns false, one of the few requests
     * here that do, so a consumer that branches on the flag handles it differently from the
     * asynchronous majority.
     */
    public static class YCAddVideoView implements YCMethodRequest {
        private final String TAG = "AddVideoView";
        /**
         * Final reference to the caller's view object; the request neither copies it nor checks it
         * for null.
         */
        private final YCVideoView mVideoView;

        public YCAddVideoView(YCVideoView view) {
            mVideoView = view;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return ADD_VIDEO_VIEW;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        public YCVideoView getView() {
            return mVideoView;
        }
    }

    /**
     * Counterpart of YCAddVideoView. It holds the same kind of view reference and also reports
     * isAsync false, so add and remove are handled alike apart from the method id.
     */
    public static class YCRemoveVideoView implements YCMethodRequest {
        private final String TAG = "RemoveVideoView";
        private final YCVideoView mVideoView;

        public YCRemoveVideoView(YCVideoView view) {
            mVideoView = view;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return REMOVE_VIDEO_VIEW;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        public YCVideoView getView() {
            return mVideoView;
        }
    }

    /**
     * Starts the camera with a camera type int. mCameraType has package access and is not final,
     * so code in com.dallevex.sdk.live can assign it directly, and getCameraType returns whatever
     * value it holds at that point.
     */
    public static class YCStartCamera implements YCMethodRequest {
        private final String TAG = "StartCamera";
        int mCameraType;

        public YCStartCamera(int cameraType) {
            mCameraType = cameraType;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return START_CAMERA;
        }

        /**
         * Reports false, while YCStopCamera further down reports true, so start and stop of the
         * camera do not share the same async setting.
         */
        @Override
        public boolean isAsync() {
            return false;
        }

        public int getCameraType() {
            return mCameraType;
        }
    }

    /**
     * No fields and no constructor of its own. getTag returns a literal string instead of a TAG
     * field, and no argument travels with the request.
     */
    public static class YCStopServerRecord implements YCMethodRequest {

        @Override
        public String getTag() {
            return "YCStopServerAVRecord";
        }

        @Override
        public int getMethodId() {
            return STOP_SERVER_RECORD;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Server-side record request with a mode int, a business id string and a set of Integer uids,
     * all final.
     */
    public static class YCStartServerRecord implements YCMethodRequest {
        private final int mMode;
        private final String mBusinessId;
        private final Set<Integer> mRecordUidSet;

        public YCStartServerRecord(int mode, String businessId, Set<Integer> recorduidset) {
            this.mMode = mode;
            this.mBusinessId = businessId;
            // The caller's Set is stored as is, so getRecordUidSet returns that same object; a
            // null set stays null, and adding to it later changes what this request carries.
            this.mRecordUidSet = recorduidset;
        }

        @Override
        public String getTag() {
            return "YCStartServerAVRecord";
        }

        public int getMode() {
            return mMode;
        }

        public String getBusinessId() {
            return mBusinessId;
        }

        public  Set<Integer> getRecordUidSet() {
            return mRecordUidSet;
        }

        @Override
        public int getMethodId() {
            return START_SERVER_RECORD;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Chat text request. mText is final, while color and height are not final but have no setters,
     * so all three in practice keep their constructor values.
     */
    public static class YCSendChatText implements YCMethodRequest {
        private final String TAG = "SendChatText";
        private final String mText;
        private int mColor;
        private int mHeight;

        /**
         * Text, color and height are stored without any check; a null text is kept as null.
         */
        public YCSendChatText(String text, int color, int height) {
            this.mText = text;
            mColor = color;
            mHeight = height;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SEND_CHAT_TEXT;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public String getText() {
            return mText;
        }

        public int getColor() {
            return mColor;
        }

        public int getHeight() {
            return mHeight;
        }
    }

    /**
     * Custom camera start with seven encoder and camera settings. Each is stored as given, with no
     * range or consistency check (for example width and height are not checked to be positive),
     * and the request reports isAsync false like YCStartCamera.
     */
    public static class YCStartCameraCustom implements YCMethodRequest {
        private int videoWidth;
        private int videoHeight;
        private int frameRate;
        private int bitrate;
        private int encodePreset;
        private int cameraType;
        private int encodeRotation;

        /**
         * Argument order is width, height, frame rate, bitrate, encode preset, camera type,
         * rotation; all are ints, so a wrong order still compiles.
         */
        public YCStartCameraCustom(int videoWidth, int videoHeight, int frameRate, int bitrate, int encodePreset, int cameraType, int encodeRotation) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.frameRate = frameRate;
            this.bitrate = bitrate;
            this.encodePreset = encodePreset;
            this.cameraType = cameraType;
            this.encodeRotation = encodeRotation;
        }

        public int getVideoWidth() {
            return videoWidth;
        }
        public int getVideoHeight() {
            return videoHeight;
        }
        public int getFrameRate() {
            return frameRate;
        }
        public int getBitrate() {
            return bitrate;
        }
        public int getEncodePreset() {
            return encodePreset;
        }
        public int getCameraType() {
            return cameraType;
        }
        public int getEncodeRotation() {
            return encodeRotation;
        }

        @Override
        public String getTag() {
            return "YCStartCameraCustom";
        }

        @Override
        public int getMethodId() {
            return START_CAMERA_CUSTOM;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Watermark request with image bytes, their width and height, x and y offsets, and an anchor
     * taken from HYConstant.WaterMarkOrigin. Nothing links data.length to width and height here;
     * they are stored independently.
     */
    public static class YCSetVideoWaterMarkWithOrigin implements YCMethodRequest {
        private byte[] data;
        private int width;
        private int height;
        private int offsetX;
        private int offsetY;
        private HYConstant.WaterMarkOrigin origin;

        /**
         * The last parameter is spelled orign and is what ends up in the origin field; it is not
         * checked for null.
         */
        public YCSetVideoWaterMarkWithOrigin(byte[] data, int width, int height, int offsetX, int offsetY, HYConstant.WaterMarkOrigin orign) {
            // Stores the caller's array, not a copy, so writes the caller makes to it afterwards
            // are seen through getData.
            this.data = data;
            this.width = width;
            this.height = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.origin = orign;
        }

        @Override
        public String getTag() {
            return "YCSetVideoWaterMarkWithOrigin";
        }

        @Override
        public int getMethodId() {
            return SET_VIDEO_WATER_MARK_WITH_ORIGIN;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getOffsetX() {
            return offsetX;
        }

        public int getOffsetY() {
            return offsetY;
        }

        public HYConstant.WaterMarkOrigin getOrigin() {
            return origin;
        }
    }

    /**
     * Plain watermark request: image bytes with width and height, and no offsets or anchor. It
     * reports its own method id, SET_VIDEO_WATER_MARK, distinct from the origin variant's.
     */
    public static class YCSetVideoWaterMark implements YCMethodRequest {
        private byte[] data;
        private int width;
        private int height;

        public YCSetVideoWaterMark(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @Override
        public String getTag() {
            return "YCSetVideoWaterMark";
        }

        @Override
        public int getMethodId() {
            return SET_VIDEO_WATER_MARK;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Carries two maps keyed by Integer, one with Integer values and one with String values. Both
     * are held by reference and may be null; the request adds no merging or checks between them.
     */
    public static class YCExtraAnchorBroadcastData implements YCMethodRequest {
        private Map<Integer, Integer> intDatas;
        private Map<Integer, String> stringData;

        public YCExtraAnchorBroadcastData(Map<Integer, Integer> intDatas, Map<Integer, String> stringData) {
            this.intDatas = intDatas;
            this.stringData = stringData;
        }

        @Override
        public String getTag() {
            return "YCExtraAnchorBroadcastData";
        }

        @Override
        public int getMethodId() {
            return EXTRA_ANCHOR_BROAD_CAST_DATA;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public Map<Integer, Integer> getIntDatas() {
            return intDatas;
        }

        public Map<Integer, String> getStringData() {
            return stringData;
        }
    }

    /**
     * Stream-pull parameters with four constructors whose arity decides which fields are filled;
     * anything a constructor does not take is set to 0, null or false explicitly. methodId starts
     * as SET_FLV_PARAM, but setMethodId can replace it, so the same parameter set can be reported
     * under another id.
     */
    public static class YCSetFlvParam implements YCMethodRequest {
        private int appId;
        private long uid;
        private int publishId;
        private int flvId;
        private byte[] url;
        private byte[] flacUrl;
        private int coderate;
        private int proxyType;
        private List<String> flvIpList;
        private boolean bHasFastAccess;
        private Map<String, String> p2pMap;

        /**
         * Mutable method id; getMethodId returns this field, not the constant, so a value written
         * by setMethodId takes effect on the next read.
         */
        private int methodId = SET_FLV_PARAM;

        /**
         * Minimal form with identity only: flvId, coderate and proxyType are 0, url, flacUrl,
         * flvIpList and p2pMap are null, and bHasFastAccess is false.
         */
        public YCSetFlvParam(int appId, long uid, int publishId) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = 0;
            this.url = null;
            this.flacUrl = null;
            this.coderate = 0;
            this.proxyType = 0;
            this.flvIpList = null;
            this.bHasFastAccess = false;
            this.p2pMap = null;
        }

        /**
         * Ten-argument form: every field except flacUrl, which stays null.
         */
        public YCSetFlvParam(int appId, long uid, int publishId, int flvId, byte[] url, int coderate,
                             int proxyType, List<String> flvIpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = url;
            this.flacUrl = null;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        /**
         * Full form. It differs from the ten-argument one only by the byte[] flacUrl placed right
         * after url, so the two overloads are told apart by arity (eleven versus ten arguments).
         */
        public YCSetFlvParam(int appId, long uid, int publishId, int flvId, byte[] url, byte[] flacUrl, int coderate,
                             int proxyType, List<String> flvIpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = url;
            this.flacUrl = flacUrl;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        /**
         * Five-argument form for a flacUrl with an IP list. url and p2pMap stay null, flvId,
         * coderate and proxyType are 0, and bHasFastAccess is false.
         */
        public YCSetFlvParam(int appId, long uid, int publishId, byte[] flacUrl, List<String> flvIpList) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = 0;
            this.url = null;
            this.flacUrl = flacUrl;
            this.coderate = 0;
            this.proxyType = 0;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = false;
            this.p2pMap = null;
        }

        @Override
        public String getTag() {
            return "YCSetFlvParam";
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getAppId() {
            return appId;
        }

        public long getUid() {
            return uid;
        }

        public int getPublishId() {
            return publishId;
        }

        public int getFlvId() {
            return flvId;
        }

        public byte[] getUrl() {
            return url;
        }

        public byte[] getFlacUrl() {
            return flacUrl;
        }

        public int getCoderate() {
            return coderate;
        }

        public int getProxyType() {
            return proxyType;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        /**
         * Returns bHasFastAccess; the getter name keeps the b prefix of the field.
         */
        public boolean isbHasFastAccess() {
            return bHasFastAccess;
        }

        public Map<String, String> getP2pMap() {
            return p2pMap;
        }

        /**
         * Replaces the id reported by getMethodId; nothing in the class restores the default
         * afterwards.
         */
        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * Hard decoder status for one speaker in a group on a stream. The three ENT_HARD_DECODER
     * constants, 0, 1 and 2, sit beside the status field, but the constructor accepts any int and
     * does not check status against them.
     */
    public static class YCSetHardDecoderStatus implements YCMethodRequest {
        public final static int ENT_HARD_DECODER_NULL = 0;
        public final static int ENT_HARD_DECODER_WORK = 1;
        public final static int ENT_HARD_DECODER_STOP = 2;

        private long groupid;
        private long speakerId;
        private long streamid;
        private int status;

        /**
         * The parameter order is status, speakerId, group id, stream id, which differs from the
         * order the fields are declared in; three of the four are longs, so a swapped call still
         * compiles.
         */
        public YCSetHardDecoderStatus(int status, long speakerId, long grouId, long streamid) {
            this.status = status;
            this.speakerId = speakerId;
            this.groupid = grouId;
            this.streamid = streamid;
        }

        @Override
        public String getTag() {
            return "YCSetHardDecoderStatus";
        }

        @Override
        public int getMethodId() {
            return SET_HARD_DECODER_STATUS;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getGroupid() {
            return groupid;
        }

        public long getSpeakerId() {
            return speakerId;
        }

        public int getStatus() {
            return status;
        }

        public long getStreamid() {
            return streamid;
        }
    }

    /**
     * Per-stream voice volume. Compare YCSetUidVolume, which keys by uid and is mutable; this one
     * has no setters, so its values stay as constructed.
     */
    public static class YCSetVoiceVolume implements YCMethodRequest {
        private long streamId;
        private int volume;

        public YCSetVoiceVolume(long streamId, int volume) {
            this.streamId = streamId;
            this.volume = volume;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "YCSetVoiceVolume";
        }

        @Override
        public int getMethodId() {
            return SET_VOICE_VOLUME;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getVolume() {
            return volume;
        }

    }

    /**
     * User identity, network details and a token for SET_USERINFO. methodID is a final instance
     * field, so getMethodId cannot change. Most fields have setters, but mAppSrc has none, so the
     * app source string stays as passed to the constructor.
     */
    public static class YCSetUserInfo implements YCMethodRequest {
        private final String TAG = "SetUserInfo";
        private final int methodID = SET_USERINFO;
        private int mAppid;
        private long mUserUid;
        private int mWanIp;
        private int mWanIsp;
        private int mAreaType;
        private byte[] mToken;
        private int mTokenType;
        private String mAppSrc;

        /**
         * The parameters are named like the fields and shadow them, hence the this prefixes.
         * mAppSrc is the second parameter although it is assigned last.
         */
        public YCSetUserInfo(int mAppid, String mAppSrc, long mUserUid, int mWanIp, int mWanIsp, int mAreaType, byte[] mToken, int mTokenType){
            this.mAppid = mAppid;
            this.mUserUid = mUserUid;
            this.mWanIp = mWanIp;
            this.mWanIsp = mWanIsp;
            this.mAreaType = mAreaType;
            this.mToken = mToken;
            this.mTokenType = mTokenType;
            this.mAppSrc = mAppSrc;
        }

        public String getAppSrc() {
            return mAppSrc;
        }

        public int getAppid() {
            return mAppid;
        }

        public int getAreaType() {
            return mAreaType;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        /**
         * Returns the stored array itself, so a caller that writes into it changes the token this
         * request carries.
         */
        public byte[] getToken() {
            return mToken;
        }

        public int getTokenType() {
            return mTokenType;
        }

        public long getUserUid() {
            return mUserUid;
        }

        public int getWanIp() {
            return mWanIp;
        }

        public int getWanIsp() {
            return mWanIsp;
        }

        public void setAppid(int mAppid) {
            this.mAppid = mAppid;
        }

        public void setAreaType(int mAreaType) {
            this.mAreaType = mAreaType;
        }

        /**
         * Replaces the reference only; no copy of the array is made.
         */
        public void setToken(byte[] mToken) {
            this.mToken = mToken;
        }

        public void setTokenType(int mTokenType) {
            this.mTokenType = mTokenType;
        }

        public void setUserUid(long mUserUid) {
            this.mUserUid = mUserUid;
        }

        public void setWanIp(int mWanIp) {
            this.mWanIp = mWanIp;
        }

        public void setWanIsp(int mWanIsp) {
            this.mWanIsp = mWanIsp;
        }

        @Override
        public int getMethodId() {
            return methodID;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Ties a video stream id to an audio stream id. The constructor takes video first and audio
     * second, both as longs, so a swapped call compiles. methodId defaults to TIE_AVSTREAM and can
     * be replaced through setMethodId.
     */
    public static class YCTieAVStream implements YCMethodRequest {
        private int methodId = TIE_AVSTREAM;
        private long videoStreamId;
        private long audioStreamId;

        public YCTieAVStream(long vid, long aid) {
            videoStreamId = vid;
            audioStreamId = aid;
        }

        @Override
        public String getTag() {
            return "YCTieAVStream";
        }

        public long getVideoStreamId() {
            return videoStreamId;
        }

        public long getAudioStreamId() {
            return audioStreamId;
        }
        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }
    /**
     * Switches playback from myStreamId to targetStreamId, with line, bitrate, a config map, an
     * auto-bitrate flag, stream type, pull reason, a stream message and an HDR flag. The
     * autoBitrate field is declared at the bottom of the class; field order has no effect on its
     * use in the constructor.
     */
    public static class YCSwitchStream2 implements YCMethodRequest {
        private long             myStreamId;
        private long             targetStreamId;
        private int              lineId;
        private int              bitRate;
        private Map<String, String> configMap;

        private int          streamType;
        private HYLivePlayer.HyStreamMessage streamMsg;
        private boolean          isOpenHDR;
        private HYConstant.PULL_STREAM_REASON pullStreamReason;


        /**
         * The argument order differs from the field order: isAutoBitrate comes right after
         * configMap, and pullStreamReason comes before streamMsg. Check the signature, not the
         * field list, when adding an argument.
         */
        public YCSwitchStream2(long myStreamId,
                               long targetStreamId,
                               int  lineId,
                               int  bitRate,
                               Map<String, String> configMap,
                               boolean isAutoBitrate,
                               int  streamType,
                               HYConstant.PULL_STREAM_REASON pullStreamReason,
                               HYLivePlayer.HyStreamMessage streamMsg,
                               boolean isOpenHDR) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.bitRate = bitRate;
            this.configMap = configMap;
            this.autoBitrate = isAutoBitrate;
            this.streamType = streamType;
            this.streamMsg = streamMsg;
            this.isOpenHDR = isOpenHDR;
            this.pullStreamReason = pullStreamReason;
        }

        @Override
        public String getTag() {
            return "YCSwitchStream2";
        }

        public long getMyStreamId() {
            return myStreamId;
        }

        public long getTargetStreamId() {
            return targetStreamId;
        }

        public int getLineId() {
            return lineId;
        }

        public int getBitRate() {
            return bitRate;
        }

        public Map<String, String> getConfigMap() {
            return configMap;
        }

        public boolean isAutoBitrate() {
            return autoBitrate;
        }

        public int getStreamType() {
            return streamType;
        }
        /**
         * Named getReason rather than getPullStreamReason, the same as in YCStartStream2.
         */
        public HYConstant.PULL_STREAM_REASON getReason() {
            return pullStreamReason;
        }
        public boolean isOpenHDR() {
            return isOpenHDR;
        }

        @Override
        public int getMethodId() {
            return SWITCH_STREAM2;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public HYLivePlayer.HyStreamMessage getStreamMsg()
        {
            return streamMsg;
        }

        /**
         * Assigned in the constructor from isAutoBitrate and read by isAutoBitrate(); where it is
         * declared does not matter in Java.
         */
        private boolean          autoBitrate;
    }

    /**
     * Start request for a stream. isHlsAbr and isLowLatency are ints stored as given, while
     * autoBitrate and isOpenHDR are booleans. The bitrate list is a Vector and the config map a
     * Map, both kept by reference. There are no setters, and the method id is the fixed
     * START_STREAM2.
     */
    public static class YCStartStream2 implements YCMethodRequest {
        private int              streamType;
        private int              lineId;

        private int              bitRate;
        private long             streamId;
        private boolean          autoBitrate;
        private int              gameId;
        private int              isHlsAbr;
        private int              isLowLatency;
        private boolean          isOpenHDR;
        private HYConstant.PULL_STREAM_REASON pullStreamReason;

        private Vector<Integer>  bitRateList;
        private Map<String, String> configMap;
        private HYLivePlayer.HyStreamMessage streamMsg;
        /**
         * Thirteen arguments: pullStreamReason comes before bitRateList, and configMap is next to
         * last. Several neighbouring ints share a type, so an ordering mistake still compiles.
         */
        public YCStartStream2(int             streamType,
                              int             lineId,
                              int             bitRate,
                              long            streamId,
                              boolean         autoBitrate,
                              int             gameId,
                              int             isHlsAbr,
                              int             isLowLatency,
                              HYConstant.PULL_STREAM_REASON pullStreamReason,
                              Vector<Integer> bitRateList,
                              HYLivePlayer.HyStreamMessage streamMsg,
                              Map<String, String> configMap,
                              boolean isOpenHDR)
        {
            this.streamType   = streamType;
            this.lineId       = lineId;
            this.bitRate      = bitRate;
            this.streamId     = streamId;
            this.autoBitrate  = autoBitrate;
            this.gameId       = gameId;
            this.isHlsAbr     = isHlsAbr;
            this.isLowLatency = isLowLatency;
            this.bitRateList  = bitRateList;
            this.streamMsg    = streamMsg;
            this.configMap    = configMap;
            this.pullStreamReason = pullStreamReason;
            this.isOpenHDR=isOpenHDR;
        }

        @Override
        public String getTag() {
            return "YCStartStream2";
        }

        public boolean getAutoBitrate() {
            return autoBitrate;
        }

        public int getBitRate() {
            return bitRate;
        }

        public Vector<Integer> getBitRateList() {
            return bitRateList;
        }

        public Map<String, String> getConfigMap() {
            return configMap;
        }

        public int getGameId() {
            return gameId;
        }

        public int getIsHlsAbr() {
            return isHlsAbr;
        }

        public int getIsLowLatency() {
            return isLowLatency;
        }

        public int getLineId() {
            return lineId;
        }

        public HYConstant.PULL_STREAM_REASON getReason() { return pullStreamReason;}

        public long getStreamId() {
            return streamId;
        }

        public HYLivePlayer.HyStreamMessage getStreamMsg()
        {
            return streamMsg;
        }

        public boolean isOpenHDR(){return isOpenHDR;}

        public int getStreamType() {
            return streamType;
        }

        @Override
        public int getMethodId() {
            return START_STREAM2;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Cloud game info. The fields are public and not final and have no getters, so consumers read
     * them directly, and anyone holding the object can change them before it is handled.
     */
    public static class YCUpdateCloudGameInfo implements YCMethodRequest {
        public String mGameId;
        public String mGameType;
        public int mBitRate;
        public int mVideoFrameRate;

        public YCUpdateCloudGameInfo(String gameId, String gameType, int bitrate, int videoFrameRate) {
            mGameId = gameId;
            mGameType = gameType;
            mBitRate = bitrate;
            mVideoFrameRate = videoFrameRate;
        }

        @Override
        public String getTag() {
            return "YCUpdateCloudGameInfo";
        }

        @Override
        public int getMethodId() {
            return UPDATE_CLOUD_GAME_INFO;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries one bandwidth int, stored unchecked, and reports isAsync true.
     */
    public static class YCReportDownloadMeasure implements YCMethodRequest {
        private final String TAG = "ReportDownloadMeasure";
        private int bandwidth;

        public YCReportDownloadMeasure(int bandwidth) {
            this.bandwidth = bandwidth;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return REPORT_DOWNLOAD_MEASURE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getBandwidth() {
            return bandwidth;
        }
    }

    /**
     * Raw video frame push. The frame bytes, millisecond timestamp, format id and extra bytes are
     * public mutable fields read directly; only the stream id is private with a getter. The
     * request reports isAsync false, and both arrays are the caller's own, not copies.
     */
    public static class YCPushRawVideoData implements YCMethodRequest {
        private final String TAG = "PushRawVideoData";
        public byte[] mData;
        public long mTimestampInMs;
        public int mFmtType;
        public byte[] mExtraData;
        private long mStreamId;

        public YCPushRawVideoData(long streamId, byte[] data, long timestampInMs, int fmtType, byte[] extraData) {
            mStreamId = streamId;
            mData = data;
            mTimestampInMs = timestampInMs;
            mFmtType = fmtType;
            mExtraData = extraData;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return PUSH_RAWVIDEO_DATA;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    /**
     * Stops raw video publishing for one stream id. It is the counterpart of
     * YCStartRawVideoPublish, but it keeps the id in a private field with a getter.
     */
    public static class YCStopRawVideoPublish implements YCMethodRequest {
        private final String TAG = "StopRawVideoPublish";
        private long mStreamId;

        public YCStopRawVideoPublish(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return STOP_RAWVIDEO_PUBLISH;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    /**
     * Raw video publish settings: size, frame rate, kbps and three switches for hardware encoding,
     * HEVC and external texture. They are public final fields with no getters, so the constructor
     * is the only place they are set, and they cannot change afterwards.
     */
    public static class YCStartRawVideoPublish implements YCMethodRequest {
        private final String TAG = "StartRawVideoPublish";
        public final long mStreamId;
        public final int mWidth;
        public final int mHeight;
        public final int mFps;
        public final int mKbps;
        public final boolean mIsHard;
        public final boolean mIsHEVC;
        public final boolean mIsTextureExt;

        /**
         * The three booleans come last, in the order isHard, isHevc, isTextureExt; because they
         * share a type, swapping them compiles.
         */
        public YCStartRawVideoPublish(long streamId, int width, int height, int fps, int kbps, boolean isHard,
                                      boolean isHevc, boolean isTextureExt) {
            mStreamId = streamId;
            mWidth = width;
            mHeight = height;
            mFps = fps;
            mKbps = kbps;
            mIsHard = isHard;
            mIsHEVC = isHevc;
            mIsTextureExt = isTextureExt;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return START_RAWVIDEO_PUBLISH;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stops camera publishing for one stream id. Declared static public rather than public static,
     * which Java treats the same.
     */
    static public class YCStopCameraPublish implements YCMethodRequest {
        private final String TAG = "StopCameraPublish";
        private long mStreamId;

        public YCStopCameraPublish(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return STOP_CAMERA_PUBLISH;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    /**
     * Starts camera publishing for one stream id; the same shape as YCStopCameraPublish, with the
     * method id as the only difference.
     */
    static public class YCStartCameraPublish implements YCMethodRequest {
        private final String TAG = "StartCameraPublish";
        private long mStreamId;

        public YCStartCameraPublish(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMethodId() {
            return START_CAMERA_PUBLISH;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    /**
     * Stops microphone publishing for one stream id; the mirror of YCStartMicPublish.
     */
    static public class YCStopMicPublish implements YCMethodRequest {
        private final String TAG = "stopMicPublish";
        private long mStreamId;


        public YCStopMicPublish(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMethodId() {
            return STOP_MIC_PUBLISH;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    /**
     * Starts microphone publishing for one stream id. Its methods are the same as
     * YCStopMicPublish's apart from the method id and tag.
     */
    static public class YCStartMicPublish implements YCMethodRequest {
        private final String TAG = "startMicPublish";
        private long mStreamId;


        public YCStartMicPublish(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMethodId() {
            return START_MIC_PUBLISH;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    /**
     * Carries an AEC type int, stored unchecked; no constants for it are defined in this file.
     */
    static public class YCSetAECType implements YCMethodRequest {
        private final String TAG = "SetAECType";
        private int mType;


        public YCSetAECType(int type) {
            this.mType = type;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMethodId() {
            return SET_AEC_TYPE;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Turns AEC on or off with a single boolean, separate from YCSetAECType, which picks a type.
     */
    static public class YCSetAEC implements YCMethodRequest {
        private final String TAG = "SetAEC";
        private boolean mEnable;


        public YCSetAEC(boolean enable) {
            this.mEnable = enable;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMethodId() {
            return SET_AEC;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public boolean getEnable() {
            return mEnable;
        }
    }

    /**
     * Carries a diagnose int passed through unchanged; the request reports isAsync true.
     */
    static public class YCAudioDiagnose implements YCMethodRequest {
        private final String TAG = "AudioDiagnose";
        private int mDiagnose;

        public YCAudioDiagnose(int diagnose) {
            mDiagnose = diagnose;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMethodId() {
            return AUDIO_DIAGNOSE;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public int getDiagnose() {
            return mDiagnose;
        }
    }

    /**
     * RGBA frame push, shaped like YCPushRawVideoData but with explicit width and height fields.
     * It is also synchronous, and all frame fields are public and mutable. Nothing here checks
     * data.length against the width and height.
     */
    public static class YCPushRGBAVideoData implements YCMethodRequest {
        private final String TAG = "PushRGBAVideoData";
        public byte[] mData;
        public long mTimestampInMs;
        public int mFmtType;
        public int mWidth;
        public int mHeight;
        public byte[] mExtraData;
        private long mStreamId;

        /**
         * The argument order is stream id, data, timestamp, format, width, height, extra data;
         * width and height are ints placed after fmtType, which is also an int.
         */
        public YCPushRGBAVideoData(long streamId, byte[] data, long timestampInMs, int fmtType, int width, int height, byte[] extraData) {
            this.mStreamId = streamId;
            this.mData = data;
            this.mTimestampInMs = timestampInMs;
            this.mFmtType = fmtType;
            this.mWidth = width;
            this.mHeight = height;
            this.mExtraData = extraData;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return PUSH_RGBAVIDEO_DATA;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    /**
     * Sends VP list bytes for a sid and login type. The three-argument form leaves streamName,
     * seqId and extParam at their Java defaults (null, 0, null), so those getters can return null.
     * All fields are public and hold the caller's arrays.
     */
    public static class YCSetVPList implements YCMethodRequest{
        private final String TAG = "YCSetVPList";
        public byte[] vpListData;
        public byte[] streamName;
        public long sid;
        public int loginType;
        public long seqId;
        public byte[] extParam;

        public YCSetVPList(long sid, int loginType, byte[] vpListData){
            this.sid = sid;
            this.loginType = loginType;
            this.vpListData = vpListData;
            new StringBuilder().append("VPListData:").append(this.vpListData == null ? 0 : this.vpListData.length).toString();
        }
        /**
         * Six-argument form that also fills streamName, seqId and extParam.
         */
        public YCSetVPList(long sid, int loginType, byte[] vpListData, byte[] streamName, long seqId, byte[] extParam){
            this.sid = sid;
            this.loginType = loginType;
            this.vpListData = vpListData;
            this.streamName = streamName;
            this.seqId = seqId;
            this.extParam = extParam;
            new StringBuilder().append("VPListData:").append(this.vpListData == null ? 0 : this.vpListData.length).toString();
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public byte[] getExtParam() {
            return extParam;
        }

        public int getLoginType() {
            return this.loginType;
        }

        public long getSID() {
            return this.sid;
        }

        public long getSeqId() {
            return this.seqId;
        }

        public byte[] getStreamName() {
            return this.streamName;
        }

        public byte[] getVPList() {
            return this.vpListData;
        }

        @Override
        public int getMethodId() {
            return SET_VP_LIST;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Reports a state int for a sid. getAP returns the sid field, and both fields are public and
     * mutable.
     */
    public static class YCAPStates implements YCMethodRequest {

        private final String TAG = "YCAPStates";
        public long sid;
        public int state;


        public YCAPStates(long sid, int state) {
            this.sid = sid;
            this.state = state;
        }

        public long getAP() {
            return sid;
        }

        public int getState() {
            return state;
        }

        @Override
        public String getTag() {
            return TAG;
        }


        @Override
        public int getMethodId() {
            return SET_AP_STATE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stream name bytes with a sequence id and extra parameter bytes. Both constructors read
     * data.length, so a null data array throws NullPointerException while the object is being
     * built.
     */
    public static class YCSetStreamName implements YCMethodRequest {

        private final String TAG = "YCSetStreamName";
        public byte[] data;
        public long seqId;
        public byte[] extParam;

        public YCSetStreamName(byte[] data, long seqId, byte[] extParam) {
            this.data = data;
            this.seqId = seqId;
            this.extParam = extParam;
            new StringBuilder().append("YCSetStreamName:").append(this.data.length).toString();
        }

        /**
         * Short form: seqId is 0 and extParam is a fresh four-byte array rather than null, so
         * getExtParam returns a non-null array for this form.
         */
        public YCSetStreamName(byte[] data) {
            this.data = data;
            this.seqId = 0;
            this.extParam = new byte[4];
            new StringBuilder().append("YCSetStreamName:").append(this.data.length).toString();
        }

        public byte[] getData() {
            return data;
        }

        public byte[] getExtParam() {
            return extParam;
        }

        public long getSeqId() {
            return seqId;
        }

        @Override
        public String getTag() {
            return TAG;
        }


        @Override
        public int getMethodId() {
            return SET_STREAM_NAME;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries one public byte array. The constructor reads its length, so the array must not be
     * null.
     */
    public static class YCVpStatistics implements YCMethodRequest {

        private final String TAG = "YCVpStatistics";
        public byte[] data;

        public YCVpStatistics(byte[] data) {
            this.data = data;
            new StringBuilder().append("YCVpStatistics:").append(this.data.length).toString();
        }


        public byte[] getData() {
            return data;
        }


        @Override
        public String getTag() {
            return TAG;
        }


        @Override
        public int getMethodId() {
            return SET_VP_STATISTICS;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Synchronous query for a stream's render timestamp. renderPts holds 0 until setRenderPts
     * writes a value, and getRenderPts reads it back from the same object. methodId can also be
     * replaced through setMethodId.
     */
    public static class YCGetVideoRenderPts implements YCMethodRequest {
        private int methodId = GET_VIDEO_RENDER_PTS;
        private long streamId;
        private long renderPts;

        public YCGetVideoRenderPts(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public String getTag() {
            return "YCGetVideoRenderPts";
        }

        public long getStreamId() {
            return streamId;
        }

        public long getRenderPts() {
            return renderPts;
        }

        public void setRenderPts(long renderPts) {
            this.renderPts = renderPts;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Fade-in request keyed by uid with a speed int; both are stored unchecked and have no
     * setters.
     */
    public static class YCSetVoiceFadein implements YCMethodRequest {
        private long uid;
        private int speed;

        public YCSetVoiceFadein(long uid, int speed) {
            this.uid = uid;
            this.speed = speed;
        }

        public long getUid() {
            return uid;
        }

        public int getSpeed() {
            return speed;
        }

        @Override
        public String getTag() {
            return "YCSetVoiceFadein";
        }

        @Override
        public int getMethodId() {
            return SET_VOICE_FADEIN;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Heartbeat report for a stream, with a map of string dimensions held by reference; a null map
     * stays null.
     */
    public static class YCSetSdkHeartBeatReport implements YCMethodRequest {
        private long mStreamId;
        private Map<String, String> mDimension;

        public YCSetSdkHeartBeatReport(long streamId, Map<String, String> dimension) {
            mStreamId = streamId;
            mDimension = dimension;
        }

        public Map<String, String> getDimension() {
            return mDimension;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return "YCSetSdkHeartBeatReport";
        }

        @Override
        public int getMethodId() {
            return SET_SDK_HEART_BEAT_REPORT;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Holds a string-to-string config map by reference for UPDATE_PVABTEST_CONFIG; the map is not
     * copied.
     */
    public static class YCUpdatePvAbTestConfig implements YCMethodRequest {
        private Map<String, String> configs;

        public YCUpdatePvAbTestConfig(Map<String, String> configs) {
            this.configs = configs;
        }

        public Map<String, String> getConfigs() {
            return configs;
        }

        @Override
        public String getTag() {
            return "YCUpdatePvAbTestConfig";
        }

        @Override
        public int getMethodId() {
            return UPDATE_PVABTEST_CONFIG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Removes per-stream configs for one stream id. It reports isAsync false, unlike most
     * stream-level requests here.
     */
    public static class YCRemoveStreamConfigs implements YCMethodRequest {
        private long streamId;

        public YCRemoveStreamConfigs(long streamId) {
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "YCRemoveStreamConfigs";
        }

        @Override
        public int getMethodId() {
            return REMOVE_STREAM_CONFIGS;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Updates a stream's map of Integer keys to URL strings; the map is kept by reference, not
     * copied.
     */
    public static class YCUpdateAutoXp2pUrl implements YCMethodRequest {
        private long streamId;
        private Map<Integer, String> xp2pUrlMap;

        public YCUpdateAutoXp2pUrl(long streamId, Map<Integer, String> xp2pUrlMap) {
            this.streamId = streamId;
            this.xp2pUrlMap = xp2pUrlMap;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "YCUpdateAutoXp2pUrl";
        }

        public Map<Integer, String> getXp2pUrlMap() {
            return xp2pUrlMap;
        }

        @Override
        public int getMethodId() {
            return UPDATE_AUTO_XP2P_URL;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries one long uid and nothing else.
     */
    public static class YCSetLocalAnonymousUid implements YCMethodRequest {
        private long localAnonymousUid;

        public YCSetLocalAnonymousUid(long localAnonymousUid) {
            this.localAnonymousUid = localAnonymousUid;
        }

        public long getLocalAnonymousUid() {
            return localAnonymousUid;
        }

        @Override
        public String getTag() {
            return "YCSetLocalAnonymousUid";
        }

        @Override
        public int getMethodId() {
            return SET_LOCAL_ANONYMOUS_UID;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Notifies that rendering started on one stream id; it carries no timestamp.
     */
    public static class YCNotifyRenderStart implements YCMethodRequest {
        private long streamId;

        public YCNotifyRenderStart(long streamId) {
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "YCNotifyRenderStart";
        }

        @Override
        public int getMethodId() {
            return NOTIFY_RENDER_START;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Restart request with a stream id, a stream type int and a URL string, all stored as given.
     */
    public static class YCRestartXp2pStream implements YCMethodRequest {
        private long streamId;
        private int streamType;
        private String url;

        public YCRestartXp2pStream(long streamId, int streamType, String url) {
            this.streamId = streamId;
            this.streamType = streamType;
            this.url = url;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getStreamType() {
            return streamType;
        }

        @Override
        public String getTag() {
            return "YCRestartXp2pStream";
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int getMethodId() {
            return RESTART_XP2P_STREAM;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Sets a map of stream messages, keyed by Integer, for one stream id and type. The map is
     * stored by reference, so its entries are whatever the caller holds when it is read.
     */
    public static class YCSetStreamMessages implements YCMethodRequest {
        private long streamId;
        private int streamType;
        private Map<Integer, HYLivePlayer.HyStreamMessage> streamMsgs;

        public YCSetStreamMessages(long streamId, int streamType, Map<Integer, HYLivePlayer.HyStreamMessage> streamMsgs)
        {
            this.streamId   = streamId;
            this.streamType = streamType;
            this.streamMsgs = streamMsgs;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getStreamType() {
            return streamType;
        }

        public Map<Integer, HYLivePlayer.HyStreamMessage> getStreamMsgs() {
            return streamMsgs;
        }

        @Override
        public String getTag() {
            return "YCSetStreamMessages";
        }

        @Override
        public int getMethodId() {
            return SET_STREAM_MESSAGES;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Changes the app id and an app UA string. getTag returns a literal equal to the TAG field's
     * value.
     */
    public static class YCChangeAppIdTo implements YCMethodRequest {
        private final String TAG = "YCChangeAppIdTo";
        private int     appId;
        private String  appUa;

        public YCChangeAppIdTo(int appId, String appUa) {
            this.appId  = appId;
            this.appUa  = appUa;
        }

        public int getAppId() {
            return appId;
        }

        public String getAppUa() {
            return appUa;
        }

        @Override
        public String getTag() {
            return "YCChangeAppIdTo";
        }

        @Override
        public int getMethodId() {
            return CHANGE_APPID;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Quits a group identified only by a public, mutable stream id; there is no getter.
     */
    public static class YCQuitGroup implements YCMethodRequest {
        public long streamId;

        public YCQuitGroup(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public String getTag() {
            return "YCQuitGroup";
        }

        @Override
        public int getMethodId() {
            return QUIT_GROUP;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Joins a group: a public stream id and a string group id, read directly since there are no
     * getters.
     */
    public static class YCJoinGroup implements YCMethodRequest {
        public long streamId;
        public String groupId;

        public YCJoinGroup(long streamId, String groupId) {
            this.streamId = streamId;
            this.groupId = groupId;
        }

        @Override
        public String getTag() {
            return "YCJoinGroup";
        }

        @Override
        public int getMethodId() {
            return JOIN_GROUP;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Older switch request. Its fields have package access and there are no getters, so only code
     * in com.dallevex.sdk.live can read them. autoBitrate is an int here, while YCSwitchStream2
     * uses a boolean.
     */
    public static class YCSwitchStream implements YCMethodRequest {
        long                        myStreamId;
        long                        targetStreamId;
        int                         lineId;
        int                         codeRate;
        String                      playUrl;
        List<String>                flvIpList;
        Map<String, String>         p2pMap;
        int                         autoBitrate;
        HYConstant.PULL_STREAM_REASON pullStreamReason;

        /**
         * Nine arguments, with the play URL passed as a String rather than bytes; the lists and
         * maps are kept by reference.
         */
        public YCSwitchStream(long                  myStreamId,
                              long                  targetStreamId,
                              int                   lineId,
                              int                   codeRate,
                              String                playUrl,
                              List<String>          flvIpList,
                              Map<String, String>   p2pMap,
                              int                   autoBitrate,
                              HYConstant.PULL_STREAM_REASON pullStreamReason) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.codeRate = codeRate;
            this.playUrl = playUrl;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.autoBitrate = autoBitrate;
            this.pullStreamReason = pullStreamReason;
        }

        @Override
        public String getTag() {
            return "SwitchStream";
        }

        @Override
        public int getMethodId() {
            return SWITCH_STREAM;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * VOD variant of YCSwitchStream with the same fields minus the pull reason; its fields are
     * likewise package-access with no getters.
     */
    public static class YCSwitchVodStream implements YCMethodRequest {
        long                        myStreamId;
        long                        targetStreamId;
        int                         lineId;
        int                         codeRate;
        String                      playUrl;
        List<String>                flvIpList;
        Map<String, String>         p2pMap;
        int                         autoBitrate;

        public YCSwitchVodStream(long                myStreamId,
                              long                   targetStreamId,
                              int                    lineId,
                              int                    codeRate,
                              String                 playUrl,
                              List<String>           flvIpList,
                              Map<String, String>    p2pMap,
                              int                    autoBitrate) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.codeRate = codeRate;
            this.playUrl = playUrl;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.autoBitrate = autoBitrate;
        }

        @Override
        public String getTag() {
            return "SwitchVodStream";
        }

        @Override
        public int getMethodId() {
            return SWITCH_VOD_STREAM;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * OB stream start: a player id, pull inputs, grid layout (rows, columns, grid width and
     * height) and an initial placement (x, y, scale). All fields have package access and no
     * getters.
     */
    public static class YCStartOBStream implements YCMethodRequest {

        long                  playerId;
        List<String>          flvIpList;
        long                  anchorUID;
        int                   codeRate;
        int                   columns;
        int                   gridHeight;
        int                   gridWidth;
        int                   lineId;
        Map<String, String>   p2pMap;
        int                   rows;
        int                   streamType;
        String                playUrl;
        float                 x;
        float                 y;
        float                 scale;
        /**
         * Fifteen arguments; the three floats x, y and scale come last and share a type, so their
         * order is not checked by the compiler.
         */
        public YCStartOBStream(long                  playerId,
                               List<String>          flvIpList,
                               long                  anchorUID,
                               int                   codeRate,
                               int                   columns,
                               int                   gridHeight,
                               int                   gridWidth,
                               int                   lineId,
                               Map<String, String>   p2pMap,
                               int                   rows,
                               int                   streamType,
                               String                playUrl,
                               float                 x,
                               float                 y,
                               float                 scale)
        {
            this.playerId   = playerId;
            this.flvIpList  = flvIpList;
            this.anchorUID  = anchorUID;
            this.codeRate   = codeRate;
            this.columns    = columns;
            this.gridHeight = gridHeight;
            this.gridWidth  = gridWidth;
            this.lineId     = lineId;
            this.p2pMap     = p2pMap;
            this.rows       = rows;
            this.streamType = streamType;
            this.playUrl    = playUrl;
            this.x          = x;
            this.y          = y;
            this.scale      = scale;
        }

        @Override
        public String getTag() {
            return "StartOBStream";
        }

        @Override
        public int getMethodId() {
            return START_OB_STREAM;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stops an OB stream by player id only.
     */
    public static class YCStopOBStream implements YCMethodRequest {
        long    playerId;

        public YCStopOBStream(long playerId)
        {
            this.playerId = playerId;
        }

        @Override
        public String getTag() {
            return "StopOBStream";
        }

        @Override
        public int getMethodId() {
            return STOP_OB_STREAM;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Moves and scales an OB stream: a player id with float x, y and scale, the same placement
     * fields YCStartOBStream sets at start.
     */
    public static class YCTransformOBStream implements YCMethodRequest {
        long    playerId;
        float   x;
        float   y;
        float   scale;
        public YCTransformOBStream(long playerId, float x, float y, float scale)
        {
            this.playerId = playerId;
            this.x        = x;
            this.y        = y;
            this.scale    = scale;
        }

        @Override
        public String getTag() {
            return "TransformOBStream";
        }

        @Override
        public int getMethodId() {
            return TRANSFORM_OB_STREAM;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Structured message for a stream: an int type and a string payload, kept in public mutable
     * fields.
     */
    public static class YCSendStructuredMessage implements YCMethodRequest {
        public long streamId;
        public int type;
        public String data;

        public YCSendStructuredMessage(long streamId, int type, String data) {
            this.streamId = streamId;
            this.type = type;
            this.data = data;
        }

        @Override
        public String getTag() {
            return "YCSendStructuredMessage";
        }

        @Override
        public int getMethodId() {
            return SEND_STRUCTURED_MSG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Cloud mix update with room and stream names, a mix type, two input vectors, output info and
     * CDN info. The default method id is UPDATE_CLOUD_MIX and can be replaced.
     */
    public static class YCUpdateCloudMix implements YCMethodRequest {
        private int methodId = UPDATE_CLOUD_MIX;
        private String roomId;
        private String anchorStreamName;
        private String streamName;
        private int cloudMixType;
        private Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfoVector;
        private Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfoVector;
        private HYConstant.CloudMixOutputInfo outputInfo;
        private HYConstant.CloudMixCdnInfo cdnInfo;

        /**
         * The last two arguments are cdnInfo and then outputInfo, the reverse of the field
         * declaration order.
         */
        public YCUpdateCloudMix(String roomId,String anchorStreamName, String streamName, int cloudMixType,Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfoVector,
                                Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfoVector, HYConstant.CloudMixCdnInfo cdnInfo,HYConstant.CloudMixOutputInfo outputInfo) {
            this.roomId = roomId;
            this.anchorStreamName = anchorStreamName;
            this.streamName = streamName;
            this.cloudMixType = cloudMixType;
            // Copies into a new Vector so that later changes to the caller's vector do not alter
            // this request; the element objects themselves are still shared. A null argument
            // becomes an empty vector, so getMediaInputInfo never returns null.
            if (mediaInputInfoVector != null) {
                this.mediaInputInfoVector = new Vector<HYConstant.cloudMixMediaInputInfo>(mediaInputInfoVector);
            } else {
                this.mediaInputInfoVector = new Vector<HYConstant.cloudMixMediaInputInfo>();
            }
            // Same rule for resource inputs: a copy when given, an empty vector when null, so
            // getResourceInputInfo never returns null either.
            if (resourceInputInfoVector != null) {
                this.resourceInputInfoVector = new Vector<HYConstant.cloudMixResourceInputInfo>(resourceInputInfoVector);
            } else {
                this.resourceInputInfoVector = new Vector<HYConstant.cloudMixResourceInputInfo>();
            }
            this.cdnInfo = cdnInfo;
            this.outputInfo = outputInfo;
        }


        public int getMethodId() {
            return methodId;
        }

        public String getRoomId(){
            return roomId;
        }

        public String getAnchorStreamName() {
            return anchorStreamName;
        }

        /**
         * Returns streamName, the third constructor argument.
         */
        public String getStringName() {
            return streamName;
        }

        public int getCloudMixType() {
            return cloudMixType;
        }

        public Vector<HYConstant.cloudMixMediaInputInfo> getMediaInputInfo() {
            return mediaInputInfoVector;
        }

        public Vector<HYConstant.cloudMixResourceInputInfo> getResourceInputInfo() {
            return resourceInputInfoVector;
        }

        public HYConstant.CloudMixOutputInfo getOutputInfo() {
            return outputInfo;
        }

        public HYConstant.CloudMixCdnInfo getCdnInfo(){
            return cdnInfo;
        }

        public String getTag() {
            return "YCUpdateCloudMix";
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * Stops cloud mixing. It has no arguments, only a method id that defaults to STOP_CLOUD_MIX
     * and can be replaced.
     */
    public static class YCStopCloudMix implements YCMethodRequest {
        private int methodId = STOP_CLOUD_MIX;

        public YCStopCloudMix() {
        }

        public int getMethodId() {
            return methodId;
        }

        public String getTag() {
            return "YCStopCloudMix";
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * Starts a signal stream with a name, an anchor uid and a stream id. methodId is a mutable
     * field, but this class provides no setter for it.
     */
    public static class YCStartSignalStream implements YCMethodRequest {
        private int methodId = START_SIGNAL_STREAM;
        private String streamName;
        private long anchorUid;
        private long streamId;

        public YCStartSignalStream(String streamName, long anchorUid, long streamId){
            this.streamName = streamName;
            this.anchorUid  = anchorUid;
            this.streamId = streamId;
        }

        public int getMethodId() {
            return methodId;
        }
        public String getStreamName() {
            return streamName;
        }
        public long getAnchorUid() {
            return anchorUid;
        }
        public long getStreamId() {
            return streamId;
        }
        public String getTag() {
            return "YCStartSignalStream";
        }

        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stops a signal stream by id; its methodId field has no setter either.
     */
    public static class YCStopSignalStream implements YCMethodRequest {
        private int methodId = STOP_SIGNAL_STREAM;
        private long streamId;

        public YCStopSignalStream(long streamId){
            this.streamId = streamId;
        }

        public int getMethodId() {
            return methodId;
        }
        public long getStreamId() {
            return streamId;
        }
        public String getTag() {
            return "YCStopSignalStream";
        }

        public boolean isAsync() {
            return true;
        }
    }
    /**
     * Stream start with a sid, a stream info map of String to Long, a use case, code rate, client
     * type, app system name and codec type, plus optional gameId and anchorUid. methodId can be
     * replaced through setMethodId.
     */
    public static class YCStartHuyaStream implements YCMethodRequest {
        private int methodId = START_HUYA_STREAM;
        private long sid;
        private Map<String, Long> streamInfo;
        private int useCase;
        private int codeRate;
        private int clientType;
        private int gameId;
        private long anchorUid;
        private String appSysName;
        private int codecType;

        /**
         * Fields declared in an interface are implicitly public, static and final, so these are
         * constants reachable as YCStartHuyaStream.streamUseCase.HySdkUseCase_CommonLive and so
         * on; the constructor does not check useCase against them.
         */
        public interface streamUseCase {
            int HySdkUseCase_CommonLive                           = 0;
            int HySdkUseCase_AudioOnly                            = 1;
            int HySdkUseCase_LinkMic                              = 2;
            int HySdkUseCase_AllSupport                           = 3;
            int HySdkUseCase_FlvLive                              = 100;
        }

        /**
         * Seven-argument form; gameId and anchorUid are set to 0.
         */
        public YCStartHuyaStream(long sid,  Map<String, Long> streamInfo,  int useCase, int codeRate, int clientType, String appSysName, int codecType) {
            this.sid = sid;
            this.streamInfo = streamInfo;
            this.useCase = useCase;
            this.codeRate = codeRate;
            this.clientType = clientType;
            this.appSysName = appSysName;
            this.codecType = codecType;
            this.gameId = 0;
            this.anchorUid = 0;
        }

        /**
         * Nine-argument form that adds gameId and anchorUid at the end; otherwise it matches the
         * seven-argument form.
         */
        public YCStartHuyaStream(long sid,  Map<String, Long> streamInfo,  int useCase, int codeRate, int clientType, String appSysName, int codecType, int gameId, long anchorUid) {
            this.sid = sid;
            this.streamInfo = streamInfo;
            this.useCase = useCase;
            this.codeRate = codeRate;
            this.clientType = clientType;
            this.appSysName = appSysName;
            this.codecType = codecType;
            this.gameId = gameId;
            this.anchorUid = anchorUid;
        }

        public long getSid() {
            return sid;
        }

        /**
         * Returns the stream info map by reference, so changes made to it later by the caller are
         * visible here.
         */
        public Map<String, Long> getStreamInfor() {
            return streamInfo;
        }

        public int getUseCase() {
            return useCase;
        }

        public int getCodeRate(){
            return codeRate;
        }

        public int getClientType(){
            return clientType;
        }

        public String getAppSysName(){
            return appSysName;
        }

        public int getCodecType() {
            return codecType;
        }
        public int getMethodId() {
            return methodId;
        }

        public String getTag() {
            return "YCStartHuyaStream";
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public int getGameId() {
            return gameId;
        }

        public long getAnchorUid() {
            return anchorUid;
        }
    }

    /**
     * Stops a stream by id. The default id STOP_HUYA_STREAM can be replaced through setMethodId.
     */
    public static class YCStopHuyaStream  implements YCMethodRequest {
        private int methodId = STOP_HUYA_STREAM;
        private long streamId;

        public YCStopHuyaStream(long streamId) {
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getMethodId() {
            return methodId;
        }

        public String getTag() {
            return "YCStopHuyaStream";
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * Sets a code rate for a stream and URL. codeRate is a long here, while YCStartStream uses an
     * int coderate.
     */
    public static class YCSetPlayCodeRate implements YCMethodRequest {
        private int methodId = SET_PLAY_CODE_RATE;
        private long streamId;
        private byte[] url;
        private long codeRate;

        /**
         * The arguments come in the order stream id, URL, code rate, but the constructor assigns
         * codeRate before url; the order of assignment makes no difference.
         */
        public YCSetPlayCodeRate(long streamId, byte[] url, long codeRate) {
            this.streamId = streamId;
            this.codeRate = codeRate;
            this.url = url;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }


        public long getCodeRate() {
            return codeRate;
        }

        public int getMethodId() {
            return methodId;
        }

        public String getTag() {
            return "YCSetPlayCodeRate";
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * Synchronous query for a stream and URL. codeRate holds 0 until setCodeRate stores a value,
     * and the constructor never sets it.
     */
    public static class YCGetPlayCodeRate implements YCMethodRequest {
        private int methodId = GET_PLAY_CODE_RATE;
        private long streamId;
        private byte[] url;
        private long codeRate;

        public YCGetPlayCodeRate(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }


        public long getCodeRate() {
            return codeRate;
        }

        public int getMethodId() {
            return methodId;
        }

        public String getTag() {
            return "YCGetPlayCodeRate";
        }

        public boolean isAsync() {
            return false;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public void setCodeRate(long codeRate) { this.codeRate = codeRate; }
    }

    /**
     * Stops a stream by id. The default id STOP_STREAM can be replaced through setMethodId.
     */
    public static class YCStopStream implements YCMethodRequest {
        private int methodId = STOP_STREAM;
        private long streamId;

        public YCStopStream(long streamId) {
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }


        public int getMethodId() {
            return methodId;
        }

        public String getTag() {
            return "YCStopStream";
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

    }

    /**
     * Stores a cache path as bytes, converted at construction.
     */
    public static class YCSetRealtimeCachePath implements YCMethodRequest {
        private byte[] path;

        public YCSetRealtimeCachePath(String cachepath) {
            // String.getBytes() uses the platform default charset, which is UTF-8 on Android; a
            // null path throws NullPointerException here.
            path = cachepath.getBytes();

        }

        public byte[] getPath() {
            return path;
        }

        public String getTag() {
            return "YCSetRealtimeCachePath";
        }

        public int getMethodId() {
             return SET_REALTIME_CACHE_PATH;
        }

        public boolean isAsync() {
            return true;
        }
    }


    /**
     * Initializes download with a path in bytes. getTag returns the same string as
     * YCStartDownload, so the tag alone does not tell the two apart; the method id does.
     */
    public static class YCInitDownload implements YCMethodRequest {
        private int methodId = INIT_DOWNLOAD;
        private byte[] path;

        public YCInitDownload(byte[] path) {
            this.path = path;
        }

        public byte[] getPath() {
            return path;
        }

        public int getMethodId() {
            return methodId;
        }

        public String getTag() {
            return "YCStartDownload";
        }

        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Starts a download for a stream and URL with an IP list. The methodId field has no setter
     * here.
     */
    public static class YCStartDownload implements YCMethodRequest {
        private int methodId = START_DOWNLOAD;
        private long streamID;
        private byte[] url;
        private List<String> flvIpList;

        /**
         * The stream id parameter is a boxed Long and is unboxed into a long field, so passing
         * null throws NullPointerException.
         */
        public YCStartDownload(Long streamID, byte[] url, List<String> flvIpList) {
            this.streamID = streamID;
            this.url = url;
            this.flvIpList = flvIpList;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamID() {
            return streamID;
        }

        public String getTag() {
            return "YCStartDownload";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Pauses a download when isPause is true; otherwise the same object type carries the opposite
     * value. The default id uses the constant as it is named, PASUE_DOWNLOAD.
     */
    public static class YCPauseDownload implements YCMethodRequest {
        private int methodId = PASUE_DOWNLOAD;
        private long streamID;
        private byte[] url;
        private boolean isPause;
        private List<String> ips;

        public YCPauseDownload(long streamID, byte[] url, boolean isPause, List<String> ips) {
            this.streamID = streamID;
            this.url = url;
            this.isPause = isPause;
            this.ips = ips;
        }


        public List<String> getIps() {
            return ips;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamID() {
            return streamID;
        }

        public String getTag() {
            return "YCPauseDownload";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isPause() {
            return isPause;
        }

        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Deletes a download by stream id and URL. The getter is named getStreamID although the field
     * is streamId.
     */
    public static class YCDeleteDownload implements YCMethodRequest {
        private int methodId = DELETE_DOWNLOAD;
        private long streamId;
        private byte[] url;

        public YCDeleteDownload(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        public long getStreamID() {
            return streamId;
        }

        public int getMethodId() {
            return methodId;
        }

        public String getTag() {
            return "YCDeleteDownload";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Synchronous state query for a stream and URL. state holds 0 until setState stores a value.
     */
    public static class YCDownloadGetState implements YCMethodRequest {
        private int methodId = DOWNLOAD_GET_STATE;
        private long streamId;
        private long state;
        private byte[] url;

        public YCDownloadGetState(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getState() {
            return state;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCDownloadGetState";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return false;
        }

        public void setState(long state) {
            this.state = state;
        }
    }

    /**
     * Synchronous progress query. percent holds 0 until setPercent stores a value, and the default
     * id is DOWNLOAD_GET_PROGRESS.
     */
    public static class YCDownloadGetSchedule implements YCMethodRequest {
        private int methodId = DOWNLOAD_GET_PROGRESS;
        private long streamId;
        private long percent;
        private byte[] url;

        public YCDownloadGetSchedule(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getPercent() {
            return percent;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCDownloadGetSchedule";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return false;
        }

        public void setPercent(long percent) {
            this.percent = percent;
        }
    }

    /**
     * Resets the IP list for a stream and URL. getSid returns streamId, and getTag returns the
     * same string as YCStartStream, so the tag does not tell the two apart; the method id does.
     */
    public static class YCResetHttpDnsIps implements YCMethodRequest {
        private int methodId = RESET_HTTP_DNS_IPS;
        private long streamId;
        private byte[] url;
        private List<String> flvIpList;

        public YCResetHttpDnsIps(long streamId, byte[] url, List<String> flvIpList) {
            this.streamId = streamId;
            this.url = url;
            this.flvIpList = flvIpList;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getSid() {
            return streamId;
        }

        public String getTag() {
            return "YCStartStream";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * Sets a VOD playback speed int for a stream and URL. Note the argument order: stream id,
     * speed, URL.
     */
    public static class YCVodSetTrickPlaySpeed implements YCMethodRequest {
        private int methodId = VOD_SET_TRICK_PLAY_SPEED;
        private long streamId;
        private byte[] url;
        private int playSpeed;

        public YCVodSetTrickPlaySpeed(long streamId, int playSpeed, byte[] url) {
            this.streamId = streamId;
            this.playSpeed = playSpeed;
            this.url = url;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCVodSetTrickPlaySpeed";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public int getPlaySpeed() {
            return playSpeed;
        }
    }

    /**
     * Sets a maximum cache time in milliseconds, as an int, for a stream and URL; getTime returns
     * that int.
     */
    public static class YCVodSetMaxCacheTime implements YCMethodRequest {
        private int methodId = VOD_SET_MAX_CACHE_TIME;
        private long streamId;
        private int timeInMs;
        private byte[] url;

        public YCVodSetMaxCacheTime(long streamId, int timeInMs, byte[] url) {
            this.streamId = streamId;
            this.timeInMs = timeInMs;
            this.url = url;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCVodSetMaxCacheTime";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public int getTime() {
            return timeInMs;
        }
    }

    /**
     * Turns VOD loop playback on or off for a stream and URL.
     */
    public static class YCVodSetLoopPlay implements YCMethodRequest {
        private int methodId = VOD_SET_LOOP_PLAY;
        private long streamId;
        private boolean bLoop;
        private byte[] url;

        public YCVodSetLoopPlay(long streamId, boolean bLoop, byte[] url) {
            this.streamId = streamId;
            this.bLoop = bLoop;
            this.url = url;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCVodSetLoopPlay";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public boolean getbLoop() {
            return bLoop;
        }
    }

    /**
     * Reports two byte counters for a stream, CDN bytes and P2P bytes, as longs, in the same order
     * as the constructor arguments.
     */
    public static class YCUpdateXp2pStatistics implements YCMethodRequest {
        private int methodId = UPDATE_XP2P_STATISTICS;
        private long streamId;
        private long xp2pCdnByte;
        private long xp2pP2PByte;

        public YCUpdateXp2pStatistics(long streamId, long xp2pCdnByte, long xp2pP2PByte) {
            this.streamId = streamId;
            this.xp2pCdnByte = xp2pCdnByte;
            this.xp2pP2PByte = xp2pP2PByte;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCUpdateXp2pStatistics";
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public long getXp2pCdnByte() {
            return xp2pCdnByte;
        }

        public long getXp2pP2PByte() {
            return xp2pP2PByte;
        }
    }

    /**
     * Enhancement report with three strings for a stream. methodId is final here, so, unlike most
     * classes with an id field, it cannot be replaced.
     */
    public static class YCVideoEnhanceReport implements YCMethodRequest {
        private final int methodId = VIDEO_ENHANCE_REPORT;
        private long streamId;
        private String api;
        private String microchips;
        private String features;

        public YCVideoEnhanceReport(long streamId, String api, String microchips, String features) {
            this.streamId = streamId;
            this.api = api;
            this.microchips = microchips;
            this.features = features;
        }

        public int getMethodId() {
            return methodId;
        }

        public String getTag() {
            return "YCVideoEnhanceReport";
        }

        public boolean isAsync() {
            return true;
        }

        public String getApi() {
            return api;
        }

        public String getFeatures() {
            return features;
        }

        public String getMicrochips() {
            return microchips;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    /**
     * Live player audio level for one stream. It has the same fields as YCSetAudioLevel minus the
     * VOD flag, and it reports its own id, SET_LIVEPLAYER_AUDIO_LEVEL.
     */
    public static class YCSetLivePlayerAudioLevel implements YCMethodRequest {
        private final String TAG = "YCSetLivePlayerAudioLevel";
        private long streamId;
        private int level;
        private boolean open;


        public YCSetLivePlayerAudioLevel(long streamId, int level, boolean open) {
            this.streamId = streamId;
            this.level = level;
            this.open = open;

        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SET_LIVEPLAYER_AUDIO_LEVEL;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getLevel() {
            return level;
        }

        public boolean getOpen() {
            return open;
        }

    }

    /**
     * VOD preload with stream type, URL bytes, code rate, IP list, p2p map, stream id and TS info.
     * All references are stored without copies or null checks.
     */
    public static class YCVodPreload implements YCMethodRequest {
        private int methodId = VOD_PRELOAD;
        private int streamType;
        private byte[] url;
        private int coderate;
        private List<String> flvIpList;
        private Map<String, String> p2pMap;
        private long streamId;
        private HyVodPlayerTsInfo tsInfo;

        public YCVodPreload(int streamType, byte[] url, int coderate, List<String> flvIpList, Map<String, String> p2pMap, long streamId, HyVodPlayerTsInfo Info){
            this.streamType = streamType;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.tsInfo = Info;
        }

        @Override
        public String getTag() {
            return "YCVodPreload";
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getStreamType() {
            return streamType;
        }

        public byte[] getUrl() {
            return url;
        }

        public int getCoderate() {
            return coderate;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public Map<String, String> getP2pMap() {
            return p2pMap;
        }

        public long getStreamId() {
            return streamId;
        }

        public HyVodPlayerTsInfo getTsInfo() {
            return this.tsInfo;
        }
    }

    /**
     * Updates a VOD URL. The configs map has package access and no getter, so only code in
     * com.dallevex.sdk.live can read it.
     */
    public static class YCVodUpdateUrl implements YCMethodRequest {
        private int methodId = GET_VOD_UPDATE_URL;

        Map<String, String> configs;
        private long streamId;
        private byte[] url;

        public YCVodUpdateUrl(long streamId, byte[] url, Map<String, String> configs) {
            this.streamId = streamId;
            this.url = url;
            this.configs = configs;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCVodUpdateUrl";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * Leaves a stream in a group; a stream name string travels with the ids. All three fields are
     * final.
     */
    public static class YCLeaveStream implements YCMethodRequest{
        private final String TAG = "LeaveStream";
        private final long mUserGroupId;
        private final long mStreamId;
        private final String mStreamName;

        public YCLeaveStream(long userGroupId, long streamId, String streamName)
        {
            mUserGroupId = userGroupId;
            mStreamId = streamId;
            mStreamName = streamName;
        }

        public long getUserGroupId() {
            return mUserGroupId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public String getStreamName() {
            return mStreamName;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return LEAVE_STREAM;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Starts microphone recording for a stream with a test mode int, stored unchecked.
     */
    public static class YCOpenMicRecording implements YCMethodRequest {
        private final String TAG = "StartMicRecording";
        private long mStreamId;
        private int mTestMode;

        public YCOpenMicRecording(long streamId, int testMode) {
            mStreamId = streamId;
            mTestMode = testMode;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public int getTestMode() {
            return mTestMode;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return START_MIC_RECORDING;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stops microphone recording for a stream; the counterpart of YCOpenMicRecording.
     */
    public static class YCCloseMicRecording implements YCMethodRequest {
        private final String TAG = "StopMicRecording";
        private long mStreamId;

        public YCCloseMicRecording(long streamId) {
            mStreamId = streamId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return STOP_MIC_RECORDING;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Starts audio upload for a stream. Its tag string is the same as YCOpenMicRecording's, so
     * only the method id tells the two apart.
     */
    public static class YCStartAudioUpload implements YCMethodRequest {
        private final String TAG = "StartMicRecording";
        private long mStreamId;

        public YCStartAudioUpload(long streamId) {
            mStreamId = streamId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return START_AUDIO_UPLOAD;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stops audio upload. Its tag string equals YCCloseMicRecording's, so tell them apart by the
     * method id.
     */
    public static class YCStopAudioUpload implements YCMethodRequest {
        private final String TAG = "StopMicRecording";
        private long mStreamId;

        public YCStopAudioUpload(long streamId) {
            mStreamId = streamId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return STOP_AUDIO_UPLOAD;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Requests a media proxy for a room and stream, together with a voice room login config. The
     * config comes back from getVoiceRoomDownStreamConfig, the same object that was passed in.
     */
    public static class YCGetMediaProxy implements YCMethodRequest {
        private final String TAG = "YCGetMediaProxy";
        private long mRoomId;
        private long mStreamId;
        private HYConstant.HYVoiceRoomLoginConfig mConfig;

        public YCGetMediaProxy(long roomId, long streamId, HYConstant.HYVoiceRoomLoginConfig config) {
            mRoomId = roomId;
            mStreamId = streamId;
            mConfig = config;
        }

        public long getRoomId() {
            return mRoomId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public HYConstant.HYVoiceRoomLoginConfig getVoiceRoomDownStreamConfig() {
            return mConfig;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return GET_MEDIA_PROXY;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Leaves the media proxy for a room and stream; the counterpart of YCGetMediaProxy, without
     * the config.
     */
    public static class YCLeaveMediaProxy implements YCMethodRequest {
        private final String TAG = "YCLeaveMediaProxy";
        private long mRoomId;
        private long mStreamId;

        public YCLeaveMediaProxy(long roomId, long streamId) {
            mRoomId = roomId;
            mStreamId = streamId;
        }

        public long getRoomId() {
            return mRoomId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return LEAVE_MEDIA_PROXY;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Mutes or unmutes one user in a room. The constructor order is room id, uid, session id,
     * mute; the three ids are all longs.
     */
    public static class YCVoiceRoomMuteSpecificUser implements YCMethodRequest {
        private final String TAG = "YCVoiceRoomMuteSpecificUser";
        private long mRoomId;
        private long mUid;
        private long mSessionId;
        private boolean mMute;

        public YCVoiceRoomMuteSpecificUser(long roomId, long uid, long sessionId, boolean mute) {
            mRoomId = roomId;
            mUid = uid;
            mSessionId = sessionId;
            mMute = mute;
        }

        public long getRoomId() {
            return mRoomId;
        }

        public long getUid() {
            return mUid;
        }

        public long getSessionId() {
            return mSessionId;
        }

        public boolean getIsMute() {
            return mMute;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return MUTE_SPECIFIC_USER;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Mutes or unmutes every user in a room with one boolean.
     */
    public static class YCVoiceRoomMuteAllUser implements YCMethodRequest {
        private final String TAG = "YCVoiceRoomMuteAllUser";
        private long mRoomId;
        private boolean mMute;

        public YCVoiceRoomMuteAllUser(long roomId, boolean mute) {
            mRoomId = roomId;
            mMute = mute;
        }

        public long getRoomId() {
            return mRoomId;
        }

        public boolean getIsMute() {
            return mMute;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return MUTE_ALL_USER;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Opens or closes the audio upload channel for a room: isStart true opens it, false closes it,
     * under the same method id.
     */
    public static class YCOpenAudioUploadChannel implements YCMethodRequest {
        private final String TAG = "YCOpenAudioUploadChannel";
        private long mRoomId;
        private boolean mIsStart;

        public YCOpenAudioUploadChannel(long roomId, boolean isStart) {
            mRoomId = roomId;
            mIsStart = isStart;
        }

        public long getRoomId() {
            return mRoomId;
        }

        public boolean getIsStart() {
            return mIsStart;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return OPEN_AUDIO_UPLOAD_CHANNEL;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries a voice room config object by reference; the field name doubles the word Config.
     */
    public static class YCSetVoiceRoomConfig implements YCMethodRequest {
        private HYConstant.HYVoiceRoomConfig voiceRoomConfigConfig;

        public YCSetVoiceRoomConfig(HYConstant.HYVoiceRoomConfig config) {
            this.voiceRoomConfigConfig = config;
        }
        @Override
        public String getTag() {
            return "YCSetVoiceRoomConfig";
        }

        @Override
        public int getMethodId() {
            return SET_VOICE_ROOM_CONFIG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
        public HYConstant.HYVoiceRoomConfig getVoiceRoomConfig(){
            return voiceRoomConfigConfig;
        }
    }
    /**
     * Wraps a cloud stream task modify request object. It reports isAsync false, as does its
     * Common variant.
     */
    public static class YCCloudStreamTaskModify implements YCMethodRequest {
        HYConstant.CloudStreamTaskModifyReq cloudStreamTaskModifyReq;

        public YCCloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq cloudStreamTaskModifyReq) {
            this.cloudStreamTaskModifyReq = cloudStreamTaskModifyReq;
        }
        @Override
        public String getTag() {
            return "YCCloudStreamTaskModify";
        }

        @Override
        public int getMethodId() {
            return CLOUDSTREAM_TASK_MODIFY;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        public HYConstant.CloudStreamTaskModifyReq getCloudStreamTaskModifyReq() {
            return cloudStreamTaskModifyReq;
        }
    }
    /**
     * Same pattern as YCCloudStreamTaskModify, wrapping the common request type under its own
     * method id.
     */
    public static class YCCloudStreamTaskModifyCommon implements YCMethodRequest {
        HYConstant.CloudStreamTaskModifyCommonReq cloudStreamTaskModifyCommonReq;

        public YCCloudStreamTaskModifyCommon(HYConstant.CloudStreamTaskModifyCommonReq cloudStreamTaskModifyCommonReq) {
            this.cloudStreamTaskModifyCommonReq = cloudStreamTaskModifyCommonReq;
        }
        @Override
        public String getTag() {
            return "YCCloudStreamTaskModifyCommon";
        }

        @Override
        public int getMethodId() {
            return CLOUDSTREAM_TASK_MODIFY_COMMON;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        public HYConstant.CloudStreamTaskModifyCommonReq getCloudStreamTaskModifyCommonReq() {
            return cloudStreamTaskModifyCommonReq;
        }
    }

    /**
     * Sets a VOD playback mode for a stream and URL. getPlayMode turns the enum into an int
     * through ordinal(), so a null mode throws NullPointerException when it is read, not when the
     * object is built.
     */
    public static class YCVodSetPlaybackMode implements YCMethodRequest {
        private int methodId = SET_PLAYBACK_MODE;
        private long streamId;
        private byte[] url;
        private playMode playMode;

        public YCVodSetPlaybackMode(long streamId, YCVodSetPlaybackMode.playMode mode, byte[] url) {
            this.streamId = streamId;
            this.playMode = mode;
            this.url = url;
        }

        /**
         * Declaration order defines the ints getPlayMode returns: E_VOD_AUDIO_ONLY_PLAYBACK gives
         * 1, and E_VOD_AUDIO_BACKGROUD_PLAYBACK gives 3. Reordering or inserting constants changes
         * these numbers.
         */
        public enum playMode {
            E_VOD_AUDIO_VIDEO_PLAYBACK,
            E_VOD_AUDIO_ONLY_PLAYBACK,
            E_VOD_VIDEO_ONLY_PLAYBACK,
            E_VOD_AUDIO_BACKGROUD_PLAYBACK
        }

        public int getMethodId() {
            return methodId;
        }

        public int getPlayMode() {
            return playMode.ordinal();
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCVodSstPlaybackMode";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * Seeks a VOD stream to a playback time held as a long; the default id is GET_VOD_SEEK.
     */
    public static class YCVodSeek implements YCMethodRequest {

        private int methodId = GET_VOD_SEEK;
        private long streamId;
        private byte[] url;
        private long playbackTime;

        public YCVodSeek(long streamId, long playbackTime, byte[] url) {
            this.streamId = streamId;
            this.playbackTime = playbackTime;
            this.url = url;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getPlaybackTime() {
            return playbackTime;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCVodSeek";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * Pauses or resumes a stream and URL through bPause; the constructor order is stream id, flag,
     * URL.
     */
    public static class YCPauseStream implements YCMethodRequest {
        private int methodId = PAUSE_STREAM;
        private long streamId;
        private byte[] url;
        private boolean bPause;

        public YCPauseStream(long streamId, boolean bPause, byte[] url) {
            this.streamId = streamId;
            this.bPause = bPause;
            this.url = url;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCPauseStream";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isAsync() {
            return true;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public boolean getbPause() {
            return bPause;
        }
    }

    /**
     * Synchronous query for one record parameter. getParamType returns the enum ordinal, and param
     * holds 0 until setParam stores a value.
     */
    public static class YCGetRecordParams implements YCMethodRequest {
        private int methodId = GET_RECORD_PARAMS;
        private long streamId;
        private long param;
        private ParamsType paramType;

        /**
         * A single constant, so its ordinal is 0; adding constants before it would change the int
         * that getParamType sends.
         */
        public enum  ParamsType{
            E_VOD_GET_CATCH_DURATION
        }

        public YCGetRecordParams(long streamId, ParamsType paramType) {
            this.streamId = streamId;
            this.paramType = paramType;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getParam() {
            return param;
        }

        public int getParamType() {
            return paramType.ordinal();
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCGetRecordParams";
        }

        public boolean isAsync() {
            return false;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public void setParam(long param) {
            this.param = param;
        }
    }

    /**
     * Sets an AI model path. pathLen is stored as given, not computed from modelPath.length(), so
     * the two can disagree.
     */
    public static class YCSetAIModel implements YCMethodRequest {
        private final String TAG = "SetAIModel";
        private String modelPath;
        private int pathLen;
        private int modelType;

        public YCSetAIModel(String path, int len, int type) {
            this.modelPath = path;
            this.pathLen  = len;
            this.modelType = type;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SET_AIMODEL_PATH;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public String getModelPath() {
            return modelPath;
        }

        public int getPathLen() {
            return  pathLen;
        }

        public int getModelType() {
            return  modelType;
        }
    }

    /**
     * Turns the return of decoded audio data on or off with one boolean.
     */
    public static class YCSetEnableAudioDecodedDataBack implements YCMethodRequest {
        private final String TAG = "SetEnableAudioDecodedDataBack";
        private boolean bValue;

        public YCSetEnableAudioDecodedDataBack(boolean bEnable) {
            this.bValue = bEnable;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SET_AUDIO_DECODED_DATA_BACK;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public boolean getValue() {
            return bValue;
        }


    }

    /**
     * Sets an AI model through an Android AssetManager and a file name instead of a path. The
     * AssetManager reference is kept as is.
     */
    public static class YCSetAIModelEx implements YCMethodRequest {
        private final String TAG = "SetAIModelEx";
        private AssetManager assets;
        private String filename;
        private int modelType;

        public YCSetAIModelEx(AssetManager assets, String filename, int modelType) {
            this.assets = assets;
            this.filename = filename;
            this.modelType = modelType;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SET_AIMODEL_PATH_EX;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public AssetManager getAssetManager() {
            return assets;
        }

        public String getFileName() {
            return this.filename;
        }

        public int getModelType() {
            return modelType;
        }
    }

    /**
     * AI PLC model path. It has the same shape as YCSetAIModel, with pathLen stored as passed,
     * under its own method id.
     */
    public static class YCSetAIPLCModulePath implements YCMethodRequest {
        private final String TAG = "YCSetAIPLCModulePath";
        private String modelPath;
        private int pathLen;
        private int modelType;

        public YCSetAIPLCModulePath(String path, int len, int type) {
            this.modelPath = path;
            this.pathLen  = len;
            this.modelType = type;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SET_AIPLCMODEL_PATH;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public String getModelPath() {
            return modelPath;
        }

        public int getPathLen() {
            return  pathLen;
        }

        public int getModelType() {
            return  modelType;
        }
    }

    /**
     * AI PLC model loaded through an AssetManager and a file name; the same shape as
     * YCSetAIModelEx.
     */
    public static class YCSetAIPLCModulePathEx implements YCMethodRequest {
        private final String TAG = "YCSetAIPLCModulePathEx";
        private AssetManager assets;
        private String filename;
        private int modelType;

        public YCSetAIPLCModulePathEx(AssetManager assets, String filename, int modelType) {
            this.assets = assets;
            this.filename = filename;
            this.modelType = modelType;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SET_AIPLCMODEL_PATH_EX;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public AssetManager getAssetManager() {
            return assets;
        }

        public String getFileName() {
            return this.filename;
        }

        public int getModelType() {
            return modelType;
        }
    }

    /**
     * Synchronous capability lookup by key. value holds 0 until setValue stores a value, and
     * defaultValue is kept separately, so a caller can compare the two. The constructor takes
     * defaultValue first, then key.
     */
    public static class YCGetCapacities implements YCMethodRequest {
        String key;
        private long value;
        private long defaultValue;

        public YCGetCapacities(long defaultValue, String key) {
            this.defaultValue = defaultValue;
            this.key = key;
        }

        public long getValue() { return value; }

        public long getDefaultValue() { return defaultValue; }

        public String getKey(){ return key; }

        public String getTag() {
            return "YCGetCapacities";
        }

        public boolean isAsync() {
            return false;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public int getMethodId() {
            return GET_CAPACITIES;
        }
    }

    /**
     * Recorder cache directory, cache seconds and stream id. Note that the constructor parameter
     * cachetime fills the field cacheseconds.
     */
    public static class YCSetRecorderConfigs implements YCMethodRequest {
        private String cachedir;
        private int cacheseconds;
        private long streamid;

        public YCSetRecorderConfigs(String dir, int cachetime, long streamId) {
            this.cachedir = dir;
            this.cacheseconds = cachetime;
            this.streamid = streamId;
        }
        public String getRecorderCacheDir() {
            return cachedir;
        }

        public int getCacheseconds() {
            return cacheseconds;
        }

        public long getStreamid() { return streamid; }

        public String getTag() {
            return "YCSetRecorderConfigs";
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return SET_RECORDER_CONFIGS;
        }
    }

    /**
     * Starts recording on a stream with three ints and a path, all stored unchecked. The getters
     * keep the underscores of the field names.
     */
    public static class YCStartRecord implements YCMethodRequest {
        private int video_pts;
        private int before_ms;
        private int after_ms;
        private String path;
        private long streamId;

        /**
         * Argument order: video_pts, before_ms, after_ms, path, streamId; the first three are
         * ints, so a swapped call compiles.
         */
        public YCStartRecord(int video_pts, int before_ms, int after_ms, String path, long streamId) {
            this.video_pts = video_pts;
            this.before_ms = before_ms;
            this.after_ms = after_ms;
            this.path = path;
            this.streamId = streamId;
        }

        public int getVideo_pts() {
            return video_pts;
        }

        public int getBefore_ms() {
            return before_ms;
        }

        public int getAfter_ms() {
            return after_ms;
        }

        public String getPath() {
            return path;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCStartRecord";
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return START_RECORD;
        }
    }

    /**
     * Marks a business begin or end with a timestamp and stream id; the field is spelled bBein and
     * getBegin returns it.
     */
    public static class YCSetOnBusinessBegin implements YCMethodRequest {
        private boolean bBein;
        private long timestamp;
        private long streamid;

        public YCSetOnBusinessBegin(boolean bBegin, long timestamp, long streamid) {
            this.bBein = bBegin;
            this.timestamp = timestamp;
            this.streamid = streamid;
        }

        public boolean getBegin() { return bBein; }

        public long getTimestamp() { return timestamp; }

        public long getStreamid() { return streamid; }

        public String getTag() {
            return "YCSetOnBusinessBegin";
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return SET_ON_BUSINESS_BENGI;
        }
    }

    /**
     * The same shape as YCSetOnBusinessBegin, with a different method id and tag.
     */
    public static class YCSetOnUiBegin implements YCMethodRequest {
        private boolean bBein;
        private long timestamp;
        private long streamid;

        public YCSetOnUiBegin(boolean bBegin, long timestamp, long streamid) {
            this.bBein = bBegin;
            this.timestamp = timestamp;
            this.streamid = streamid;
        }

        public boolean getBegin() { return bBein; }

        public long getTimestamp() { return timestamp; }

        public long getStreamid() { return streamid; }

        public String getTag() {
            return "YCSetOnUiBegin";
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return SET_ON_UI_BENGI;
        }
    }

    /**
     * Reports a config info string for a stream, under an int key.
     */
    public static class YCReportSetConfigInfo implements YCMethodRequest {
        private final String TAG = "YCReportSetConfigInfo";
        private int key;
        private String info;
        private long streamId;

        /**
         * The constructor takes sid, key, info, while the field declaration order is key, info,
         * streamId.
         */
        public YCReportSetConfigInfo(long sid, int key, String info) {
            this.streamId = sid;
            this.key = key;
            this.info = info;
        }

        /**
         * Named key values 0 to 3; the constructor does not check key against them.
         */
        public static final class ReportConfigInfoKey {
            public final static int publish_config = 0;
            public final static int play_config = 1;
            public final static int video_param = 2;
            public final static int audio_param = 3;
        }


        public String getInfo() {
            return info;
        }

        public int getKey() {
            return key;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return TAG;
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return REPORT_CONFIG_INFO;
        }
    }

    /**
     * Subscribes to or unsubscribes from a stream; isVideo chooses video or, when false, the other
     * stream kind this id refers to.
     */
    public static class YCSubscribeStream implements YCMethodRequest {
        private final String TAG = "YCSubscribeStream";
        private long streamId;
        private boolean subscribe;
        private boolean isVideo;

        public YCSubscribeStream(long sid, boolean sub, boolean isVideo) {
            this.streamId = sid;
            this.subscribe = sub;
            this.isVideo = isVideo;
        }

        public long getStreamId() {
            return streamId;
        }

        public boolean getSubscribe() {
            return subscribe;
        }

        public String getTag() {
            return TAG;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return SET_SUBSCRIBE_STREAM;
        }

    }

    /**
     * Delay statistics for a signal stream: average, maximum and minimum delay, plus total, valid
     * and large counts.
     */
    public static class YCSignalStreamStatInfo implements YCMethodRequest{
        private final String TAG = "YCSignalStreamStatInfo";
        private long streamID;
        private long aveDelayInfo;
        private long maxDelayInfo;
        private long minDelayInfo;
        private long totalDelayCnt;
        private long largeDelayCnt;
        private long validDelayCnt;

        /**
         * The constructor takes validDelayCnt before largeDelayCnt, the reverse of the field
         * order; because all are longs, swapping them compiles.
         */
        public YCSignalStreamStatInfo(long streamID, long aveDelayInfo, long maxDelayInfo, long minDelayInfo, long totalDelayCnt,
                                      long validDelayCnt, long largeDelayCnt) {
            this.streamID = streamID;
            this.aveDelayInfo = aveDelayInfo;
            this.maxDelayInfo = maxDelayInfo;
            this.minDelayInfo = minDelayInfo;
            this.totalDelayCnt = totalDelayCnt;
            this.largeDelayCnt = largeDelayCnt;
            this.validDelayCnt = validDelayCnt;
        }

        public long getAveDelayInfo() {
            return aveDelayInfo;
        }

        public long getLargeDelayCnt() {
            return largeDelayCnt;
        }

        public long getMaxDelayInfo() {
            return maxDelayInfo;
        }

        public long getMinDelayInfo() {
            return minDelayInfo;
        }

        public long getStreamId() {
            return streamID;
        }

        public String getTag() {
            return TAG;
        }

        public long getTotalDelayCnt() {
            return totalDelayCnt;
        }

        public long getValidDelayCnt() {
            return validDelayCnt;
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return REPORT_SIGNAL_STREAM_STAT;
        }
    }

    /**
     * Auto frame rate statistics: app id, stream id, an auto flag, a switch count and a target
     * fps. Despite the Get name, it reports isAsync true and has no result field.
     */
    public static class YCGetAutoStaticsData implements YCMethodRequest {
        public final long streamId;
        private int isAuto;
        private int fpsSwitchCount;
        private int dstFps;
        private int appid;

        public YCGetAutoStaticsData(int appId, long streamId, int isAuto, int fpsSwitchCount, int dstFps) {
            this.appid = appId;
            this.streamId = streamId;
            this.isAuto = isAuto;
            this.fpsSwitchCount = fpsSwitchCount;
            this.dstFps = dstFps;
        }

        public int getAppid() {
            return appid;
        }

        public int getAutoFlag() {
            return isAuto;
        }

        public int getFpsSwitchCnt() {
            return fpsSwitchCount;
        }

        public int getDstFps() {
            return dstFps;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCGetAutoStaticsData";
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return GET_AUTO_STATICS_DATA;
        }
    }

    /**
     * Encoder statistics for a stream: a dimension map of strings and a field map of longs. The
     * constructor parameter data fills mFields.
     */
    public static class YCEncoderStatistic implements YCMethodRequest {
        private long mStreamId;
        private Map<String, String> mDimensions;
        private Map<String, Long> mFields;

        public YCEncoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> data) {
            mStreamId = streamId;
            mDimensions = dimensions;
            mFields = data;
        }

        public Map<String, String> getDimensions() {
            return mDimensions;
        }

        public Map<String, Long> getFields() {
            return mFields;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public String getTag() {
            return "YCEncoderStatistic";
        }

        public boolean isAsync() {
            return true;
        }

        public int getMethodId() {
            return STATISTIC_VIDEO_ENCODER;
        }
    }

    /**
     * Integer-keyed config map for one stream. The three-argument form sets mAsync to false, so
     * isAsync returns false unless the four-argument form passes true; this is one of only two
     * classes here whose async flag comes from the caller.
     */
    public static class YCSetStreamConfigs implements YCMethodRequest {
        private final String TAG = "SetStreamConfigs";
        private int mAppId;
        private Map<Integer, Integer> mConfigs;
        private boolean mAsync;
        private long mStreamId;

        public YCSetStreamConfigs(int appId, Map<Integer, Integer> configs, long streamId) {
            mAppId = appId;
            mConfigs = configs;
            mAsync = false;
            mStreamId = streamId;
        }

        public YCSetStreamConfigs(int appId, Map<Integer, Integer> configs, boolean async, long streamId) {
            mAppId = appId;
            mConfigs = configs;
            mAsync = async;
            mStreamId = streamId;
        }

        public int getMethodId() {
            return SET_STREAM_CONFIGS;
        }


        public Map<Integer, Integer> getConfigs() {
            return mConfigs;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public int getAppId() {
            return mAppId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return mAsync;
        }
    }

    /**
     * App-wide integer config map with no stream id. Like YCSetStreamConfigs, it is synchronous by
     * default and takes the async flag from the three-argument form.
     */
    public static class YCSetConfigs implements YCMethodRequest {
        private final String TAG = "SetConfigs";
        private int mAppId;
        private Map<Integer, Integer> mConfigs;
        private boolean mAsync;

        public YCSetConfigs(int appId, Map<Integer, Integer> configs) {
            mAppId = appId;
            mConfigs = configs;
            mAsync = false;
        }

        public YCSetConfigs(int appId, Map<Integer, Integer> configs, boolean async) {
            mAppId = appId;
            mConfigs = configs;
            mAsync = async;
        }

        public int getMethodId() {
            return SET_CONFIGS;
        }

        public Map<Integer, Integer> getConfigs() {
            return mConfigs;
        }

        public int getAppId() {
            return mAppId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return mAsync;
        }
    }

    /**
     * Integer-keyed string configs for an app and stream; it always reports isAsync true.
     */
    public static class YCSetP2PConfigs implements YCMethodRequest {
        private final String TAG = "SetP2PConfigs";
        private int mAppId;
        private long mStreamId;
        private Map<Integer, String> mConfigs;

        public YCSetP2PConfigs(int appId, long streamId, Map<Integer, String> configs) {
            mAppId = appId;
            mStreamId = streamId;
            mConfigs = configs;
        }

        public int getMethodId() {
            return SET_P2P_CONFIGS;
        }

        public Map<Integer, String> getConfigs() {
            return mConfigs;
        }

        public int getAppId() {
            return mAppId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * JSON config string for an app and stream. It reports isAsync false, and the constructor
     * takes the JSON before the stream id.
     */
    public static class YCSetJsonConfigs implements YCMethodRequest {
        private final String TAG = "SetJsonConfigs";
        private int mAppId;
        private long mStreamId;
        private String mJsonConfigs;

        public YCSetJsonConfigs(int appId, String jsonconfigs, long streamId) {
            mAppId = appId;
            mJsonConfigs = jsonconfigs;
            mStreamId = streamId;
        }

        public int getMethodId() {
            return SET_JSON_CONFIGS;
        }

        public String getJsonConfigs() {
            return mJsonConfigs;
        }

        public int getAppId() {
            return mAppId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Publisher config map for an app and stream; the same shape as YCSetP2PConfigs but with
     * Integer values, and asynchronous.
     */
    public static class YCSetPublisherConfigs implements YCMethodRequest {
        private final String TAG = "SetPublisherConfigs";
        private int mAppId;
        private long mStreamId;
        private Map<Integer, Integer> mConfigs;

        public YCSetPublisherConfigs(int appId, long streamId, Map<Integer, Integer> configs) {
            mAppId = appId;
            mStreamId = streamId;
            mConfigs = configs;
        }

        public int getMethodId() {
            return SET_PUBLISHER_CONFIGS;
        }

        public Map<Integer, Integer> getConfigs() {
            return mConfigs;
        }

        public int getAppId() {
            return mAppId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries one SIM card type string. getTag returns a string that differs from the class name.
     */
    public static class YCSetMonitorParams implements YCMethodRequest {
        private String simCardType;

        public YCSetMonitorParams(String simcardtype) {
            this.simCardType = simcardtype;
        }

        @Override
        public int getMethodId() {
            return SET_MONITOR_PARAMS;
        }

        @Override
        public String getTag() {
            return "YCSetFreedataProduct";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public String getSimCardType() {
            return simCardType;
        }
    }

    /**
     * Sets an app publish id held as a long.
     */
    public static class YCSetAppPublishId implements YCMethodRequest {
        private final String TAG = "SetAppPublishId";
        private long mPublishid;

        public YCSetAppPublishId(long publishId) {
            mPublishid = publishId;
        }

        public long getPublishId() {
            return mPublishid;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SET_APP_PUBLISH_ID;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Updates the auto bitrate streams for a stream id. The fields have package access and no
     * getters, and the map is kept by reference.
     */
    public static class YCUpdateAutoBitrateStreams implements YCMethodRequest {
        long streamId;
        Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> streams;

        public YCUpdateAutoBitrateStreams(long streamId, Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> streams) {
            this.streamId = streamId;
            this.streams = streams;
        }

        @Override
        public String getTag() {
            return "UpdateAutoBitrateStreams";
        }

        @Override
        public int getMethodId() {
            return UPDATE_AUTO_BITRATE_STREAMS;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Requests an RTMP reconnection for a stream and URL; the fields have package access, and the
     * getters read them.
     */
    public static class YCRtmpReconnection implements YCMethodRequest {
        long streamId;
        byte[] url;

        public YCRtmpReconnection(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "YCRtmpReconnection";
        }

        public byte[] getUrl() {
            return url;
        }

        @Override
        public int getMethodId() {
            return SEND_RTMP_RECONNECTION;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * RTMP flow control policy for a stream. The constructor takes the stream id first, the
     * reverse of the field order.
     */
    public static class YCRtmpFlowControlPolicy implements YCMethodRequest {
        int policy;
        long streamId;

        public YCRtmpFlowControlPolicy(long streamId, int policy) {
            this.policy = policy;
            this.streamId = streamId;
        }

        public int getPolicy() {
            return policy;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "YCRtmpFlowControlPolicy";
        }

        @Override
        public int getMethodId() {
            return SET_RTMP_POLICY;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Forces a key frame on one stream; the id is a public final field with no getter.
     */
    public static class YCForceKeyFrame implements YCMethodRequest {
        private final String TAG = "ForceKeyFrame";
        public final long mStreamId;

        public YCForceKeyFrame(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return FORCE_KEY_FRAME;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Pushes a GL texture frame: texture id, size, rotation, timestamp, a float transform matrix
     * and extra bytes. It reports isAsync false; the matrix and extra arrays are the caller's own,
     * and nothing checks the matrix length.
     */
    public static class YCPushVideoTexture implements YCMethodRequest {
        private final String TAG = "PushVideoTexture";
        long streamId;
        int textureId;
        int width;
        int height;
        int rotation;
        long timestamp;
        float[] matrix;
        byte[] extraData;

        public YCPushVideoTexture(long streamId, int textureId, int width, int height, int rotation, long timestamp,
                                  float[] matrix, byte[] extraData) {
            this.streamId = streamId;
            this.textureId = textureId;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.timestamp = timestamp;
            this.matrix = matrix;
            this.extraData = extraData;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return PUSH_VIDEO_TEXTURE;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Synchronous VOD parameter query. getParamType returns the enum ordinal, and param holds 0
     * until setParam stores a value.
     */
    public static class YCVodGetParams implements YCMethodRequest {
        private long param;
        private int methodId = GET_VOD_PARAMS;
        private long streamId;
        private ParamsType paramType;
        private byte[] url;

        /**
         * Declaration order defines the ints: E_VOD_GET_TOTAL_TIME gives 2 and
         * E_VOD_GET_PLAYED_TIME gives 3. Inserting a constant would shift every later value.
         */
        public enum ParamsType {
            E_VOD_GET_UNKNOWN,
            E_VOD_GET_PLAYER_STATE,
            E_VOD_GET_TOTAL_TIME,
            E_VOD_GET_PLAYED_TIME
        }

        public YCVodGetParams(long streamId, ParamsType paramType, byte[] url) {
            this.streamId = streamId;
            this.paramType = paramType;
            this.url = url;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getParam() {
            return param;
        }

        public int getParamType() {
            return paramType.ordinal();
        }

        public long getStreamId() {
            return streamId;
        }

        public String getTag() {
            return "YCVodGetParams";
        }

        public byte[] getUrl() {
            return url;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public void setParam(long param) {
            this.param = param;
        }

        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Upload test with publish-like settings and an Integer map of parameters. Several fields are
     * public final, while streamId is public and mutable.
     */
    public static class YCStartUploadTest implements YCMethodRequest {
        private int methodId = START_UPLOAD_TEST;
        private long sid;
        private int codeRate;
        private boolean pureAudio;
        private boolean is265;
        private boolean isOpus;
        public final long seqId;
        public final byte[] streamName;
        public final byte[] extParam;
        private int clientType;
        public long streamId;
        public final byte[] appSysName;
        public final Map<Integer, Integer> param;

        /**
         * Twelve arguments; the three booleans pureAudio, is265 and isOpus sit together in that
         * order, and swapping them compiles.
         */
        public YCStartUploadTest(long sid, int codeRate, boolean pureAudio, boolean is265, boolean isOpus, long seqId,
                                 byte[] streamName, byte[] extParam, int clientType, long streamId, byte[] appSysName,
                                 Map<Integer, Integer> param) {
            this.sid = sid;
            this.codeRate = codeRate;
            this.pureAudio = pureAudio;
            this.is265 = is265;
            this.isOpus = isOpus;
            this.seqId = seqId;
            this.streamName = streamName;
            this.extParam = extParam;
            this.clientType = clientType;
            this.streamId = streamId;
            this.appSysName = appSysName;
            this.param = param;
        }

        public byte[] getAppSysName() {
            return appSysName;
        }

        public int getClientType() {
            return clientType;
        }

        public int getCodeRate() {
            return codeRate;
        }

        public byte[] getExtParam() {
            return extParam;
        }

        public boolean getIs265() {
            return is265;
        }

        public int getMethodId() {
            return methodId;
        }

        public Map<Integer, Integer> getParam() {
            return param;
        }

        public boolean getPureAudio() {
            return pureAudio;
        }

        public long getSeqId() {
            return seqId;
        }

        public long getSid() {
            return sid;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getStreamName() {
            return streamName;
        }

        public String getTag() {
            return "YCStartUploadTest";
        }

        public boolean isOpus() {
            return isOpus;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Publish start with codec switches, names, URL, path, push type and expected IP. streamId,
     * pushType and expectIp are public and mutable; the byte arrays are public final references.
     */
    public static class YCStartPublish implements YCMethodRequest {
        private int methodId = START_PUBLISH;
        private long sid;
        private int codeRate;
        private boolean pureAudio;
        private boolean is265;
        private boolean isOpus;
        public final long seqId;
        public final byte[] streamName;
        public final byte[] extParam;
        private int clientType;
        public long streamId;
        public final byte[] appSysName;
        public final byte[] path;
        public final byte[] url;
        public int pushType;
        public int expectIp;

        /**
         * Note that url comes before path here, while the field declarations list path first; both
         * are byte[], so a swap compiles.
         */
        public YCStartPublish(long sid, int codeRate, boolean pureAudio, boolean is265, boolean isOpus, long seqId,
                              byte[] streamName, byte[] extParam, int clientType, long streamId, byte[] appSysName,
                              byte[] url, byte[] path, int pushType, int expectIp) {
            this.sid = sid;
            this.codeRate = codeRate;
            this.pureAudio = pureAudio;
            this.is265 = is265;
            this.isOpus = isOpus;
            this.seqId = seqId;
            this.streamName = streamName;
            this.extParam = extParam;
            this.clientType = clientType;
            this.streamId = streamId;
            this.appSysName = appSysName;
            this.path = path;
            this.url = url;
            this.pushType = pushType;
            this.expectIp = expectIp;
        }

        public byte[] getAppSysName() {
            return appSysName;
        }

        public int getClientType() {
            return clientType;
        }

        public int getCodeRate() {
            return codeRate;
        }

        public int getExpectIp() {
            return expectIp;
        }

        public byte[] getExtParam() {
            return extParam;
        }

        public boolean getIs265() {
            return is265;
        }

        public int getMethodId() {
            return methodId;
        }

        public byte[] getPath() {
            return path;
        }

        public boolean getPureAudio() {
            return pureAudio;
        }

        public int getPushType() {
            return pushType;
        }

        public long getSeqId() {
            return seqId;
        }

        public long getSid() {
            return sid;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getStreamName() {
            return streamName;
        }

        public String getTag() {
            return "YCStartPublish";
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isOpus() {
            return isOpus;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Local stream start with an IP string, an array of UDP ports, a stream name and a stream id.
     * The port array is the caller's own, not a copy.
     */
    public static class YCStartLocalHuyaStream implements YCMethodRequest {
        private String ip;
        private int[] udpPorts;
        private String streamName;
        long streamId;

        public YCStartLocalHuyaStream(String ip, int[] udpPorts, String streamName, long streamId) {
            this.ip = ip;
            this.udpPorts = udpPorts;
            this.streamName = streamName;
            this.streamId = streamId;
        }

        public String getIp() {
            return ip;
        }

        public long getStreamId() {
            return streamId;
        }

        public String getStreamName() {
            return streamName;
        }

        public String getTag() {
            return "YCStartLocalHuyaStream";
        }

        public int[] getUdpPorts() {
            return udpPorts;
        }

        public int getMethodId() {
            return START_LOCAL_HUYA_STREAM;
        }

        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stream start with type, presenter uid, sid, flv id, URL, code rate, IP list, p2p map, stream
     * id, auto bitrate, game id, HLS ABR and low latency flags, pull reason, bitrate list and VOD
     * TS info. methodId can be replaced through setMethodId.
     */
    public static class YCStartStream implements YCMethodRequest {
        private int methodId = START_STREAM;
        private int streamType;
        private long presenterUid;
        private long sid;
        private int flvId;
        private byte[] url;
        private int coderate;
        private List<String> flvIpList;
        private Map<String, String> p2pMap;
        private long streamId;
        private int autoBitrate;
        private int gameId;
        private int isHlsAbr;
        private int isLowLatency;
        private Vector<Integer> bitRateList;
        private HyVodPlayerTsInfo vodPlayerTsInfo;
        private HYConstant.PULL_STREAM_REASON pullStreamReason;

        /**
         * Fifteen-argument form without gameId, which is set to 0.
         */
        public YCStartStream(int streamType, long presenterUid, long sid, int flvId, byte[] url, int coderate,
                             List<String> flvIpList, Map<String, String> p2pMap, long streamId, int autoBitrate,
                             int isHlsAbr, int isLowLatency, HYConstant.PULL_STREAM_REASON pullStreamReason,
                             Vector<Integer> bitRateList, HyVodPlayerTsInfo vodPlayerTsInfo) {
            this.streamType = streamType;
            this.presenterUid = presenterUid;
            this.sid = sid;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowLatency;
            this.bitRateList = bitRateList;
            this.gameId = 0;
            this.vodPlayerTsInfo = vodPlayerTsInfo;
            this.pullStreamReason = pullStreamReason;
        }

        /**
         * Sixteen-argument form; gameId sits between autoBitrate and isHlsAbr, and the differing
         * arity is what selects between the two overloads.
         */
        public YCStartStream(int streamType, long presenterUid, long sid, int flvId, byte[] url, int coderate,
                             List<String> flvIpList, Map<String, String> p2pMap, long streamId, int autoBitrate,
                             int gameId, int isHlsAbr, int isLowLatency,
                             HYConstant.PULL_STREAM_REASON pullStreamReason, Vector<Integer> bitRateList,
                             HyVodPlayerTsInfo vodPlayerTsInfo) {
            this.streamType = streamType;
            this.presenterUid = presenterUid;
            this.sid = sid;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
            this.gameId = gameId;
            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowLatency;
            this.bitRateList = bitRateList;
            this.vodPlayerTsInfo = vodPlayerTsInfo;
            this.pullStreamReason = pullStreamReason;
        }

        public int getAutoBitrate() {
            return autoBitrate;
        }

        public Vector<Integer> getBitRateList() {
            return bitRateList;
        }

        public int getCoderate() {
            return coderate;
        }

        public int getFlvId() {
            return flvId;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public int getGameId() {
            return gameId;
        }

        public int getIsHlsAbr() {
            return isHlsAbr;
        }

        public int getIsLowLatency() {
            return isLowLatency;
        }

        public int getMethodId() {
            return methodId;
        }

        public Map<String, String> getP2pMap() {
            return p2pMap;
        }

        public long getPresenterUid() {
            return presenterUid;
        }

        public HYConstant.PULL_STREAM_REASON getPullStreamReason() {
            return pullStreamReason;
        }

        public long getSid() {
            return sid;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getStreamType() {
            return streamType;
        }

        public String getTag() {
            return "YCStartStream";
        }

        public byte[] getUrl() {
            return url;
        }

        public HyVodPlayerTsInfo getVodPlayerTsInfo() {
            return vodPlayerTsInfo;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Leaves a live room identified only by a session id.
     */
    public static class YCLeaveLiveRoom implements YCMethodRequest {
        private long sessionId;

        public YCLeaveLiveRoom(long sessionId) {
            this.sessionId = sessionId;
        }

        public long getSessionId() {
            return sessionId;
        }

        @Override
        public String getTag() {
            return "YCLeaveLiveRoom";
        }

        @Override
        public int getMethodId() {
            return LEAVE_LIVE_ROOM;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Joins a live room with a session id, a room id and a join time, all longs taken in that
     * order.
     */
    public static class YCJoinLiveRoom implements YCMethodRequest {
        private long sessionId;
        private long roomId;
        private long joinRoomTime;

        public YCJoinLiveRoom(long sessionId, long roomId, long joinRoomTime) {
            this.sessionId = sessionId;
            this.roomId = roomId;
            this.joinRoomTime = joinRoomTime;
        }

        public long getJoinRoomTime() {
            return joinRoomTime;
        }

        public long getRoomId() {
            return roomId;
        }

        public long getSessionId() {
            return sessionId;
        }

        @Override
        public String getTag() {
            return "YCJoinLiveRoom";
        }

        @Override
        public int getMethodId() {
            return JOIN_LIVE_ROOM;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stops playback audio recording; no fields.
     */
    public static class YCStopPlaybackAudioRecord implements YCMethodRequest {
        @Override
        public String getTag() {
            return "YCStopPlaybackAudioRecord";
        }

        @Override
        public int getMethodId() {
            return STOP_PLAYBACK_AUDIO_RECORD;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Starts playback audio recording; no fields, the counterpart of the stop request above.
     */
    public static class YCStartPlaybackAudioRecord implements YCMethodRequest {
        @Override
        public String getTag() {
            return "YCStartPlaybackAudioRecord";
        }

        @Override
        public int getMethodId() {
            return START_PLAYBACK_AUDIO_RECORD;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Pushes outer audio with a sample rate, channel count and enable flag. length is stored apart
     * from data, and nothing checks it against data.length.
     */
    public static class YCPushOuterAudioData implements YCMethodRequest {
        private byte[] data;
        private int length;
        private int sampleRate;
        private int channel;
        private int enable;

        public YCPushOuterAudioData(byte[] data, int length, int sampleRate, int channel, int enable) {
            this.data = data;
            this.length = length;
            this.sampleRate = sampleRate;
            this.channel = channel;
            this.enable = enable;
        }

        public byte[] getAudioData() {
            return data;
        }

        public int getChannel() {
            return channel;
        }

        public int getEnable() {
            return enable;
        }

        public int getLength() {
            return length;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        @Override
        public String getTag() {
            return "PushOuterAudioData";
        }

        @Override
        public int getMethodId() {
            return PUSH_OUTER_AUDIO_DATA;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Pushes PCM audio for a stream. It reports isAsync false, while YCPushEncodedAudioData
     * reports true. iDataLen is stored as passed, not derived from the array.
     */
    public static class YCPushPcmAudioData implements YCMethodRequest {
        public final long streamId;
        private byte[] data;
        private int iDataLen;
        private int pathNum;
        private int timeStamp;
        private int denoiseEnable;
        private int durationInMs;

        public YCPushPcmAudioData(long streamId, byte[] data, int iDataLen, int pathNum, int timeStamp,
                                  int denoiseEnable, int durationInMs) {
            this.streamId = streamId;
            this.data = data;
            this.iDataLen = iDataLen;
            this.pathNum = pathNum;
            this.timeStamp = timeStamp;
            this.denoiseEnable = denoiseEnable;
            this.durationInMs = durationInMs;
        }

        public byte[] getAudioData() {
            return data;
        }

        public int getDataLen() {
            return iDataLen;
        }

        public int getDenoiseEnable() {
            return denoiseEnable;
        }

        public int getDurationInMs() {
            return durationInMs;
        }

        public int getPathNum() {
            return pathNum;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "PushPcmAudioData";
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        @Override
        public int getMethodId() {
            return PUSH_PCM_AUDIO_DATA;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Pushes encoded audio with a raw codec id; the id is not checked against the AudioEncodeType
     * values.
     */
    public static class YCPushEncodedAudioData implements YCMethodRequest {
        public final long streamId;
        private byte[] data;
        private int iDataLen;
        private int iRawCodecId;
        private int timeStamp;

        public YCPushEncodedAudioData(long streamId, byte[] data, int iDataLen, int iRawCodecId, int timeStamp) {
            this.streamId = streamId;
            this.data = data;
            this.iDataLen = iDataLen;
            this.iRawCodecId = iRawCodecId;
            this.timeStamp = timeStamp;
        }

        public byte[] getAudioData() {
            return data;
        }

        public int getDataLen() {
            return iDataLen;
        }

        public int getRawCodecId() {
            return iRawCodecId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "PushEncodedAudioData";
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        @Override
        public int getMethodId() {
            return PUSH_ENCODED_AUDIO_DATA;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stops encoded audio live for a stream; the id is public final and also readable through the
     * getter.
     */
    public static class YCStopEncodedAudioLive implements YCMethodRequest {
        public final long streamId;

        public YCStopEncodedAudioLive(long streamId) {
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "StopEncodedAudioLive";
        }

        @Override
        public int getMethodId() {
            return STOP_ENCODED_AUDIO_LIVE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Starts encoded audio live with channels, sample rate and encode quality, all stored
     * unchecked.
     */
    public static class YCStartEncodedAudioLive implements YCMethodRequest {
        public final long streamId;
        private int channels;
        private int sampleRate;
        private int encodeQuality;

        public YCStartEncodedAudioLive(long streamId, int channels, int sampleRate, int encodeQuality) {
            this.streamId = streamId;
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.encodeQuality = encodeQuality;
        }

        public int getChannels() {
            return channels;
        }

        public int getEncodeQuality() {
            return encodeQuality;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "StartEncodedAudioLive";
        }

        @Override
        public int getMethodId() {
            return START_ENCODED_AUDIO_LIVE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Pushes one encoded video frame with pts, dts, a frame type, an encode type and a TS info
     * map. The constructor does not check frameType or encodeType against the FrameType and
     * VideoEncodeType constants in this class, and len is stored apart from data.length.
     */
    public static class YCPushEncodedVideoData implements YCMethodRequest {
        public final long streamId;
        private byte[] data;
        private int len;
        private int pts;
        private int dts;
        private int frameType;
        private int encodeType;
        private Map<Integer, Integer> arrTsInfo;

        public YCPushEncodedVideoData(long streamId, byte[] data, int len, int pts, int dts, int frameType,
                                      int encodeType, Map<Integer, Integer> arrTsInfo) {
            this.streamId = streamId;
            this.data = data;
            this.len = len;
            this.pts = pts;
            this.dts = dts;
            this.frameType = frameType;
            this.encodeType = encodeType;
            this.arrTsInfo = arrTsInfo;
        }

        public Map<Integer, Integer> getArrTsInfo() {
            return arrTsInfo;
        }

        public int getDataLen() {
            return len;
        }

        public int getDts() {
            return dts;
        }

        public int getEncodeType() {
            return encodeType;
        }

        public int getFrameType() {
            return frameType;
        }

        public int getPts() {
            return pts;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "PushEncodedVideoData";
        }

        public byte[] getVideoData() {
            return data;
        }

        @Override
        public int getMethodId() {
            return PUSH_ENCODED_VIDEO_DATA;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stops encoded video live for a stream and app; the constructor takes the stream id first.
     */
    public static class YCStopEncodedVideoLive implements YCMethodRequest {
        private int appid;
        public final long streamId;

        public YCStopEncodedVideoLive(long streamId, int appid) {
            this.appid = appid;
            this.streamId = streamId;
        }

        public int getAppid() {
            return appid;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "StopEncodedVideoLive";
        }

        @Override
        public int getMethodId() {
            return STOP_ENCODED_VIDEO_LIVE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Starts encoded video live with encode type, size, frame rate and bitrate, all stored
     * unchecked.
     */
    public static class YCStartEncodedVideoLive implements YCMethodRequest {
        private int appid;
        private int encodeType;
        private int videoWidth;
        private int videoHeight;
        private int frameRate;
        private int bitrate;
        public final long streamId;

        public YCStartEncodedVideoLive(long streamId, int appid, int encodeType, int videoWidth, int videoHeight,
                                       int frameRate, int bitrate) {
            this.appid = appid;
            this.encodeType = encodeType;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.frameRate = frameRate;
            this.bitrate = bitrate;
            this.streamId = streamId;
        }

        public int getAppid() {
            return appid;
        }

        public int getBitrate() {
            return bitrate;
        }

        public int getEncodeType() {
            return encodeType;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "StartEncodedVideoLive";
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        @Override
        public int getMethodId() {
            return START_ENCODED_VIDEO_LIVE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Audio codec ids. Each non-zero value is a distinct power of two from 1 to 1024, so each
     * occupies a single bit; 0 is the unknown value.
     */
    public static class AudioEncodeType {
        public static final int kAudioCodecUnknown = 0;
        public static final int kAudioCodecSpeex = 1;
        public static final int kAudioCodecAMRWB = 2;
        public static final int kAudioCodecSilk = 4;
        public static final int kAudioCodecMP3 = 8;
        public static final int kAudioCodecAAC = 16;
        public static final int kAudioCodecPCM = 32;
        public static final int kAudioCodecAACHIGH = 64;
        public static final int kAudioCodecOPUS = 128;
        public static final int kAudioCodecEldAAC = 256;
        public static final int kAudioCodecHwAAC = 512;
        public static final int kAudioCodecFLAC = 1024;
    }

    /**
     * Video encode type ids: 0 and 1 for the two codecs, and 255 for raw.
     */
    public static class VideoEncodeType {
        public static final int h264 = 0;
        public static final int h265 = 1;
        public static final int raw = 255;
    }

    /**
     * Frame type ids. The values run 0 to 8, then 100 to 102 for frame node formats, and 255 for
     * unknown; the gaps are part of the numbering and not filled.
     */
    public static class FrameType {
        public static final int kVideoIFrame = 0;
        public static final int kVideoPFrame = 1;
        public static final int kVideoBFrame = 2;
        public static final int kVideoPFrameSEI = 3;
        public static final int kVideoIDRFrame = 4;
        public static final int kVideoSPSFrame = 5;
        public static final int kVideoPPSFrame = 6;
        public static final int kVideoHeaderFrame = 7;
        public static final int kVideoEncodedDataFrame = 8;
        public static final int kVideoFrameNodeYV12 = 100;
        public static final int kVideoFrameNodeNV12 = 101;
        public static final int kVideoFrameNodeNV21 = 102;
        public static final int kVideoUnknowFrame = 255;
    }

    /**
     * Mutes audio by uid with an int enable; its method id is SWITCH_VOICE_BY_UID.
     */
    public static class YCMuteAudioByUid implements YCMethodRequest {
        private long mUid;
        private int mEnable;

        public YCMuteAudioByUid(long uid, int enable) {
            mUid = uid;
            mEnable = enable;
        }

        public int getEnable() {
            return mEnable;
        }

        @Override
        public String getTag() {
            return "YCMuteAudioByUid";
        }

        public long getUid() {
            return mUid;
        }

        @Override
        public int getMethodId() {
            return SWITCH_VOICE_BY_UID;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Extra metadata as a map of Byte keys to Integer values, kept by reference.
     */
    public static class YCSetExtraMetaData implements YCMethodRequest {
        private Map<Byte, Integer> mMetaDatas;

        public YCSetExtraMetaData(Map<Byte, Integer> metaDatas) {
            mMetaDatas = metaDatas;
        }

        public Map<Byte, Integer> getMetaDatas() {
            return mMetaDatas;
        }

        @Override
        public String getTag() {
            return "YCSetExtraMetaData";
        }

        @Override
        public int getMethodId() {
            return SET_EXTTRA_META_DATA;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Changes the video code rate to an int, stored unchecked.
     */
    public static class YCChangeVideoCodeRate implements YCMethodRequest {
        private int mCodeRate;

        public YCChangeVideoCodeRate(int codeRate) {
            mCodeRate = codeRate;
        }

        public int getCodeRate() {
            return mCodeRate;
        }

        @Override
        public String getTag() {
            return "YCChangeVideoCodeRate";
        }

        @Override
        public int getMethodId() {
            return CHANGE_VIDEO_CODE_RATE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Switches the camera to a type int, using the same kind of value as YCStartCamera but
     * asynchronously.
     */
    public static class YCSwitchCamera implements YCMethodRequest {
        private final String TAG = "SwitchCamera";
        private int mCameraType;

        public YCSwitchCamera(int cameraType) {
            mCameraType = cameraType;
        }

        public int getCameraType() {
            return mCameraType;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return SWITCH_CAMERA;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Turns the torch on or off. mOn has package access and is not final, so package code can
     * change it before getTorchMode reads it.
     */
    public static class YCChangeTorchMode implements YCMethodRequest {
        private final String TAG = "ChangeTorchMode";
        boolean mOn;

        public YCChangeTorchMode(boolean on) {
            mOn = on;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public boolean getTorchMode() {
            return mOn;
        }

        @Override
        public int getMethodId() {
            return CHANGE_TORCH_MODE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Synchronous fps query with no fields and no result holder; it carries only its id, tag and
     * flag.
     */
    public static class YCGetFps implements YCMethodRequest {
        private final String TAG = "GetFps";

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return GET_FPS;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Synchronous bitrate query, field-free like YCGetFps.
     */
    public static class YCGetBitrate implements YCMethodRequest {
        private final String TAG = "GetBitrate";

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return GET_BITRATE;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Pauses encoding; synchronous and field-free.
     */
    public static class YCPauseEncode implements YCMethodRequest {
        private final String TAG = "PauseEncode";

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return PAUSE_ENCODE;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Resumes encoding; synchronous. Its tag string differs from the class name.
     */
    public static class YCResumeEncode implements YCMethodRequest {
        private final String TAG = "StartEncode";

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return RESUME_ENCODE;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Stops the camera. It reports isAsync true, while YCStartCamera reports false.
     */
    public static class YCStopCamera implements YCMethodRequest {
        private final String TAG = "StopCamera";

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return STOP_CAMERA;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Removes an Sp video view reference; synchronous, like YCRemoveVideoView.
     */
    public static class YCRemoveSpVideoView implements YCMethodRequest {
        private final String TAG = "RemoveSpVideoView";
        private final YCSpVideoView mVideoView;

        public YCRemoveSpVideoView(YCSpVideoView view) {
            mVideoView = view;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public YCSpVideoView getView() {
            return mVideoView;
        }

        @Override
        public int getMethodId() {
            return REMOVE_SP_VIDEO_VIEW;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Adds an Sp video view reference; synchronous, with the view final and unchecked.
     */
    public static class YCAddSpVideoView implements YCMethodRequest {
        private final String TAG = "AddSpVideoView";
        private final YCSpVideoView mVideoView;

        public YCAddSpVideoView(YCSpVideoView view) {
            mVideoView = view;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public YCSpVideoView getView() {
            return mVideoView;
        }

        @Override
        public int getMethodId() {
            return ADD_SP_VIDEO_VIEW;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Mutes or unmutes audio with one boolean, without a stream or uid.
     */
    public static class YCMuteAudio implements YCMethodRequest {
        private final String TAG = "MuteAudio";
        private boolean mEnable;

        public YCMuteAudio(boolean enable) {
            mEnable = enable;
        }

        public boolean getEnable() {
            return mEnable;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return MUTE_AUDIO;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Logout with no arguments.
     */
    public static class YCLogout implements YCMethodRequest {
        private final String TAG = "Logout";

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return LOGOUT;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Login with app id, sid, uid, WAN IP and ISP, area type, token, group id and sponsor uid.
     * Most fields have setters, so the values can change after construction; group id and sponsor
     * uid cannot.
     */
    public static class YCLogin implements YCMethodRequest {
        private final String TAG = "Login";
        private int mAppid;
        private long mSid;
        private long mUid;
        private int mWanIp;
        private int mWanIsp;
        private int mAreaType;
        private byte[] mToken;
        private long mGroupId;
        private long mSponsorUid;

        /**
         * Nine arguments; sid, uid, groupId and sponsorUid are all longs, so swapping any two of
         * them compiles.
         */
        public YCLogin(int appid, long sid, long uid, int wanIp, int wanIsp, int areaType, byte[] token,
                       long groupId, long sponsorUid) {
            mAppid = appid;
            mSid = sid;
            mUid = uid;
            mWanIp = wanIp;
            mWanIsp = wanIsp;
            mAreaType = areaType;
            mToken = token;
            mGroupId = groupId;
            mSponsorUid = sponsorUid;
        }

        public int getAppid() {
            return mAppid;
        }

        public int getAreaType() {
            return mAreaType;
        }

        public long getGroupId() {
            return mGroupId;
        }

        public long getSid() {
            return mSid;
        }

        public long getSponsorUid() {
            return mSponsorUid;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public byte[] getToken() {
            return mToken;
        }

        public long getUid() {
            return mUid;
        }

        public int getWanIp() {
            return mWanIp;
        }

        public int getWanIsp() {
            return mWanIsp;
        }

        public void setAppid(int mAppid) {
            this.mAppid = mAppid;
        }

        public void setAreaType(int mAreaType) {
            this.mAreaType = mAreaType;
        }

        /**
         * Takes an int and widens it into the long field, so only values within int range can be
         * set this way.
         */
        public void setSid(int sid) {
            mSid = sid;
        }

        public void setToken(byte[] mToken) {
            this.mToken = mToken;
        }

        public void setUid(long mUid) {
            this.mUid = mUid;
        }

        public void setWanIp(int mWanIp) {
            this.mWanIp = mWanIp;
        }

        public void setWanIsp(int mWanIsp) {
            this.mWanIsp = mWanIsp;
        }

        @Override
        public int getMethodId() {
            return LOGIN;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Leaves the anchor role for an app, stream, stream name and push type. The fields are public
     * and mutable, and getStreaName returns streamName.
     */
    public static class YCLeaveAnchorRole implements YCMethodRequest {
        private final String TAG = "YCLeaveAnchorRole";
        public int appid;
        public long streamId;
        public String streamName;
        public int pushType;

        public YCLeaveAnchorRole(int appid, long streamId, String streamName, int pushType) {
            this.appid = appid;
            this.streamId = streamId;
            this.streamName = streamName;
            this.pushType = pushType;
        }

        public int getAppid() {
            return appid;
        }

        public int getPushType() {
            return pushType;
        }

        public String getStreaName() {
            return streamName;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public int getMethodId() {
            return LEAVE_ANCHOR_ROLE;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Tells whether the app moved to the background (true) or back from it (false).
     */
    public static class YCAppBackgroud implements YCMethodRequest {
        private final String TAG = "AppBackgroud";
        private boolean mToBackground;

        public YCAppBackgroud(boolean toBackground) {
            mToBackground = toBackground;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        public boolean getToBackground() {
            return mToBackground;
        }

        @Override
        public int getMethodId() {
            return APP_BACKGROUD;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Updates the token bytes and a token type. Its id is UPDATETOKEN, 5, not the separately
     * declared UPDATE_TOKEN, 3.
     */
    public static class YCUpdateToken implements YCMethodRequest {
        private final String TAG = "UpdateToken";
        private byte[] mToken;
        private int mTokenType;

        public YCUpdateToken(byte[] token, int tokenType) {
            mToken = token;
            mTokenType = tokenType;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        /**
         * Returns the stored array itself, so a caller that writes into it changes the token this
         * request carries.
         */
        public byte[] getToken() {
            return mToken;
        }

        public int getTokenType() {
            return mTokenType;
        }

        public void setTokenType(int mTokenType) {
            this.mTokenType = mTokenType;
        }

        @Override
        public int getMethodId() {
            return UPDATETOKEN;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public void setToken() {}
    }

    /**
     * Contract shared by every request: getMethodId, getTag and isAsync, plus the table of method
     * ids that implementing classes inherit as constants.
     */
    public interface YCMethodRequest {
        /**
         * The ids are listed alphabetically, not numerically, and their values are distinct; a new
         * request needs a value not already used here.
         */
        int ADD_SP_VIDEO_VIEW = 214;
        int ADD_VIDEO_VIEW = 208;
        int APP_BACKGROUD = 6;
        int AUDIO_DIAGNOSE = 107;
        int CHANGE_APPID = 662;
        int CHANGE_TORCH_MODE = 213;
        int CHANGE_VIDEO_CODE_RATE = 212;
        int CLOSE_MIC = 102;
        int CLOUDSTREAM_TASK_MODIFY = 302;
        int CLOUDSTREAM_TASK_MODIFY_COMMON = 303;
        int DELETE_DOWNLOAD = 312;
        int DOWNLOAD_GET_PROGRESS = 314;
        int DOWNLOAD_GET_STATE = 313;
        int EXTRA_ANCHOR_BROAD_CAST_DATA = 227;
        int FORCE_KEY_FRAME = 264;
        int GET_AUTO_STATICS_DATA = 273;
        int GET_BITRATE = 216;
        int GET_CAPACITIES = 355;
        int GET_FPS = 217;
        int GET_MEDIA_PROXY = 326;
        int GET_PLAY_CODE_RATE = 317;
        int GET_RECORD_PARAMS = 322;
        int GET_VIDEO_RENDER_PTS = 257;
        int GET_VOD_PARAMS = 248;
        int GET_VOD_PLAYER_INFO = 500;
        int GET_VOD_SEEK = 249;
        int GET_VOD_UPDATE_URL = 275;
        int INIT_DOWNLOAD = 309;
        int JOIN_GROUP = 600;
        int JOIN_LIVE_ROOM = 232;
        int LEAVE_ANCHOR_ROLE = 14;
        int LEAVE_LIVE_ROOM = 233;
        int LEAVE_MEDIA_PROXY = 327;
        int LEAVE_STREAM = 229;
        int LOGIN = 1;
        int LOGOUT = 2;
        int LOUDSPEAKER_STATUS = 104;
        int MUTE_ALL_USER = 329;
        int MUTE_AUDIO = 103;
        int MUTE_AUDIO_FRAMES = 278;
        int MUTE_SPECIFIC_USER = 328;
        int NOTIFY_RENDER_START = 704;
        int OPEN_AUDIO_UPLOAD_CHANNEL = 330;
        int OPEN_MIC = 101;
        int PASUE_DOWNLOAD = 311;
        int PAUSE_ENCODE = 218;
        int PAUSE_STREAM = 247;
        int PUSH_ENCODED_AUDIO_DATA = 110;
        int PUSH_ENCODED_VIDEO_DATA = 223;
        int PUSH_OUTER_AUDIO_DATA = 112;
        int PUSH_PCM_AUDIO_DATA = 111;
        int PUSH_RAWVIDEO_DATA = 263;
        int PUSH_RGBAVIDEO_DATA = 274;
        int PUSH_VIDEO_TEXTURE = 265;
        int QUIT_GROUP = 661;
        int REMOVE_SP_VIDEO_VIEW = 215;
        int REMOVE_STREAM_CONFIGS = 707;
        int REMOVE_VIDEO_VIEW = 209;
        int REPORT_CONFIG_INFO = 22;
        int REPORT_DOWNLOAD_MEASURE = 514;
        int REPORT_SIGNAL_STREAM_STAT = 277;
        int RESET_HTTP_DNS_IPS = 271;
        int RESTART_XP2P_STREAM = 703;
        int RESUME_ENCODE = 219;
        int SEND_CHAT_TEXT = 301;
        int SEND_RTMP_RECONNECTION = 319;
        int SEND_STRUCTURED_MSG = 402;
        int SET_AEC = 117;
        int SET_AEC_TYPE = 120;
        int SET_AIMODEL_PATH = 510;
        int SET_AIMODEL_PATH_EX = 511;
        int SET_AIPLCMODEL_PATH = 512;
        int SET_AIPLCMODEL_PATH_EX = 513;
        int SET_APP_PUBLISH_ID = 352;
        int SET_AP_STATE = 11;
        int SET_AUDIO_DECODED_DATA_BACK = 710;
        int SET_AUDIO_LEVEL = 121;
        int SET_CONFIGS = 4;
        int SET_EXTTRA_META_DATA = 220;
        int SET_FLV_PARAM = 228;
        int SET_HARD_DECODER_STATUS = 230;
        int SET_JSON_CONFIGS = 21;
        int SET_LIVEPLAYER_AUDIO_LEVEL = 279;
        int SET_LOCAL_ANONYMOUS_UID = 705;
        int SET_MONITOR_PARAMS = 253;
        int SET_ON_BUSINESS_BENGI = 20;
        int SET_ON_UI_BENGI = 16;
        int SET_P2P_CONFIGS = 13;
        int SET_PLAYBACK_MODE = 250;
        int SET_PLAY_CODE_RATE = 316;
        int SET_PUBLISHER_CONFIGS = 308;
        int SET_REALTIME_CACHE_PATH = 315;
        int SET_RECORDER_CONFIGS = 18;
        int SET_RTMP_POLICY = 318;
        int SET_SDK_HEART_BEAT_REPORT = 709;
        int SET_STREAM_CONFIGS = 17;
        int SET_STREAM_MESSAGES = 700;
        int SET_STREAM_NAME = 15;
        int SET_SUBSCRIBE_STREAM = 23;
        int SET_UID_MUTE = 116;
        int SET_UID_VOLUME = 115;
        int SET_USERINFO = 245;
        int SET_VIDEO_WATER_MARK = 224;
        int SET_VIDEO_WATER_MARK_WITH_ORIGIN = 225;
        int SET_VOICE_FADEIN = 258;
        int SET_VOICE_ROOM_CONFIG = 325;
        int SET_VOICE_VOLUME = 231;
        int SET_VP_LIST = 10;
        int SET_VP_STATISTICS = 12;
        int SPEAKER_VOLUME = 105;
        int START_AUDIO_SAVE_LOCAL = 122;
        int START_AUDIO_UPLOAD = 333;
        int START_CAMERA = 201;
        int START_CAMERA_CUSTOM = 226;
        int START_CAMERA_PUBLISH = 259;
        int START_DOWNLOAD = 310;
        int START_ENCODED_AUDIO_LIVE = 108;
        int START_ENCODED_VIDEO_LIVE = 221;
        int START_FLAC_STREAM = 240;
        int START_HUYA_STREAM = 251;
        int START_LOCAL_HUYA_STREAM = 801;
        int START_MIC_PUBLISH = 118;
        int START_MIC_RECORDING = 331;
        int START_OB_STREAM = 410;
        int START_PLAYBACK_AUDIO_RECORD = 113;
        int START_PUBLISH = 252;
        int START_PUBLISH_VIDEO = 204;
        int START_RAWVIDEO_PUBLISH = 261;
        int START_RECORD = 19;
        int START_SERVER_RECORD = 210;
        int START_SIGNAL_STREAM = 268;
        int START_STREAM = 243;
        int START_STREAM2 = 701;
        int START_SUBSCRIBE_VIDEO = 206;
        int START_UPLOAD_TEST = 323;
        int STATISTIC_VIDEO_ENCODER = 360;
        int STOP_AUDIO_SAVE_LOCAL = 123;
        int STOP_AUDIO_UPLOAD = 334;
        int STOP_CAMERA = 202;
        int STOP_CAMERA_PUBLISH = 260;
        int STOP_CLOUD_MIX = 267;
        int STOP_ENCODED_AUDIO_LIVE = 109;
        int STOP_ENCODED_VIDEO_LIVE = 222;
        int STOP_HUYA_STREAM = 255;
        int STOP_MIC_PUBLISH = 119;
        int STOP_MIC_RECORDING = 332;
        int STOP_OB_STREAM = 411;
        int STOP_PLAYBACK_AUDIO_RECORD = 114;
        int STOP_PUBLISH_VIDEO = 205;
        int STOP_RAWVIDEO_PUBLISH = 262;
        int STOP_SERVER_RECORD = 211;
        int STOP_SIGNAL_STREAM = 269;
        int STOP_STREAM = 244;
        int STOP_SUBSCRIBE_VIDEO = 207;
        int SWITCH_CAMERA = 203;
        int SWITCH_STREAM = 350;
        int SWITCH_STREAM2 = 702;
        int SWITCH_VOD_STREAM = 354;
        int SWITCH_VOICE_BY_UID = 106;
        int TIE_AVSTREAM = 246;
        int TRANSFORM_OB_STREAM = 403;
        int UNKNOW = 0;
        int UPDATETOKEN = 5;
        int UPDATE_AUTO_BITRATE_STREAMS = 351;
        int UPDATE_AUTO_XP2P_URL = 706;
        int UPDATE_CLOUD_GAME_INFO = 540;
        int UPDATE_CLOUD_MIX = 266;
        int UPDATE_PVABTEST_CONFIG = 708;
        int UPDATE_TOKEN = 3;
        int UPDATE_XP2P_STATISTICS = 276;
        int VIDEO_ENHANCE_REPORT = 281;
        int VOD_PRELOAD = 280;
        int VOD_SET_LOOP_PLAY = 270;
        int VOD_SET_MAX_CACHE_TIME = 272;
        int VOD_SET_TRICK_PLAY_SPEED = 256;

        /**
         * Returns the id that says which operation the request stands for; classes with a methodId
         * field may return a value set later through setMethodId.
         */
        int getMethodId();

        /**
         * Returns a fixed string per class; several classes share the same tag, so it does not
         * identify a request on its own.
         */
        String getTag();

        /**
         * Most classes return a literal; YCSetStreamConfigs and YCSetConfigs return the flag they
         * were given, which defaults to false.
         */
        boolean isAsync();
    }
}

/*
 * Builds a stream description from a VideoStreamInfo message. It copies the group id, stream id
 * and sub-channel id, takes the uid from the publish id or from the high half of the stream id,
 * and reads the auto-subscribe flag from the message metadata. Its id, like VideoUri's, is the
 * sub-channel id shifted into the high 32 bits, which lets the render pool match streams and URIs.
 */
package com.dallevex.sdk.live.video.deprecate.media.model;

import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.Map;

public class YYVideoStream extends VideoStream {
    private final static String TAG = YYVideoStream.class.getSimpleName();
    public long mUserGroupId = 0;
    public long mStreamId = 0;
    public long mUid = 0;
    public long mSubSid = 0;
    public boolean mAutoSubsribe = false;
    private boolean mIsHuyaline = false;

    public YYVideoStream(YCMessage.VideoStreamInfo videoStreamInfo, boolean isHuyaline) {
        mUserGroupId = videoStreamInfo.userGroupId;
        mStreamId = videoStreamInfo.streamId;

        mIsHuyaline = isHuyaline;
        // When isHuyaline is false the uid is the high 32 bits of streamId; for example, streamId
        // (7 << 32) | 9 yields uid 7.
        mUid = isHuyaline ? videoStreamInfo.publishId : streamId2Uid(mStreamId);

        mSubSid = videoStreamInfo.sid;
        YCLog.info(TAG, "subSid from VideoStreamInfo:" + mSubSid);

        if (videoStreamInfo.metaDatas != null) {
            // Every metadata lookup runs before mAutoSubsribe is assigned, so if any of them
            // throws, the catch swallows it and mAutoSubsribe keeps its default of false.
            try {
                // Resolution is packed with width in the high 16 bits and height in the low 16, so
                // 0x050002D0 gives width 1280 and height 720.
                int res_height = videoStreamInfo.metaDatas.get((short) YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) & 0xFFFF;
                int res_width = videoStreamInfo.metaDatas.get((short) YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) >> 16 & 0xFFFF;
                int bit = videoStreamInfo.metaDatas.get((short) YCMessage.VideoMetaDataKey.MST_VIDEO_BIT_RATE);
                int fps = videoStreamInfo.metaDatas.get((short) YCMessage.VideoMetaDataKey.MST_VIDEO_FRAME_RATE);
                int encodeType = videoStreamInfo.metaDatas.get((short) YCMessage.VideoMetaDataKey.MST_VIDEO_ENCODE_TYPE);
                int autoSubsribe = videoStreamInfo.metaDatas.get((short) YCMessage.VideoMetaDataKey.MST_VIDEO_AUTO_SUBSCRIBE);
                int clientType = videoStreamInfo.metaDatas.get((short) YCMessage.VideoMetaDataKey.MST_VIDEO_CLIENNT_TYPE);
                int videoStreamFlag = videoStreamInfo.metaDatas.get((short) YCMessage.VideoMetaDataKey.MST_VIDEO_STREAM_FLAG);
                mAutoSubsribe = (autoSubsribe == 1);
                YCLog.info("[KWMediaModule]VideoMsg", "w-h:%d-%d,bit:%d,fps:%d,encodeType %d", res_width, res_height, bit, fps, encodeType);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Only userGroupId matters: its high 32 bits are taken as the sub-channel id and moved back
     * into the high half, with the low half zero.
     */
    public static long realStreamId(long userGroupId, long streamId) {
        return userGroupId2SubSid(userGroupId) << 32;

    }

    static public long streamId2Uid(long streamId) {
        return streamId >>> 32;
    }

    public static long userGroupId2SubSid(long userGroupId) {
        return userGroupId >>> 32;
    }

    @Override
    public long getId() {
        return mSubSid << 32;
    }

    @Override
    public long getStreamId() {
        return mStreamId;
    }

    @Override
    public long getSubId() {
        return mSubSid;
    }

    @Override
    public long getUid() {
        return mUid;
    }

    public boolean hadSubsribe() {
        return mAutoSubsribe;
    }

    @Override
    public String toString() {
        return String.format("userGroupId:%d,streamId:%d,subsid:%d,uid:%d,Id:%d", mUserGroupId, mStreamId, mSubSid, mUid, getId());
    }
}

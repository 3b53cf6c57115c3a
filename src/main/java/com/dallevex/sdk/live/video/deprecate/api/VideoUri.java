/*
 * Holds a uid, sid and sub-channel id for a render target and exposes them through the VideoSource
 * getters; the id depends only on the sub-channel id.
 */
package com.dallevex.sdk.live.video.deprecate.api;

public class VideoUri extends VideoSource {
    private static String TAG = "[KWMediaModule]Render";
    protected long mId; // derived from the sub-channel id: subsid << 32
    protected long mSid;
    protected long mSubSid;
    protected long mUid;

    public VideoUri(long uid, long sid, long subsid) {
        mUid = uid;
        mSid = sid;
        mSubSid = subsid;
        // The sub-channel id fills the high 32 bits and the low half stays zero, so subsid 5 gives
        // 5 << 32 = 21474836480 and uid or sid never affect the id.
        mId = subsid << 32;
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public long getSid() {
        return mSid;
    }

    @Override
    public long getSubId() {
        return mSubSid;
    }

    @Override
    public long getUid() {
        return mUid;
    }

    public void resetUid(long uid) {
        mUid = uid;
        mId = mSubSid << 32;
    }

    @Override
    public String toString() {
        return String.format("uid:%d,subsid:%d,Id:%d", mUid, mSubSid, mId);
    }
}

/*
 * Carries a room's changing live state: viewer and fan counts, the follow, stream, lottery, PK and
 * guessing states, line info, a playback flag and the most recent start and end times, as the
 * field comments describe, plus two nested structures. writeTo and readFrom encode all fourteen
 * fields using the matching numbers 1 to 14. Parceling reuses that encoding as one byte array,
 * which CREATOR decodes into a new instance. readFrom depends on two static cache objects that are
 * created lazily on the first read and shared by every instance. equals and hashCode cover all
 * fourteen fields in the same order.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RoomLineInfo;

import java.util.Arrays;

/**
 * 房间动态变化信息结构
 */
public class LiveChannelDynamicVo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Parcel counterpart of writeToParcel: it reads exactly one byte array, so the write side must
     * keep writing only that array.
     */
    public static final Creator<LiveChannelDynamicVo> CREATOR = new Creator() {
        @Override
        public LiveChannelDynamicVo[] newArray(int size) {
            return createVoArray(size);
        }

        @Override
        public LiveChannelDynamicVo createFromParcel(Parcel p) {
            return readVoFromParcel(p);

        }

        // Builds a default object first, so channelId and the counts start at 0, isFollow starts
        // as true and both nested structures start as null; readFrom then overwrites the fields
        // from the decoded bytes.
        public LiveChannelDynamicVo readVoFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(buf);
            LiveChannelDynamicVo _o = new LiveChannelDynamicVo();
            _o.readFrom(_jis);
            return _o;
        }

        public LiveChannelDynamicVo[] createVoArray(int size) {
            return new LiveChannelDynamicVo[size];
        }
    };
    /**
     * 房间号
     */
    public long channelId = 0L;
    /**
     * 观看数
     */
    public long viewerNum = 0L;
    /**
     * 粉丝数
     */
    public long fanCount = 0L;
    /**
     * 是否关注
     */
    public boolean isFollow = true;
    /**
     * 直播状态
     */
    public int liveStreamStatus = 0;
    /**
     * 是否处于抽奖阶段
     */
    public int isLottery = 0;
    /**
     * 连麦PK状态
     */
    public int microPKStatus = 0;
    /**
     * 是否处于竞猜阶段
     */
    public int isGuessing = 0;
    /**
     * 线路信息
     */
    public RoomLineInfo roomLineInfo = null;
    /**
     * Included in equals, hashCode, display and the encoding under number 10; writeTo skips it
     * when it is null.
     */
    public String mStreamPkg = "";
    /**
     * 是否在回看
     */
    public int isPlayback = 0;
    /**
     * 最近一次直播开始时间
     */
    public int startLiveTime = 0;
    /**
     * 最近一次结束时间
     */
    public int endLiveTime = 0;
    /**
     * Nested structure encoded under number 14; it is null on a default object, and writeTo leaves
     * it out when null.
     */
    public UserTitleData userTitleData = null;

    /**
     * Static, so it is shared by all instances: readFrom creates it on first use and passes the
     * same object on every later read of number 9.
     */
    static RoomLineInfo cache_roomLineInfo;

    /**
     * Shared the same way as cache_roomLineInfo, but for the read of number 14.
     */
    static UserTitleData cache_userTitleData;

    /**
     * The values passed here come from the field initializers, which run before this body; note
     * that isFollow defaults to true rather than false.
     */
    public LiveChannelDynamicVo() {
        setChannelId(this.channelId);
        setViewerNum(this.viewerNum);
        setFanCount(this.fanCount);
        setIsFollow(this.isFollow);
        setLiveStreamStatus(this.liveStreamStatus);
        setIsLottery(this.isLottery);
        setMicroPKStatus(this.microPKStatus);
        setIsGuessing(this.isGuessing);
        setRoomLineInfo(this.roomLineInfo);
        setMStreamPkg(this.mStreamPkg);
        setIsPlayback(this.isPlayback);
        setStartLiveTime(this.startLiveTime);
        setEndLiveTime(this.endLiveTime);
        setUserTitleData(this.userTitleData);
    }

    /**
     * Takes all fourteen values in declaration order and assigns them through the setters without
     * checks, so null strings and null nested objects are accepted.
     */
    public LiveChannelDynamicVo(long channelId, long viewerNum, long fanCount, boolean isFollow, int liveStreamStatus, int isLottery, int microPKStatus, int isGuessing, RoomLineInfo roomLineInfo, String mStreamPkg, int isPlayback, int startLiveTime, int endLiveTime, UserTitleData userTitleData) {
        setChannelId(channelId);
        setViewerNum(viewerNum);
        setFanCount(fanCount);
        setIsFollow(isFollow);
        setLiveStreamStatus(liveStreamStatus);
        setIsLottery(isLottery);
        setMicroPKStatus(microPKStatus);
        setIsGuessing(isGuessing);
        setRoomLineInfo(roomLineInfo);
        setMStreamPkg(mStreamPkg);
        setIsPlayback(isPlayback);
        setStartLiveTime(startLiveTime);
        setEndLiveTime(endLiveTime);
        setUserTitleData(userTitleData);
    }

    public long getChannelId() {
        return this.channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public long getViewerNum() {
        return this.viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public long getFanCount() {
        return this.fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public boolean getIsFollow() {
        return this.isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public int getIsLottery() {
        return this.isLottery;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    public int getMicroPKStatus() {
        return this.microPKStatus;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public int getIsGuessing() {
        return this.isGuessing;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public RoomLineInfo getRoomLineInfo() {
        return this.roomLineInfo;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public int getIsPlayback() {
        return this.isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public int getStartLiveTime() {
        return this.startLiveTime;
    }

    public void setStartLiveTime(int startLiveTime) {
        this.startLiveTime = startLiveTime;
    }

    public int getEndLiveTime() {
        return this.endLiveTime;
    }

    public void setEndLiveTime(int endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public UserTitleData getUserTitleData() {
        return this.userTitleData;
    }

    public void setUserTitleData(UserTitleData userTitleData) {
        this.userTitleData = userTitleData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass means an instance of a subclass never equals this class, even when all
        // fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveChannelDynamicVo liveChannelDynamicVo = (LiveChannelDynamicVo) obj;
        // All fourteen fields, including both nested structures, must match; because of the
        // short-circuit &&, the comparison stops at the first mismatch.
        if (JceUtil.a(this.channelId, liveChannelDynamicVo.channelId) &&
                JceUtil.a(this.viewerNum, liveChannelDynamicVo.viewerNum) &&
                JceUtil.a(this.fanCount, liveChannelDynamicVo.fanCount) &&
                JceUtil.a(this.isFollow, liveChannelDynamicVo.isFollow) &&
                JceUtil.a(this.liveStreamStatus, liveChannelDynamicVo.liveStreamStatus) &&
                JceUtil.a(this.isLottery, liveChannelDynamicVo.isLottery) &&
                JceUtil.a(this.microPKStatus, liveChannelDynamicVo.microPKStatus) &&
                JceUtil.a(this.isGuessing, liveChannelDynamicVo.isGuessing) &&
                JceUtil.a(this.roomLineInfo, liveChannelDynamicVo.roomLineInfo) &&
                JceUtil.a((Object) this.mStreamPkg, (Object) liveChannelDynamicVo.mStreamPkg) &&
                JceUtil.a(this.isPlayback, liveChannelDynamicVo.isPlayback) &&
                JceUtil.a(this.startLiveTime, liveChannelDynamicVo.startLiveTime) &&
                JceUtil.a(this.endLiveTime, liveChannelDynamicVo.endLiveTime) &&
                JceUtil.a(this.userTitleData, liveChannelDynamicVo.userTitleData)) {
            return true;
        }
        return false;
    }

    /**
     * The array size of 14 matches the field count; a new field has to be added both here and in
     * equals to keep the two in step.
     */
    public int hashCode() {
        int[] values = new int[14];
        values[0] = JceUtil.a(this.channelId);
        values[1] = JceUtil.a(this.viewerNum);
        values[2] = JceUtil.a(this.fanCount);
        values[3] = JceUtil.a(this.isFollow);
        values[4] = JceUtil.a(this.liveStreamStatus);
        values[5] = JceUtil.a(this.isLottery);
        values[6] = JceUtil.a(this.microPKStatus);
        values[7] = JceUtil.a(this.isGuessing);
        values[8] = JceUtil.a(this.roomLineInfo);
        values[9] = JceUtil.a(this.mStreamPkg);
        values[10] = JceUtil.a(this.isPlayback);
        values[11] = JceUtil.a(this.startLiveTime);
        values[12] = JceUtil.a(this.endLiveTime);
        values[13] = JceUtil.a(this.userTitleData);
        return Arrays.hashCode(values);
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and clone returns
     * null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Numbers 1 to 14 follow declaration order and must stay identical to those in readFrom. The
     * primitives are always written, while roomLineInfo, mStreamPkg and userTitleData are omitted
     * when they are null.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.channelId, 1);
        jceOutputStream.a(this.viewerNum, 2);
        jceOutputStream.a(this.fanCount, 3);
        jceOutputStream.a(this.isFollow, 4);
        jceOutputStream.a(this.liveStreamStatus, 5);
        jceOutputStream.a(this.isLottery, 6);
        jceOutputStream.a(this.microPKStatus, 7);
        jceOutputStream.a(this.isGuessing, 8);
        if (this.roomLineInfo != null) {
            jceOutputStream.a(this.roomLineInfo, 9);
        }
        if (this.mStreamPkg != null) {
            jceOutputStream.c(this.mStreamPkg, 10);
        }
        jceOutputStream.a(this.isPlayback, 11);
        jceOutputStream.a(this.startLiveTime, 12);
        jceOutputStream.a(this.endLiveTime, 13);
        if (this.userTitleData != null) {
            jceOutputStream.a(this.userTitleData, 14);
        }
    }

    /**
     * Reads the fields in the same order and with the same numbers as writeTo; for primitives, the
     * current field value is passed alongside the number.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        setChannelId(jceInputStream.a(this.channelId, 1, false));
        setViewerNum(jceInputStream.a(this.viewerNum, 2, false));
        setFanCount(jceInputStream.a(this.fanCount, 3, false));
        setIsFollow(jceInputStream.a(this.isFollow, 4, false));
        setLiveStreamStatus(jceInputStream.a(this.liveStreamStatus, 5, false));
        setIsLottery(jceInputStream.a(this.isLottery, 6, false));
        setMicroPKStatus(jceInputStream.a(this.microPKStatus, 7, false));
        setIsGuessing(jceInputStream.a(this.isGuessing, 8, false));
        // The RoomLineInfo handed to the stream is a single static object, built only while it is
        // still null, instead of a new one on each call.
        if (cache_roomLineInfo == null) {
            cache_roomLineInfo = new RoomLineInfo();
        }
        setRoomLineInfo((RoomLineInfo) jceInputStream.b(cache_roomLineInfo, 9, false));
        setMStreamPkg(jceInputStream.a(10, false));
        setIsPlayback(jceInputStream.a(this.isPlayback, 11, false));
        setStartLiveTime(jceInputStream.a(this.startLiveTime, 12, false));
        setEndLiveTime(jceInputStream.a(this.endLiveTime, 13, false));
        // Same lazy, class-wide creation as cache_roomLineInfo, used for number 14.
        if (cache_userTitleData == null) {
            cache_userTitleData = new UserTitleData();
        }
        setUserTitleData((UserTitleData) jceInputStream.b(cache_userTitleData, 14, false));
    }

    /**
     * Appends each of the fourteen fields with its name, in declaration order, to stringBuilder
     * through a JceDisplayer built with i.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.channelId, "channelId");
        jceDisplayer.a(this.viewerNum, "viewerNum");
        jceDisplayer.a(this.fanCount, "fanCount");
        jceDisplayer.a(this.isFollow, "isFollow");
        jceDisplayer.a(this.liveStreamStatus, "liveStreamStatus");
        jceDisplayer.a(this.isLottery, "isLottery");
        jceDisplayer.a(this.microPKStatus, "microPKStatus");
        jceDisplayer.a(this.isGuessing, "isGuessing");
        jceDisplayer.a(this.roomLineInfo, "roomLineInfo");
        jceDisplayer.a(this.mStreamPkg, "mStreamPkg");
        jceDisplayer.a(this.isPlayback, "isPlayback");
        jceDisplayer.a(this.startLiveTime, "startLiveTime");
        jceDisplayer.a(this.endLiveTime, "endLiveTime");
        jceDisplayer.a(this.userTitleData, "userTitleData");
    }

    /**
     * Returning 0 states that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as a single array, matching what CREATOR reads.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        parcel.writeByteArray(_jos.b());
    }

    public String className() {
        return "NimoBuss.LiveChannelDynamicVo";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.LiveChannelDynamicVo";
    }

}

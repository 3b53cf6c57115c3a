/*
 * Holds fifteen fields about a live channel and converts them to and from the JCE tagged binary
 * format under tags 1 to 15, with no field on tag 0. The fields are longs, int flags, a boolean, a
 * string, two nested structs and a list of screenshot views. writeTo and readFrom must keep the
 * same tag for each field. Android parceling wraps the same encoding: writeToParcel stores the
 * writeTo bytes as a byte array, and CREATOR decodes them with readFrom into a new instance. The
 * static cache fields are read templates created on first use and shared by all instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RoomLineInfo;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.userinfocard.UserTitleData;

public class LiveChannelDynamicVo extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<LiveChannelDynamicVo> CREATOR = new Creator<LiveChannelDynamicVo>() {
        // Wraps the parcel's byte array in a stream and decodes it into a freshly constructed
        // instance, so absent tags keep constructor defaults such as isFollow being true.
        public LiveChannelDynamicVo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            LiveChannelDynamicVo tmpLiveChannelDynamicVo = new LiveChannelDynamicVo();
            tmpLiveChannelDynamicVo.readFrom(stream);
            return tmpLiveChannelDynamicVo;
        }

        public LiveChannelDynamicVo[] newArray(int size) {
            return new LiveChannelDynamicVo[size];
        }
    };
    /**
     * Fields are declared in tag order, from channelId at tag 1 through roomScreenshots at tag 15.
     */
    public long channelId = 0L;
    public long viewerNum = 0L;
    public long fanCount = 0L;
    /**
     * Defaults to true, unlike the other flags, so a decoded instance whose stream lacks tag 4
     * reports true.
     */
    public boolean isFollow = true;
    public int liveStreamStatus = 0;
    public int isLottery = 0;
    public int microPKStatus = 0;
    public int isGuessing = 0;
    /**
     * Template handed to the stream when reading tag 9; created once and shared by all instances.
     */
    static RoomLineInfo cache_roomLineInfo;
    public RoomLineInfo roomLineInfo = null;
    public String mStreamPkg = "";
    public int isPlayback = 0;
    public int startLiveTime = 0;
    public int endLiveTime = 0;
    /**
     * Shared template for reading tag 14, created on the first readFrom call.
     */
    static UserTitleData cache_userTitleData;
    public UserTitleData userTitleData = null;
    /**
     * Shared one-element template list for reading tag 15.
     */
    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;

    /**
     * Reassigns every field its initializer value, except isFollow, which is set to the literal
     * true; either way the result matches the field defaults.
     */
    public LiveChannelDynamicVo(){
        setChannelId(channelId);
        setViewerNum(viewerNum);
        setFanCount(fanCount);
        setIsFollow(true);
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
        setRoomScreenshots(roomScreenshots);
    }

    /**
     * Stores arguments by reference; the two nested structs and the screenshot list are not
     * copied.
     */
    public LiveChannelDynamicVo(long channelId, long viewerNum, long fanCount, boolean isFollow, int liveStreamStatus, int isLottery, int microPKStatus, int isGuessing, RoomLineInfo roomLineInfo, String mStreamPkg, int isPlayback, int startLiveTime, int endLiveTime, UserTitleData userTitleData, ArrayList<RoomScreenshotsView> roomScreenshots)
    {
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
        setRoomScreenshots(roomScreenshots);
    }

    public String className() {
        return "NimoBuss.LiveChannelDynamicVo";
    }

    /**
     * Shallow copy: the clone shares roomLineInfo, userTitleData and the screenshot list with this
     * object.
     */
    public Object clone() {
        Object cloned = null;
        try{
            cloned = super.clone();
        }
        catch(CloneNotSupportedException ex) {}
        return cloned;
    }
    /**
     * Appends each field with its label to builder at the given indent, in the same order as the
     * tags.
     */
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(channelId, "channelId");
        displayer.display(viewerNum, "viewerNum");
        displayer.display(fanCount, "fanCount");
        displayer.display(isFollow, "isFollow");
        displayer.display(liveStreamStatus, "liveStreamStatus");
        displayer.display(isLottery, "isLottery");
        displayer.display(microPKStatus, "microPKStatus");
        displayer.display(isGuessing, "isGuessing");
        displayer.display(roomLineInfo, "roomLineInfo");
        displayer.display(mStreamPkg, "mStreamPkg");
        displayer.display(isPlayback, "isPlayback");
        displayer.display(startLiveTime, "startLiveTime");
        displayer.display(endLiveTime, "endLiveTime");
        displayer.display(userTitleData, "userTitleData");
        displayer.display(roomScreenshots, "roomScreenshots");
    }

    /**
     * Equal only for objects of exactly this class whose fifteen fields all match through
     * JceUtil.equals; any field added here must also go into hashCode.
     */
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        LiveChannelDynamicVo other = (LiveChannelDynamicVo)o;
        return 
        JceUtil.equals(channelId, other.channelId) &&
        JceUtil.equals(viewerNum, other.viewerNum) &&
        JceUtil.equals(fanCount, other.fanCount) && 
        JceUtil.equals(isFollow, other.isFollow) &&
        JceUtil.equals(liveStreamStatus, other.liveStreamStatus) &&
        JceUtil.equals(isLottery, other.isLottery) &&
        JceUtil.equals(microPKStatus, other.microPKStatus) &&
        JceUtil.equals(isGuessing, other.isGuessing) &&
        JceUtil.equals(roomLineInfo, other.roomLineInfo) &&
        JceUtil.equals(mStreamPkg, other.mStreamPkg) && 
        JceUtil.equals(isPlayback, other.isPlayback) &&
        JceUtil.equals(startLiveTime, other.startLiveTime) &&
        JceUtil.equals(endLiveTime, other.endLiveTime) &&
        JceUtil.equals(userTitleData, other.userTitleData) &&
        JceUtil.equals(roomScreenshots, other.roomScreenshots);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveChannelDynamicVo";
    }

    public long getChannelId() {
        return channelId;
    }

    public int getEndLiveTime() {
        return endLiveTime;
    }

    public long getFanCount() {
        return fanCount;
    }

    public boolean getIsFollow() {
        return isFollow;
    }

    public int getIsGuessing() {
        return isGuessing;
    }

    public int getIsLottery() {
        return isLottery;
    }

    public int getIsPlayback() {
        return isPlayback;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public String getMStreamPkg() {
        return mStreamPkg;
    }

    public int getMicroPKStatus() {
        return microPKStatus;
    }

    public RoomLineInfo getRoomLineInfo() {
        return roomLineInfo;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return roomScreenshots;
    }

    public int getStartLiveTime() {
        return startLiveTime;
    }

    public UserTitleData getUserTitleData() {
        return userTitleData;
    }

    public long getViewerNum() {
        return viewerNum;
    }

    /**
     * Combines fifteen field hashes in the same order as equals. Arrays.hashCode starts at 1 and
     * multiplies by 31 before adding each entry, so swapping two fields' positions changes the
     * result.
     */
    public int hashCode() {
        int hashes[] = new int[15];
        hashes[0] = JceUtil.hashCode(channelId);
        hashes[1] = JceUtil.hashCode(viewerNum);
        hashes[2] = JceUtil.hashCode(fanCount);
        hashes[3] = JceUtil.hashCode(isFollow);
        hashes[4] = JceUtil.hashCode(liveStreamStatus);
        hashes[5] = JceUtil.hashCode(isLottery);
        hashes[6] = JceUtil.hashCode(microPKStatus);
        hashes[7] = JceUtil.hashCode(isGuessing);
        hashes[8] = JceUtil.hashCode(roomLineInfo);
        hashes[9] = JceUtil.hashCode(mStreamPkg);
        hashes[10] = JceUtil.hashCode(isPlayback);
        hashes[11] = JceUtil.hashCode(startLiveTime);
        hashes[12] = JceUtil.hashCode(endLiveTime);
        hashes[13] = JceUtil.hashCode(userTitleData);
        hashes[14] = JceUtil.hashCode(roomScreenshots);
        return Arrays.hashCode(hashes);
    }

    /**
     * Each read passes the field's current value as the fallback for an absent optional tag; on a
     * new instance that means the constructor defaults.
     */
    public void readFrom(JceInputStream stream) {
        setChannelId(stream.read(channelId, 1, false));
        setViewerNum(stream.read(viewerNum, 2, false));
        setFanCount(stream.read(fanCount, 3, false));
        setIsFollow(stream.read(isFollow, 4, false));
        setLiveStreamStatus(stream.read(liveStreamStatus, 5, false));
        setIsLottery(stream.read(isLottery, 6, false));
        setMicroPKStatus(stream.read(microPKStatus, 7, false));
        setIsGuessing(stream.read(isGuessing, 8, false));
        // Built only on the first read; later reads reuse the same template.
        if(cache_roomLineInfo == null) {
            cache_roomLineInfo = new RoomLineInfo();
        }
        setRoomLineInfo((RoomLineInfo)stream.read(cache_roomLineInfo, 9, false));
        // Tag 10 is read as a string with no fallback value supplied.
        setMStreamPkg(stream.readString(10, false));
        setIsPlayback(stream.read(isPlayback, 11, false));
        setStartLiveTime(stream.read(startLiveTime, 12, false));
        setEndLiveTime(stream.read(endLiveTime, 13, false));
        if(cache_userTitleData == null) {
            cache_userTitleData = new UserTitleData();
        }
        setUserTitleData((UserTitleData)stream.read(cache_userTitleData, 14, false));
        // A one-element list whose RoomScreenshotsView entry tells the reader what element type
        // tag 15 holds.
        if(cache_roomScreenshots == null) {
            cache_roomScreenshots = new ArrayList<RoomScreenshotsView>();
            RoomScreenshotsView screenshotsView = new RoomScreenshotsView();
            cache_roomScreenshots.add(screenshotsView);
        }
        // The raw ArrayList cast leaves element types unchecked, so the list is stored as the
        // stream produced it.
        setRoomScreenshots((ArrayList)stream.read(cache_roomScreenshots, 15, false));
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setEndLiveTime(int endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show in getRoomScreenshots and in the
     * next writeTo.
     */
    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public void setStartLiveTime(int startLiveTime) {
        this.startLiveTime = startLiveTime;
    }

    public void setUserTitleData(UserTitleData userTitleData) {
        this.userTitleData = userTitleData;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    /**
     * Primitive fields are always written. roomLineInfo, mStreamPkg, userTitleData and
     * roomScreenshots are written only when non-null, so a null one is simply missing from the
     * bytes.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(channelId, 1);
        stream.write(viewerNum, 2);
        stream.write(fanCount, 3);
        stream.write(isFollow, 4);
        stream.write(liveStreamStatus, 5);
        stream.write(isLottery, 6);
        stream.write(microPKStatus, 7);
        stream.write(isGuessing, 8);
        if(roomLineInfo != null) {
            stream.write(roomLineInfo, 9);
        }
        if(mStreamPkg != null) {
            stream.write(mStreamPkg, 10);
        }
        stream.write(isPlayback, 11);
        stream.write(startLiveTime, 12);
        stream.write(endLiveTime, 13);
        if(userTitleData != null) {
            stream.write(userTitleData, 14);
        }
        if(roomScreenshots != null) {
            stream.write(roomScreenshots, 15);
        }
    }

    /**
     * Zero reports no special contents such as file descriptors in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel receives one byte array holding the whole encoding; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

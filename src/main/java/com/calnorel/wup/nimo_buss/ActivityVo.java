package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityVo extends JceStruct implements Cloneable, Parcelable {

    public String icon = "";
    public String title = "";
    public int jumpType = 0;
    public long roomId = 0;
    public String url = "";
    public long startTime = 0;
    public long endTime = 0;
    public int booked = 0;
    public int status = 0;
    public long udbUserId = 0;
    public long bookedNum = 0;
    public long activityId = 0;
    public long configId = 0;
    public long anchorId = 0;

    public ActivityVo() {
        setIcon(this.icon);
        setTitle(this.title);
        setJumpType(this.jumpType);
        setRoomId(this.roomId);
        setUrl(this.url);
        setStartTime(this.startTime);
        setEndTime(this.endTime);
        setBooked(this.booked);
        setStatus(this.status);
        setUdbUserId(this.udbUserId);
        setBookedNum(this.bookedNum);
        setActivityId(this.activityId);
        setConfigId(this.configId);
        setAnchorId(this.anchorId);
    }

    public ActivityVo(String icon, String title, int jumpType, long roomId, String url, long startTime, long endTime, int booked, int status, long udbUserId, long bookedNum, long activityId, long configId, long anchorId) {
        setIcon(icon);
        setTitle(title);
        setJumpType(jumpType);
        setRoomId(roomId);
        setUrl(url);
        setStartTime(startTime);
        setEndTime(endTime);
        setBooked(booked);
        setStatus(status);
        setUdbUserId(udbUserId);
        setBookedNum(bookedNum);
        setActivityId(activityId);
        setConfigId(configId);
        setAnchorId(anchorId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ActivityVo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivityVo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.icon, "icon");
        displayer.display(this.title, "title");
        displayer.display(this.jumpType, "jumpType");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.url, "url");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.endTime, "endTime");
        displayer.display(this.booked, "booked");
        displayer.display(this.status, "status");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.bookedNum, "bookedNum");
        displayer.display(this.activityId, "activityId");
        displayer.display(this.configId, "configId");
        displayer.display(this.anchorId, "anchorId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityVo that = (ActivityVo) o;
        return JceUtil.equals(this.icon, that.icon) && JceUtil.equals(this.title, that.title) && JceUtil.equals(this.jumpType, that.jumpType) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.url, that.url) && JceUtil.equals(this.startTime, that.startTime) && JceUtil.equals(this.endTime, that.endTime) && JceUtil.equals(this.booked, that.booked) && JceUtil.equals(this.status, that.status) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.bookedNum, that.bookedNum) && JceUtil.equals(this.activityId, that.activityId) && JceUtil.equals(this.configId, that.configId) && JceUtil.equals(this.anchorId, that.anchorId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.icon), JceUtil.hashCode(this.title), JceUtil.hashCode(this.jumpType), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.url), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.endTime), JceUtil.hashCode(this.booked), JceUtil.hashCode(this.status), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.bookedNum), JceUtil.hashCode(this.activityId), JceUtil.hashCode(this.configId), JceUtil.hashCode(this.anchorId)});
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getBooked() {
        return this.booked;
    }

    public void setBooked(int booked) {
        this.booked = booked;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getBookedNum() {
        return this.bookedNum;
    }

    public void setBookedNum(long bookedNum) {
        this.bookedNum = bookedNum;
    }

    public long getActivityId() {
        return this.activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getConfigId() {
        return this.configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.icon != null) {
            _os.write(this.icon, 0);
        }
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        _os.write(this.jumpType, 2);
        _os.write(this.roomId, 3);
        if (this.url != null) {
            _os.write(this.url, 4);
        }
        _os.write(this.startTime, 5);
        _os.write(this.endTime, 6);
        _os.write(this.booked, 7);
        _os.write(this.status, 8);
        _os.write(this.udbUserId, 9);
        _os.write(this.bookedNum, 10);
        _os.write(this.activityId, 11);
        _os.write(this.configId, 12);
        _os.write(this.anchorId, 13);
    }

    public void readFrom(JceInputStream _is) {
        setIcon(_is.readString(0, false));
        setTitle(_is.readString(1, false));
        setJumpType(_is.read(this.jumpType, 2, false));
        setRoomId(_is.read(this.roomId, 3, false));
        setUrl(_is.readString(4, false));
        setStartTime(_is.read(this.startTime, 5, false));
        setEndTime(_is.read(this.endTime, 6, false));
        setBooked(_is.read(this.booked, 7, false));
        setStatus(_is.read(this.status, 8, false));
        setUdbUserId(_is.read(this.udbUserId, 9, false));
        setBookedNum(_is.read(this.bookedNum, 10, false));
        setActivityId(_is.read(this.activityId, 11, false));
        setConfigId(_is.read(this.configId, 12, false));
        setAnchorId(_is.read(this.anchorId, 13, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ActivityVo> CREATOR = new Parcelable.Creator<ActivityVo>() {
        public ActivityVo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ActivityVo jceStruct = new ActivityVo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ActivityVo[] newArray(int i) {
            return new ActivityVo[i];
        }
    };
}

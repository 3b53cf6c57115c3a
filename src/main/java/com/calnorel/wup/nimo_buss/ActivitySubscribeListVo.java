package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivitySubscribeListVo extends JceStruct implements Cloneable, Parcelable {

    public String url = "";
    public long configId = 0;
    public long activityId = 0;
    public String key = "";
    public int screenshotKey = 0;
    public String backgroundUrl = "";
    public long bookedNum = 0;
    public String title = "";
    public int status = 0;
    public int days = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long udbUserId = 0;

    public ActivitySubscribeListVo() {
        setUrl(this.url);
        setConfigId(this.configId);
        setActivityId(this.activityId);
        setKey(this.key);
        setScreenshotKey(this.screenshotKey);
        setBackgroundUrl(this.backgroundUrl);
        setBookedNum(this.bookedNum);
        setTitle(this.title);
        setStatus(this.status);
        setDays(this.days);
        setStartTime(this.startTime);
        setEndTime(this.endTime);
        setUdbUserId(this.udbUserId);
    }

    public ActivitySubscribeListVo(String url, long configId, long activityId, String key, int screenshotKey, String backgroundUrl, long bookedNum, String title, int status, int days, long startTime, long endTime, long udbUserId) {
        setUrl(url);
        setConfigId(configId);
        setActivityId(activityId);
        setKey(key);
        setScreenshotKey(screenshotKey);
        setBackgroundUrl(backgroundUrl);
        setBookedNum(bookedNum);
        setTitle(title);
        setStatus(status);
        setDays(days);
        setStartTime(startTime);
        setEndTime(endTime);
        setUdbUserId(udbUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ActivitySubscribeListVo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivitySubscribeListVo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.url, "url");
        displayer.display(this.configId, "configId");
        displayer.display(this.activityId, "activityId");
        displayer.display(this.key, "key");
        displayer.display(this.screenshotKey, "screenshotKey");
        displayer.display(this.backgroundUrl, "backgroundUrl");
        displayer.display(this.bookedNum, "bookedNum");
        displayer.display(this.title, "title");
        displayer.display(this.status, "status");
        displayer.display(this.days, "days");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.endTime, "endTime");
        displayer.display(this.udbUserId, "udbUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivitySubscribeListVo that = (ActivitySubscribeListVo) o;
        return JceUtil.equals(this.url, that.url) && JceUtil.equals(this.configId, that.configId) && JceUtil.equals(this.activityId, that.activityId) && JceUtil.equals(this.key, that.key) && JceUtil.equals(this.screenshotKey, that.screenshotKey) && JceUtil.equals(this.backgroundUrl, that.backgroundUrl) && JceUtil.equals(this.bookedNum, that.bookedNum) && JceUtil.equals(this.title, that.title) && JceUtil.equals(this.status, that.status) && JceUtil.equals(this.days, that.days) && JceUtil.equals(this.startTime, that.startTime) && JceUtil.equals(this.endTime, that.endTime) && JceUtil.equals(this.udbUserId, that.udbUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.url), JceUtil.hashCode(this.configId), JceUtil.hashCode(this.activityId), JceUtil.hashCode(this.key), JceUtil.hashCode(this.screenshotKey), JceUtil.hashCode(this.backgroundUrl), JceUtil.hashCode(this.bookedNum), JceUtil.hashCode(this.title), JceUtil.hashCode(this.status), JceUtil.hashCode(this.days), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.endTime), JceUtil.hashCode(this.udbUserId)});
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getConfigId() {
        return this.configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public long getActivityId() {
        return this.activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getScreenshotKey() {
        return this.screenshotKey;
    }

    public void setScreenshotKey(int screenshotKey) {
        this.screenshotKey = screenshotKey;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public long getBookedNum() {
        return this.bookedNum;
    }

    public void setBookedNum(long bookedNum) {
        this.bookedNum = bookedNum;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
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

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.url != null) {
            _os.write(this.url, 0);
        }
        _os.write(this.configId, 1);
        _os.write(this.activityId, 2);
        if (this.key != null) {
            _os.write(this.key, 3);
        }
        _os.write(this.screenshotKey, 4);
        if (this.backgroundUrl != null) {
            _os.write(this.backgroundUrl, 5);
        }
        _os.write(this.bookedNum, 6);
        if (this.title != null) {
            _os.write(this.title, 7);
        }
        _os.write(this.status, 8);
        _os.write(this.days, 9);
        _os.write(this.startTime, 10);
        _os.write(this.endTime, 11);
        _os.write(this.udbUserId, 12);
    }

    public void readFrom(JceInputStream _is) {
        setUrl(_is.readString(0, false));
        setConfigId(_is.read(this.configId, 1, false));
        setActivityId(_is.read(this.activityId, 2, false));
        setKey(_is.readString(3, false));
        setScreenshotKey(_is.read(this.screenshotKey, 4, false));
        setBackgroundUrl(_is.readString(5, false));
        setBookedNum(_is.read(this.bookedNum, 6, false));
        setTitle(_is.readString(7, false));
        setStatus(_is.read(this.status, 8, false));
        setDays(_is.read(this.days, 9, false));
        setStartTime(_is.read(this.startTime, 10, false));
        setEndTime(_is.read(this.endTime, 11, false));
        setUdbUserId(_is.read(this.udbUserId, 12, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ActivitySubscribeListVo> CREATOR = new Parcelable.Creator<ActivitySubscribeListVo>() {
        public ActivitySubscribeListVo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ActivitySubscribeListVo jceStruct = new ActivitySubscribeListVo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ActivitySubscribeListVo[] newArray(int i) {
            return new ActivitySubscribeListVo[i];
        }
    };
}

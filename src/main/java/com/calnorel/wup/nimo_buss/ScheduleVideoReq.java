package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ScheduleVideoReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long scheduleId = 0;
    public long videoId = 0;
    public String language = "";
    public int pageNum = 0;
    public int pageSize = 0;
    public BaseParam baseParam = null;

    public ScheduleVideoReq() {
        setScheduleId(this.scheduleId);
        setVideoId(this.videoId);
        setLanguage(this.language);
        setPageNum(this.pageNum);
        setPageSize(this.pageSize);
        setBaseParam(this.baseParam);
    }

    public ScheduleVideoReq(long scheduleId, long videoId, String language, int pageNum, int pageSize, BaseParam baseParam) {
        setScheduleId(scheduleId);
        setVideoId(videoId);
        setLanguage(language);
        setPageNum(pageNum);
        setPageSize(pageSize);
        setBaseParam(baseParam);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ScheduleVideoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ScheduleVideoReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.scheduleId, "scheduleId");
        displayer.display(this.videoId, "videoId");
        displayer.display(this.language, "language");
        displayer.display(this.pageNum, "pageNum");
        displayer.display(this.pageSize, "pageSize");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScheduleVideoReq that = (ScheduleVideoReq) o;
        return JceUtil.equals(this.scheduleId, that.scheduleId) && JceUtil.equals(this.videoId, that.videoId) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.pageNum, that.pageNum) && JceUtil.equals(this.pageSize, that.pageSize) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.scheduleId), JceUtil.hashCode(this.videoId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.pageNum), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.baseParam)});
    }

    public long getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.scheduleId, 0);
        _os.write(this.videoId, 1);
        if (this.language != null) {
            _os.write(this.language, 2);
        }
        _os.write(this.pageNum, 3);
        _os.write(this.pageSize, 4);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setScheduleId(_is.read(this.scheduleId, 0, false));
        setVideoId(_is.read(this.videoId, 1, false));
        setLanguage(_is.readString(2, false));
        setPageNum(_is.read(this.pageNum, 3, false));
        setPageSize(_is.read(this.pageSize, 4, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 5, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ScheduleVideoReq> CREATOR = new Parcelable.Creator<ScheduleVideoReq>() {
        public ScheduleVideoReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ScheduleVideoReq jceStruct = new ScheduleVideoReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ScheduleVideoReq[] newArray(int i) {
            return new ScheduleVideoReq[i];
        }
    };
}

package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

import com.calnorel.wup.nimo_buss.AggregateVideoList;

public class SwitchEventScheduleRsp extends JceStruct implements Cloneable, Parcelable {

    public int code = 0;
    public String scheduleJson = "";
    public SearchNimoUser scheduleUser = null;
    static SearchNimoUser cache_scheduleUser;
    public ArrayList<AggregateVideoList> videos = null;
    static ArrayList<AggregateVideoList> cache_videos;

    public SwitchEventScheduleRsp() {
        setCode(this.code);
        setScheduleJson(this.scheduleJson);
    }

    public SwitchEventScheduleRsp(int code, String scheduleJson) {
        setCode(code);
        setScheduleJson(scheduleJson);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoAnalysis.SwitchEventScheduleRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.code, "code");
        displayer.display(this.scheduleJson, "scheduleJson");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SwitchEventScheduleRsp that = (SwitchEventScheduleRsp) o;
        return JceUtil.equals(this.code, that.code) && JceUtil.equals(this.scheduleJson, that.scheduleJson);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.scheduleJson)});
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getScheduleJson() {
        return this.scheduleJson;
    }

    public void setScheduleJson(String scheduleJson) {
        this.scheduleJson = scheduleJson;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (this.scheduleJson != null) {
            _os.write(this.scheduleJson, 1);
        }
        if (this.scheduleUser != null) {
            _os.write(this.scheduleUser, 2);
        }
        if (this.videos != null) {
            _os.write(this.videos, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setCode(_is.read(this.code, 0, false));
        setScheduleJson(_is.readString(1, false));
        if (cache_scheduleUser == null) {
            cache_scheduleUser = new SearchNimoUser();
        }
        this.scheduleUser = (SearchNimoUser) _is.read(cache_scheduleUser, 2, false);
        if (cache_videos == null) {
            cache_videos = new ArrayList<>();
            cache_videos.add(new AggregateVideoList());
        }
        this.videos = (ArrayList<AggregateVideoList>) _is.read(cache_videos, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SwitchEventScheduleRsp> CREATOR = new Parcelable.Creator<SwitchEventScheduleRsp>() {
        public SwitchEventScheduleRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SwitchEventScheduleRsp jceStruct = new SwitchEventScheduleRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SwitchEventScheduleRsp[] newArray(int i) {
            return new SwitchEventScheduleRsp[i];
        }
    };
}

package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingRoomInfo extends JceStruct implements Cloneable, Parcelable {

    public int iAllSeatStatus = 0;
    public int iAllMicStatus = 0;
    public int iEntertainStatus = 0;
    static MeetingThemeInfo cache_tTheme;
    /** The room's theme (cover); the mic fragment posts it on the "voiceThemeCover" bus channel. */
    public MeetingThemeInfo tTheme = null;

    public MeetingRoomInfo() {
        setIAllSeatStatus(this.iAllSeatStatus);
        setIAllMicStatus(this.iAllMicStatus);
        setIEntertainStatus(this.iEntertainStatus);
    }

    public MeetingRoomInfo(int iAllSeatStatus, int iAllMicStatus, int iEntertainStatus) {
        setIAllSeatStatus(iAllSeatStatus);
        setIAllMicStatus(iAllMicStatus);
        setIEntertainStatus(iEntertainStatus);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MeetingRoomInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iAllSeatStatus, "iAllSeatStatus");
        displayer.display(this.iAllMicStatus, "iAllMicStatus");
        displayer.display(this.iEntertainStatus, "iEntertainStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingRoomInfo that = (MeetingRoomInfo) o;
        return JceUtil.equals(this.iAllSeatStatus, that.iAllSeatStatus) && JceUtil.equals(this.iAllMicStatus, that.iAllMicStatus) && JceUtil.equals(this.iEntertainStatus, that.iEntertainStatus) && JceUtil.equals(this.tTheme, that.tTheme);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAllSeatStatus), JceUtil.hashCode(this.iAllMicStatus), JceUtil.hashCode(this.iEntertainStatus), JceUtil.hashCode(this.tTheme)});
    }

    public int getIAllSeatStatus() {
        return this.iAllSeatStatus;
    }

    public void setIAllSeatStatus(int iAllSeatStatus) {
        this.iAllSeatStatus = iAllSeatStatus;
    }

    public int getIAllMicStatus() {
        return this.iAllMicStatus;
    }

    public void setIAllMicStatus(int iAllMicStatus) {
        this.iAllMicStatus = iAllMicStatus;
    }

    public int getIEntertainStatus() {
        return this.iEntertainStatus;
    }

    public void setIEntertainStatus(int iEntertainStatus) {
        this.iEntertainStatus = iEntertainStatus;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAllSeatStatus, 0);
        _os.write(this.iAllMicStatus, 1);
        _os.write(this.iEntertainStatus, 2);
        if (this.tTheme != null) {
            _os.write(this.tTheme, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIAllSeatStatus(_is.read(this.iAllSeatStatus, 0, false));
        setIAllMicStatus(_is.read(this.iAllMicStatus, 1, false));
        setIEntertainStatus(_is.read(this.iEntertainStatus, 2, false));
        if (cache_tTheme == null) {
            cache_tTheme = new MeetingThemeInfo();
        }
        this.tTheme = (MeetingThemeInfo) _is.read(cache_tTheme, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MeetingRoomInfo> CREATOR = new Parcelable.Creator<MeetingRoomInfo>() {
        public MeetingRoomInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MeetingRoomInfo jceStruct = new MeetingRoomInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MeetingRoomInfo[] newArray(int i) {
            return new MeetingRoomInfo[i];
        }
    };
}

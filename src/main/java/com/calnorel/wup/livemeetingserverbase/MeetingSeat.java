package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.NimoStreamer.MeetingUserInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingSeat extends JceStruct implements Cloneable, Parcelable {

    static MeetingUserInfo cache_tUserInfo;

    public int iSeatStatus = 0;
    public int iMicStatus = 0;
    public MeetingUserInfo tUserInfo = null;
    public int iIndex = 0;
    public long lUID = 0;

    public MeetingSeat() {
        setISeatStatus(this.iSeatStatus);
        setIMicStatus(this.iMicStatus);
        setTUserInfo(this.tUserInfo);
        setIIndex(this.iIndex);
        setLUID(this.lUID);
    }

    public MeetingSeat(int iSeatStatus, int iMicStatus, MeetingUserInfo tUserInfo, int iIndex, long lUID) {
        setISeatStatus(iSeatStatus);
        setIMicStatus(iMicStatus);
        setTUserInfo(tUserInfo);
        setIIndex(iIndex);
        setLUID(lUID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MeetingSeat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingSeat";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iSeatStatus, "iSeatStatus");
        displayer.display(this.iMicStatus, "iMicStatus");
        displayer.display(this.tUserInfo, "tUserInfo");
        displayer.display(this.iIndex, "iIndex");
        displayer.display(this.lUID, "lUID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingSeat that = (MeetingSeat) o;
        return JceUtil.equals(this.iSeatStatus, that.iSeatStatus) && JceUtil.equals(this.iMicStatus, that.iMicStatus) && JceUtil.equals(this.tUserInfo, that.tUserInfo) && JceUtil.equals(this.iIndex, that.iIndex) && JceUtil.equals(this.lUID, that.lUID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSeatStatus), JceUtil.hashCode(this.iMicStatus), JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.lUID)});
    }

    public int getISeatStatus() {
        return this.iSeatStatus;
    }

    public void setISeatStatus(int iSeatStatus) {
        this.iSeatStatus = iSeatStatus;
    }

    public int getIMicStatus() {
        return this.iMicStatus;
    }

    public void setIMicStatus(int iMicStatus) {
        this.iMicStatus = iMicStatus;
    }

    public MeetingUserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(MeetingUserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSeatStatus, 0);
        _os.write(this.iMicStatus, 1);
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 2);
        }
        _os.write(this.iIndex, 3);
        _os.write(this.lUID, 4);
    }

    public void readFrom(JceInputStream _is) {
        setISeatStatus(_is.read(this.iSeatStatus, 0, false));
        setIMicStatus(_is.read(this.iMicStatus, 1, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new MeetingUserInfo();
        }
        setTUserInfo((MeetingUserInfo) _is.read(cache_tUserInfo, 2, false));
        setIIndex(_is.read(this.iIndex, 3, false));
        setLUID(_is.read(this.lUID, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MeetingSeat> CREATOR = new Parcelable.Creator<MeetingSeat>() {
        public MeetingSeat createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MeetingSeat jceStruct = new MeetingSeat();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MeetingSeat[] newArray(int i) {
            return new MeetingSeat[i];
        }
    };
}

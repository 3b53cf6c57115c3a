package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MeetingInfo extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<MeetingSeat> cache_vSeat;
    static MeetingSeat cache_tHostSeat;

    public ArrayList<MeetingSeat> vSeat = null;
    public long lSeqID = 0;
    public String sSessionID = "";
    public MeetingSeat tHostSeat = null;
    public long lRoomID = 0;
    public int iMeetingStatus = 0;
    static MeetingRoomInfo cache_tRoomInfo;
    /** The room's seat/mic lock state and theme. */
    public MeetingRoomInfo tRoomInfo = null;

    public MeetingInfo() {
        setVSeat(this.vSeat);
        setLSeqID(this.lSeqID);
        setSSessionID(this.sSessionID);
        setTHostSeat(this.tHostSeat);
        setLRoomID(this.lRoomID);
    }

    public MeetingInfo(ArrayList<MeetingSeat> vSeat, long lSeqID, String sSessionID, MeetingSeat tHostSeat, long lRoomID) {
        setVSeat(vSeat);
        setLSeqID(lSeqID);
        setSSessionID(sSessionID);
        setTHostSeat(tHostSeat);
        setLRoomID(lRoomID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MeetingInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vSeat, "vSeat");
        displayer.display(this.lSeqID, "lSeqID");
        displayer.display(this.sSessionID, "sSessionID");
        displayer.display(this.tHostSeat, "tHostSeat");
        displayer.display(this.lRoomID, "lRoomID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingInfo that = (MeetingInfo) o;
        return JceUtil.equals(this.vSeat, that.vSeat) && JceUtil.equals(this.lSeqID, that.lSeqID) && JceUtil.equals(this.sSessionID, that.sSessionID) && JceUtil.equals(this.tHostSeat, that.tHostSeat) && JceUtil.equals(this.lRoomID, that.lRoomID) && JceUtil.equals(this.iMeetingStatus, that.iMeetingStatus) && JceUtil.equals(this.tRoomInfo, that.tRoomInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vSeat), JceUtil.hashCode(this.lSeqID), JceUtil.hashCode(this.sSessionID), JceUtil.hashCode(this.tHostSeat), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iMeetingStatus), JceUtil.hashCode(this.tRoomInfo)});
    }

    public ArrayList<MeetingSeat> getVSeat() {
        return this.vSeat;
    }

    public void setVSeat(ArrayList<MeetingSeat> vSeat) {
        this.vSeat = vSeat;
    }

    public long getLSeqID() {
        return this.lSeqID;
    }

    public void setLSeqID(long lSeqID) {
        this.lSeqID = lSeqID;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public MeetingSeat getTHostSeat() {
        return this.tHostSeat;
    }

    public void setTHostSeat(MeetingSeat tHostSeat) {
        this.tHostSeat = tHostSeat;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vSeat != null) {
            _os.write(this.vSeat, 0);
        }
        _os.write(this.lSeqID, 1);
        if (this.sSessionID != null) {
            _os.write(this.sSessionID, 2);
        }
        if (this.tHostSeat != null) {
            _os.write(this.tHostSeat, 3);
        }
        _os.write(this.lRoomID, 4);
        _os.write(this.iMeetingStatus, 5);
        if (this.tRoomInfo != null) {
            _os.write(this.tRoomInfo, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vSeat == null) {
            ArrayList<MeetingSeat> __var = new ArrayList<>();
            __var.add(new MeetingSeat());
            cache_vSeat = __var;
        }
        setVSeat((ArrayList) _is.read(cache_vSeat, 0, false));
        setLSeqID(_is.read(this.lSeqID, 1, false));
        setSSessionID(_is.readString(2, false));
        if (cache_tHostSeat == null) {
            cache_tHostSeat = new MeetingSeat();
        }
        setTHostSeat((MeetingSeat) _is.read(cache_tHostSeat, 3, false));
        setLRoomID(_is.read(this.lRoomID, 4, false));
        this.iMeetingStatus = _is.read(this.iMeetingStatus, 5, false);
        if (cache_tRoomInfo == null) {
            cache_tRoomInfo = new MeetingRoomInfo();
        }
        this.tRoomInfo = (MeetingRoomInfo) _is.read(cache_tRoomInfo, 6, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MeetingInfo> CREATOR = new Parcelable.Creator<MeetingInfo>() {
        public MeetingInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MeetingInfo jceStruct = new MeetingInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MeetingInfo[] newArray(int i) {
            return new MeetingInfo[i];
        }
    };
}

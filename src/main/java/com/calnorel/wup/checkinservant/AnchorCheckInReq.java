package com.calnorel.wup.checkinservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AnchorCheckInReq extends JceStruct implements Cloneable, Parcelable {

    public int iActivityID = 0;
    public long lPid = 0;
    public long lRoomId = 0;
    public String sMid = "";
    static UserId cache_user;
    public UserId user = null;

    public AnchorCheckInReq() {
        setIActivityID(this.iActivityID);
        setLPid(this.lPid);
        setLRoomId(this.lRoomId);
        setSMid(this.sMid);
    }

    public AnchorCheckInReq(int iActivityID, long lPid, long lRoomId, String sMid) {
        setIActivityID(iActivityID);
        setLPid(lPid);
        setLRoomId(lRoomId);
        setSMid(sMid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AnchorCheckInReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.checkinservant.AnchorCheckInReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iActivityID, "iActivityID");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sMid, "sMid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorCheckInReq that = (AnchorCheckInReq) o;
        return JceUtil.equals(this.iActivityID, that.iActivityID) && JceUtil.equals(this.lPid, that.lPid) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.sMid, that.sMid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iActivityID), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sMid)});
    }

    public int getIActivityID() {
        return this.iActivityID;
    }

    public void setIActivityID(int iActivityID) {
        this.iActivityID = iActivityID;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSMid() {
        return this.sMid;
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iActivityID, 0);
        _os.write(this.lPid, 1);
        _os.write(this.lRoomId, 2);
        if (this.sMid != null) {
            _os.write(this.sMid, 3);
        }
        if (this.user != null) {
            _os.write(this.user, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIActivityID(_is.read(this.iActivityID, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setLRoomId(_is.read(this.lRoomId, 2, false));
        setSMid(_is.readString(3, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        this.user = (UserId) _is.read(cache_user, 4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorCheckInReq> CREATOR = new Parcelable.Creator<AnchorCheckInReq>() {
        public AnchorCheckInReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorCheckInReq jceStruct = new AnchorCheckInReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorCheckInReq[] newArray(int i) {
            return new AnchorCheckInReq[i];
        }
    };
}

package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LinkMicStatusChange extends JceStruct implements Cloneable, Parcelable {

    static Map<String, String> cache_mpClientData;

    public long lRoomID = 0;
    public int iLinkMicType = 0;
    public int iStatus = 0;
    public Map<String, String> mpClientData = null;

    public LinkMicStatusChange() {
        setLRoomID(this.lRoomID);
        setILinkMicType(this.iLinkMicType);
        setIStatus(this.iStatus);
        setMpClientData(this.mpClientData);
    }

    public LinkMicStatusChange(long lRoomID, int iLinkMicType, int iStatus, Map<String, String> mpClientData) {
        setLRoomID(lRoomID);
        setILinkMicType(iLinkMicType);
        setIStatus(iStatus);
        setMpClientData(mpClientData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.LinkMicStatusChange";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicStatusChange";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomID, "lRoomID");
        displayer.display(this.iLinkMicType, "iLinkMicType");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.mpClientData, "mpClientData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LinkMicStatusChange that = (LinkMicStatusChange) o;
        return JceUtil.equals(this.lRoomID, that.lRoomID) && JceUtil.equals(this.iLinkMicType, that.iLinkMicType) && JceUtil.equals(this.iStatus, that.iStatus) && JceUtil.equals(this.mpClientData, that.mpClientData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iLinkMicType), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.mpClientData)});
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getILinkMicType() {
        return this.iLinkMicType;
    }

    public void setILinkMicType(int iLinkMicType) {
        this.iLinkMicType = iLinkMicType;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public Map<String, String> getMpClientData() {
        return this.mpClientData;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomID, 0);
        _os.write(this.iLinkMicType, 1);
        _os.write(this.iStatus, 2);
        if (this.mpClientData != null) {
            _os.write(this.mpClientData, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomID(_is.read(this.lRoomID, 0, false));
        setILinkMicType(_is.read(this.iLinkMicType, 1, false));
        setIStatus(_is.read(this.iStatus, 2, false));
        if (cache_mpClientData == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mpClientData = __var;
        }
        setMpClientData((Map) _is.read(cache_mpClientData, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LinkMicStatusChange> CREATOR = new Parcelable.Creator<LinkMicStatusChange>() {
        public LinkMicStatusChange createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LinkMicStatusChange jceStruct = new LinkMicStatusChange();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LinkMicStatusChange[] newArray(int i) {
            return new LinkMicStatusChange[i];
        }
    };
}

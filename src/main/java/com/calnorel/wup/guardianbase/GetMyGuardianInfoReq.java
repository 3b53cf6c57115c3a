package com.calnorel.wup.guardianbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMyGuardianInfoReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUser;

    public int iGiftID = 0;
    public long lAnchorUID = 0;
    public UserId tUser = null;

    public GetMyGuardianInfoReq() {
        setIGiftID(this.iGiftID);
        setLAnchorUID(this.lAnchorUID);
        setTUser(this.tUser);
    }

    public GetMyGuardianInfoReq(int iGiftID, long lAnchorUID, UserId tUser) {
        setIGiftID(iGiftID);
        setLAnchorUID(lAnchorUID);
        setTUser(tUser);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetMyGuardianInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.guardianbase.GetMyGuardianInfoReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iGiftID, "iGiftID");
        displayer.display(this.lAnchorUID, "lAnchorUID");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMyGuardianInfoReq that = (GetMyGuardianInfoReq) o;
        return JceUtil.equals(this.iGiftID, that.iGiftID) && JceUtil.equals(this.lAnchorUID, that.lAnchorUID) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftID), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.tUser)});
    }

    public int getIGiftID() {
        return this.iGiftID;
    }

    public void setIGiftID(int iGiftID) {
        this.iGiftID = iGiftID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGiftID, 0);
        _os.write(this.lAnchorUID, 1);
        if (this.tUser != null) {
            _os.write(this.tUser, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIGiftID(_is.read(this.iGiftID, 0, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetMyGuardianInfoReq> CREATOR = new Parcelable.Creator<GetMyGuardianInfoReq>() {
        public GetMyGuardianInfoReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetMyGuardianInfoReq jceStruct = new GetMyGuardianInfoReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetMyGuardianInfoReq[] newArray(int i) {
            return new GetMyGuardianInfoReq[i];
        }
    };
}

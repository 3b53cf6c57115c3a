package com.calnorel.wup.newuseractivityservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecvNewUserWatchRewardReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUser;

    public long lAnchorUid = 0;
    public String sMid = "";
    public UserId tUser = null;

    public RecvNewUserWatchRewardReq() {
        setLAnchorUid(this.lAnchorUid);
        setSMid(this.sMid);
        setTUser(this.tUser);
    }

    public RecvNewUserWatchRewardReq(long lAnchorUid, String sMid, UserId tUser) {
        setLAnchorUid(lAnchorUid);
        setSMid(sMid);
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
        return "Nimo.RecvNewUserWatchRewardReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newuseractivityservant.RecvNewUserWatchRewardReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.sMid, "sMid");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecvNewUserWatchRewardReq that = (RecvNewUserWatchRewardReq) o;
        return JceUtil.equals(this.lAnchorUid, that.lAnchorUid) && JceUtil.equals(this.sMid, that.sMid) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.sMid), JceUtil.hashCode(this.tUser)});
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public String getSMid() {
        return this.sMid;
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        if (this.sMid != null) {
            _os.write(this.sMid, 1);
        }
        if (this.tUser != null) {
            _os.write(this.tUser, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorUid(_is.read(this.lAnchorUid, 0, false));
        setSMid(_is.readString(1, false));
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

    public static final Parcelable.Creator<RecvNewUserWatchRewardReq> CREATOR = new Parcelable.Creator<RecvNewUserWatchRewardReq>() {
        public RecvNewUserWatchRewardReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RecvNewUserWatchRewardReq jceStruct = new RecvNewUserWatchRewardReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RecvNewUserWatchRewardReq[] newArray(int i) {
            return new RecvNewUserWatchRewardReq[i];
        }
    };
}

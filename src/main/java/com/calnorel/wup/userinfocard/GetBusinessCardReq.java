package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBusinessCardReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUser;

    public long lClickedUid = 0;
    public UserId tUser = null;

    public GetBusinessCardReq() {
        setLClickedUid(this.lClickedUid);
        setTUser(this.tUser);
    }

    public GetBusinessCardReq(long lClickedUid, UserId tUser) {
        setLClickedUid(lClickedUid);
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
        return "Nimo.GetBusinessCardReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.GetBusinessCardReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lClickedUid, "lClickedUid");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBusinessCardReq that = (GetBusinessCardReq) o;
        return JceUtil.equals(this.lClickedUid, that.lClickedUid) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lClickedUid), JceUtil.hashCode(this.tUser)});
    }

    public long getLClickedUid() {
        return this.lClickedUid;
    }

    public void setLClickedUid(long lClickedUid) {
        this.lClickedUid = lClickedUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lClickedUid, 0);
        if (this.tUser != null) {
            _os.write(this.tUser, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLClickedUid(_is.read(this.lClickedUid, 0, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetBusinessCardReq> CREATOR = new Parcelable.Creator<GetBusinessCardReq>() {
        public GetBusinessCardReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetBusinessCardReq jceStruct = new GetBusinessCardReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetBusinessCardReq[] newArray(int i) {
            return new GetBusinessCardReq[i];
        }
    };
}

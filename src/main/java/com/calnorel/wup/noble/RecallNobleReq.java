package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RecallNobleReq extends JceStruct implements Cloneable, Parcelable {
    static com.calnorel.wup.nimobase.UserId cache_tUser;

    public com.calnorel.wup.nimobase.UserId tUser = null;

    public RecallNobleReq() {
    }

    public RecallNobleReq(com.calnorel.wup.nimobase.UserId tUser) {
        this.tUser = tUser;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.RecallNobleReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.RecallNobleReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecallNobleReq that = (RecallNobleReq) o;
        return JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new com.calnorel.wup.nimobase.UserId();
        }
        this.tUser = (com.calnorel.wup.nimobase.UserId) _is.read(cache_tUser, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RecallNobleReq> CREATOR = new Parcelable.Creator<RecallNobleReq>() {
        public RecallNobleReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RecallNobleReq jceStruct = new RecallNobleReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RecallNobleReq[] newArray(int i) {
            return new RecallNobleReq[i];
        }
    };
}

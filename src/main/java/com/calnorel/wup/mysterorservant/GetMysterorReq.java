package com.calnorel.wup.mysterorservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMysterorReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;

    public UserId tUserId = null;
    public int iCheckExpiring = 0;

    public GetMysterorReq() {
        setTUserId(this.tUserId);
    }

    public GetMysterorReq(UserId tUserId) {
        setTUserId(tUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetMysterorReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.mysterorservant.GetMysterorReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.iCheckExpiring, "iCheckExpiring");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMysterorReq that = (GetMysterorReq) o;
        return JceUtil.equals(this.tUserId, that.tUserId) && JceUtil.equals(this.iCheckExpiring, that.iCheckExpiring);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iCheckExpiring)});
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.iCheckExpiring, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 0, false));
        this.iCheckExpiring = _is.read(this.iCheckExpiring, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetMysterorReq> CREATOR = new Parcelable.Creator<GetMysterorReq>() {
        public GetMysterorReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetMysterorReq jceStruct = new GetMysterorReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetMysterorReq[] newArray(int i) {
            return new GetMysterorReq[i];
        }
    };
}

package com.duowan.MidExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserId extends JceStruct implements Cloneable, Parcelable {

    public String sToken = "";
    public long lUid = 0;
    public String sHuYaUA = "";

    public UserId() {
        setSToken(this.sToken);
        setLUid(this.lUid);
        setSHuYaUA(this.sHuYaUA);
    }

    public UserId(String sToken, long lUid, String sHuYaUA) {
        setSToken(sToken);
        setLUid(lUid);
        setSHuYaUA(sHuYaUA);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MidExtComm.UserId";
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.UserId";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sToken, "sToken");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sHuYaUA, "sHuYaUA");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId that = (UserId) o;
        return JceUtil.equals(this.sToken, that.sToken) && JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.sHuYaUA, that.sHuYaUA);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sHuYaUA)});
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSHuYaUA() {
        return this.sHuYaUA;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sToken != null) {
            _os.write(this.sToken, 0);
        }
        _os.write(this.lUid, 1);
        if (this.sHuYaUA != null) {
            _os.write(this.sHuYaUA, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSToken(_is.readString(0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setSHuYaUA(_is.readString(2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        public UserId createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserId jceStruct = new UserId();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserId[] newArray(int i) {
            return new UserId[i];
        }
    };
}

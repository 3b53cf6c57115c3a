package com.calnorel.wup.mysterorservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MysterorResult extends JceStruct implements Cloneable, Parcelable {

    public int iMysteror = 0;
    public int iActivated = 0;
    public String sName = "";
    public String sAvatarUrl = "";
    public String sBorderedAvatarUrl = "";
    public String sBadgeIconUrl = "";
    public int iExpiring = 0;
    public long lRemainExpireSec = 0;

    public MysterorResult() {
        setIMysteror(this.iMysteror);
        setIActivated(this.iActivated);
    }

    public MysterorResult(int iMysteror, int iActivated) {
        setIMysteror(iMysteror);
        setIActivated(iActivated);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MysterorResult";
    }

    public String fullClassName() {
        return "com.calnorel.wup.mysterorservant.MysterorResult";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iMysteror, "iMysteror");
        displayer.display(this.iActivated, "iActivated");
        displayer.display(this.sName, "sName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.sBorderedAvatarUrl, "sBorderedAvatarUrl");
        displayer.display(this.sBadgeIconUrl, "sBadgeIconUrl");
        displayer.display(this.iExpiring, "iExpiring");
        displayer.display(this.lRemainExpireSec, "lRemainExpireSec");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MysterorResult that = (MysterorResult) o;
        return JceUtil.equals(this.iMysteror, that.iMysteror) && JceUtil.equals(this.iActivated, that.iActivated)
                && JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl)
                && JceUtil.equals(this.sBorderedAvatarUrl, that.sBorderedAvatarUrl)
                && JceUtil.equals(this.sBadgeIconUrl, that.sBadgeIconUrl)
                && JceUtil.equals(this.iExpiring, that.iExpiring) && JceUtil.equals(this.lRemainExpireSec, that.lRemainExpireSec);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMysteror), JceUtil.hashCode(this.iActivated),
                JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sBorderedAvatarUrl),
                JceUtil.hashCode(this.sBadgeIconUrl), JceUtil.hashCode(this.iExpiring), JceUtil.hashCode(this.lRemainExpireSec)});
    }

    public int getIMysteror() {
        return this.iMysteror;
    }

    public void setIMysteror(int iMysteror) {
        this.iMysteror = iMysteror;
    }

    public int getIActivated() {
        return this.iActivated;
    }

    public void setIActivated(int iActivated) {
        this.iActivated = iActivated;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iMysteror, 0);
        _os.write(this.iActivated, 1);
        if (this.sName != null) {
            _os.write(this.sName, 2);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 3);
        }
        if (this.sBorderedAvatarUrl != null) {
            _os.write(this.sBorderedAvatarUrl, 4);
        }
        if (this.sBadgeIconUrl != null) {
            _os.write(this.sBadgeIconUrl, 5);
        }
        _os.write(this.iExpiring, 6);
        _os.write(this.lRemainExpireSec, 7);
    }

    public void readFrom(JceInputStream _is) {
        setIMysteror(_is.read(this.iMysteror, 0, false));
        setIActivated(_is.read(this.iActivated, 1, false));
        this.sName = _is.readString(2, false);
        this.sAvatarUrl = _is.readString(3, false);
        this.sBorderedAvatarUrl = _is.readString(4, false);
        this.sBadgeIconUrl = _is.readString(5, false);
        this.iExpiring = _is.read(this.iExpiring, 6, false);
        this.lRemainExpireSec = _is.read(this.lRemainExpireSec, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MysterorResult> CREATOR = new Parcelable.Creator<MysterorResult>() {
        public MysterorResult createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MysterorResult jceStruct = new MysterorResult();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MysterorResult[] newArray(int i) {
            return new MysterorResult[i];
        }
    };
}

/*
 * Carries a user id and a logout type number as one message. writeTo and readFrom pair each field
 * with a fixed number, lUid with 0 and iLogoutType with 1. The Parcelable path reuses that
 * encoding: writeToParcel stores the encoded bytes in a Parcel, and CREATOR rebuilds an instance
 * from them. equals compares both fields and hashCode combines both, so equal instances hash
 * alike.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 服务端通知强制用户退出消息通知
 */
public class ForceUserLogoutNotice extends JceStruct implements Parcelable, Cloneable {

    public long lUid = 0;
    public int iLogoutType = 0;

    /**
     * Passes the fields' own initial values through the setters, so a new instance holds lUid 0
     * and iLogoutType 0.
     */
    public ForceUserLogoutNotice() {
        setLUid(this.lUid);
        setILogoutType(this.iLogoutType);
    }

    public ForceUserLogoutNotice(long lUid, int iLogoutType) {
        setLUid(lUid);
        setILogoutType(iLogoutType);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getILogoutType() {
        return iLogoutType;
    }

    public void setILogoutType(int iLogoutType) {
        this.iLogoutType = iLogoutType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass check, a subclass instance never equals an instance of this
        // class, even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ForceUserLogoutNotice t = (ForceUserLogoutNotice) o;
        return (JceUtil.a(lUid, t.lUid))
                && (JceUtil.a(iLogoutType, t.iLogoutType));
    }

    @Override
    public int hashCode() {
        int __result = 0;
        int[] fields = {JceUtil.a(lUid), JceUtil.a(iLogoutType)};
        __result = Arrays.hashCode(fields);
        return __result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(lUid, 0);
        _os.a(iLogoutType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The numbers 0 and 1 must stay the same as in writeTo, or each value would land in the
        // wrong field.
        setLUid(_is.a(lUid, 0, false));
        setILogoutType(_is.a(iLogoutType, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(lUid, "lUid");
        _ds.a(iLogoutType, "iLogoutType");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dist, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole object travels as one byte array, so the Parcel holds exactly what writeTo
        // produced.
        byte[] bytes = _os.b();
        dist.writeByteArray(bytes);
    }

    public static final Creator<ForceUserLogoutNotice> CREATOR = new Creator<ForceUserLogoutNotice>() {
        public ForceUserLogoutNotice createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            // The fresh instance starts at 0 and 0, and readFrom then sets both fields from the
            // bytes.
            ForceUserLogoutNotice t = new ForceUserLogoutNotice();
            t.readFrom(_is);
            return t;
        }

        public ForceUserLogoutNotice[] newArray(int size) {
            return new ForceUserLogoutNotice[size];
        }
    };

    public String fullClassName() {
        // Uses the package com.duowan.Nimo rather than this class's Java package, so it is not
        // derived from getClass.
        return "com.duowan.Nimo.ForceUserLogoutNotice";
    }

    public String className() {
        return "Nimo.ForceUserLogoutNotice";
    }
}

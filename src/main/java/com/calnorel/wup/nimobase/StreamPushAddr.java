/*
 * Holds a push address made of an int CDN value, a base URL and a stream key. It is encoded as a
 * JCE struct at tags 0 to 2 and sent through Android Parcels as the encoded bytes. The
 * constructors and readFrom assign through the setters. writeTo and the Parcel path share one
 * encoding, and equals and hashCode cover the same three fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*
 * 推流地址.
 *
 */

public class StreamPushAddr extends JceStruct implements Cloneable, Parcelable {
    public int iCdn = 0;
    public String sUrlBase = "";
    public String sStreamKey = "";

    /**
     * The setters are called with the fields' own initial values, leaving iCdn at 0 and both
     * strings empty.
     */
    public StreamPushAddr() {
        this.setICdn(iCdn);
        this.setSUrlBase(sUrlBase);
        this.setSStreamKey(sStreamKey);
    }

    public StreamPushAddr(int iCdn, String sUrlBase, String sStreamKey) {
        this.setICdn(iCdn);
        this.setSUrlBase(sUrlBase);
        this.setSStreamKey(sStreamKey);
    }

    public String className() {
        return "Nimo.StreamPushAddr";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCdn, "iCdn");
        _ds.display(this.sUrlBase, "sUrlBase");
        _ds.display(this.sStreamKey, "sStreamKey");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StreamPushAddr that = (StreamPushAddr) o;
        // Both strings take part in equality, so two addresses with the same sUrlBase but
        // different sStreamKey values are unequal.
        return JceUtil.equals(this.iCdn, that.iCdn)
                && JceUtil.equals(this.sUrlBase, that.sUrlBase)
                && JceUtil.equals(this.sStreamKey, that.sStreamKey);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.StreamPushAddr";
    }

    public int getICdn() {
        return iCdn;
    }

    public String getSStreamKey() {
        return sStreamKey;
    }

    public String getSUrlBase() {
        return sUrlBase;
    }

    @Override
    public int hashCode() {
        // With three element hashes a, b and c, Arrays.hashCode gives 29791 + 961a + 31b + c,
        // which is 29791 when all three are 0.
        int[] data =
                new int[]{
                        JceUtil.hashCode(this.iCdn),
                        JceUtil.hashCode(this.sUrlBase),
                        JceUtil.hashCode(this.sStreamKey)
                };
        return Arrays.hashCode(data);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // These tag numbers must match the ones writeTo uses. The int read passes its current
        // value as the fallback, while the two string reads take none.
        this.setICdn(jceInputStream.read(this.iCdn, 0, false));
        this.setSUrlBase(jceInputStream.readString(1, false));
        this.setSStreamKey(jceInputStream.readString(2, false));
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public void setSStreamKey(String sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public void setSUrlBase(String sUrlBase) {
        this.sUrlBase = sUrlBase;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCdn, 0);
        // A null string skips its tag, so after a round trip that field becomes whatever
        // readString returns when the tag is absent.
        if (null != this.sUrlBase) {
            _os.write(this.sUrlBase, 1);
        }
        if (null != this.sStreamKey) {
            _os.write(this.sStreamKey, 2);
        }
    }

    public static final Creator<StreamPushAddr> CREATOR = new Creator<StreamPushAddr>() {
        @Override
        public StreamPushAddr createFromParcel(Parcel in) {
            // Decoding starts from a default-constructed object, so iCdn stays 0 when tag 0 is
            // missing.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            StreamPushAddr req = new StreamPushAddr();
            req.readFrom(jis);
            return req;
        }
        @Override
        public StreamPushAddr[] newArray(int size) {
            return new StreamPushAddr[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new output stream is created on every call, so the Parcel gets only this object's
        // encoding.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        // Zero tells Android that no file descriptors are written.
        return 0;
    }
}

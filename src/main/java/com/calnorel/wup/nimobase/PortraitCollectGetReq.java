/*
 * Wraps a single long user id for JCE serialization at tag 0 and carries it across an Android
 * Parcel by embedding the JCE-encoded bytes. writeToParcel produces the bytes with writeTo, and
 * CREATOR feeds them back through readFrom into a new instance, so both methods must keep the
 * field on tag 0. equals and hashCode depend only on that id.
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

public class PortraitCollectGetReq extends JceStruct implements Cloneable, android.os.Parcelable {
    public PortraitCollectGetReq() {
        setUdbUserId(0);
    }

    public PortraitCollectGetReq(long udbUserId) {
        setUdbUserId(udbUserId);
    }

    public String className() {
        return "NimoPortrait.PortraitCollectGetReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoPortrait.PortraitCollectGetReq";
    }

    @Override
    public Object clone() {
        // Gives null if super.clone throws CloneNotSupportedException.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    /**
     * UDB用户Id
     */
    public long udbUserId = 0;

    /**
     * UDB用户Id
     */
    public long getUdbUserId() {
        return udbUserId;
    }

    /**
     * UDB用户Id
     */
    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(udbUserId, "udbUserId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        PortraitCollectGetReq t = (PortraitCollectGetReq) o;
        return JceUtil.equals(udbUserId, t.udbUserId);
    }

    @Override
    public int hashCode() {
        // The single-field hash is 31 + JceUtil.hashCode(udbUserId); for instance, a field hash of
        // 10 yields 41.
        int[] _hs = new int[] { JceUtil.hashCode(udbUserId) };
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value, 0 after default construction, is passed as the fallback used when tag
        // 0 is missing from the stream.
        setUdbUserId(_is.read(udbUserId, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A primitive long is never null, so write is called for tag 0 every time, even when the
        // id is 0.
        _os.write(udbUserId, 0);
    }


    public int describeContents() {
        // No file descriptors are placed in the parcel, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<PortraitCollectGetReq> CREATOR = new Parcelable.Creator<PortraitCollectGetReq>() {
        public PortraitCollectGetReq createFromParcel(Parcel source) {
            byte dstByte[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(dstByte);
            PortraitCollectGetReq res = new PortraitCollectGetReq();
            res.readFrom(jis);
            return res;
        }

        public PortraitCollectGetReq[] newArray(int size) {
            return new PortraitCollectGetReq[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}

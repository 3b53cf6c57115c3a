/*
 * Wraps one nested LiveInfo under tag 0 so it can pass through a tagged binary stream and an
 * Android Parcel. writeTo skips a null member. readFrom passes a class-wide prototype LiveInfo to
 * the stream and casts the result. writeToParcel stores writeTo's bytes as one array, and CREATOR
 * refills a default instance from that array with readFrom.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveEndNotice extends JceStruct implements Parcelable, Cloneable {

    public LiveInfo tLiveInfo = null;

    /**
     * tLiveInfo starts null, and the setter only stores null again.
     */
    public LiveEndNotice() {
        setTLiveInfo(this.tLiveInfo);
    }

    public LiveEndNotice(LiveInfo tLiveInfo) {
        setTLiveInfo(tLiveInfo);
    }

    public LiveInfo getTLiveInfo() {
        return tLiveInfo;
    }

    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;

        LiveEndNotice t = (LiveEndNotice) o;
        return JceUtil.a(this.tLiveInfo, t.tLiveInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.tLiveInfo) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * When tLiveInfo is null, nothing is written for tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tLiveInfo)
            _os.a(this.tLiveInfo, 0);
    }

    /**
     * This static field is separate from LiveBeginNotice's field of the same name, so each class
     * builds its own prototype on its first readFrom.
     */
    static LiveInfo cache_tLiveInfo;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tLiveInfo) {
            cache_tLiveInfo = new LiveInfo();
        }
        // The cast requires the stream to yield a LiveInfo for tag 0.
        setTLiveInfo((LiveInfo) _is.b(cache_tLiveInfo, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tLiveInfo, "tLiveInfo");
    }

    /**
     * The flags argument is ignored, and the struct is written as one byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.LiveEndNotice";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "LiveEndNotice";
    }

    public static final Creator<LiveEndNotice> CREATOR = new Creator<LiveEndNotice>() {
        @Override
        public LiveEndNotice createFromParcel(Parcel source) {
            // createByteArray pairs with writeByteArray in writeToParcel.
            byte[] _sis = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_sis);

            LiveEndNotice _o = new LiveEndNotice();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public LiveEndNotice[] newArray(int size) {
            return new LiveEndNotice[size];
        }
    };

}

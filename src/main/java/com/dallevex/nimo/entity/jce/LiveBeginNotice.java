/*
 * Pairs a LiveInfo and a LiveSetting as nested structs under tags 0 and 1 and moves them through a
 * tagged binary stream. writeTo leaves out null members. readFrom gets each member by handing the
 * stream a class-wide prototype instance and casting the result. For Parcelable support,
 * writeToParcel stores writeTo's bytes as one array, and CREATOR refills a default instance from
 * that array.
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

public class LiveBeginNotice extends JceStruct implements Parcelable, Cloneable {

    public LiveInfo tLiveInfo = null;
    public LiveSetting tLiveSet = null;

    /**
     * Both members start null, and the setters only store null again.
     */
    public LiveBeginNotice() {
        setTLiveInfo(this.tLiveInfo);
        setTLiveSet(this.tLiveSet);
    }

    public LiveBeginNotice(LiveInfo tLiveInfo, LiveSetting tLiveSet) {
        setTLiveInfo(tLiveInfo);
        setTLiveSet(tLiveSet);
    }

    public LiveInfo getTLiveInfo() {
        return tLiveInfo;
    }

    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    public LiveSetting getTLiveSet() {
        return tLiveSet;
    }

    public void setTLiveSet(LiveSetting tLiveSet) {
        this.tLiveSet = tLiveSet;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;

        LiveBeginNotice t = (LiveBeginNotice) o;
        return (JceUtil.a(this.tLiveInfo, t.tLiveInfo) && JceUtil.a(
                this.tLiveSet, t.tLiveSet));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.tLiveInfo),
                JceUtil.a(this.tLiveSet) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned, so callers must check
     * for it.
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
     * A null member writes nothing, so a notice with only tLiveSet set emits tag 1 alone.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tLiveInfo)
            _os.a(this.tLiveInfo, 0);
        if (null != this.tLiveSet)
            _os.a(this.tLiveSet, 1);
    }

    /**
     * These static prototypes are shared by every LiveBeginNotice and created lazily on the first
     * readFrom.
     */
    static LiveInfo cache_tLiveInfo;
    static LiveSetting cache_tLiveSet;

    /**
     * Each prototype is created just before its own read. The casts require the stream to yield a
     * LiveInfo for tag 0 and a LiveSetting for tag 1.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tLiveInfo) {
            cache_tLiveInfo = new LiveInfo();
        }
        setTLiveInfo((LiveInfo) _is.b(cache_tLiveInfo, 0, false));
        if (null == cache_tLiveSet) {
            cache_tLiveSet = new LiveSetting();
        }
        setTLiveSet((LiveSetting) _is.b(cache_tLiveSet, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tLiveInfo, "tLiveInfo");
        _ds.a(this.tLiveSet, "tLiveSet");
    }

    /**
     * The flags argument is ignored, and the nested members travel inside the single byte array
     * from writeTo.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.LiveBeginNotice";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LiveBeginNotice";
    }

    public static final Creator<LiveBeginNotice> CREATOR = new Creator<LiveBeginNotice>() {
        @Override
        public LiveBeginNotice createFromParcel(Parcel source) {
            // createByteArray mirrors writeByteArray in writeToParcel, so the two sides must stay
            // paired.
            byte[] _sis = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_sis);

            LiveBeginNotice _o = new LiveBeginNotice();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public LiveBeginNotice[] newArray(int size) {
            return new LiveBeginNotice[size];
        }
    };

}

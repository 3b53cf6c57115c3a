/*
 * Wraps one CampSupportInfo value as a JCE struct under tag 0 and carries it through JCE encoding,
 * text display, equality and Android parcels. writeToParcel and CREATOR carry the bytes from
 * writeTo as a single byte array and rebuild the object through readFrom on a new default
 * instance. One static CampSupportInfo, created on the first decode, is shared by all instances as
 * the pattern for reading tag 0.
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
import com.duowan.NimoStreamer.CampSupportInfo;

public class WS_MatchRoundChange extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts null; while it is null, writeTo emits no tag, so the encoding of a default instance
     * is empty.
     */
    public CampSupportInfo tInfo = null;

    public WS_MatchRoundChange() {
        setTInfo(tInfo);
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
	public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tInfo, "tInfo");
    }

    @Override
	public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        WS_MatchRoundChange t = (WS_MatchRoundChange) o;
        return (
        JceUtil.equals(tInfo, t.tInfo));
    }

    /**
     * A single-element array hashes to 31 + h, where h is JceUtil's hash of tInfo, so equal tInfo
     * values give equal codes.
     */
    @Override
	public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tInfo)});
    }

    public WS_MatchRoundChange(CampSupportInfo tInfo) {
        setTInfo(tInfo);
    }

    public CampSupportInfo getTInfo() {
        return tInfo;
    }

    public void setTInfo(CampSupportInfo tInfo) {
        this.tInfo = tInfo;
    }

    /**
     * The shared pattern is created lazily on first use and never replaced; read decodes tag 0
     * against it, and the result is stored through setTInfo.
     */
    @Override
	public void readFrom(JceInputStream _is) {
        if (cache_tInfo == null) {
            cache_tInfo = new CampSupportInfo();
        }
        setTInfo((CampSupportInfo) _is.read(cache_tInfo, 0, false));
    }

    @Override
	public void writeTo(JceOutputStream _os) {
        if (tInfo != null) {
            _os.write(tInfo, 0);
        }
    }

    static CampSupportInfo cache_tInfo;

    @Override
	public int describeContents() {
        return 0;
    }

	public String className() {
        return "Nimo.WS_MatchRoundChange";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.WS_MatchRoundChange";

    }

    /**
     * flags is ignored; the parcel receives a length-prefixed byte array holding exactly the
     * output of writeTo.
     */
    @Override
	public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<WS_MatchRoundChange> CREATOR = new Creator<WS_MatchRoundChange>() {
        @Override
		public WS_MatchRoundChange createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            WS_MatchRoundChange obj = new WS_MatchRoundChange();
            obj.readFrom(is);
            return obj;
        }

        @Override
		public WS_MatchRoundChange[] newArray(int size) {
            return new WS_MatchRoundChange[size];
        }
    };
}

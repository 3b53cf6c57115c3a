/*
 * Wraps a single CampStat value as a JCE struct under tag 0 and carries it through the JCE stream,
 * text display, equality and Android parcels. writeTo and readFrom form the wire path, and
 * writeToParcel and CREATOR reuse them by carrying the JCE bytes as one byte array. A static
 * CampStat instance, built on the first decode, serves every instance as the pattern for decoding.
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
import com.duowan.NimoStreamer.CampStat;

public class WS_CampStatChange extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default; while it is null, writeTo writes nothing at all, so the encoded form is
     * empty.
     */
    public CampStat tCampStat = null;

    public WS_CampStatChange() {
        setTCampStat(tCampStat);
    }

    /**
     * Shallow copy: the clone shares the same CampStat object with the original.
     */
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
        _ds.display(tCampStat, "tCampStat");
    }

    @Override
	public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        WS_CampStatChange t = (WS_CampStatChange) o;
        return (
        JceUtil.equals(tCampStat, t.tCampStat));
    }

    /**
     * With one element, Arrays.hashCode gives 31 + h, where h is JceUtil's hash of tCampStat,
     * which keeps it consistent with equals.
     */
    @Override
	public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tCampStat)});
    }

    public WS_CampStatChange(CampStat tCampStat) {
        setTCampStat(tCampStat);
    }

    public CampStat getTCampStat() {
        return tCampStat;
    }

    public void setTCampStat(CampStat tCampStat) {
        this.tCampStat = tCampStat;
    }

    /**
     * The shared cache instance is passed to read as the struct type to decode for tag 0; required
     * is false, so a missing tag 0 is allowed.
     */
    @Override
	public void readFrom(JceInputStream _is) {
        if (cache_tCampStat == null) {
            cache_tCampStat = new CampStat();
        }
        setTCampStat((CampStat) _is.read(cache_tCampStat, 0, false));
    }

    @Override
	public void writeTo(JceOutputStream _os) {
        if (tCampStat != null) {
            _os.write(tCampStat, 0);
        }
    }

    static CampStat cache_tCampStat;

    @Override
	public int describeContents() {
        return 0;
    }

	public String className() {
        return "Nimo.WS_CampStatChange";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.WS_CampStatChange";

    }

    /**
     * flags is ignored; the parcel receives exactly the bytes that writeTo produced, stored as one
     * array.
     */
    @Override
	public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<WS_CampStatChange> CREATOR = new Creator<WS_CampStatChange>() {
        @Override
		public WS_CampStatChange createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            WS_CampStatChange obj = new WS_CampStatChange();
            obj.readFrom(is);
            return obj;
        }

        @Override
		public WS_CampStatChange[] newArray(int size) {
            return new WS_CampStatChange[size];
        }
    };
}

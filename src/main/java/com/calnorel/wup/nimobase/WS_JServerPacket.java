/*
 * Carries a pair of strings as a JCE struct: a protocol name under tag 0 and its data under tag 1.
 * writeTo and readFrom encode and decode the pair, display, equals and hashCode work over both
 * fields, and the Parcelable methods carry the JCE encoding as one byte array, so a parcel round
 * trip goes through the same tags. The class has no shared static state.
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

public class WS_JServerPacket extends JceStruct implements Cloneable, Parcelable {
    public String sProtocolName = "";

    public String sData = "";

    /**
     * Both fields start as empty strings, and the setter calls store those same values again.
     */
    public WS_JServerPacket() {
        setSProtocolName(sProtocolName);
        setSData(sData);
    }

    /**
     * Shallow copy made by Object.clone; the string references are shared, which is harmless
     * because strings are immutable.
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
        _ds.display(sProtocolName, "sProtocolName");
        _ds.display(sData, "sData");
    }

    /**
     * Both strings must match and the classes must be identical, so a subclass instance is never
     * equal.
     */
    @Override
	public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        WS_JServerPacket t = (WS_JServerPacket) o;
        return (
        JceUtil.equals(sProtocolName, t.sProtocolName)
                && JceUtil.equals(sData, t.sData));
    }

    /**
     * Arrays.hashCode over two elements gives 31 * (31 + a) + b, that is 961 + 31a + b, where a
     * and b are the hashes of sProtocolName and sData, so the order of the two fields affects the
     * result.
     */
    @Override
	public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sProtocolName), JceUtil.hashCode(sData)});
    }

    public WS_JServerPacket(String sProtocolName, String sData) {
        setSProtocolName(sProtocolName);
        setSData(sData);
    }

    public String getSProtocolName() {
        return sProtocolName;
    }

    public void setSProtocolName(String sProtocolName) {
        this.sProtocolName = sProtocolName;
    }

    public String getSData() {
        return sData;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    /**
     * Both tags are optional on read, which matches writeTo, since writeTo omits any string that
     * is null.
     */
    @Override
	public void readFrom(JceInputStream _is) {
        setSProtocolName(_is.readString(0, false));
        setSData(_is.readString(1, false));
    }

    /**
     * An empty string is still written; only a null field is left out of the output.
     */
    @Override
	public void writeTo(JceOutputStream _os) {
        if (sProtocolName != null) {
            _os.write(sProtocolName, 0);
        }
        if (sData != null) {
            _os.write(sData, 1);
        }
    }

    @Override
	public int describeContents() {
        return 0;
    }

	public String className() {
        return "Nimo.WS_JServerPacket";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.WS_JServerPacket";

    }

    @Override
	public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Builds a new default instance and fills it from the parcel's byte array through readFrom,
     * mirroring writeToParcel.
     */
    public static final Creator<WS_JServerPacket> CREATOR = new Creator<WS_JServerPacket>() {
        @Override
		public WS_JServerPacket createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            WS_JServerPacket obj = new WS_JServerPacket();
            obj.readFrom(is);
            return obj;
        }

        @Override
		public WS_JServerPacket[] newArray(int size) {
            return new WS_JServerPacket[size];
        }
    };
}

/*
 * Holds a single long, nextLiveNoticeTimestamp, with a getter and setter, and carries it through
 * the Jce stream classes under index 0. writeTo and readFrom both use that index, and Parcel
 * support wraps them: writeToParcel stores writeTo's bytes as one array, and CREATOR passes that
 * array to readFrom on a fresh default instance. equals and hashCode depend only on this one
 * field.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NextLiveNoticeRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts at 0, and the default constructor keeps that value by passing it back through the
     * setter.
     */
    public long nextLiveNoticeTimestamp = 0;

    public NextLiveNoticeRsp() {
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
    }

    public NextLiveNoticeRsp(long nextLiveNoticeTimestamp) {
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
    }

    public long getNextLiveNoticeTimestamp() {
        return nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass check, a subclass instance never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        NextLiveNoticeRsp that = (NextLiveNoticeRsp) o;

        if (!JceUtil.a(nextLiveNoticeTimestamp, that.nextLiveNoticeTimestamp)) return false;

        return true;
    }

    public int hashCode() {
        // With one slot, Arrays.hashCode gives 31 * 1 + slot0.
        int[] hash_set = new int[1];
        hash_set[0] = JceUtil.a(nextLiveNoticeTimestamp);

        return Arrays.hashCode(hash_set);
    }

    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException from super.clone is dropped, and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The timestamp is always written, even when it is 0.
        _os.a(nextLiveNoticeTimestamp, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed along with index 0; on a default instance that value is 0.
        setNextLiveNoticeTimestamp(_is.a(nextLiveNoticeTimestamp, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<NextLiveNoticeRsp> CREATOR = new Parcelable.Creator<NextLiveNoticeRsp>() {
        @Override
        public NextLiveNoticeRsp createFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel wrote.
            final byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            NextLiveNoticeRsp _jce = new NextLiveNoticeRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public NextLiveNoticeRsp[] newArray(int i) {
            return new NextLiveNoticeRsp[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These names are literals, so they do not follow this class's Java package and stay fixed if
     * the class moves.
     */
    public String className() {
        return "NimoBuss.NextLiveNoticeRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.NextLiveNoticeRsp";
    }
}

/*
 * Describes one entry with a name code, a bit rate and a list of CodeLineInfo entries, encoded as
 * a JCE struct under tags 0, 1 and 2 and passed through Parcels as one byte array. readFrom
 * decodes the list against a static one-element prototype list that is built on first use and
 * shared by all instances. writeTo leaves tag 2 out when the list is null. CREATOR wraps the
 * parcel's bytes in a JceInputStream and calls readFrom on a new object.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CodeLine extends JceStruct implements Cloneable, Parcelable {
    /**
     * Only readFrom fills this; its single CodeLineInfo marks the element type used to decode tag
     * 2.
     */
    static ArrayList<CodeLineInfo> cache_vCdns;
    public int iNameCode = 0;
    public int iBitRate = 0;
    /**
     * Null by default, so a default object writes only tags 0 and 1.
     */
    public ArrayList<CodeLineInfo> vCdns = null;
    public static final Parcelable.Creator<CodeLine> CREATOR = new Parcelable.Creator<CodeLine>() {
        @Override
        public CodeLine createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CodeLine _object = new CodeLine();
            _object.readFrom(stream);
            return _object;
        }

        @Override
        public CodeLine[] newArray(int size) {
            return new CodeLine[size];
        }
    };

    public CodeLine() {
        setINameCode(this.iNameCode);
        setIBitRate(this.iBitRate);
        setVCdns(this.vCdns);
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * here.
     */
    public CodeLine(int iNameCode, int iBitRate, ArrayList<CodeLineInfo> vCdns) {
        setINameCode(iNameCode);
        setIBitRate(iBitRate);
        setVCdns(vCdns);
    }

    public String className() {
        return "Nimo.CodeLine";
    }

    @Override
    public Object clone() {
        try {
            return (CodeLine) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.iNameCode, "iNameCode");
        disPlayer.display(this.iBitRate, "iBitRate");
        disPlayer.display(this.vCdns, "vCdns");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CodeLine t = (CodeLine) other;
        // The list is compared through JceUtil.equals together with the two ints.
        if (!JceUtil.equals(this.iNameCode, t.iNameCode) || !JceUtil.equals(this.iBitRate, t.iBitRate) || !JceUtil.equals(this.vCdns, t.vCdns)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CodeLine";
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public int getINameCode() {
        return this.iNameCode;
    }

    /**
     * Returns the stored list itself, so callers can change it in place.
     */
    public ArrayList<CodeLineInfo> getVCdns() {
        return this.vCdns;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNameCode), JceUtil.hashCode(this.iBitRate), JceUtil.hashCode(this.vCdns)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        setINameCode(inputStream.read(this.iNameCode, 0, false));
        setIBitRate(inputStream.read(this.iBitRate, 1, false));
        // A one-element prototype list tells the reader which element type to decode
        if (cache_vCdns == null) {
            cache_vCdns = new ArrayList<>();
            cache_vCdns.add(new CodeLineInfo());
        }
        // The raw ArrayList cast drops the element type that the stream's return value does not
        // carry; the tag is read as optional.
        setVCdns((ArrayList) inputStream.read(cache_vCdns, 2, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public void setINameCode(int iNameCode) {
        this.iNameCode = iNameCode;
    }

    public void setVCdns(ArrayList<CodeLineInfo> vCdns) {
        this.vCdns = vCdns;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iNameCode, 0);
        outputStream.write(this.iBitRate, 1);
        // The local copy keeps the null check and the write on one reference; a null list omits
        // tag 2, while an empty list is still written.
        ArrayList<CodeLineInfo> vCdns = this.vCdns;
        if (vCdns != null) {
            outputStream.write(vCdns, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; writeTo's bytes become the single array in the parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}

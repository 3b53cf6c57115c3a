/*
 * Response message returning a result code, a text message and a list of AirRaidUserInfo records,
 * in the JCE tagged format. writeTo writes iCode at tag 0, sMessage at tag 1 and vInfos at tag 2,
 * and readFrom reads the same tags back, each optional. Decoding the list relies on a static
 * one-element list, shared by all instances, whose element shows the stream the record type.
 * Parcelable transport wraps the encoding in one byte array, and CREATOR rebuilds the object
 * through readFrom. equals and hashCode compare the code, the message and the whole list.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AirRaidSearchRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and filled only once, so later reads reuse the same one-element
     * list.
     */
    static ArrayList<AirRaidUserInfo> cache_vInfos;
    public static final Creator<AirRaidSearchRsp> CREATOR = new Creator<AirRaidSearchRsp>() {
        @Override
        public AirRaidSearchRsp createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the parcel holds a single byte array with the full JCE
            // encoding, decoded into a default instance.
            JceInputStream is = new JceInputStream();
            is.warp(source.createByteArray());
            AirRaidSearchRsp object = new AirRaidSearchRsp();
            object.readFrom(is);
            return object;
        }

        @Override
        public AirRaidSearchRsp[] newArray(int size) {
            return new AirRaidSearchRsp[size];
        }
    };
    public int iCode = 0;
    public String sMessage = "";
    public ArrayList<AirRaidUserInfo> vInfos = null;

    /**
     * The setters only assign, so the defaults are code 0, an empty message and no list.
     */
    public AirRaidSearchRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setVInfos(this.vInfos);
    }

    /**
     * A null message or list is accepted here and later left out by writeTo.
     */
    public AirRaidSearchRsp(int iCode, String sMessage, ArrayList<AirRaidUserInfo> vInfos) {
        setICode(iCode);
        setSMessage(sMessage);
        setVInfos(vInfos);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The struct is encoded in full before its bytes are written to the parcel as one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Nimo.AirRaidSearchRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.AirRaidSearchRsp";
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setVInfos(ArrayList<AirRaidUserInfo> vInfos) {
        this.vInfos = vInfos;
    }

    public ArrayList<AirRaidUserInfo> getVInfos() {
        return this.vInfos;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // iCode is a primitive and is always written at tag 0.
        os.write(this.iCode, 0);
        if (this.sMessage != null) {
            os.write(this.sMessage, 1);
        }
        // Only a null list is skipped; an empty list is not null and is still written at tag 2.
        if (this.vInfos != null) {
            os.write(this.vInfos, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Reads tags 0 to 2 in order, all optional; the current iCode is the fallback when tag 0
        // is missing.
        setICode(is.read(this.iCode, 0, false));
        setSMessage(is.readString(1, false));
        if (cache_vInfos == null) {
            // template element tells the stream which type the list holds
            cache_vInfos = new ArrayList<>();
            cache_vInfos.add(new AirRaidUserInfo());
        }
        // The stream returns the list untyped, and the raw cast assigns it as
        // ArrayList<AirRaidUserInfo> with no check on each element.
        setVInfos((ArrayList) is.read(cache_vInfos, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sMessage, "sMessage");
        jd.display(this.vInfos, "vInfos");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AirRaidSearchRsp other = (AirRaidSearchRsp) o;
        // Two responses are equal only when code, message and list all match.
        if (!JceUtil.equals(this.iCode, other.iCode) || !JceUtil.equals(this.sMessage, other.sMessage) || !JceUtil.equals(this.vInfos, other.vInfos)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the three fields in tag order, the same fields equals compares, so equal
        // responses hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vInfos)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Cloneable is declared, so the catch is not expected to run; if it did, null is
            // returned.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

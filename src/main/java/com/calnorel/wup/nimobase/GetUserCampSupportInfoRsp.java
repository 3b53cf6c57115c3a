/*
 * Holds a response with an iHadRound value, a CampSupportInfo struct and an iCamp value,
 * serialized with the JCE library at tags 0, 1 and 2. The nested struct sits between the two
 * numbers, so writeTo, readFrom, display, equals and hashCode all handle it second. The Parcelable
 * pair wraps those same encoded bytes in one byte array.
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

public class GetUserCampSupportInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iHadRound = 0;
    public CampSupportInfo tInfo = null;
    public int iCamp = 0;

    @Override
    public Object clone() {
        // Returns null when super.clone throws CloneNotSupportedException, because the exception
        // is caught and ignored.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int getIHadRound() {
        return this.iHadRound;
    }

    public void setIHadRound(int iHadRound) {
        this.iHadRound = iHadRound;
    }

    public CampSupportInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(CampSupportInfo tInfo) {
        this.tInfo = tInfo;
    }

    public int getICamp() {
        return this.iCamp;
    }

    public void setICamp(int iCamp) {
        this.iCamp = iCamp;
    }

    public GetUserCampSupportInfoRsp(int iHadRound, CampSupportInfo tInfo, int iCamp) {
        setIHadRound(iHadRound);
        setTInfo(tInfo);
        setICamp(iCamp);
    }

    /**
     * Passes each field its own initializer, giving iHadRound 0, tInfo null and iCamp 0, which is
     * the state createFromParcel fills through readFrom.
     */
    public GetUserCampSupportInfoRsp() {
        setIHadRound(this.iHadRound);
        setTInfo(this.tInfo);
        setICamp(this.iCamp);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        // Both int fields are always written, even when 0. Only tInfo can be absent from the
        // output.
        stream.write(this.iHadRound, 0);
        CampSupportInfo campSupportInfo = this.tInfo;
        // A null tInfo is skipped, leaving no tag 1 between tags 0 and 2.
        if (campSupportInfo != null) {
            stream.write((JceStruct) campSupportInfo, 1);
        }
        stream.write(this.iCamp, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHadRound, "iHadRound");
        _ds.display((JceStruct) this.tInfo, "tInfo");
        _ds.display(this.iCamp, "iCamp");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserCampSupportInfoRsp t = (GetUserCampSupportInfoRsp) o;
        // The three fields are compared in declaration order with JceUtil.equals, and hashCode
        // hashes the same three fields.
        if (!JceUtil.equals(this.iHadRound, t.iHadRound) || !JceUtil.equals(this.tInfo, t.tInfo) || !JceUtil.equals(this.iCamp, t.iCamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHadRound), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iCamp)});
    }

    /**
     * A CampSupportInfo prototype shared by every instance of this class and created on the first
     * readFrom call.
     */
    static CampSupportInfo cache_tInfo = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0, 1 and 2 in the same order writeTo writes them. Each read passes false as
        // its third argument, and the int reads pass the current field value.
        setIHadRound(jceInputStream.read(this.iHadRound, 0, false));
        if (cache_tInfo == null) {
            cache_tInfo = new CampSupportInfo();
        }
        // The shared prototype is passed as the template for the nested struct, and the returned
        // value is stored through setTInfo.
        setTInfo((CampSupportInfo) jceInputStream.read((JceStruct) cache_tInfo, 1, false));
        setICamp(jceInputStream.read(this.iCamp, 2, false));
    }

    public String className() {
        return "Nimo.GetUserCampSupportInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserCampSupportInfoRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the object with writeTo and writes the bytes to the Parcel as one array. flags
        // is ignored.
        JceOutputStream bo = new JceOutputStream();
        writeTo(bo);
        out.writeByteArray(bo.toByteArray());
    }

    public static final Parcelable.Creator<GetUserCampSupportInfoRsp> CREATOR = new Parcelable.Creator<GetUserCampSupportInfoRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetUserCampSupportInfoRsp[] newArray(int size) {
            return new GetUserCampSupportInfoRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetUserCampSupportInfoRsp createFromParcel(Parcel in) {
            // Takes back the byte array from writeToParcel, wraps it in a JceInputStream and
            // decodes it with readFrom into a new default instance.
            byte[] inputBuffer = in.createByteArray();
            JceInputStream bi = new JceInputStream();
            bi.warp(inputBuffer);
            GetUserCampSupportInfoRsp result = new GetUserCampSupportInfoRsp();
            result.readFrom(bi);
            return result;
        }
    };
}

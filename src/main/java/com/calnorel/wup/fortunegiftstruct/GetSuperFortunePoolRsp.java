/*
 * Holds a response made of an int code, a room id, a nested SuperFortunePoolInfo and a props id,
 * and converts it to and from the JCE tagged binary format. writeTo and readFrom use tags 0 to 3
 * in the same order, so the two methods must change together or the two ends of the connection
 * will decode values into the wrong fields. Android Parcel support reuses that encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them back through
 * readFrom. The static cache_tPoolInfo is the template object that readFrom hands to the stream
 * when it decodes the nested struct.
 */
package com.calnorel.wup.fortunegiftstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSuperFortunePoolRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;

    public long lRoomId = 0L;

    public SuperFortunePoolInfo tPoolInfo = null;

    public int iPropsId = 0;

    /**
     * Passes the field initializers back through the setters, so a new instance keeps zero numbers
     * and a null tPoolInfo until readFrom or the setters fill it.
     */
    public GetSuperFortunePoolRsp() {
        setICode(0);
        setLRoomId(this.lRoomId);
        setTPoolInfo(this.tPoolInfo);
        setIPropsId(this.iPropsId);
    }

    public GetSuperFortunePoolRsp(int iCode, long lRoomId, SuperFortunePoolInfo tPoolInfo, int iPropsId) {
        setICode(iCode);
        setLRoomId(lRoomId);
        setTPoolInfo(tPoolInfo);
        setIPropsId(iPropsId);
    }

    public String className() {
        return "Nimo.GetSuperFortunePoolRsp";
    }

    /**
     * Object.clone copies field by field, so the copy shares the same tPoolInfo object with the
     * original, and changing that nested struct shows in both; null comes back only if cloning is
     * refused, which the Cloneable declaration rules out.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer _ds = new JceDisplayer(stringBuilder, level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.tPoolInfo, "tPoolInfo");
        _ds.display(this.iPropsId, "iPropsId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass never equals one of this
        // class, even with equal fields.
        if (getClass() != o.getClass()) {
            return false;
        }
        GetSuperFortunePoolRsp t = (GetSuperFortunePoolRsp) o;
        if (!(JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.tPoolInfo, t.tPoolInfo) && JceUtil.equals(this.iPropsId, t.iPropsId))) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIPropsId() {
        return this.iPropsId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public SuperFortunePoolInfo getTPoolInfo() {
        return this.tPoolInfo;
    }

    /**
     * Hashes the same four fields that equals compares, so two equal objects always get the same
     * hash code.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tPoolInfo), JceUtil.hashCode(this.iPropsId)});
    }

    /**
     * Each read gets the current field value as its default, with required set to false, so a tag
     * missing from the input leaves that field as it was instead of failing.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        // Created lazily on the first decode; the field is static, so every instance of this class
        // shares this one template.
        if (cache_tPoolInfo == null) {
            cache_tPoolInfo = new SuperFortunePoolInfo();
        }
        setTPoolInfo((SuperFortunePoolInfo) _is.read(cache_tPoolInfo, 2, false));
        setIPropsId(_is.read(this.iPropsId, 3, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIPropsId(int iPropsId) {
        this.iPropsId = iPropsId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setTPoolInfo(SuperFortunePoolInfo tPoolInfo) {
        this.tPoolInfo = tPoolInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        _os.write(this.lRoomId, 1);
        // A null tPoolInfo is left out of the output completely, so a reader sees tag 2 as absent
        // rather than as an empty struct.
        if (this.tPoolInfo != null) {
            _os.write(this.tPoolInfo, 2);
        }
        _os.write(this.iPropsId, 3);
    }

    static SuperFortunePoolInfo cache_tPoolInfo;
    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote; decoding into a
     * default-constructed object means any tag absent from the bytes keeps its zero or null value.
     */
    public static final Creator<GetSuperFortunePoolRsp> CREATOR = new Creator<GetSuperFortunePoolRsp>() {
        @Override
        public GetSuperFortunePoolRsp createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            GetSuperFortunePoolRsp jceStruct = new GetSuperFortunePoolRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public GetSuperFortunePoolRsp[] newArray(int size) {
            return new GetSuperFortunePoolRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; the whole struct travels as a single JCE byte array, the same bytes
     * writeTo produces.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}

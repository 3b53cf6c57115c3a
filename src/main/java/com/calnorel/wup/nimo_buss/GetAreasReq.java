/*
 * Request message with a base parameter block and a language string, encoded as JCE tags 0 and 1.
 * It travels through Android Parcels as its encoded bytes. writeTo and readFrom share the tag
 * numbering, writeToParcel stores the output of writeTo as one byte array, and CREATOR decodes
 * that array into a new instance. The static cache_baseParam is shared by all instances and is
 * created on the first decode.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAreasReq extends JceStruct
        implements Cloneable, Parcelable {
    public BaseParam baseParam;
    /**
     * Defaults to an empty string rather than null, so a default instance still writes tag 1.
     */
    public String language;

    public GetAreasReq() {
        this.baseParam = null;
        this.language = "";

        setBaseParam(this.baseParam);
        setLanguage(this.language);
    }

    public String className() {
        return "NimoBuss.GetAreasReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAreasReq";
    }

    public void setBaseParam(BaseParam param) {
        this.baseParam = param;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    /**
     * Accepts null, in which case writeTo leaves tag 1 out of the encoding.
     */
    public void setLanguage(String str) {
        this.language = str;
    }

    public String getLanguage() {
        return this.language;
    }

    public GetAreasReq(BaseParam param, String str) {
        this.baseParam = null;
        this.language = "";

        setBaseParam(param);
        setLanguage(str);
    }

    /**
     * A failed clone is swallowed and returns null instead of throwing.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return localObject;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The getClass check means that only exact GetAreasReq instances can compare equal.
        if ((null == obj) || (getClass() != obj.getClass())) {
            return false;
        }
        GetAreasReq localGetAreasReq = (GetAreasReq) obj;

        return (JceUtil.equals(this.baseParam, localGetAreasReq.baseParam)) && (JceUtil.equals(this.language, localGetAreasReq.language));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.language)});
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer jceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);

        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.language, "language");
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The lazily built BaseParam is the template that read uses to decode tag 0, and it is
        // shared with every other instance.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) paramJceInputStream.read(cache_baseParam, 0, false));

        // The string field is decoded with readString instead of the template-style read that is
        // used for the struct.
        setLanguage(paramJceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.baseParam != null) {
            paramJceOutputStream.write(this.baseParam, 0);
        }

        // A null language is not written, which is the same treatment a null baseParam gets.
        if (this.language != null) {
            paramJceOutputStream.write(this.language, 1);
        }
    }

    static BaseParam cache_baseParam = null;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);

        // The encoded struct goes in as one byte array, which CREATOR reads back with
        // createByteArray.
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<GetAreasReq> CREATOR = new Creator<GetAreasReq>() {
        public GetAreasReq createFromParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();

            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);

            // The bytes are decoded into a new default instance, whose language starts as the
            // empty string.
            GetAreasReq req = new GetAreasReq();
            req.readFrom(localJceInputStream);
            return req;
        }

        public GetAreasReq[] newArray(int paramAnonymousInt) {
            return new GetAreasReq[paramAnonymousInt];
        }
    };
}

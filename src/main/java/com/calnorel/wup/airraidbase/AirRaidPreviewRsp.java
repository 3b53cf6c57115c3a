/*
 * Response message that returns a result code, a text message, one AirRaidUserInfo record and a
 * second text in sAirRaidMessage, all in the JCE tagged format. writeTo and readFrom pair each
 * field with a fixed tag: iCode 0, sMessage 1, tUserInfo 2, sAirRaidMessage 3. Parcelable
 * transport wraps that encoding in a single byte array, and CREATOR rebuilds the object with
 * readFrom. A static AirRaidUserInfo template, shared by all instances, tells the stream what type
 * to decode at tag 2. display, equals and hashCode walk the four fields in the same tag order.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AirRaidPreviewRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared template for decoding tag 2, created once on the first readFrom of any instance.
     */
    static AirRaidUserInfo cache_tUserInfo;
    public static final Creator<AirRaidPreviewRsp> CREATOR = new Creator<AirRaidPreviewRsp>() {
        @Override
        public AirRaidPreviewRsp createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the single byte array is the complete JCE encoding, and
            // readFrom fills a default instance from it.
            JceInputStream is = new JceInputStream();
            is.warp(source.createByteArray());
            AirRaidPreviewRsp object = new AirRaidPreviewRsp();
            object.readFrom(is);
            return object;
        }

        @Override
        public AirRaidPreviewRsp[] newArray(int size) {
            return new AirRaidPreviewRsp[size];
        }
    };
    /**
     * Declaration order here is not the wire order; only the tag numbers in writeTo and readFrom
     * set the encoding.
     */
    public int iCode = 0;
    public String sAirRaidMessage = "";
    public String sMessage = "";
    public AirRaidUserInfo tUserInfo = null;

    /**
     * Re-applies the initial values through the setters: code 0, two empty messages and no user
     * info.
     */
    public AirRaidPreviewRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTUserInfo(this.tUserInfo);
        setSAirRaidMessage(this.sAirRaidMessage);
    }

    /**
     * Parameters follow tag order 0 to 3; null strings or a null user info are accepted here and
     * then skipped by writeTo.
     */
    public AirRaidPreviewRsp(int iCode, String sMessage, AirRaidUserInfo userInfo, String sAirRaidMessage) {
        setICode(iCode);
        setSMessage(sMessage);
        setTUserInfo(userInfo);
        setSAirRaidMessage(sAirRaidMessage);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct first, then stores it as one byte array that createFromParcel
        // reads back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Nimo.AirRaidPreviewRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.AirRaidPreviewRsp";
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

    public void setTUserInfo(AirRaidUserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public AirRaidUserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setSAirRaidMessage(String sAirRaidMessage) {
        this.sAirRaidMessage = sAirRaidMessage;
    }

    public String getSAirRaidMessage() {
        return this.sAirRaidMessage;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // iCode is a primitive and always goes out at tag 0; each reference field below is written
        // only when non-null, so a null field reaches the reader as an absent tag.
        os.write(this.iCode, 0);
        if (this.sMessage != null) {
            os.write(this.sMessage, 1);
        }
        if (this.tUserInfo != null) {
            os.write(this.tUserInfo, 2);
        }
        if (this.sAirRaidMessage != null) {
            os.write(this.sAirRaidMessage, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Reads tags 0 to 3 in order, all optional; the current iCode serves as the fallback when
        // tag 0 is absent.
        setICode(is.read(this.iCode, 0, false));
        setSMessage(is.readString(1, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new AirRaidUserInfo();
        }
        // The stream returns a plain JceStruct, so the cast restores the AirRaidUserInfo type of
        // tag 2.
        setTUserInfo((AirRaidUserInfo) is.read(cache_tUserInfo, 2, false));
        setSAirRaidMessage(is.readString(3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sMessage, "sMessage");
        jd.display(this.tUserInfo, "tUserInfo");
        jd.display(this.sAirRaidMessage, "sAirRaidMessage");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AirRaidPreviewRsp other = (AirRaidPreviewRsp) o;
        // Any one of the four fields differing is enough to return false.
        if (!JceUtil.equals(this.iCode, other.iCode) || !JceUtil.equals(this.sMessage, other.sMessage) || !JceUtil.equals(this.tUserInfo, other.tUserInfo) || !JceUtil.equals(this.sAirRaidMessage, other.sAirRaidMessage)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the four fields in tag order, the same set equals compares, so equal responses
        // give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.sAirRaidMessage)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Cloneable is declared, so this catch is not expected to run; if it did, null would
            // be returned instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

/*
 * Wraps a reply holding a result code, a message, a status struct and an ADWatchTogetherData
 * payload, and converts it to and from JCE bytes and an Android Parcel. In both writeTo and
 * readFrom, tag 0 is iCode, 1 is sMessage, 2 is tStatus and 3 is tData. The nested structs are
 * encoded by their own writeTo and readFrom inside this stream. Two static templates, one per
 * nested type, are shared across instances for decoding.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ADWatchTogetherDataRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both caches are class-wide and created lazily on the first readFrom; they tell the stream
     * which struct type to build for tags 2 and 3.
     */
    static ADWatchTogetherData cache_tData;
    static ADWatchTogetherStatus cache_tStatus;
    public int iCode = 0;
    public String sMessage = "";
    public ADWatchTogetherStatus tStatus = null;
    public ADWatchTogetherData tData = null;

    /**
     * tStatus and tData start null, so a default instance encodes only iCode and sMessage until
     * they are set.
     */
    public ADWatchTogetherDataRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTStatus(this.tStatus);
        setTData(this.tData);
    }

    public ADWatchTogetherDataRsp(int iCode, String sMessage, ADWatchTogetherStatus tStatus, ADWatchTogetherData tData) {
        setICode(iCode);
        setSMessage(sMessage);
        setTStatus(tStatus);
        setTData(tData);
    }

    /**
     * Object.clone copies references only, so a clone shares its tStatus and tData objects with
     * the source; a change to a nested field through one is seen through the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {

        return "Nimo.ADWatchTogetherDataRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.tStatus, "tStatus");
        displayer.display(this.tData, "tData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ADWatchTogetherDataRsp that = (ADWatchTogetherDataRsp) o;
        // Compares the same four fields that hashCode mixes, keeping the two consistent.
        if (JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.tStatus, that.tStatus) && JceUtil.equals(this.tData, that.tData)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherDataRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ADWatchTogetherData getTData() {
        return this.tData;
    }

    public ADWatchTogetherStatus getTStatus() {
        return this.tStatus;
    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tStatus), JceUtil.hashCode(this.tData)});
    }

    /**
     * Reads in tag order 0 to 3, all optional; iCode keeps its current value when tag 0 is absent.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
        if (cache_tStatus == null) {
            cache_tStatus = new ADWatchTogetherStatus();
        }
        setTStatus((ADWatchTogetherStatus) _is.read(cache_tStatus, 2, false));
        if (cache_tData == null) {
            cache_tData = new ADWatchTogetherData();
        }
        setTData((ADWatchTogetherData) _is.read(cache_tData, 3, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setTData(ADWatchTogetherData tData) {
        this.tData = tData;
    }

    public void setTStatus(ADWatchTogetherStatus tStatus) {
        this.tStatus = tStatus;
    }

    /**
     * iCode is always written; the message and both nested structs are omitted when null, and
     * their tags are then absent for readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        if (this.tStatus != null) {
            _os.write(this.tStatus, 2);
        }
        if (this.tData != null) {
            _os.write(this.tData, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ADWatchTogetherDataRsp> CREATOR = new Parcelable.Creator<ADWatchTogetherDataRsp>() {
        public ADWatchTogetherDataRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array from writeToParcel into a new instance via warp and readFrom.
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ADWatchTogetherDataRsp jceStruct = new ADWatchTogetherDataRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ADWatchTogetherDataRsp[] newArray(int i) {
            return new ADWatchTogetherDataRsp[i];
        }
    };
}

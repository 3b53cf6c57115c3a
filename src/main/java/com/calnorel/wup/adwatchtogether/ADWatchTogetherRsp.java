/*
 * Wraps a reply made of a result code, a message and an ADWatchTogetherData payload, and converts
 * it to and from JCE bytes and an Android Parcel. writeTo and readFrom share tag 0 for iCode, 1
 * for sMessage and 2 for tData. The payload is encoded by its own writeTo and readFrom inside this
 * stream, and the Parcel path wraps those bytes in one byte array.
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

public class ADWatchTogetherRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Class-wide template created on the first readFrom and given to the stream as the type to
     * decode for tag 2.
     */
    static ADWatchTogetherData cache_tData;
    public int iCode = 0;
    public String sMessage = "";
    public ADWatchTogetherData tData = null;

    public ADWatchTogetherRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTData(this.tData);
    }

    public ADWatchTogetherRsp(int iCode, String sMessage, ADWatchTogetherData tData) {
        setICode(iCode);
        setSMessage(sMessage);
        setTData(tData);
    }

    /**
     * Object.clone is shallow, so a clone shares its tData object with this reply.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {

        return "Nimo.ADWatchTogetherRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.tData, "tData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ADWatchTogetherRsp that = (ADWatchTogetherRsp) o;
        if (JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.tData, that.tData)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherRsp";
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

    public int hashCode() {

        // Arrays.hashCode mixes three field hashes as 31 * (31 * (31 + h0) + h1) + h2; with all
        // three at 0 the result is 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tData)});
    }

    /**
     * Tags are read from 0 to 2, each optional; iCode keeps its current value if tag 0 is missing,
     * while the String and struct reads take no default from this object.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
        if (cache_tData == null) {
            cache_tData = new ADWatchTogetherData();
        }
        setTData((ADWatchTogetherData) _is.read(cache_tData, 2, false));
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

    /**
     * iCode is always written, while a null message or payload is left out, so tag 1 or 2 is then
     * absent from the bytes.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        if (this.tData != null) {
            _os.write(this.tData, 2);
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

    public static final Parcelable.Creator<ADWatchTogetherRsp> CREATOR = new Parcelable.Creator<ADWatchTogetherRsp>() {
        public ADWatchTogetherRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array from writeToParcel into a new instance via warp and readFrom.
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ADWatchTogetherRsp jceStruct = new ADWatchTogetherRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ADWatchTogetherRsp[] newArray(int i) {
            return new ADWatchTogetherRsp[i];
        }
    };
}

/*
 * Carries a response made of a numeric code and an error message, and moves it between JCE binary
 * form and Android parcels. writeTo puts iCode at tag 0 and sErrMsg at tag 1, and readFrom takes
 * them back from the same tags. writeToParcel and CREATOR only wrap those two methods, so the tag
 * numbers in writeTo and readFrom must stay in step.
 */
package com.calnorel.wup.voiceroomconvene;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartRoomConveneRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Primitive, so it is written even when 0 and tag 0 is present in every encoding from this
     * class.
     */
    public int iCode = 0;

    public String sErrMsg = "";

    /**
     * Passes the declared defaults back through the setters, so iCode stays 0 and sErrMsg stays
     * empty.
     */
    public StartRoomConveneRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
    }

    public String className() {
        return "Nimo.StartRoomConveneRsp";
    }

    /**
     * Because the class implements Cloneable, this is a shallow field-by-field copy; null comes
     * back only if super.clone throws.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            StartRoomConveneRsp other = (StartRoomConveneRsp) obj;
            // Short-circuits, so sErrMsg is compared only when the codes match.
            return !JceUtil.equals(this.iCode, other.iCode) ? false : JceUtil.equals(this.sErrMsg, other.sErrMsg);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.StartRoomConveneRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        // Arrays.hashCode folds the two slots as 31*(31+a)+b, so a code hash of 1 and a message
        // hash of 0 give 992.
        int[] iResult = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)};
        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // With the required flag false, a missing tag is not an error, and the current iCode is
        // passed as the fallback value.
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSErrMsg(_is.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // A null message is skipped, so tag 1 is absent from the output.
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the whole JCE encoding as one byte array and ignores flags.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public StartRoomConveneRsp(int iCode, String sErrMsg) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
    }

    public static final Creator<StartRoomConveneRsp> CREATOR = new Creator<StartRoomConveneRsp>() {
        // Reverses writeToParcel: takes the byte array, wraps it in a stream with warp, and fills
        // a default-constructed instance through readFrom.
        public StartRoomConveneRsp createFromParcel(Parcel parcel) {
            byte[] tmp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(tmp);
            StartRoomConveneRsp _jce = new StartRoomConveneRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public StartRoomConveneRsp[] newArray(int size) {
            return new StartRoomConveneRsp[size];
        }
    };
}

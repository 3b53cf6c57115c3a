/*
 * Carries a reply made of a result code, an error message and an integer status, and encodes it in
 * the JCE tagged format under tags 0, 1 and 2. readFrom must read the same tags that writeTo
 * writes. To cross an Android Parcel, the object is first JCE-encoded into one byte array; the
 * CREATOR decodes that array back through readFrom into a new default instance. display, equals
 * and hashCode walk the same three fields in tag order.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ControlPairingprogressRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sErrMsg = "";
    public int iStatus = 0;

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    /**
     * The values passed in match the field initializers, so a fresh reply holds code 0, an empty
     * message and status 0.
     */
    public ControlPairingprogressRsp() {
        setICode(0);
        setSErrMsg(this.sErrMsg);
        setIStatus(this.iStatus);
    }

    public ControlPairingprogressRsp(int iCode, String sErrMsg, int iStatus) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIStatus(iStatus);
    }

    /**
     * Gives the JCE-side struct name, which differs from the package-qualified Java name returned
     * by fullClassName.
     */
    public String className() {
        return "Nimo.ControlPairingprogressRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.ControlPairingprogressRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // When the message is null, tag 1 is skipped. Every read is optional, so a later decode
        // accepts the shorter stream.
        if (this.sErrMsg != null) {
            jceOutputStream.write(this.sErrMsg, 1);
        }
        jceOutputStream.write(this.iStatus, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current field values go in as defaults with required set to false. For example, a
        // stream lacking tag 2 leaves iStatus at the value it held before the read.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        setIStatus(jceInputStream.read(this.iStatus, 2, false));
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies the three fields as they are. If cloning is refused, null is
            // returned instead.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ControlPairingprogressRsp controlPairingprogressRsp = (ControlPairingprogressRsp) obj;
        // Requires the same runtime class and matching code, message and status.
        return JceUtil.equals(this.iCode, controlPairingprogressRsp.iCode) && JceUtil.equals(this.sErrMsg, controlPairingprogressRsp.sErrMsg) && JceUtil.equals(this.iStatus, controlPairingprogressRsp.iStatus);
    }

    public int hashCode() {
        // Builds the hash from the per-field JceUtil hashes in equals order, keeping it consistent
        // with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iStatus)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags are ignored. The encoded struct is written as one length-prefixed byte array that
        // the CREATOR must read back whole.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ControlPairingprogressRsp> CREATOR = new Parcelable.Creator<ControlPairingprogressRsp>() {
        public ControlPairingprogressRsp createFromParcel(Parcel source) {
            // Undoes writeToParcel by wrapping the bytes as JCE input and filling a new instance
            // through readFrom.
            byte[] _data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            ControlPairingprogressRsp _result = new ControlPairingprogressRsp();
            _result.readFrom(jceInputStream);
            return _result;
        }

        public ControlPairingprogressRsp[] newArray(int size) {
            return new ControlPairingprogressRsp[size];
        }
    };
}

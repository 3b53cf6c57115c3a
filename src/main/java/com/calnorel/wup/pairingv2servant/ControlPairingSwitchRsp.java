/*
 * Holds a three-field reply (an integer code, an error message and an integer switch value) and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom use tags 0, 1 and 2
 * in the same order. The Android Parcel path reuses that encoding: writeToParcel stores the whole
 * JCE output as one byte array, and CREATOR rebuilds an instance by wrapping that array and
 * calling readFrom. equals, hashCode and display all cover the same three fields.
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

public class ControlPairingSwitchRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    public String sErrMsg = "";
    public int iSwitch = 0;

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

    public int getISwitch() {
        return this.iSwitch;
    }

    public void setISwitch(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    /**
     * Each setter is given a value equal to its field initializer, so a new reply starts as code
     * 0, an empty message and switch 0.
     */
    public ControlPairingSwitchRsp() {
        setICode(0);
        setSErrMsg(this.sErrMsg);
        setISwitch(this.iSwitch);
    }

    public ControlPairingSwitchRsp(int iCode, String sErrMsg, int iSwitch) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setISwitch(iSwitch);
    }

    /**
     * Returns the dotted struct name used on the JCE side, which is distinct from the Java name
     * that fullClassName returns.
     */
    public String className() {
        return "Nimo.ControlPairingSwitchRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.ControlPairingSwitchRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // A null message is left out of the stream instead of being written. Because readFrom
        // reads tag 1 as optional, decoding still works without it.
        if (this.sErrMsg != null) {
            jceOutputStream.write(this.sErrMsg, 1);
        }
        jceOutputStream.write(this.iSwitch, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value and false for required. A missing tag then
        // returns the value passed in rather than throwing.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        setISwitch(jceInputStream.read(this.iSwitch, 2, false));
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a field-by-field copy. The catch turns a clone failure into a
            // null result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.iSwitch, "iSwitch");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ControlPairingSwitchRsp controlPairingSwitchRsp = (ControlPairingSwitchRsp) obj;
        // Equal only when the other object is exactly this class and code, message and switch all
        // match through JceUtil.equals.
        return JceUtil.equals(this.iCode, controlPairingSwitchRsp.iCode) && JceUtil.equals(this.sErrMsg, controlPairingSwitchRsp.sErrMsg) && JceUtil.equals(this.iSwitch, controlPairingSwitchRsp.iSwitch);
    }

    public int hashCode() {
        // Hashes the three fields in the same order that equals compares them, so equal replies
        // get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iSwitch)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is not used. The parcel gets this single byte array, which
        // createFromParcel reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ControlPairingSwitchRsp> CREATOR = new Parcelable.Creator<ControlPairingSwitchRsp>() {
        public ControlPairingSwitchRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel. The bytes are wrapped as JCE input and decoded into a fresh
            // default instance, so any absent tag keeps that instance's initial value.
            byte[] _data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            ControlPairingSwitchRsp _result = new ControlPairingSwitchRsp();
            _result.readFrom(jceInputStream);
            return _result;
        }

        public ControlPairingSwitchRsp[] newArray(int size) {
            return new ControlPairingSwitchRsp[size];
        }
    };
}

/*
 * Holds a response with four fields, iCode, sMessage, iBlockStatus and iBeBlockedStatus, encoded
 * as a JCE struct under tags 0 to 3. writeTo and readFrom are the only encoding path. The
 * Parcelable side reuses them: writeToParcel packs the JCE bytes into one byte array in the
 * Parcel, and CREATOR unpacks them, so tag order and types only have to agree between those two
 * methods. equals, hashCode and display all cover the same four fields.
 */
package com.calnorel.wup.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserBlockStatusRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote. The bytes are wrapped in
     * a JceInputStream and decoded by readFrom into a new instance built by the no-argument
     * constructor.
     */
    public static final Creator<GetUserBlockStatusRsp> CREATOR = new Creator<GetUserBlockStatusRsp>() {
        public GetUserBlockStatusRsp createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            is.warp(p.createByteArray());
            GetUserBlockStatusRsp r = new GetUserBlockStatusRsp();
            r.readFrom(is);
            return r;
        }

        public GetUserBlockStatusRsp[] newArray(int size) {
            return new GetUserBlockStatusRsp[size];
        }
    };
    public int iBeBlockedStatus = 0;
    public int iBlockStatus = 0;
    public int iCode = 0;
    public String sMessage = "";

    public GetUserBlockStatusRsp(int iCode, String sMessage, int iBlockStatus, int iBeBlockedStatus) {
        setICode(iCode);
        setSMessage(sMessage);
        setIBlockStatus(iBlockStatus);
        setIBeBlockedStatus(iBeBlockedStatus);
    }

    /**
     * Returns the result of super.clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned, so callers cannot assume a non-null copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserBlockStatusRsp";
    }

    public int getIBeBlockedStatus() {
        return this.iBeBlockedStatus;
    }

    public int getIBlockStatus() {
        return this.iBlockStatus;
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * Reads the tags in the same order and with the same types that writeTo writes them. Each
     * numeric read passes the field's current value to the stream along with required=false, so a
     * missing tag is not treated as an error.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        setIBlockStatus(jceInputStream.read(this.iBlockStatus, 2, false));
        setIBeBlockedStatus(jceInputStream.read(this.iBeBlockedStatus, 3, false));
    }

    public void setIBeBlockedStatus(int iBeBlockedStatus) {
        this.iBeBlockedStatus = iBeBlockedStatus;
    }

    public void setIBlockStatus(int iBlockStatus) {
        this.iBlockStatus = iBlockStatus;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // A null sMessage is left out of the stream rather than written. For example, an object
        // with iCode 5 and sMessage null encodes only tags 0, 2 and 3.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
        jceOutputStream.write(this.iBlockStatus, 2);
        jceOutputStream.write(this.iBeBlockedStatus, 3);
    }

    /**
     * flags is not used. The Parcel receives only the encoded byte array, which is the form
     * CREATOR expects to read back.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    /**
     * Runs every field through its setter with its initializer value. This leaves iCode,
     * iBlockStatus and iBeBlockedStatus at 0 and sMessage as the empty string. CREATOR builds its
     * instance with this constructor before decoding.
     */
    public GetUserBlockStatusRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIBlockStatus(this.iBlockStatus);
        setIBeBlockedStatus(this.iBeBlockedStatus);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserBlockStatusRsp t = (GetUserBlockStatusRsp) o;
        // Compares all four fields with JceUtil.equals. Because of the getClass check above, an
        // instance of a subclass never equals an instance of this class.
        if (!JceUtil.equals(this.iCode, t.iCode) || !JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.iBlockStatus, t.iBlockStatus) || !JceUtil.equals(this.iBeBlockedStatus, t.iBeBlockedStatus)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same four fields that equals compares and combines them with Arrays.hashCode, so
     * equal objects produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iBlockStatus), JceUtil.hashCode(this.iBeBlockedStatus)});
    }

    public String className() {
        return "Nimo.GetUserBlockStatusRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.sMessage, "sMessage");
        _os.display(this.iBlockStatus, "iBlockStatus");
        _os.display(this.iBeBlockedStatus, "iBeBlockedStatus");
    }
}

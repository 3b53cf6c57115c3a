/*
 * Holds a response record of four fields: iCode, sMessage, iBlockStatus and iBeBlockedStatus. It
 * moves that record through the JCE tagged binary format and through Android's Parcel. writeTo
 * emits the fields under tags 0 to 3 and readFrom reads the same tags back, so the two methods
 * must keep their tag numbers in step. Parcel transport reuses that pair: writeToParcel encodes
 * the struct into one byte array, and CREATOR decodes such an array into a fresh instance.
 */
package com.calnorel.wupbean.userprivilegeteservant;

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
     * Rebuilds an instance by reading back the single byte array that writeToParcel wrote and
     * decoding it with readFrom, so both sides must agree on one array per struct.
     */
    public static final Creator<GetUserBlockStatusRsp> CREATOR = new Creator<GetUserBlockStatusRsp>() {
        public GetUserBlockStatusRsp createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(arr);
            GetUserBlockStatusRsp jceStruct = new GetUserBlockStatusRsp();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        public GetUserBlockStatusRsp[] newArray(int size) {
            return new GetUserBlockStatusRsp[size];
        }
    };
    public int iBeBlockedStatus = 0;
    public int iBlockStatus = 0;
    public int iCode = 0;
    public String sMessage = "";

    public String className() {
        return "Nimo.GetUserBlockStatusRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserBlockStatusRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public int getIBlockStatus() {
        return this.iBlockStatus;
    }

    public void setIBlockStatus(int iBlockStatus) {
        this.iBlockStatus = iBlockStatus;
    }

    public int getIBeBlockedStatus() {
        return this.iBeBlockedStatus;
    }

    public void setIBeBlockedStatus(int iBeBlockedStatus) {
        this.iBeBlockedStatus = iBeBlockedStatus;
    }

    public GetUserBlockStatusRsp(int iCode, String sMessage, int iBlockStatus, int iBeBlockedStatus) {
        setICode(iCode);
        setSMessage(sMessage);
        setIBlockStatus(iBlockStatus);
        setIBeBlockedStatus(iBeBlockedStatus);
    }

    /**
     * Field initializers have already run when this body starts, so each setter writes back the
     * value the field already holds: a new instance has 0 in every int and an empty sMessage.
     */
    public GetUserBlockStatusRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIBlockStatus(this.iBlockStatus);
        setIBeBlockedStatus(this.iBeBlockedStatus);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // A null sMessage is left out of the stream rather than written, so tag 1 is absent from
        // the encoded bytes while tags 0, 2 and 3 are always written.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        _os.write(this.iBlockStatus, 2);
        _os.write(this.iBeBlockedStatus, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Tags here must match writeTo: 0 iCode, 1 sMessage, 2 iBlockStatus, 3 iBeBlockedStatus.
        // Changing one side only would load values into the wrong fields after a parcel round
        // trip.
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
        setIBlockStatus(_is.read(this.iBlockStatus, 2, false));
        setIBeBlockedStatus(_is.read(this.iBeBlockedStatus, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iBlockStatus, "iBlockStatus");
        _ds.display(this.iBeBlockedStatus, "iBeBlockedStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserBlockStatusRsp t = (GetUserBlockStatusRsp) o;
        if (!JceUtil.equals(this.iCode, t.iCode) || !JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.iBlockStatus, t.iBlockStatus) || !JceUtil.equals(this.iBeBlockedStatus, t.iBeBlockedStatus)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and applies result = 31 * result + h per element, so
        // per-field hashes a, b, c, d give 923521 + 29791a + 961b + 31c + d. Every field that
        // equals compares feeds in here, which keeps equal objects at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iBlockStatus), JceUtil.hashCode(this.iBeBlockedStatus)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
}

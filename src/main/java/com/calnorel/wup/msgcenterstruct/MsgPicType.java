/*
 * Describes a picture by a string sPic and an int status iStatus, encoded as JCE tags 0 and 1.
 * writeTo and readFrom share this tag layout, and the Parcel path moves the encoded bytes. equals,
 * hashCode and display cover both fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MsgPicType extends JceStruct implements Cloneable, Parcelable {
    public String sPic;
    public int iStatus;

    public MsgPicType() {
        this.sPic = "";
        this.iStatus = 0;
        this.setSPic(this.sPic);
        this.setIStatus(this.iStatus);
    }

    /**
     * Defaults are set first and then replaced by the arguments; a null sPic is kept as given.
     */
    public MsgPicType(String sPic, int iStatus) {
        this.sPic = "";
        this.iStatus = 0;
        this.setSPic(sPic);
        this.setIStatus(iStatus);
    }

    public String className() {
        return "Nimo.MsgPicType";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgPicType";
    }

    public String getSPic() {
        return this.sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    @Override
    public void display(StringBuilder sw, int paramInt) {
        JceDisplayer displayer = new JceDisplayer(sw, paramInt);
        displayer.display(this.sPic, "sPic");
        displayer.display(this.iStatus, "iStatus");
    }

    /**
     * sPic is compared first, and only when it matches does iStatus decide the result.
     */
    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        } else if (paramObject == null) {
            return false;
        } else if (this.getClass() != paramObject.getClass()) {
            return false;
        } else {
            MsgPicType type = (MsgPicType) paramObject;
            return !JceUtil.equals(this.sPic, type.sPic) ? false : JceUtil.equals(this.iStatus, type.iStatus);
        }
    }

    @Override
    public int hashCode() {
        // The order of the fields matters: for an sPic hash p and a status hash s, the result is
        // 31 * (31 + p) + s.
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.sPic);
        result = result * 31 + JceUtil.hashCode(this.iStatus);
        return result;
    }

    /**
     * Tag 0 is read as a string and tag 1 as an int, matching writeTo; both tags are optional.
     */
    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.setSPic(paramJceInputStream.readString(0, false));
        this.setIStatus(paramJceInputStream.read(this.iStatus, 1, false));
    }

    /**
     * iStatus is always written, while a null sPic drops tag 0 and leaves only tag 1.
     */
    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.sPic != null) {
            paramJceOutputStream.write(this.sPic, 0);
        }
        paramJceOutputStream.write(this.iStatus, 1);
    }

    @Override
    public void writeToParcel(Parcel out, int paramInt) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] jceBuff = os.toByteArray();
        out.writeByteArray(jceBuff);
    }

    public static final Creator<MsgPicType> CREATOR = new Creator<MsgPicType>() {
        @Override
        public MsgPicType[] newArray(int size) {
            return new MsgPicType[size];
        }

        // Rebuilds the picture from the bytes that writeTo produced inside writeToParcel.
        @Override
        public MsgPicType createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buff);
            MsgPicType retval = new MsgPicType();
            retval.readFrom(inputStream);
            return retval;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The copy shares sPic, which is an immutable String, and gets its own iStatus value.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException rez) {
            // not reached: the class implements Cloneable
        }

        return o;
    }
}

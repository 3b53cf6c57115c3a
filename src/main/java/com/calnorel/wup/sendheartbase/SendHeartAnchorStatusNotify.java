/*
 * Holds three numeric values, a room ID, an anchor UID and an anchor heart count, and converts
 * them to and from the JCE tagged binary format under tags 0, 1 and 2. writeTo and readFrom hold
 * the encoding. writeToParcel and CREATOR reuse them to move the struct between Android components
 * as one byte array. equals, hashCode and display walk the same three fields in tag order.
 */
package com.calnorel.wup.sendheartbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SendHeartAnchorStatusNotify extends JceStruct implements Cloneable, Parcelable {

    public long lRoomID = 0L;
    public long lAnchorUID = 0L;
    public int iAnchorHeartCount = 0;

    /**
     * The field initializers run before this body, so each setter stores the value the field
     * already has, which gives an all-zero struct that readFrom can fill.
     */
    public SendHeartAnchorStatusNotify() {
        setLRoomID(0L);
        setLAnchorUID(lAnchorUID);
        setIAnchorHeartCount(iAnchorHeartCount);
    }

    public SendHeartAnchorStatusNotify(long lRoomID, long lAnchorUID, int iAnchorHeartCount) {
        setLRoomID(lRoomID);
        setLAnchorUID(lAnchorUID);
        setIAnchorHeartCount(iAnchorHeartCount);
    }

    public String className() {
        return "Nimo.SendHeartAnchorStatusNotify";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        @SuppressWarnings("resource")
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(lRoomID, "lRoomID");
        _os.display(lAnchorUID, "lAnchorUID");
        _os.display(iAnchorHeartCount, "iAnchorHeartCount");
    }

    public boolean equals(Object o) {
        if (null == o) return false;
        if (this == o) return true;
        if (getClass() != o.getClass()) return false;
        SendHeartAnchorStatusNotify other = (SendHeartAnchorStatusNotify) o;
        return (JceUtil.equals(lRoomID, other.lRoomID) &&
                JceUtil.equals(lAnchorUID, other.lAnchorUID) &&
                JceUtil.equals(iAnchorHeartCount, other.iAnchorHeartCount));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendheartbase.SendHeartAnchorStatusNotify";
    }

    public int getIAnchorHeartCount() {
        return iAnchorHeartCount;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    /**
     * Folds the fields in equals order with multiplier 31, so equal structs hash alike; with field
     * hashes a, b and c the result is 29791 + 961a + 31b + c, wrapping on int overflow.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(lRoomID);
        ret = 31 * ret + JceUtil.hashCode(lAnchorUID);
        ret = 31 * ret + JceUtil.hashCode(iAnchorHeartCount);
        return ret;
    }

    /**
     * Each read passes the current field value as the default and false as the required flag, so a
     * tag absent from the input leaves that field unchanged; tag numbers must match writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomID(_is.read(this.lRoomID, 0, false));
        this.setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
        this.setIAnchorHeartCount(_is.read(this.iAnchorHeartCount, 2, false));
    }

    public void setIAnchorHeartCount(int iAnchorHeartCount) {
        this.iAnchorHeartCount = iAnchorHeartCount;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomID, 0);
        _os.write(this.lAnchorUID, 1);
        _os.write(this.iAnchorHeartCount, 2);
    }

    /**
     * Zero means the parcel carries no file descriptors; all state travels in the encoded byte
     * array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array, which createFromParcel reads back
     * with createByteArray; flag is ignored.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<SendHeartAnchorStatusNotify> CREATOR = new Creator<SendHeartAnchorStatusNotify>() {
        // Decodes into a fresh default instance, so any tag missing from the bytes stays zero.
        public SendHeartAnchorStatusNotify createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jInput = new JceInputStream();
            jInput.warp(bytes);
            SendHeartAnchorStatusNotify jceStruct = new SendHeartAnchorStatusNotify();
            jceStruct.readFrom(jInput);
            return jceStruct;
        }

        public SendHeartAnchorStatusNotify[] newArray(int size) {
            return new SendHeartAnchorStatusNotify[size];
        }
    };
}

/*
 * Holds a single int, iOpen, as a JCE struct at tag 0 and passes it through an Android Parcel.
 * writeTo always emits the int, and readFrom reads it back with the current value as the fallback.
 * writeToParcel and CREATOR wrap those two calls around a byte array. Equality and hashing depend
 * only on iOpen.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetForceLoginSwitchRsp extends JceStruct implements Cloneable, Parcelable
{
    
    public String className() {
        return "Nimo.GetForceLoginSwitchRsp";
    }
    

    /**
     * Delegates to super.clone; a CloneNotSupportedException is swallowed, and in that case null
     * is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((int)this.iOpen, "iOpen");
    }
    /**
     * iOpen is already 0 as the int default, so this call changes nothing but makes the starting
     * value explicit.
     */
    public GetForceLoginSwitchRsp() {
        this.setIOpen(0);
    }

    public GetForceLoginSwitchRsp(int i) {
        this.setIOpen(i);
    }

    /**
     * Uses getClass, so a subclass instance is never equal to this type.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (getClass() != other.getClass())
            return false;
        GetForceLoginSwitchRsp o = (GetForceLoginSwitchRsp)other;
        return (
                JceUtil.equals(this.iOpen, o.iOpen));
    }

    public int hashCode() {
        int[] array = new int[] {JceUtil.hashCode(this.iOpen)};
        return Arrays.hashCode(array);
    }

    public void readFrom(JceInputStream ois) {
        // The current iOpen is passed as the default, so a missing tag 0 leaves the field as it
        // was. On an instance just built by CREATOR, that value is 0.
        this.setIOpen(ois.read(this.iOpen, 0, false));
    }

    public void writeTo(JceOutputStream os) {
        // Written unconditionally, with no null check as the object fields of other structs have,
        // so tag 0 is present even when iOpen is 0.
        os.write(this.iOpen, 0);
    }

    public int getIOpen() {
        return this.iOpen;
    }

    public void setIOpen(int iOpen) {
        this.iOpen = iOpen;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.GetForceLoginSwitchRsp";
    }

    public static final Parcelable.Creator<GetForceLoginSwitchRsp> CREATOR = new Parcelable.Creator<GetForceLoginSwitchRsp>() {

        @Override
        public GetForceLoginSwitchRsp createFromParcel(
                android.os.Parcel parcel) {
            // Rebuilds the response from the JCE bytes that writeToParcel stored, starting from a
            // default-constructed instance.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream(byteArray);
            GetForceLoginSwitchRsp getForceLoginSwitchRsp = new GetForceLoginSwitchRsp();
            getForceLoginSwitchRsp.readFrom(jceInputStream);
            return getForceLoginSwitchRsp;
        }

        @Override
        public GetForceLoginSwitchRsp[] newArray(
                int size) {
            return new GetForceLoginSwitchRsp[size];
        }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
            // Goes through writeTo, so the parcel carries the same bytes as the JCE wire form.
            JceOutputStream jceOutputStream = new JceOutputStream();
            writeTo(jceOutputStream);
            parcel.writeByteArray(jceOutputStream.toByteArray());
        }

    public int iOpen;


}

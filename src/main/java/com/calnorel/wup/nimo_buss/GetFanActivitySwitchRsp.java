/*
 * Carries a response with a country string at tag 0 and an int state at tag 1, encoded with JCE
 * and carried through Android Parcels as bytes. It holds no nested struct, so readFrom needs no
 * cached template and reads both tags directly. writeTo omits country when it is null but always
 * writes state, and equals, hashCode and display all cover the same two fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFanActivitySwitchRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetFanActivitySwitchRsp> CREATOR = new Creator<GetFanActivitySwitchRsp>() {
        public GetFanActivitySwitchRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            jceInputStream.warp(createByteArray);
            GetFanActivitySwitchRsp getFanActivitySwitchRsp = new GetFanActivitySwitchRsp();
            getFanActivitySwitchRsp.readFrom(jceInputStream);
            return getFanActivitySwitchRsp;
        }

        public GetFanActivitySwitchRsp[] newArray(int i) {
            return new GetFanActivitySwitchRsp[i];
        }
    };
    /**
     * Starts as an empty string rather than null, so a new instance writes tag 0 unless country is
     * later set to null.
     */
    public String country = "";
    public int state = 0;

    public int describeContents() {
        return 0;
    }

    /**
     * Takes both values as given; a null country is accepted and only drops tag 0 on write.
     */
    public GetFanActivitySwitchRsp(String country, int state) {
        setCountry(country);
        setState(state);
    }

    public GetFanActivitySwitchRsp() {
        setCountry(this.country);
        setState(this.state);
    }

    public String className() {
        return "NimoBuss.GetFanActivitySwitchRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFanActivitySwitchRsp";
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return this.country;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFanActivitySwitchRsp getFanActivitySwitchRsp = (GetFanActivitySwitchRsp) obj;
        // Both fields must match; the class check above already ruled out null and subclasses.
        if (JceUtil.equals(this.country, getFanActivitySwitchRsp.country) && JceUtil.equals(this.state, getFanActivitySwitchRsp.state)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With field hashes 10 and 0, the result is 31*(31+10)+0 = 1271.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.country), JceUtil.hashCode(this.state)});
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.country, "country");
        jceDisplayer.display(this.state, "state");
    }

    public void readFrom(JceInputStream jceInputStream) {
        // country is read with the optional flag, so a missing tag 0 does not throw; state then
        // falls back to its current value if tag 1 is absent.
        setCountry(jceInputStream.readString(0, false));
        setState(jceInputStream.read(this.state, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.country != null) {
            jceOutputStream.write(this.country, 0);
        }
        // state has no null case and is always written, even when it is 0.
        jceOutputStream.write(this.state, 1);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

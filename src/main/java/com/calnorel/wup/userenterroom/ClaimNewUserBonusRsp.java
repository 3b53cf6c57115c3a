/*
 * Holds a result code, a message and a bonus count as a JCE struct under tags 0, 1 and 2. writeTo
 * and readFrom define the layout, and writeToParcel and CREATOR wrap that encoding in a parcel
 * byte array, so the two paths cannot disagree. equals, hashCode and display all walk the same
 * three fields in tag order.
 */
package com.calnorel.wup.userenterroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ClaimNewUserBonusRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sMessage = "";

    public int iBonusCount = 0;

    /**
     * Starts with iCode and iBonusCount at zero and sMessage as an empty string, so even a default
     * response writes the message tag.
     */
    public ClaimNewUserBonusRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIBonusCount(this.iBonusCount);
    }

    public ClaimNewUserBonusRsp(int iCode, String sMessage, int iBonusCount) {
        setICode(iCode);
        setSMessage(sMessage);
        setIBonusCount(iBonusCount);
    }

    public String className() {
        return "Nimo.ClaimNewUserBonusRsp";
    }

    /**
     * Object.clone copies all three fields directly; the message reference is shared, which is
     * harmless because strings are immutable.
     */
    public Object clone() {
        Object claimNewUserBonusRsp = null;
        try {
            claimNewUserBonusRsp = (ClaimNewUserBonusRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return claimNewUserBonusRsp;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iBonusCount, "iBonusCount");
    }

    /**
     * Two responses are equal only when their runtime classes match and the code, message and
     * bonus count all match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClaimNewUserBonusRsp claimNewUserBonusRsp = (ClaimNewUserBonusRsp) o;
        return JceUtil.equals(this.iCode, claimNewUserBonusRsp.iCode) && JceUtil.equals(this.sMessage, claimNewUserBonusRsp.sMessage) && JceUtil.equals(this.iBonusCount, claimNewUserBonusRsp.iBonusCount);
    }

    public String fullClassName() {
        return "com.calnorel.wup.userenterroom.ClaimNewUserBonusRsp";
    }

    public int getIBonusCount() {
        return this.iBonusCount;
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * Feeds each field's JceUtil hash into Arrays.hashCode in declaration order, consistent with
     * equals.
     */
    public int hashCode() {
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(JceUtil.hashCode(this.iCode));
        objArr[1] = Integer.valueOf(JceUtil.hashCode(this.sMessage));
        objArr[2] = Integer.valueOf(JceUtil.hashCode(this.iBonusCount));
        return Arrays.hashCode(objArr);
    }

    /**
     * The tag numbers here mirror writeTo; each optional int read takes the field's current value
     * as its fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        // The message uses readString, which takes no fallback value, and its result replaces
        // sMessage directly.
        setSMessage(jceInputStream.readString(1, false));
        setIBonusCount(jceInputStream.read(this.iBonusCount, 2, false));
    }

    public void setIBonusCount(int iBonusCount) {
        this.iBonusCount = iBonusCount;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Only the message may be skipped, when it is null; for example, code 2, a null message and a
     * bonus count of 50 produce tags 0 and 2, with the count still written last.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
        jceOutputStream.write(this.iBonusCount, 2);
    }

    public static final Parcelable.Creator<ClaimNewUserBonusRsp> CREATOR = new Parcelable.Creator<ClaimNewUserBonusRsp>() {
        // Unpacks the byte array from the parcel and decodes it with readFrom into a fresh
        // response.
        public ClaimNewUserBonusRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ClaimNewUserBonusRsp claimNewUserBonusRsp = new ClaimNewUserBonusRsp();
            claimNewUserBonusRsp.readFrom(jceInputStream);
            return claimNewUserBonusRsp;
        }

        public ClaimNewUserBonusRsp[] newArray(int size) {
            return new ClaimNewUserBonusRsp[size];
        }
    };

    /**
     * Runs writeTo into a new stream and stores the resulting bytes as the parcel's only content.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Zero, as the parcel contains just a byte array.
     */
    public int describeContents() {
        return 0;
    }
}

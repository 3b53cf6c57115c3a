/*
 * Describes one participant in a PickMe event as a three-field Jce struct: a user id, a count and
 * a message. writeTo and readFrom pair each field with a fixed number, 0 to 2, and the parcel path
 * wraps that Jce form as one byte array in both directions.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 参加者
 */
public class PickMePartic extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reads the single byte array written by writeToParcel, feeds it to a JceInputStream and fills
     * a default instance with readFrom.
     */
    public static final Parcelable.Creator<PickMePartic> CREATOR = new Parcelable.Creator() {
        @Override
        public PickMePartic[] newArray(int size) {
            return new PickMePartic[size];
        }

        @Override
        public PickMePartic createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            PickMePartic partic = new PickMePartic();
            partic.readFrom(stream);
            return partic;
        }
    };

    /**
     * 用户id
     */
    public long lUid = 0L;

    /**
     * 该用户的参与次数
     */
    public int iCount = 0;

    /**
     * 该用户参加时的附加信息
     */
    public String sMessage = "";


    /**
     * Calls each setter with the field's own initializer, leaving 0, 0 and an empty message.
     */
    public PickMePartic() {
        setLUid(this.lUid);
        setICount(this.iCount);
        setSMessage(this.sMessage);
    }

    public PickMePartic(long lUid, int iCount, String sMessage) {
        setLUid(lUid);
        setICount(iCount);
        setSMessage(sMessage);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getICount() {
        return iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }


    /**
     * Equal only when lUid, iCount and sMessage all match through the JceUtil helpers; getClass
     * keeps subclasses from ever being equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        PickMePartic partic = (PickMePartic) other;
        return ((JceUtil.a(this.lUid, partic.lUid)) &&
                (JceUtil.a(this.iCount, partic.iCount)) &&
                (JceUtil.a((Object) this.sMessage, (Object) partic.sMessage)));
    }

    /**
     * Arrays.hashCode gives ((1 * 31 + h0) * 31 + h1) * 31 + h2 over the three per-field ints, so
     * the fields must stay in this order to keep hash values stable.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.iCount), JceUtil.a(this.sMessage)});
    }

    /**
     * Yields null instead of throwing if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * lUid and iCount are always written, as 0 and 1.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lUid, 0);
        stream.a(this.iCount, 1);
        // A null message is left out of the stream rather than written.
        if (this.sMessage != null) {
            stream.c(this.sMessage, 2);
        }
    }

    public String className() {
        return "Nimo.PickMePartic";
    }

    /**
     * Must use the same numbers as writeTo, 0 to 2, in the same order.
     */
    public void readFrom(JceInputStream stream) {
        setLUid(stream.a(this.lUid, 0, false));
        setICount(stream.a(this.iCount, 1, false));
        setSMessage(stream.a(2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lUid, "lUid");
        displayer.a(this.iCount, "iCount");
        displayer.a(this.sMessage, "sMessage");
    }

    /**
     * Wraps the Jce bytes from writeTo as one parcel byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PickMePartic";
    }
}

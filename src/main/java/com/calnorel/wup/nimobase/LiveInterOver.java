/*
 * Holds an end-of-interaction record of three long values and an int reason, and moves it in and
 * out of Jce's tagged binary form. writeTo and readFrom pair each field with one fixed tag, lFrom
 * 0, lTo 1, lLiveInterID 2 and iReason 3. The Parcelable side reuses that same encoding:
 * writeToParcel stores the Jce bytes as one byte array, and CREATOR wraps those bytes and fills a
 * fresh instance through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 交互结束
 */
public class LiveInterOver extends JceStruct implements Cloneable, Parcelable {
    public long lFrom = 0L;
    public long lTo = 0L;
    public long lLiveInterID = 0L;
    public int iReason = 0;

    /**
     * Re-applies the field initializer values through the setters, so a no-argument instance holds
     * zeros for all four fields.
     */
    public LiveInterOver() {
        setLFrom(this.lFrom);
        setLTo(this.lTo);
        setLLiveInterID(this.lLiveInterID);
        setIReason(this.iReason);
    }

    public LiveInterOver(long from, long to, long liveInterId, int reason) {
        setLFrom(from);
        setLTo(to);
        setLLiveInterID(liveInterId);
        setIReason(reason);
    }

    public String className() {
        return "Nimo.LiveInterOver";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // The class implements Cloneable, so this returns a field-by-field copy; obj stays
            // null only if the superclass call throws.
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lFrom, "lFrom");
        jceDisplayer.display(this.lTo, "lTo");
        jceDisplayer.display(this.lLiveInterID, "lLiveInterID");
        jceDisplayer.display(this.iReason, "iReason");
    }

    /**
     * Compares the same four fields that hashCode combines, keeping the two methods consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveInterOver liveInterOver = (LiveInterOver) obj;
        return JceUtil.equals(this.lFrom, liveInterOver.lFrom) && JceUtil.equals(this.lTo, liveInterOver.lTo) && JceUtil.equals(this.lLiveInterID, liveInterOver.lLiveInterID) && JceUtil.equals(this.iReason, liveInterOver.iReason);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LiveInterOver";
    }

    public int getIReason() {
        return this.iReason;
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public long getLLiveInterID() {
        return this.lLiveInterID;
    }

    public long getLTo() {
        return this.lTo;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lFrom), JceUtil.hashCode(this.lTo), JceUtil.hashCode(this.lLiveInterID), JceUtil.hashCode(this.iReason)});
    }

    /**
     * Each field is optional (false), and its current value is passed as the default, so a tag
     * missing from the stream leaves that field unchanged.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLFrom(jceInputStream.read(this.lFrom, 0, false));
        setLTo(jceInputStream.read(this.lTo, 1, false));
        setLLiveInterID(jceInputStream.read(this.lLiveInterID, 2, false));
        setIReason(jceInputStream.read(this.iReason, 3, false));
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public void setLLiveInterID(long lLiveInterID) {
        this.lLiveInterID = lLiveInterID;
    }

    public void setLTo(long lTo) {
        this.lTo = lTo;
    }

    /**
     * Tags here must match readFrom; changing one side alone makes the other read the wrong field
     * or fall back to its default.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lFrom, 0);
        jceOutputStream.write(this.lTo, 1);
        jceOutputStream.write(this.lLiveInterID, 2);
        jceOutputStream.write(this.iReason, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is not used; the Jce bytes are the whole parcel payload for this object.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveInterOver> CREATOR = new Parcelable.Creator<LiveInterOver>() {
        // Reverses writeToParcel: it reads back the byte array, wraps it for Jce reading and
        // decodes it into a new default instance.
        public LiveInterOver createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveInterOver liveInterOver = new LiveInterOver();
            liveInterOver.readFrom(jceInputStream);
            return liveInterOver;
        }

        public LiveInterOver[] newArray(int size) {
            return new LiveInterOver[size];
        }
    };
}

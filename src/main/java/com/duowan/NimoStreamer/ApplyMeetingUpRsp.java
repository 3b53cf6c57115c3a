/*
 * Holds six public fields and moves them through Jce streams in writeTo and readFrom under the
 * numbers 0 to 5. The Parcelable methods reuse that pair: writeToParcel stores the bytes that
 * writeTo produces as one byte array, and CREATOR rebuilds an object by running readFrom over that
 * array. equals, hashCode and display cover all six fields, while the constructors and setters
 * reach only the first four.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ApplyMeetingUpRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;

    public String sMessage = "";

    /**
     * iIndex starts at -1 rather than 0, and the no-arg constructor keeps that value, so an object
     * not yet read or set carries -1.
     */
    public int iIndex = -1;

    public int iBeInWaitinglist = 0;

    /** 1 when the seat granted is the host seat. */
    public int iHostSeat = 0;

    /** Seconds left of a mic ban (codes 2213/2214). */
    public long lBannedRemainSeconds = 0;

    public ApplyMeetingUpRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
        this.setIIndex(this.iIndex);
        this.setIBeInWaitinglist(this.iBeInWaitinglist);
    }

    /**
     * Sets only the first four fields; iHostSeat and lBannedRemainSeconds keep their initial 0
     * because they have neither setters nor constructor parameters.
     */
    public ApplyMeetingUpRsp(int iCode, String sMessage, int iIndex, int iBeInWaitinglist) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setIIndex(iIndex);
        this.setIBeInWaitinglist(iBeInWaitinglist);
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

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getIBeInWaitinglist() {
        return this.iBeInWaitinglist;
    }

    public void setIBeInWaitinglist(int iBeInWaitinglist) {
        this.iBeInWaitinglist = iBeInWaitinglist;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test means an instance of a subclass never equals an ApplyMeetingUpRsp,
        // even with identical field values.
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }

        ApplyMeetingUpRsp t = (ApplyMeetingUpRsp) o;
        return (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.sMessage, t.sMessage) && JceUtil.a(this.iIndex, t.iIndex) && JceUtil.a(this.iBeInWaitinglist, t.iBeInWaitinglist)
                && JceUtil.a(this.iHostSeat, t.iHostSeat) && JceUtil.a(this.lBannedRemainSeconds, t.lBannedRemainSeconds));
    }

    public int hashCode() {
        // Built from the same fields that equals compares, so equal objects get equal hashes.
        int result = Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.iCode)), Integer.valueOf(JceUtil.a((Object) this.sMessage)), Integer.valueOf(JceUtil.a(this.iIndex)), Integer.valueOf(JceUtil.a(this.iBeInWaitinglist)),
                Integer.valueOf(JceUtil.a(this.iHostSeat)), Integer.valueOf(JceUtil.a(this.lBannedRemainSeconds))});
        return result;
    }

    /**
     * Object.clone makes a shallow copy, so the message String is shared, which is harmless
     * because strings are immutable; if the exception were thrown, the empty catch would make this
     * return null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // sMessage is passed only when non-null, so a null message leaves number 1 out; every
        // numeric field is passed on each call, zero included.
        if (null != this.sMessage) {
            _os.c(this.sMessage, 1);
        }
        _os.a(this.iIndex, 2);
        _os.a(this.iBeInWaitinglist, 3);
        _os.a(this.iHostSeat, 4);
        _os.a(this.lBannedRemainSeconds, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read with the same numbers 0 to 5 that writeTo uses. Renumbering one side
        // alone pairs values with the wrong fields.
        this.setICode(_is.a(this.iCode, 0, false));
        this.setSMessage(_is.a(1, false));
        this.setIIndex(_is.a(this.iIndex, 2, false));
        this.setIBeInWaitinglist(_is.a(this.iBeInWaitinglist, 3, false));
        // These two fields are assigned directly because no setters exist for them; like the lines
        // above, each call gets the field's current value along with its number.
        this.iHostSeat = _is.a(this.iHostSeat, 4, false);
        this.lBannedRemainSeconds = _is.a(this.lBannedRemainSeconds, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
        _ds.a(this.iIndex, "iIndex");
        _ds.a(this.iBeInWaitinglist, "iBeInWaitinglist");
        _ds.a(this.iHostSeat, "iHostSeat");
        _ds.a(this.lBannedRemainSeconds, "lBannedRemainSeconds");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream baos = new JceOutputStream();
        writeTo(baos);
        // The bytes are taken only after writeTo has filled the stream; the whole struct then
        // travels as a single byte array inside the parcel.
        byte[] buffer = baos.b();
        parcel.writeByteArray(buffer);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ApplyMeetingUpRsp> CREATOR = new Parcelable.Creator<ApplyMeetingUpRsp>()
    {
        public ApplyMeetingUpRsp createFromParcel(Parcel source)
        {
            // The object starts from the no-arg constructor's values, so iIndex is -1 before
            // readFrom runs; the array read here must be the one writeToParcel wrote at this
            // position in the parcel.
            ApplyMeetingUpRsp result = new ApplyMeetingUpRsp();
            byte[] buffer = source.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.a(buffer);
            result.readFrom(bais);
            return result;
        }

        public ApplyMeetingUpRsp[] newArray(int size)
        {
            return new ApplyMeetingUpRsp[size];
        }
    };

    /**
     * Returns a fixed name in the com.duowan.Nimo namespace, which differs from this class's Java
     * package; code that matches on this string must use it exactly as written.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.ApplyMeetingUpRsp";
    }

    public String className() {
        return "Nimo.ApplyMeetingUpRsp";
    }
}

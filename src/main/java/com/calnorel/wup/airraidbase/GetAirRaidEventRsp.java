/*
 * Holds a reply made of a numeric code, a message and an optional nested AirRaidEvent, and
 * converts it both to and from the JCE tagged encoding and an Android Parcel. The tags are iCode
 * 0, sMessage 1 and tEvent 2. Decoding tEvent hands a static AirRaidEvent prototype, shared by all
 * instances, to the stream. The Parcel form wraps the JCE bytes in a byte array, and CREATOR
 * decodes them through readFrom.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAirRaidEventRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance. readFrom creates it on first use and passes it to the stream when
     * reading the nested event at tag 2.
     */
    static AirRaidEvent cache_tEvent;
    public int iCode;
    public String sMessage;
    public AirRaidEvent tEvent;

    public String className() {
        return "Nimo.GetAirRaidEventRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tEvent, "tEvent");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                GetAirRaidEventRsp getAirRaidEventRsp = (GetAirRaidEventRsp) obj;
                // Checks iCode, then sMessage, then tEvent, and stops at the first mismatch. The
                // nested event is compared through JceUtil.equals.
                return !JceUtil.equals(this.iCode, getAirRaidEventRsp.iCode) ? false : !JceUtil.equals(this.sMessage, getAirRaidEventRsp.sMessage) ? false : JceUtil.equals(this.tEvent, getAirRaidEventRsp.tEvent);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.GetAirRaidEventRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public AirRaidEvent getTEvent() {
        return this.tEvent;
    }

    @Override
    public int hashCode() {
        // Hashes iCode, sMessage and tEvent, the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tEvent)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads use the current field value as the fallback, so a missing tag 0 leaves
        // iCode unchanged.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        // The prototype is created only once and then reused for every later decode of tag 2.
        if (cache_tEvent == null) {
            cache_tEvent = new AirRaidEvent();
        }
        // The stream's result is cast to AirRaidEvent and stored as tEvent.
        setTEvent((AirRaidEvent) jceInputStream.read(cache_tEvent, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setTEvent(AirRaidEvent tEvent) {
        this.tEvent = tEvent;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // Null fields are left out of the output. Example: iCode 0 with an empty message and a
        // null tEvent writes tags 0 and 1 but not tag 2.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
        if (this.tEvent != null) {
            jceOutputStream.write(this.tEvent, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public GetAirRaidEventRsp() {
        this.iCode = 0;
        this.sMessage = "";
        // tEvent starts as null, so a default reply carries no event until one is set or read.
        this.tEvent = null;
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTEvent(this.tEvent);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetAirRaidEventRsp(int iCode, String sMessage, AirRaidEvent tEvent) {
        // Fields are reset to their defaults before the setters store the arguments, and a null
        // argument is stored as given.
        this.iCode = 0;
        this.sMessage = "";
        this.tEvent = null;
        setICode(iCode);
        setSMessage(sMessage);
        setTEvent(tEvent);
    }

    public static final Creator<GetAirRaidEventRsp> CREATOR = new Creator<GetAirRaidEventRsp>() {
        // Decodes the byte array from writeToParcel into a new default instance. If tag 2 is
        // missing, tEvent stays null.
        public GetAirRaidEventRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetAirRaidEventRsp getAirRaidEventRsp = new GetAirRaidEventRsp();
            getAirRaidEventRsp.readFrom(jceInputStream);
            return getAirRaidEventRsp;
        }

        public GetAirRaidEventRsp[] newArray(int size) {
            return new GetAirRaidEventRsp[size];
        }
    };
}

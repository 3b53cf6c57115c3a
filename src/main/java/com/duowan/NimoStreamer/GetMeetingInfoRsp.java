/*
 * Carries an int, a string and a MeetingInfo through the JCE stream classes, and through an
 * Android Parcel as one byte array of those JCE bytes. writeTo hands the fields over with numbers
 * 0 to 2, skipping a null sMessage or tInfo. readFrom reads them back in the same order, using a
 * static MeetingInfo, cache_tInfo, that every instance shares for number 2. writeToParcel and
 * CREATOR form a pair: one writes the byte array, and the other reads it and calls readFrom on a
 * new object.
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
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;

public class GetMeetingInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads the single byte array that writeToParcel writes, loads it into a new input stream, and
     * fills a default-constructed object with readFrom.
     */
    public static final Parcelable.Creator<GetMeetingInfoRsp> CREATOR = new Parcelable.Creator<GetMeetingInfoRsp>() {
        public GetMeetingInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetMeetingInfoRsp getMeetingInfoRsp = new GetMeetingInfoRsp();
            getMeetingInfoRsp.readFrom(jceInputStream);
            return getMeetingInfoRsp;
        }

        public GetMeetingInfoRsp[] newArray(int i) {
            return new GetMeetingInfoRsp[i];
        }
    };
    /**
     * Created on the first readFrom of any instance and reused by every later one as the object
     * passed to the stream's b method for number 2.
     */
    static MeetingInfo cache_tInfo;
    public int iCode = 0;
    public String sMessage = "";
    public MeetingInfo tInfo = null;

    /**
     * tInfo starts null, so writeTo sends nothing for number 2 until a MeetingInfo is set.
     */
    public GetMeetingInfoRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTInfo(this.tInfo);
    }

    public GetMeetingInfoRsp(int iCode2, String sMessage2, MeetingInfo meetingInfo) {
        setICode(iCode2);
        setSMessage(sMessage2);
        setTInfo(meetingInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode2) {
        this.iCode = iCode2;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage2) {
        this.sMessage = sMessage2;
    }

    public MeetingInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(MeetingInfo meetingInfo) {
        this.tInfo = meetingInfo;
    }

    public String className() {
        return "Nimo.GetMeetingInfoRsp";
    }

    public String fullClassName() {
        return "GetMeetingInfoRsp";
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * All three fields go through JceUtil.a and are combined with Arrays.hashCode, matching the
     * three fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.iCode)), Integer.valueOf(JceUtil.a((Object) this.sMessage)), Integer.valueOf(JceUtil.a((Object) this.tInfo))});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sMessage, "sMessage");
        jceDisplayer.a((JceStruct) this.tInfo, "tInfo");
    }

    /**
     * Runtime classes must match exactly, so a subclass instance is never equal to a plain
     * GetMeetingInfoRsp.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetMeetingInfoRsp getMeetingInfoRsp = (GetMeetingInfoRsp) obj;
        if (JceUtil.a(this.iCode, getMeetingInfoRsp.iCode) && JceUtil.a((Object) this.sMessage, (Object) getMeetingInfoRsp.sMessage) && JceUtil.a((Object) this.tInfo, (Object) getMeetingInfoRsp.tInfo)) {
            return true;
        }
        return false;
    }

    /**
     * iCode is handed over on every call; sMessage and tInfo are each skipped when null, leaving
     * no entry for number 1 or 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.c(message, 1);
        }
        MeetingInfo meetingInfo = this.tInfo;
        if (meetingInfo != null) {
            jceOutputStream.a(meetingInfo, 2);
        }
    }

    /**
     * The shared cache_tInfo is created before the b call that needs it; the result of that call
     * is cast to MeetingInfo and stored in tInfo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSMessage(jceInputStream.a(1, false));
        if (cache_tInfo == null) {
            cache_tInfo = new MeetingInfo();
        }
        setTInfo((MeetingInfo) jceInputStream.b(cache_tInfo, 2, false));
    }

    /**
     * The flags argument is unused; the parcel receives only the bytes produced by writeTo, which
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}

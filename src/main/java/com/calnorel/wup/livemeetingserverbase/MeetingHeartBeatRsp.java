/*
 * Carries an integer code at tag 0, a message at tag 1 and a nested MeetingInfo struct at tag 2,
 * encoded by writeTo and decoded by readFrom in that tag order. The Parcelable path stores the JCE
 * bytes in the parcel as one byte array and rebuilds a default instance from them through
 * readFrom. equals, hashCode and display all cover the same three fields.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingHeartBeatRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A single template shared by all instances; readFrom creates it on first use and hands it to
     * the stream for the tag-2 struct.
     */
    static MeetingInfo cache_tInfo;
    public int iCode = 0;
    public String sMessage = "";
    public MeetingInfo tInfo = null;

    /**
     * After construction, iCode is 0, sMessage is empty and tInfo is null.
     */
    public MeetingHeartBeatRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTInfo(this.tInfo);
    }

    public MeetingHeartBeatRsp(int iCode, String sMessage, MeetingInfo tInfo) {
        setICode(iCode);
        setSMessage(sMessage);
        setTInfo(tInfo);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MeetingHeartBeatRsp> CREATOR = new Creator<MeetingHeartBeatRsp>() {

        public MeetingHeartBeatRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MeetingHeartBeatRsp meetingHeartBeatRsp = new MeetingHeartBeatRsp();
            meetingHeartBeatRsp.readFrom(jceInputStream);
            return meetingHeartBeatRsp;
        }

        public MeetingHeartBeatRsp[] newArray(int size) {
            return new MeetingHeartBeatRsp[size];
        }
    };

    public String className() {
        return "Nimo.MeetingHeartBeatRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp";
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setTInfo(MeetingInfo tInfo) {
        this.tInfo = tInfo;
    }

    public MeetingInfo getTInfo() {
        return this.tInfo;
    }

    /**
     * Only iCode is written every time; a null sMessage or tInfo drops tag 1 or tag 2 from the
     * output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
        MeetingInfo meetingInfo = this.tInfo;
        if (meetingInfo != null) {
            jceOutputStream.write(meetingInfo, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tInfo, "tInfo");
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        // The template has to exist before the tag-2 read. The check therefore comes after the
        // code and message reads, just ahead of the one read that uses it.
        if (cache_tInfo == null) {
            cache_tInfo = new MeetingInfo();
        }
        setTInfo((MeetingInfo) jceInputStream.read(cache_tInfo, 2, false));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The cast is safe only because the getClass check above has already rejected null and
        // objects of any other class.
        MeetingHeartBeatRsp meetingHeartBeatRsp = (MeetingHeartBeatRsp) obj;
        if (!JceUtil.equals(this.iCode, meetingHeartBeatRsp.iCode) || !JceUtil.equals(this.sMessage, meetingHeartBeatRsp.sMessage) || !JceUtil.equals(this.tInfo, meetingHeartBeatRsp.tInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one tInfo object, and
     * a change made to it through either one shows in both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

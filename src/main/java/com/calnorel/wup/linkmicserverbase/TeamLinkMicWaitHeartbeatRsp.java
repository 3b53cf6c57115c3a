/*
 * Holds a response made of an integer code and a text message, encoded as JCE tags 0 and 1.
 * writeTo and readFrom define the tag layout, and the Parcelable methods reuse them by carrying
 * the JCE bytes as one parcel byte array. Any field change must therefore be matched in writeTo,
 * readFrom, display, equals and hashCode.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 连麦等待心跳应答包
 */
public class TeamLinkMicWaitHeartbeatRsp extends JceStruct implements Cloneable, Parcelable {

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo into a fresh JCE buffer and stores the result as a single byte
        // array, which CREATOR reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamLinkMicWaitHeartbeatRsp> CREATOR = new Creator<TeamLinkMicWaitHeartbeatRsp>() {
        @Override
        public TeamLinkMicWaitHeartbeatRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the bytes in a JCE stream and filling a default
            // instance through readFrom.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            TeamLinkMicWaitHeartbeatRsp teamLinkMicWatigHeaderRsp = new TeamLinkMicWaitHeartbeatRsp();
            teamLinkMicWatigHeaderRsp.readFrom(jceInputStream);
            return teamLinkMicWatigHeaderRsp;
        }

        @Override
        public TeamLinkMicWaitHeartbeatRsp[] newArray(int size) {
            return new TeamLinkMicWaitHeartbeatRsp[size];
        }
    };

    /**
     * code
     */
    public int iCode = 0;

    /**
     * 返回信息
     */
    public String sMessage = "";

    public String className() {
        return "Nimo.TeamLinkMicWaitHeartbeatRsp";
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

    public TeamLinkMicWaitHeartbeatRsp() {
        // Passes the field initializers through the setters, so a new instance starts with iCode 0
        // and an empty message.
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public TeamLinkMicWaitHeartbeatRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is written unconditionally under tag 0, but the message is written under tag 1
        // only when it is non-null, so a null message is absent from the encoding.
        jceOutputStream.write(this.iCode, 0);
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional. The current iCode is passed as the fallback for a
        // missing tag 0, while readString gets no fallback argument.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TeamLinkMicWaitHeartbeatRsp teamLinkMicWatigHeaderRsp = (TeamLinkMicWaitHeartbeatRsp) obj;
        return JceUtil.equals(this.iCode, teamLinkMicWatigHeaderRsp.iCode) && JceUtil.equals(this.sMessage, teamLinkMicWatigHeaderRsp.sMessage);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares. For per-field hashes a and b,
        // Arrays.hashCode gives 31*(31+a)+b, so a=1 and b=2 yield 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public Object clone() {
        try {
            // Returns the superclass copy. If cloning is refused, the caught exception makes this
            // return null, so callers should check the result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TeamLinkMicWaitHeartbeatRsp";
    }
}

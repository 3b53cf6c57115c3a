/*
 * Holds an invite response of an int code and an error message string, and converts it to and from
 * Jce's tagged binary form under tags 0 and 1. Parcelling reuses that encoding, with writeToParcel
 * storing the bytes as one array and CREATOR decoding them into a new instance.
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

public class LiveRoomInviteRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sent under tag 0 and always written, whatever its value.
     */
    public int iCode = 0;
    /**
     * Starts as an empty string, so a default response encodes tag 1 with an empty message rather
     * than leaving it out.
     */
    public String sErrMsg = "";

    /**
     * Re-applies the initializers, giving code 0 and an empty message.
     */
    public LiveRoomInviteRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public LiveRoomInviteRsp(int code, String errMsg) {
        setICode(code);
        setSErrMsg(errMsg);
    }

    public String className() {
        return "Nimo.LiveRoomInviteRsp";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveRoomInviteRsp liveRoomInviteRsp = (LiveRoomInviteRsp) obj;
        // Equal only when both the code and the message match.
        return JceUtil.equals(this.iCode, liveRoomInviteRsp.iCode) && JceUtil.equals(this.sErrMsg, liveRoomInviteRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LiveRoomInviteRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    /**
     * The code is optional and falls back to its current value when tag 0 is absent; the message
     * is taken from readString for tag 1.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // A null message is skipped, so the encoded bytes then hold only tag 0.
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array; the flag argument is not
     * used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveRoomInviteRsp> CREATOR = new Parcelable.Creator<LiveRoomInviteRsp>() {
        public LiveRoomInviteRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it wraps the stored bytes for Jce reading and fills a new
            // default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveRoomInviteRsp liveRoomInviteRsp = new LiveRoomInviteRsp();
            liveRoomInviteRsp.readFrom(jceInputStream);
            return liveRoomInviteRsp;
        }


        public LiveRoomInviteRsp[] newArray(int size) {
            return new LiveRoomInviteRsp[size];
        }


    };
}

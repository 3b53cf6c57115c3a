/*
 * Carries a two-field response, a numeric code at tag 0 and a message at tag 1, and converts it
 * between Jce binary form and Android parcels. writeTo and readFrom fix the tag layout.
 * writeToParcel and CREATOR wrap that layout in a single parcel byte array. equals, hashCode and
 * display cover the same two fields, so a new field must be added to each.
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

public class StartTeamLinkMicRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sMessage = "";


    /**
     * Defaults are 0 and the empty string; the setter calls just store those same values.
     */
    public StartTeamLinkMicRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public StartTeamLinkMicRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StartTeamLinkMicRsp other = (StartTeamLinkMicRsp) obj;
        return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sMessage, other.sMessage);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31 * (31 + a) + b; with a = 1 and b = 2
        // this gives 31 * 32 + 2 = 994.
        int[] hashs = new int[2];
        hashs[0] = JceUtil.hashCode(this.iCode);
        hashs[1] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(hashs);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // Skipping a null message leaves tag 1 out of the bytes entirely.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The code read takes the current iCode as its default, so with no tag 0 it stays 0; the
        // message is replaced by whatever readString returns for tag 1.
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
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

    public String className() {
        return "Nimo.StartTeamLinkMicRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.StartTeamLinkMicRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * CREATOR must mirror writeToParcel: it reads one byte array, wraps it in a JceInputStream and
     * reads it into a new default instance.
     */
    public static final Parcelable.Creator<StartTeamLinkMicRsp> CREATOR = new Parcelable.Creator<StartTeamLinkMicRsp>() {
        @Override
        public StartTeamLinkMicRsp createFromParcel(Parcel in) {
            byte[] lRet = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(lRet);
            StartTeamLinkMicRsp _jce_out = new StartTeamLinkMicRsp();
            _jce_out.readFrom(_is);
            return _jce_out;
        }

        @Override
        public StartTeamLinkMicRsp[] newArray(int size) {
            return new StartTeamLinkMicRsp[size];
        }
    };
}

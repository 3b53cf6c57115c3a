/*
 * Carries a team link-mic join response: a result code at tag 0 and a message at tag 1. writeTo
 * and readFrom share these tags. writeToParcel and the Creator carry the JCE bytes as a single
 * Parcel byte array, so both the parcel path and the JCE path decode through readFrom. equals,
 * hashCode and display cover both fields.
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

public class JoinTeamLinkMicRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";

    /**
     * The setters are fed the fields' own initializers, so iCode starts at 0 and sMessage at its
     * initializer value.
     */
    public JoinTeamLinkMicRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
    }

    public JoinTeamLinkMicRsp(int iCode, String sMessage) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.JoinTeamLinkMicRsp";
    }

    /**
     * As in the other structs here, a CloneNotSupportedException is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JoinTeamLinkMicRsp t = (JoinTeamLinkMicRsp) o;
        // The response is equal only when both the code and the message match.
        if (JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(this.sMessage, t.sMessage)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.JoinTeamLinkMicRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        // Uses the same two fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    /**
     * iCode falls back to its current value when tag 0 is absent, so a fresh object keeps 0;
     * sMessage gets no such fallback from the field.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSMessage(_is.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * iCode is always written; sMessage is skipped when null, so the reader then sees tag 1 as
     * missing.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    private static final class Creator implements Parcelable.Creator<JoinTeamLinkMicRsp> {
        Creator() {
        }

        @Override // android.os.Parcelable.Creator
        public JoinTeamLinkMicRsp createFromParcel(Parcel in) {
            // Decodes the byte array that writeToParcel wrote into a fresh default-built response.
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            JoinTeamLinkMicRsp r = new JoinTeamLinkMicRsp();
            r.readFrom(is);
            return r;
        }

        @Override // android.os.Parcelable.Creator
        public JoinTeamLinkMicRsp[] newArray(int size) {
            return new JoinTeamLinkMicRsp[size];
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        this.writeTo(jceout);
        dest.writeByteArray(jceout.toByteArray());
    }

    public static final Parcelable.Creator<JoinTeamLinkMicRsp> CREATOR = new Creator();
}

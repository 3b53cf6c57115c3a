/*
 * Carries a reply made of an integer code and a text message, and moves it between three forms: a
 * JCE byte stream through writeTo and readFrom, an Android Parcel through CREATOR and
 * writeToParcel, and a readable dump through display. Both Parcel paths wrap the JCE path, so the
 * tag numbers used in writeTo and readFrom fix the layout for both. The fields are public and can
 * also be reached through plain getters and setters.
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

public class AskTeamLinkMicRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by reading the single byte array that writeToParcel
     * stored and decoding it as a JCE stream; no other Parcel data is read.
     */
    public static final Creator<AskTeamLinkMicRsp> CREATOR = new Creator<AskTeamLinkMicRsp>() {
        public AskTeamLinkMicRsp createFromParcel(Parcel _in) {
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            AskTeamLinkMicRsp _rsp = new AskTeamLinkMicRsp();
            _rsp.readFrom(_is);
            return _rsp;
        }

        public AskTeamLinkMicRsp[] newArray(int size) {
            return new AskTeamLinkMicRsp[size];
        }
    };
    public int iCode;
    public String sMessage;

    /**
     * Starts from code 0 and an empty message; readFrom keeps code 0 when tag 0 is missing from
     * the stream.
     */
    public AskTeamLinkMicRsp() {
        this.iCode = 0;
        this.sMessage = "";
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public AskTeamLinkMicRsp(int iCode, String sMessage) {
        this.iCode = 0;
        this.sMessage = "";
        setICode(iCode);
        setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.AskTeamLinkMicRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AskTeamLinkMicRsp";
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

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // A null message is left out of the stream instead of being written, so tag 1 may be
        // absent on the wire.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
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
        AskTeamLinkMicRsp other = (AskTeamLinkMicRsp) o;
        if (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sMessage, other.sMessage)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream _is) {
        // Tag numbers must match writeTo, with 0 for the code and 1 for the message; false marks
        // each as optional, and the current code is passed as the fallback for a missing tag.
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct becomes one JCE byte array; flags are not used.
        dest.writeByteArray(_os.toByteArray());
    }
}

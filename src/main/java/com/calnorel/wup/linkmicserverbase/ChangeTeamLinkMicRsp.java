/*
 * Holds an int code and a message string and converts them to and from JCE binary form under tags
 * 0 and 1. The Parcelable methods wrap that same encoding in a byte array, so the parcel format
 * follows whatever writeTo and readFrom do.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ChangeTeamLinkMicRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Starts with code 0 and an empty message.
     */
    public ChangeTeamLinkMicRsp() {
        setICode(0);
        setSMessage(sMessage);
    }

    /**
     * Stores the message as given, so a null passed here is kept.
     */
    public ChangeTeamLinkMicRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.ChangeTeamLinkMicRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.ChangeTeamLinkMicRsp";
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and the method then returns
        // null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass never compares equal to this type.
        if (o == null || getClass() != o.getClass()) return false;

        ChangeTeamLinkMicRsp that = (ChangeTeamLinkMicRsp) o;

        if (!JceUtil.equals(iCode, that.iCode)) return false;
        if (!JceUtil.equals(sMessage, that.sMessage)) return false;

        return true;
    }

    @Override
    public int hashCode() {

        // For two fields, Arrays.hashCode gives 31 * (31 * 1 + h0) + h1, which is 961 + 31 * h0 +
        // h1, where h0 and h1 are the JceUtil hashes of iCode and sMessage.
        int hashCode[] = {JceUtil.hashCode(iCode), JceUtil.hashCode(sMessage)};
        int result = java.util.Arrays.hashCode(hashCode);
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The code is always written, even when it is zero; the message is skipped when null.
        _os.write(this.iCode, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // The current iCode is passed in as the fallback for a missing tag 0.
        setICode(_is.read(this.iCode, 0, false));

        setSMessage(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);

        _disp.display(this.iCode, "iCode");

        _disp.display(this.sMessage, "sMessage");

    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Encodes the struct with writeTo and stores the result as one byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ChangeTeamLinkMicRsp> CREATOR = new Creator<ChangeTeamLinkMicRsp>() {
        @Override
        public ChangeTeamLinkMicRsp createFromParcel(Parcel in) {

            // The order must mirror writeToParcel: read the byte array, wrap it, then decode it
            // into a new default instance.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ChangeTeamLinkMicRsp user = new ChangeTeamLinkMicRsp();
            user.readFrom(jis);
            return user;
        }

        @Override
        public ChangeTeamLinkMicRsp[] newArray(int size) {
            return new ChangeTeamLinkMicRsp[size];
        }
    };
}

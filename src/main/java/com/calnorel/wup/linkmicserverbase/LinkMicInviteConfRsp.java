/*
 * Carries a response code at tag 0, a message at tag 1 and an invite mode at tag 2. writeTo and
 * readFrom agree on these tags. Parcel transport wraps the same JCE bytes in one byte array, which
 * the Creator decodes through readFrom. equals, hashCode and display cover all three fields.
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

public class LinkMicInviteConfRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public int iInviteMode = 0;
    public String sMessage = "";

    /**
     * Each setter is fed the field's initializer, so both ints start at 0.
     */
    public LinkMicInviteConfRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
        this.setIInviteMode(this.iInviteMode);
    }

    /**
     * The arguments are stored as given; sMessage may be null, and in that case writeTo omits tag
     * 1.
     */
    public LinkMicInviteConfRsp(int iCode, String sMessage, int iInviteMode) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setIInviteMode(iInviteMode);
    }

    public String className() {
        return "Nimo.LinkMicInviteConfRsp";
    }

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
        _ds.display(this.iInviteMode, "iInviteMode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LinkMicInviteConfRsp t = (LinkMicInviteConfRsp) o;
        // Returns true only when the code, the message and the invite mode all match.
        if (JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.iInviteMode, t.iInviteMode)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LinkMicInviteConfRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIInviteMode() {
        return this.iInviteMode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        // Combines the same three fields with Arrays.hashCode, in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iInviteMode)});
    }

    /**
     * No tag is required. iCode and iInviteMode fall back to their current values, while sMessage
     * is taken from readString with no fallback from the field.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSMessage(_is.readString(1, false));
        this.setIInviteMode(_is.read(this.iInviteMode, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIInviteMode(int iInviteMode) {
        this.iInviteMode = iInviteMode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Tags 0 and 2 are always written, and tag 1 only when sMessage is non-null. Example: new
     * LinkMicInviteConfRsp(1, null, 3) encodes tags 0 and 2, and the bytes decode back to iCode 1
     * and iInviteMode 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        _os.write(this.iInviteMode, 2);
    }

    private static final class Creator implements Parcelable.Creator<LinkMicInviteConfRsp> {
        Creator() {
        }

        @Override // android.os.Parcelable.Creator
        public LinkMicInviteConfRsp createFromParcel(Parcel in) {
            // Rebuilds the response from the single byte array that writeToParcel wrote.
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            LinkMicInviteConfRsp r = new LinkMicInviteConfRsp();
            r.readFrom(is);
            return r;
        }

        @Override // android.os.Parcelable.Creator
        public LinkMicInviteConfRsp[] newArray(int size) {
            return new LinkMicInviteConfRsp[size];
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        this.writeTo(jceout);
        dest.writeByteArray(jceout.toByteArray());
    }

    /**
     * Android looks up this public static CREATOR field when it unparcels the type.
     */
    public static final Parcelable.Creator<LinkMicInviteConfRsp> CREATOR = new Creator();
}

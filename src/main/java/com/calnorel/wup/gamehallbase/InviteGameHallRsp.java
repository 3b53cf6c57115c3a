/*
 * Holds the reply to a game-hall invite as a numeric code and a message, and converts it to and
 * from the Jce tagged format using tags 0 and 1. The Parcelable methods wrap writeTo and readFrom,
 * so a Parcel carries the same encoded bytes.
 */
package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InviteGameHallRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array that writeToParcel wrote and decodes it through readFrom on
     * a fresh instance.
     */
    public static final Creator<InviteGameHallRsp> CREATOR = new Creator<InviteGameHallRsp>() {
        @Override
        public InviteGameHallRsp createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            InviteGameHallRsp _t = new InviteGameHallRsp();
            _t.readFrom(is);
            return _t;
        }

        @Override
        public InviteGameHallRsp[] newArray(int size) {
            return new InviteGameHallRsp[size];
        }
    };

    public int iCode = (int) (0);
    public String sMessage = "";

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The setters reassign the initializer values 0 and the empty string, so a new reply starts in
     * that state.
     */
    public InviteGameHallRsp() {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public InviteGameHallRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    /**
     * A CloneNotSupportedException from the superclass is swallowed, in which case null is
     * returned.
     */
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
        return "Nimo.InviteGameHallRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.InviteGameHallRsp";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iCode)
                , JceUtil.hashCode(sMessage)
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes with getClass keeps equals symmetric, because a subclass instance
        // never matches.
        if (o == null || getClass() != o.getClass()) return false;
        InviteGameHallRsp _o = (InviteGameHallRsp) o;
        return JceUtil.equals(iCode, _o.iCode)
                && JceUtil.equals(sMessage, _o.sMessage);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(iCode, "iCode");
        jd.display(sMessage, "sMessage");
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

    /**
     * iCode is always written under tag 0, while tag 1 is written only when sMessage is non-null.
     * An empty message still produces tag 1.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.iCode, 0);

        if (null != this.sMessage) {
            os.write(this.sMessage, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {

        // The current iCode is passed as the default and the read is not required, so a missing
        // tag 0 keeps the existing value.
        setICode(is.read(this.iCode, 0, false));

        // No default is supplied here, so sMessage is replaced by whatever readString returns for
        // tag 1.
        setSMessage(is.readString(1, false));

    }

    /**
     * The struct is written to the Parcel as one Jce-encoded byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}

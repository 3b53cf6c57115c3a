/*
 * Carries a result code and a message for a seat exchange as a JCE struct on tags 0 and 1, and
 * makes it Parcelable by passing the JCE bytes through a single byte array. writeTo and readFrom
 * share the tag numbers, and equals and hashCode use both fields. CREATOR rebuilds an instance by
 * running readFrom on a new default object.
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

public class ExchangeMeetingSeatRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Both setters receive the field initializers, so a default response has iCode 0 and an empty
     * message.
     */
    public ExchangeMeetingSeatRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
    }

    public ExchangeMeetingSeatRsp(int iCode, String sMessage) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.ExchangeMeetingSeatRsp";
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            ExchangeMeetingSeatRsp rsp = (ExchangeMeetingSeatRsp)other;
            // Fields are compared in tag order; the result is true only when both iCode and
            // sMessage match under JceUtil.equals.
            return !JceUtil.equals(this.iCode, rsp.iCode)?false:(!JceUtil.equals(this.sMessage, rsp.sMessage)?false:true);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // iCode passes its current value as the default for a missing tag 0, but readString has no
        // default, so a missing tag 1 does not keep the old message.
        this.setICode(stream.read(this.iCode, 0, false));
        this.setSMessage(stream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream stream) {
        // iCode is always written, so a response with code 0 and a null message still emits 0 on
        // tag 0 and nothing on tag 1.
        stream.write(this.iCode, 0);
        if(this.sMessage != null) {
            stream.write(this.sMessage, 1);
        }

    }

    public static final Creator<ExchangeMeetingSeatRsp> CREATOR = new Creator<ExchangeMeetingSeatRsp>() {
        public ExchangeMeetingSeatRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExchangeMeetingSeatRsp rsp = new ExchangeMeetingSeatRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ExchangeMeetingSeatRsp[] newArray(int size) {
            return new ExchangeMeetingSeatRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, the form createFromParcel
     * expects; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

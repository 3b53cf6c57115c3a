/*
 * Holds one message string and moves it through JCE encoding on tag 0 and through Android Parcels.
 * writeToParcel and CREATOR wrap writeTo and readFrom around a single byte array, and equals,
 * hashCode and display cover the same field.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelContentInFeedRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to the empty string, so a default instance writes tag 0; a null message is omitted.
     */
    public String sMessage = "";

    public DelContentInFeedRsp() {
        this.setSMessage(this.sMessage);
    }

    public DelContentInFeedRsp(String sMessage) {
        this.setSMessage(sMessage);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            DelContentInFeedRsp other = (DelContentInFeedRsp)o;
            return JceUtil.equals(this.sMessage, other.sMessage);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // With only one field this reduces to 31 * 1 + h = 31 + h, where h is
        // JceUtil.hashCode(sMessage).
        int[] hashes = new int[]{JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(hashes);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DelContentInFeedRsp";
    }

    public String className() {
        return "NimoBuss.DelContentInFeedRsp";
    }

    /**
     * A null message writes no tag at all.
     */
    public void writeTo(JceOutputStream stream) {
        if(null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Tag 0 is optional. When it is absent, the field takes whatever readString returns rather
        // than keeping its old value.
        this.setSMessage(stream.readString(0, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMessage, "sMessage");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<DelContentInFeedRsp> CREATOR = new Creator<DelContentInFeedRsp>() {
        public DelContentInFeedRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The bytes come from writeToParcel, so a message that was null there has no tag here.
            stream.warp(bytes);
            DelContentInFeedRsp rsp = new DelContentInFeedRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public DelContentInFeedRsp[] newArray(int size) {
            return new DelContentInFeedRsp[size];
        }
    };

    /**
     * Shallow copy; the message string is shared.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

}

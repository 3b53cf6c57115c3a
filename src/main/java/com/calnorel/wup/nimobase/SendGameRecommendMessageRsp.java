/*
 * Holds a reply made of an integer code and a message string, and converts it to and from the Jce
 * tagged binary format. readFrom and writeTo both use tag 0 for the code and tag 1 for the
 * message, so the two methods must keep the same numbering. The Parcelable methods reuse that
 * encoding: writeToParcel stores the whole Jce byte array as one parcel entry, and CREATOR decodes
 * it back through readFrom.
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

public class SendGameRecommendMessageRsp
        extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by taking the one byte array written by writeToParcel, wrapping it in a
     * Jce stream and handing it to readFrom, so a parcel entry must hold exactly that array.
     */
    public static final Parcelable.Creator<SendGameRecommendMessageRsp> CREATOR =
            new Parcelable.Creator<SendGameRecommendMessageRsp>() {
                public SendGameRecommendMessageRsp createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(bytes);
                    SendGameRecommendMessageRsp rsp = new SendGameRecommendMessageRsp();
                    rsp.readFrom(inputStream);
                    return rsp;
                }

                public SendGameRecommendMessageRsp[] newArray(int size) {
                    return new SendGameRecommendMessageRsp[size];
                }
            };
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Passes the field initializers back through the setters, so a new instance has code 0 and an
     * empty message.
     */
    public SendGameRecommendMessageRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public SendGameRecommendMessageRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.SendGameRecommendMessageRsp";
    }

    public Object clone() {
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SendGameRecommendMessageRsp other = (SendGameRecommendMessageRsp) o;
        return (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.sMessage, other.sMessage));
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendGameRecommendMessageRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal replies get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream inputStream) {
        // Both reads are optional. When tag 0 is missing, the current iCode is passed as the
        // default and kept, so a fresh instance stays at 0.
        setICode(inputStream.read(this.iCode, 0, false));
        setSMessage(inputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iCode, 0);
        // A null message is left out of the stream rather than written, so a reader of these bytes
        // finds no tag 1.
        if (this.sMessage != null) {
            outputStream.write(this.sMessage, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }
}

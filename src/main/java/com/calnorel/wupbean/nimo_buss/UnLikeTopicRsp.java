/*
 * Holds one message string as tag 0 of the JCE binary form. It supports Parcelable by storing the
 * encoded bytes as one byte array and decoding them back through readFrom.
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

public class UnLikeTopicRsp extends JceStruct implements Cloneable, Parcelable {
    public String message = "";

    /**
     * Starts with an empty message, which writeTo still encodes; only a null message skips tag 0.
     */
    public UnLikeTopicRsp() {
        setMessage(message);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(message, "message");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        // Equality depends on message alone.
        if (JceUtil.equals(message, ((UnLikeTopicRsp) object).message)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UnLikeTopicRsp";
    }


    public String getMessage() {
        return message;
    }


    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 * 1 + h, where h is
        // JceUtil.hashCode(message); for h = 5 the result is 36.
        return  Arrays.hashCode(new int[]{JceUtil.hashCode(message)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, so a stream without it is accepted.
        setMessage(jceInputStream.readString(0, false));
    }


    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * When message is null, nothing is written, so the encoded form holds no fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.message != null) {
            jceOutputStream.write(this.message, 0);
        }
    }

    public UnLikeTopicRsp(String message) {
        setMessage(message);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, the form that createFromParcel
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UnLikeTopicRsp> CREATOR = new Parcelable.Creator<UnLikeTopicRsp>() {

        // Reads the stored byte array, wraps it in a JceInputStream and fills a new response
        // through readFrom.
        public UnLikeTopicRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UnLikeTopicRsp unLikeTopicRsp = new UnLikeTopicRsp();
            unLikeTopicRsp.readFrom(jceInputStream);
            return unLikeTopicRsp;
        }

        public UnLikeTopicRsp[] newArray(int size) {
            return new UnLikeTopicRsp[size];
        }
    };

    public String className() {
        return "NimoBuss.UnLikeTopicRsp";
    }
}

/*
 * Holds a single message string as a JCE struct that can also be passed through an Android Parcel.
 * writeTo and readFrom use tag 0 for the string. The Parcelable methods wrap those calls around a
 * byte array of JCE data.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NimoDelCommentLikeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<NimoDelCommentLikeRsp> CREATOR = new Creator<NimoDelCommentLikeRsp>() {
        // Reads back the byte array written by writeToParcel and decodes it with readFrom into a
        // new instance.
        public NimoDelCommentLikeRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(bytes);
            NimoDelCommentLikeRsp temp = new NimoDelCommentLikeRsp();
            temp.readFrom(bs);
            return temp;
        }

        public NimoDelCommentLikeRsp[] newArray(int size) {
            return new NimoDelCommentLikeRsp[size];
        }
    };
    public String sMessage = "";

    /**
     * Passing the field's own initial value leaves sMessage as the empty string.
     */
    public NimoDelCommentLikeRsp() {
        setSMessage(this.sMessage);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * A null message is stored as given; writeTo then writes no tag at all, so the encoded data is
     * empty.
     */
    public NimoDelCommentLikeRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public boolean equals(Object oThat) {
        if (this == oThat) {
            return true;
        }
        if (oThat == null || getClass() != oThat.getClass()) {
            return false;
        }
        NimoDelCommentLikeRsp lThat = (NimoDelCommentLikeRsp) oThat;
        // Equality depends only on sMessage, compared through JceUtil.
        return JceUtil.equals(this.sMessage, lThat.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public Object clone() {
        try {
            // Returns null instead of throwing if cloning is refused, so callers must check the
            // result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoDelCommentLikeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoDelCommentLikeRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream os) {
        // Skipping a null sMessage keeps writeTo from encoding it; an empty string is still
        // written under tag 0.
        if (this.sMessage != null) {
            os.write(this.sMessage, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // The false flag makes tag 0 optional, so data with no message still decodes.
        setSMessage(is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sMessage, "sMessage");
    }
}

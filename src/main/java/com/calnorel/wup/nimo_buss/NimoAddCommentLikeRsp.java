/*
 * Wraps a single message string as a JCE struct at tag 0 and lets it travel through Android
 * Parcels: writeToParcel encodes it to a byte array with writeTo, and CREATOR decodes that array
 * with readFrom. equals, hashCode and display each look only at that one field.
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

public class NimoAddCommentLikeRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";

    /**
     * Routes the empty-string default through the setter so construction and later updates take
     * the same path.
     */
    public NimoAddCommentLikeRsp() {
        setSMessage(this.sMessage);
    }

    public NimoAddCommentLikeRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two responses are equal exactly when their messages are equal under JceUtil.equals, and
        // the getClass check above keeps subclasses unequal.
        return JceUtil.equals(this.sMessage, ((NimoAddCommentLikeRsp) obj).sMessage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A one-element array still goes through Arrays.hashCode, so the result differs from the
        // bare field hash but stays consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override // java.lang.Object
    public Object clone() {
        // The null return happens only if super.clone throws, and the class declares Cloneable, so
        // callers normally get a copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoAddCommentLikeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoAddCommentLikeRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null message is not written at all, so the encoding is then empty and carries no tag
        // 0.
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, so an empty encoding decodes without error.
        setSMessage(jceInputStream.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sMessage, "sMessage");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NimoAddCommentLikeRsp> CREATOR = new Parcelable.Creator<NimoAddCommentLikeRsp>() {

        @Override // android.os.Parcelable.Creator
        public NimoAddCommentLikeRsp[] newArray(int i) {
            return new NimoAddCommentLikeRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public NimoAddCommentLikeRsp createFromParcel(Parcel parcel) {
            // The byte array written by writeToParcel is read back in full and decoded into a new
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            NimoAddCommentLikeRsp nimoAddCommentLikeRsp = new NimoAddCommentLikeRsp();
            nimoAddCommentLikeRsp.readFrom(jceInputStream);
            return nimoAddCommentLikeRsp;
        }
    };
}

/*
 * Holds a reply made of a message string, an int id and a name, tagged 0, 1 and 2, and converts it
 * to and from the JCE binary format. writeTo and readFrom use the same tags in the same order. The
 * Parcelable methods pass the encoded bytes through a parcel as one byte array and decode them
 * into a fresh instance. equals and hashCode cover all three fields.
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

public class UnFollowHashTagRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0. It is an empty string by default and is left out of the stream if set to null.
     */
    public String msg;
    /**
     * Tag 1. Because it is an int, it is always written, even as 0.
     */
    public int hashTagId;
    public String hashTagName;
    
    /**
     * Sets the defaults, then routes them through the setters. A new reply therefore has an empty
     * message, id 0 and an empty name.
     */
    public UnFollowHashTagRsp() {
        this.msg = "";
        this.hashTagId = 0;
        this.hashTagName = "";
        this.setMsg(this.msg);
        this.setHashTagId(this.hashTagId);
        this.setHashTagName(this.hashTagName);
    }
    
    public UnFollowHashTagRsp(final String msg, final int hashTagId, final String hashTagName) {
        this.msg = "";
        this.hashTagId = 0;
        this.hashTagName = "";
        this.setMsg(msg);
        this.setHashTagId(hashTagId);
        this.setHashTagName(hashTagName);
    }
    
    public String className() {
        return "NimoBuss.UnFollowHashTagRsp";
    }
    
    /**
     * Copies the three field values into a new instance via Object.clone.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }
    
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.hashTagId, "hashTagId");
        jceDisplayer.display(this.hashTagName, "hashTagName");
    }
    
    /**
     * True only for an object of the same class whose three fields all match by JceUtil.equals.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final UnFollowHashTagRsp unFollowHashTagRsp = (UnFollowHashTagRsp)o;
        return JceUtil.equals(this.msg, unFollowHashTagRsp.msg) && JceUtil.equals(this.hashTagId, unFollowHashTagRsp.hashTagId) && JceUtil.equals(this.hashTagName, unFollowHashTagRsp.hashTagName);
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UnFollowHashTagRsp";
    }
    
    public int getHashTagId() {
        return this.hashTagId;
    }
    
    public String getHashTagName() {
        return this.hashTagName;
    }
    
    public String getMsg() {
        return this.msg;
    }
    
    /**
     * Built from the same three fields as equals, which keeps the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.msg), JceUtil.hashCode(this.hashTagId), JceUtil.hashCode(this.hashTagName) });
    }
    
    /**
     * Reads tags 0 to 2, none of them required. The current hashTagId is the fallback for tag 1.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setMsg(jceInputStream.readString(0, false));
        this.setHashTagId(jceInputStream.read(this.hashTagId, 1, false));
        this.setHashTagName(jceInputStream.readString(2, false));
    }
    
    public void setHashTagId(final int hashTagId) {
        this.hashTagId = hashTagId;
    }
    
    public void setHashTagName(final String hashTagName) {
        this.hashTagName = hashTagName;
    }
    
    public void setMsg(final String msg) {
        this.msg = msg;
    }
    
    /**
     * A null msg or hashTagName drops its tag, but hashTagId always goes out. For example, msg
     * null and id 7 gives tags 1 and 2 only.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 0);
        }
        jceOutputStream.write(this.hashTagId, 1);
        if (this.hashTagName != null) {
            jceOutputStream.write(this.hashTagName, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array. The flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UnFollowHashTagRsp> CREATOR = new Parcelable.Creator<UnFollowHashTagRsp>() {
        // Reads back the array from writeToParcel and decodes it into a default instance.
        public UnFollowHashTagRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            UnFollowHashTagRsp unFollowHashTagRsp = new UnFollowHashTagRsp();
            unFollowHashTagRsp.readFrom(jceInputStream);
            return unFollowHashTagRsp;
        }

        public UnFollowHashTagRsp[] newArray(int i) {
            return new UnFollowHashTagRsp[i];
        }
    };
}

/*
 * Carries a reply made of a text message and an integer code, encoded as a Jce struct with msg
 * under tag 0 and code under tag 1. writeTo and readFrom define that wire form, and writeToParcel
 * and CREATOR reuse it, so an Android Parcel holds only the Jce byte array. equals, hashCode and
 * display all cover the same two fields. A field added later must be added to each of them and to
 * both stream methods, with a matching tag.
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

public class UpdatePostUploadedVideoInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public String msg;
    public int code;

    /**
     * Both constructors start from an empty msg and a zero code, then store values through the
     * setters, so any change to a setter also affects construction.
     */
    public UpdatePostUploadedVideoInfoRsp() {
        this.msg = "";
        this.code = 0;

        this.setMsg(msg);
        this.setCode(code);
    }

    public UpdatePostUploadedVideoInfoRsp(String msg, int code) {
        this.msg = "";
        this.code = 0;
        this.setMsg(msg);
        this.setCode(code);
    }

    public String className() {
        return "NimoBuss.UpdatePostUploadedVideoInfoRsp";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.msg, "msg");
        displayer.display(this.code, "code");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            UpdatePostUploadedVideoInfoRsp other = (UpdatePostUploadedVideoInfoRsp)o;
            // msg is compared first, and code is checked only when the messages match.
            return !JceUtil.equals(this.msg, other.msg)?false:JceUtil.equals(this.code, other.code);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UpdatePostUploadedVideoInfoRsp";
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes gives 31*(31+m)+c, where m and c are the
        // JceUtil hashes of msg and code, so objects that are equal under equals hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msg), JceUtil.hashCode(this.code)});
    }

    public void readFrom(JceInputStream stream) {
        // Tags here must mirror writeTo: tag 0 is read as an optional string and tag 1 as an
        // optional int. The current code is passed in as the value the stream falls back on.
        this.setMsg(stream.readString(0, false));
        this.setCode(stream.read(this.code, 1, false));
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void writeTo(JceOutputStream stream) {
        // A null msg is skipped rather than written, so the stream then carries only tag 1.
        if(null != this.msg) {
            stream.write(this.msg, 0);
        }

        stream.write(this.code, 1);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries the Jce encoding as one byte array, which CREATOR decodes again
        // through readFrom.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<UpdatePostUploadedVideoInfoRsp> CREATOR = new Parcelable.Creator<UpdatePostUploadedVideoInfoRsp>() {
        public UpdatePostUploadedVideoInfoRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UpdatePostUploadedVideoInfoRsp rsp = new UpdatePostUploadedVideoInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public UpdatePostUploadedVideoInfoRsp[] newArray(int size) {
            return new UpdatePostUploadedVideoInfoRsp[size];
        }
    };
}

/*
 * Holds a reply with one text field, msg, stored under Jce tag 0. writeTo and readFrom give its
 * wire form. writeToParcel packs that encoding into an Android Parcel as a byte array, and CREATOR
 * reverses it by building a default instance and filling it through readFrom. equals, hashCode and
 * display each look only at msg.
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

public class UpdateUploadedVideoInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public String msg;

    public UpdateUploadedVideoInfoRsp() {
        this.msg = "";
        this.setMsg(this.msg);
    }

    /**
     * msg starts out empty, and then the setter stores the argument as given, including null.
     */
    public UpdateUploadedVideoInfoRsp(String msg) {
        this.msg = "";
        this.setMsg(msg);
    }

    public String className() {
        return "NimoBuss.UpdateUploadedVideoInfoRsp";
    }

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
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            UpdateUploadedVideoInfoRsp other = (UpdateUploadedVideoInfoRsp)o;
            // Equality rests on msg alone, compared through JceUtil.
            return !JceUtil.equals(this.msg, other.msg)?false:true;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UpdateUploadedVideoInfoRsp";
    }

    public String getMsg() {
        return this.msg;
    }

    public int hashCode() {
        // With a single element, Arrays.hashCode yields 31 + h, where h is the JceUtil hash of
        // msg; for example, h = 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msg)});
    }

    public void readFrom(JceInputStream stream) {
        this.setMsg(stream.readString(0, false));
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void writeTo(JceOutputStream stream) {
        // Nothing is written for a null msg, so the encoding then holds no fields at all.
        if(null != this.msg) {
            stream.write(this.msg, 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<UpdateUploadedVideoInfoRsp> CREATOR = new Parcelable.Creator<UpdateUploadedVideoInfoRsp>() {
        public UpdateUploadedVideoInfoRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The bytes that writeToParcel stored are wrapped for reading, and then a default
            // instance takes its msg from tag 0.
            stream.warp(bytes);
            UpdateUploadedVideoInfoRsp rsp = new UpdateUploadedVideoInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public UpdateUploadedVideoInfoRsp[] newArray(int size) {
            return new UpdateUploadedVideoInfoRsp[size];
        }
    };
}

/*
 * Holds a result code and a message as a Jce struct that can also be sent as an Android
 * Parcelable. writeTo emits res under tag 0 and msg under tag 1, and writeToParcel keeps those
 * bytes as one byte array. CREATOR rebuilds the object from that array through readFrom, so both
 * directions depend on the same tag numbers.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通用响应
 */
public class ExtCommonResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * 返回码
     */
    public int res = 0;
    /**
     * 返回信息
     */
    public String msg = "";

    /**
     * A new instance starts with res at 0 and msg empty.
     */
    public ExtCommonResponse() {
        setRes(this.res);
        setMsg(this.msg);
    }

    public ExtCommonResponse(int res, String msg) {
        setRes(res);
        setMsg(msg);
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExtCommonResponse extcommonresponse = (ExtCommonResponse) obj;
        // Requires the same class, the same res value and a msg that matches under JceUtil.a.
        return JceUtil.a(this.res, extcommonresponse.res) && JceUtil.a(this.msg, extcommonresponse.msg);
    }

    @Override
    public int hashCode() {
        // Both fields are hashed in the order that equals compares them.
        int hash[] = {JceUtil.a(this.res), JceUtil.a(this.msg)};
        return Arrays.hashCode(hash);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Returns null when super.clone() throws, because the catch does nothing.
            obj = super.clone();
        } catch (CloneNotSupportedException _ex) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // res is a primitive int, so it is written every time with no null check; only msg can be
        // left out.
        jceoutputstream.a(this.res, 0);
        if (this.msg != null) {
            jceoutputstream.c(this.msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // The current res is handed to the tag-0 read along with the tag; on a fresh object from
        // CREATOR that value is 0.
        setRes(jceinputstream.a(this.res, 0, false));
        setMsg(jceinputstream.a(1, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(this.res, "res");
        jcedisplayer.a(this.msg, "msg");
    }

    public static final Creator<ExtCommonResponse> CREATOR = new Creator<ExtCommonResponse>() {
        @Override
        public ExtCommonResponse createFromParcel(Parcel parcel) {
            return deserialize(parcel);
        }

        @Override
        public ExtCommonResponse[] newArray(int i) {
            return createArray(i);
        }

        // Turns the byte array written by writeToParcel back into a response through readFrom.
        public ExtCommonResponse deserialize(Parcel parcel) {
            byte[] marshall = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(marshall);
            ExtCommonResponse extcommonresponse = new ExtCommonResponse();
            extcommonresponse.readFrom(jceinputstream);
            return extcommonresponse;
        }

        public ExtCommonResponse[] createArray(int i) {
            return new ExtCommonResponse[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses the same encoding as writeTo, stored in the parcel as a byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] out = jceOutputStream.b();
        parcel.writeByteArray(out);
    }

    public String className() {
        return "MidExtProxyRoute.ExtCommonResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.ExtCommonResponse";
    }
}

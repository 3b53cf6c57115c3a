/*
 * Holds a result code and a message as a JCE struct, with res under tag 0 and msg under tag 1.
 * Android parceling reuses this encoding: writeToParcel stores writeTo's bytes as one byte array,
 * and CREATOR decodes that array through readFrom.
 */
package com.duowan.MidExtInspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Expects a parcel written by writeToParcel, whose single byte array is fed into a fresh
     * JceInputStream and read into a new default instance.
     */
    public static final Parcelable.Creator<ExtCommonResponse> CREATOR = new Parcelable.Creator() {
        @Override
        public ExtCommonResponse createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public ExtCommonResponse fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            ExtCommonResponse extCommonResponse = new ExtCommonResponse();
            extCommonResponse.readFrom(jceInputStream);
            return extCommonResponse;
        }

        @Override
        public ExtCommonResponse[] newArray(int i) {
            return newArrayOf(i);
        }

        public ExtCommonResponse[] newArrayOf(int i) {
            return new ExtCommonResponse[i];
        }
    };
    public String msg;
    public int res;

    public ExtCommonResponse() {
        this.res = 0;
        this.msg = "";
        setRes(this.res);
        setMsg(this.msg);
    }

    /**
     * Keeps str as given, null included; a null msg is later left out by writeTo, while res is
     * always written.
     */
    public ExtCommonResponse(int i, String str) {
        this.res = 0;
        this.msg = "";
        setRes(i);
        setMsg(str);
    }

    public int getRes() {
        return this.res;
    }

    public void setRes(int i) {
        this.res = i;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String str) {
        this.msg = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExtCommonResponse extCommonResponse = (ExtCommonResponse) obj;
        // Compares res and then msg with JceUtil.a and returns false at the first mismatch;
        // objects of another runtime class were already rejected above.
        if (!JceUtil.a(this.res, extCommonResponse.res) || !JceUtil.a((Object) this.msg, (Object) extCommonResponse.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.res), JceUtil.a(this.msg)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when super.clone() raises CloneNotSupportedException.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // res always goes out under tag 0, msg under tag 1 only when non-null, so new
        // ExtCommonResponse(3, null) encodes just the tag-0 value 3.
        jceOutputStream.a(this.res, 0);
        String str = this.msg;
        if (str != null) {
            jceOutputStream.c(str, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Uses the same tag numbers as writeTo; changing one side alone breaks decoding of data
        // written by the other.
        setRes(jceInputStream.a(this.res, 0, false));
        setMsg(jceInputStream.a(1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.res, "res");
        jceDisplayer.a(this.msg, "msg");
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "MidExtInspection.ExtCommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.MidExtInspection.ExtCommonResponse";
    }
}

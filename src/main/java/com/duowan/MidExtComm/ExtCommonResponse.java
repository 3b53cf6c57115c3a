/*
 * Carries a call result as an integer code and a message, in the form of a Jce struct that can
 * cross an Android Parcel. Writing encodes the struct through writeTo into one byte array stored
 * in the parcel. CREATOR reverses this by passing the array to readFrom on a new instance. The
 * code uses tag 0 and the message uses tag 1 in both directions.
 */
package com.duowan.MidExtComm;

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
     * Defaults to 0, and ResCode defines 0 as its success code.
     */
    public int res = 0;

    public String msg = "";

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
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExtCommonResponse that = (ExtCommonResponse) o;

        // The code and the message must both match for two responses to be equal.
        if (!JceUtil.a(this.res, that.res)) return false;
        if (!JceUtil.a(this.msg, that.msg)) return false;

        return true;
    }

    @Override
    public int hashCode() {

        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.a(res),
                JceUtil.a(msg),
        });
    }

    @Override
    public Object clone() {

        // Returns null if super.clone throws; otherwise it returns a shallow copy.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Won't occur
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // The code is always written because an int cannot be null, but the message is written
        // only when it is non-null.
        jceOutputStream.a(res, 0);

        if (msg != null) {
            jceOutputStream.c(msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // The current value of res goes into the tag-0 read, and the message is read from tag 1.
        setRes(jceInputStream.a(res, 0, false));
        setMsg(jceInputStream.a(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {

        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);

        jceDisplayer.a(res, "res");
        jceDisplayer.a(msg, "msg");
    }

    /**
     * Reassigns the defaults, so a new response holds code 0 and an empty message.
     */
    public ExtCommonResponse() {

        setRes(res);
        setMsg(msg);
    }

    public ExtCommonResponse(int res, String msg) {

        setRes(res);
        setMsg(msg);
    }

    /**
     * Rebuilds responses from the single byte array that writeToParcel stores.
     */
    public static final Parcelable.Creator<ExtCommonResponse> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return readResponse(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createResponseArray(size);
        }

        public ExtCommonResponse readResponse(Parcel in) {

            byte[] byteAll = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteAll);

            ExtCommonResponse response = new ExtCommonResponse();
            response.readFrom(jceInputStream);

            return response;
        }

        public ExtCommonResponse[] createResponseArray(int size) {
            return new ExtCommonResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Encodes the struct into a byte array so that the Parcel holds exactly one entry for the
        // whole response.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);

        byte[] byteAll = jceOutputStream.b();
        parcel.writeByteArray(byteAll);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "MidExtComm.ExtCommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.ExtCommonResponse";
    }
}

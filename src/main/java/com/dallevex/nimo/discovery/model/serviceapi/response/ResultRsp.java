/*
 * Carries a code, a message and a result string as a Jce struct that can also be passed as an
 * Android Parcelable. Parceling goes through the Jce encoding. writeToParcel runs writeTo into a
 * JceOutputStream and writes the bytes as one byte array. CREATOR reads that array back, wraps it
 * in a JceInputStream and calls readFrom. So writeTo and readFrom must agree on the number given
 * to each field.
 */
package com.dallevex.nimo.discovery.model.serviceapi.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResultRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Raw Creator whose createFromParcel and newArray only delegate to the typed parseFromParcel
     * and createArray.
     */
    public static final Creator<ResultRsp> CREATOR = new Creator() {
        public ResultRsp parseFromParcel(Parcel source) {
            // Must mirror writeToParcel, which writes exactly one byte array for the whole struct.
            byte[] bytes = source.createByteArray();
            JceInputStream js = new JceInputStream();
            js.a(bytes);
            ResultRsp rsp = new ResultRsp();
            rsp.readFrom(js);
            return rsp;
        }

        public ResultRsp[] createArray(int size) {
            return new ResultRsp[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return this.parseFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };
    public int code = 0;
    public String msg = "";
    public String result = "";

    /**
     * Calls each setter with the field's own initial value, so a new instance holds code 0 and
     * empty msg and result.
     */
    public ResultRsp() {
        this.setCode(this.code);
        this.setMsg(this.msg);
        this.setResult(this.result);
    }

    public ResultRsp(int code, String msg, String result) {
        this.setCode(code);
        this.setMsg(msg);
        this.setResult(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public Object clone() {
        // Shallow copy through super.clone; if that throws CloneNotSupportedException, null is
        // returned instead of an exception.
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return o;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ResultRsp resultrsp = (ResultRsp) o;
            return JceUtil.a(this.code, resultrsp.code) && JceUtil.a(this.msg, resultrsp.msg) && JceUtil.a(this.result, resultrsp.result);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Built from the same three fields that equals compares, each passed through JceUtil
        // before Arrays.hashCode combines them.
        return Arrays.hashCode(new int[]{JceUtil.a(this.code), JceUtil.a(this.msg), JceUtil.a(this.result)});
    }

    @Override
    public void writeTo(JceOutputStream jo) {
        jo.a(this.code, 0);
        // A null msg or result is not written at all, so the encoded bytes hold nothing under that
        // field's number.
        if (this.msg != null) {
            jo.c(this.msg, 1);
        }
        if (this.result != null) {
            jo.c(this.result, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // Reads numbers 0, 1 and 2, matching the numbers writeTo pairs with code, msg and result;
        // changing one side alone would mix up the fields.
        this.setCode(jceinputstream.a(this.code, 0, false));
        this.setMsg(jceinputstream.a(1, false));
        this.setResult(jceinputstream.a(2, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(this.code, "code");
        jcedisplayer.a(this.msg, "msg");
        jcedisplayer.a(this.result, "result");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        byte[] mapData = jo.b();
        dest.writeByteArray(mapData);
    }

    public String className() {
        return "HomePage_ui.ResultRsp";
    }

    public String fullClassName() {
        return "com.duowan.HomePage_ui.ResultRsp";
    }
}

/*
 * Jce struct holding a code, msg and result that serializes itself to Jce streams. It travels
 * through Android Parcels by wrapping those same Jce bytes. writeTo and readFrom use tags 0, 1 and
 * 2, and both Parcel directions go through them. A tag change in writeTo must therefore be matched
 * in readFrom, or parcelled objects will not read back.
 */
package com.dallevex.nimo.repository.room_list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResultRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;
    public String msg = "";
    public String result = "";

    /**
     * Calls each setter with the field's own initial value, leaving code at 0 and msg and result
     * as empty strings.
     */
    public ResultRsp() {
        setCode(code);
        setMsg(msg);
        setResult(result);
    }

    public ResultRsp(int code, String msg, String result) {
        setCode(code);
        setMsg(msg);
        setResult(result);
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String className() {
        return "HomePage_ui.ResultRsp";
    }

    public String fullClassName() {
        return "com.duowan.HomePage_ui.ResultRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // code is always written. msg and result are skipped when null, so a null field is simply
        // absent from the output.
        _os.write(this.code, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.result) {
            _os.write(this.result, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes false as the required flag. For code, the current value goes in as the
        // default, so a stream without tag 0 keeps the existing code.
        this.setCode(_is.read(this.code, 0, false));
        this.setMsg(_is.readString(1, false));
        this.setResult(_is.readString(2, false));
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned, so callers should check for null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.msg, "msg");
        _ds.display(this.result, "result");
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a ResultRsp.
        if (null == pObj || getClass() != pObj.getClass()) {
            return false;
        }
        ResultRsp _t = (ResultRsp) pObj;
        return (JceUtil.equals(this.code, _t.code))
                && (JceUtil.equals(this.msg, _t.msg))
                && (JceUtil.equals(this.result, _t.result));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.code),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.result)});
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct goes into the Parcel as one Jce byte array. CREATOR reads that array
        // back with createByteArray and readFrom.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<ResultRsp> CREATOR = new Creator<ResultRsp>() {
        @Override
        public ResultRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ResultRsp resultRsp = new ResultRsp();
            resultRsp.readFrom(is);
            return resultRsp;
        }

        @Override
        public ResultRsp[] newArray(int size) {
            return new ResultRsp[size];
        }
    };
}

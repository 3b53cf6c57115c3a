/*
 * Holds a result code and a message and moves them through the Jce encoding under tags 0 and 1.
 * The Parcelable methods wrap that encoding in a single byte array. res is an int and is written
 * on every call, while msg is written only when non-null.
 */
package com.duowan.MidExtCommonQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonResponse extends JceStruct implements Parcelable, Cloneable {
    public int res = 0;

    public String msg = "";


    /**
     * The setters get back the initial values, so a new instance has res 0 and an empty msg.
     */
    public ExtCommonResponse() {
    	setRes(res);
    	setMsg(msg);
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
        if (this == obj)
          return true;
        if (obj == null || getClass() != obj.getClass())
          return false;
        ExtCommonResponse other = (ExtCommonResponse) obj;
        return  
            JceUtil.a(res, other.res) && 
            JceUtil.a(msg, other.msg)
        ;
    }

    @Override
    public int hashCode() {
        // For two per-field values h0 and h1, Arrays.hashCode yields (31 + h0) * 31 + h1; h0 = 2
        // and h1 = 0 give 1023.
        return Arrays.hashCode(new int[]{
            JceUtil.a(res), 
            JceUtil.a(msg)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, null is returned instead of an exception.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(res, 0);
        if (null != msg) {
            _os.c(msg, 1);
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // The current res is passed with tag 0; on an instance just built by CREATOR that is 0.
        setRes(_is.a(res, 0, false));
        setMsg(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(res, "res");
        _ds.a(msg, "msg");
    }

    public static final Creator<ExtCommonResponse> CREATOR = new Creator(){

        public ExtCommonResponse createFromParcel(Parcel _data) {
            return readFromParcel(_data);
        }

        // Pairs with writeToParcel: the parcel must hold the byte array it wrote, which is read
        // here by createByteArray.
        public ExtCommonResponse readFromParcel(Parcel _data) {
            byte[] _buffer = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buffer);
            ExtCommonResponse o = new ExtCommonResponse();
            o.readFrom(_is);
            return o;
        }

        public ExtCommonResponse[] newArray(int size) {
            return allocArray(size);
        }

        public ExtCommonResponse[] allocArray(int size) {
            return new ExtCommonResponse[size];
        }

    }
    ;

    /**
     * 0 declares no file descriptors or other special objects in the parcelled data.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String fullClassName() {
        return "com.duowan.MidExtCommonQuery.ExtCommonResponse";
    }

    public String className() {
        return "MidExtCommonQuery.ExtCommonResponse";
    }

}

/*
 * Wraps a search game result as a JCE struct that can also be sent as an Android Parcel: an int
 * code at tag 0, a message string at tag 1 and a nested ResultGameRsp at tag 2. writeTo leaves out
 * a null message or gameRsp. readFrom decodes all three as optional tags and uses a lazily created
 * static ResultGameRsp as the type template for tag 2. The Parcelable methods reuse writeTo and
 * readFrom over a single byte array.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchGameRsp extends JceStruct implements Cloneable, Parcelable {

    public int code = 0;

    public String message = "";

    /**
     * Null by default, and in that case writeTo emits no tag 2.
     */
    public ResultGameRsp gameRsp = null;

    public SearchGameRsp() {
        this.setCode(code);
        this.setMessage(message);
        this.setGameRsp(gameRsp);
    }

    public SearchGameRsp(int code, String message, ResultGameRsp gameRsp) {
        this.setCode(code);
        this.setMessage(message);
        this.setGameRsp(gameRsp);
    }


    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchGameRsp";
    }


    public String className() {
        return "NimoAnalysis.SearchGameRsp";
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(message, "message");
        _ds.display(gameRsp, "gameRsp");
    }


    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(code),
                JceUtil.hashCode(message),
                JceUtil.hashCode(gameRsp)
        });
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        SearchGameRsp tcSearchGameRsp = (SearchGameRsp) obj;

        // Compares code, message and gameRsp through JceUtil, the same three fields that hashCode
        // combines.
        return (JceUtil.equals(code, tcSearchGameRsp.code)
                && JceUtil.equals(message, tcSearchGameRsp.message)
                && JceUtil.equals(gameRsp, tcSearchGameRsp.gameRsp)
        );
    }

    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, it is swallowed and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Shared by all instances and built on the first readFrom; it only tells the stream which
     * struct type tag 2 holds.
     */
    static ResultGameRsp cache_gameRsp;

    public void readFrom(JceInputStream _is) {
        // code is passed as the fallback, so a missing tag 0 keeps the current value, 0 on a
        // freshly constructed instance.
        this.setCode(_is.read(code, 0, false));
        this.setMessage(_is.readString(1, false));
        if (null == cache_gameRsp) {
            cache_gameRsp = new com.calnorel.wup.tafsearchuimodel.ResultGameRsp();
        }
        this.setGameRsp((ResultGameRsp) _is.read(cache_gameRsp, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // code is written first and unconditionally, so a response with a null message and a null
        // gameRsp encodes tag 0 alone.
        _os.write(code, 0);
        if (null != message) {
            _os.write(message, 1);
        }
        if (null != gameRsp) {
            _os.write(gameRsp, 2);
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultGameRsp getGameRsp() {
        return gameRsp;
    }

    public void setGameRsp(ResultGameRsp gameRsp) {
        this.gameRsp = gameRsp;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<SearchGameRsp> CREATOR = new Creator<SearchGameRsp>() {

        //android parcelable
        @Override
        public SearchGameRsp createFromParcel(Parcel parcel) {
            // Rebuilds the response by handing the Parcel's byte array to the stream through warp
            // and decoding it with readFrom into a new instance.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            SearchGameRsp rsp = new SearchGameRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public SearchGameRsp[] newArray(int size) {
            return new SearchGameRsp[size];
        }
    };
}

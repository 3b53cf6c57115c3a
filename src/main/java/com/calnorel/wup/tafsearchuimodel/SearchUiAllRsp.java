/*
 * Carries an aggregated search response made of a status code, a message and one nested DataRsp,
 * and converts it between JCE bytes and Android parcels. writeTo and readFrom share the tag layout
 * 0, 1 and 2. The parcel methods embed that JCE encoding as a byte array. The static cache_data
 * instance is shared by all objects and serves only as a decoding template for the nested struct.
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

/**
 * 聚合搜索结果返回包装类
 */
public class SearchUiAllRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;
    public String message = "";
    public DataRsp data = null;

    /**
     * The setters re-store the initializer values, so a new instance starts with code 0, an empty
     * message and no data.
     */
    public SearchUiAllRsp() {
        this.setCode(0);
        this.setMessage(this.message);
        this.setData(this.data);
    }

    public SearchUiAllRsp(int code, String message, DataRsp data) {
        this.setCode(code);
        this.setMessage(message);
        this.setData(data);
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataRsp getData() {
        return this.data;
    }

    public void setData(DataRsp data) {
        this.data = data;
    }

    /**
     * Only code is written unconditionally. A null message or null data produces no tag at all,
     * which readFrom treats as absent because every read passes false for required.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (this.message != null) {
            _os.write(this.message, 1);
        }

        if (this.data != null) {
            _os.write(this.data, 2);
        }

    }

    /**
     * Serves as a template that tells the stream which struct type to build for tag 2. It is
     * created lazily on the first readFrom and then reused across all instances.
     */
    static DataRsp cache_data;

    public void readFrom(JceInputStream _is) {
        // The current code value is passed as the fallback, so an absent tag 0 keeps it unchanged.
        this.setCode(_is.read(this.code, 0, false));
        this.setMessage(_is.readString(1, false));
        if (cache_data == null) {
            cache_data = new DataRsp();
        }

        this.setData((DataRsp) _is.read(cache_data, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.data, "data");
    }

    /**
     * Returns false for null or for any other runtime class, subclasses included. Otherwise it
     * checks code, then message, then data, and stops at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SearchUiAllRsp other = (SearchUiAllRsp) o;
            return !JceUtil.equals(this.code, other.code) ? false : (!JceUtil.equals(this.message, other.message) ? false : JceUtil.equals(this.data, other.data));
        }
    }

    /**
     * A CloneNotSupportedException from super.clone is caught and ignored, leaving null as the
     * result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Combines the same three fields that equals compares. For field hashes 0, 0 and 0,
     * Arrays.hashCode yields 31 * 31 * 31 = 29791.
     */
    public int hashCode() {
        int[] _values = new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_values);
    }

    /**
     * Unwraps the byte array that writeToParcel stored, feeds it to a JceInputStream and fills a
     * freshly constructed instance through readFrom.
     */
    public static final Creator<SearchUiAllRsp> CREATOR = new Creator() {
        public SearchUiAllRsp createFromParcel(Parcel in) {
            byte[] mRatingData = in.createByteArray();
            JceInputStream mInputStream = new JceInputStream();
            mInputStream.warp(mRatingData);
            SearchUiAllRsp mContent = new SearchUiAllRsp();
            mContent.readFrom(mInputStream);
            return mContent;
        }

        public SearchUiAllRsp[] newArray(int size) {
            return new SearchUiAllRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries nothing but the JCE bytes from writeTo, so both sides must agree on this
     * same tag layout; flags play no part.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream mOutputStream = new JceOutputStream();
        this.writeTo(mOutputStream);
        out.writeByteArray(mOutputStream.toByteArray());
    }

    /**
     * Returns the struct name used on the JCE side; fullClassName gives the Java name instead.
     */
    public String className() {
        return "NimoAnalysis.SearchUiAllRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp";
    }
}

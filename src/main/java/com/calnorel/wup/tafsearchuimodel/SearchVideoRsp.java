/*
 * Carries a video-search response made of a status code, a message and a nested DataVideoRsp, and
 * serializes it with JCE for both network bytes and Android parcels. writeTo and readFrom agree on
 * tags 0, 1 and 2. The parcel path reuses that encoding as a single byte array. The static
 * cache_data is shared across all instances and only tells the decoder which nested type to build.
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

// 视频搜索返回包装类
public class SearchVideoRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;
    public String message = "";
    public DataVideoRsp data = null;

    /**
     * Because initializers run before this body, the setters leave the defaults unchanged: code 0,
     * an empty message and null data.
     */
    public SearchVideoRsp() {
        this.setCode(0);
        this.setMessage(this.message);
        this.setData(this.data);
    }

    public SearchVideoRsp(int code, String message, DataVideoRsp data) {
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

    public DataVideoRsp getData() {
        return this.data;
    }

    public void setData(DataVideoRsp data) {
        this.data = data;
    }

    /**
     * code is written under tag 0 in every case. message and data are written only when non-null,
     * so a null field simply leaves its tag out of the output.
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
     * A decoding template for tag 2, created on the first readFrom and then reused by every
     * instance. It never holds this object's data.
     */
    static DataVideoRsp cache_data = null;

    public void readFrom(JceInputStream _is) {
        // With required set to false, an absent tag 0 returns the passed-in code instead of
        // raising an error.
        this.setCode(_is.read(this.code, 0, false));
        this.setMessage(_is.readString(1, false));
        if (cache_data == null) {
            cache_data = new DataVideoRsp();
        }

        // The nested struct decoded at tag 2, cast to its declared type, becomes this object's
        // data.
        this.setData((DataVideoRsp) _is.read(cache_data, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.data, "data");
    }

    /**
     * Returns false unless the other object has exactly this runtime class. It then compares code,
     * message and data in that order, stopping early on a mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SearchVideoRsp other = (SearchVideoRsp) o;
            return !JceUtil.equals(this.code, other.code) ? false : (!JceUtil.equals(this.message, other.message) ? false : JceUtil.equals(this.data, other.data));
        }
    }

    /**
     * The catch block ignores CloneNotSupportedException, so a failed clone yields null.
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
     * Hashes the same fields that equals checks. With field hashes 7, 0 and 0, Arrays.hashCode
     * gives ((31 + 7) * 31) * 31 = 36518.
     */
    public int hashCode() {
        int[] _values = new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_values);
    }

    /**
     * Reads back the byte array stored by writeToParcel and decodes it through readFrom into a
     * newly constructed instance.
     */
    public static final Creator<SearchVideoRsp> CREATOR = new Creator() {
        public SearchVideoRsp createFromParcel(Parcel in) {
            byte[] mRatingData = in.createByteArray();
            JceInputStream mInputStream = new JceInputStream();
            mInputStream.warp(mRatingData);
            SearchVideoRsp mContent = new SearchVideoRsp();
            mContent.readFrom(mInputStream);
            return mContent;
        }

        public SearchVideoRsp[] newArray(int size) {
            return new SearchVideoRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The entire struct is flattened by writeTo into one byte array for the parcel; flags are
     * ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream mOutputStream = new JceOutputStream();
        this.writeTo(mOutputStream);
        out.writeByteArray(mOutputStream.toByteArray());
    }

    /**
     * Returns the JCE-side struct name, as opposed to the Java name given by fullClassName.
     */
    public String className() {
        return "NimoAnalysis.SearchVideoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchVideoRsp";
    }
}

/*
 * Carries a user-search response made of a status code, a message and a nested ResultUserRsp, and
 * encodes it in JCE binary form, which also backs its Parcelable support. writeTo and readFrom use
 * tags 0, 1 and 2 in the same order. writeToParcel stores the encoded bytes, and CREATOR decodes
 * them into a new instance. The static cache_userRsp is shared by every instance and acts only as
 * the decoding template for tag 2.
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
 * 用户搜索返回的通用包装类
 */
public class SearchUserRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;
    public String message = "";
    public ResultUserRsp userRsp = null;

    /**
     * The calls re-assign the field initializer values, so new instances start with code 0, an
     * empty message and a null userRsp.
     */
    public SearchUserRsp() {
        this.setCode(0);
        this.setMessage(this.message);
        this.setUserRsp(this.userRsp);
    }

    public SearchUserRsp(int code, String message, ResultUserRsp userRsp) {
        this.setCode(code);
        this.setMessage(message);
        this.setUserRsp(userRsp);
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

    public ResultUserRsp getUserRsp() {
        return this.userRsp;
    }

    public void setUserRsp(ResultUserRsp userRsp) {
        this.userRsp = userRsp;
    }

    /**
     * Tag 0 is always emitted because code is a primitive. Null message or userRsp fields are
     * skipped, so they round-trip as absent tags.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (this.message != null) {
            _os.write(this.message, 1);
        }

        if (this.userRsp != null) {
            _os.write(this.userRsp, 2);
        }

    }

    /**
     * Used only to tell the stream what struct type to decode at tag 2. It is built the first time
     * readFrom runs and reused by all later reads, whatever the instance.
     */
    static ResultUserRsp cache_userRsp;

    public void readFrom(JceInputStream _is) {
        // Each read passes false for required, so missing tags do not throw. For code, the current
        // value is the fallback.
        this.setCode(_is.read(this.code, 0, false));
        this.setMessage(_is.readString(1, false));
        if (cache_userRsp == null) {
            cache_userRsp = new ResultUserRsp();
        }

        // The result of decoding tag 2 replaces userRsp; the cast matches the template's type.
        this.setUserRsp((ResultUserRsp) _is.read(cache_userRsp, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.userRsp, "userRsp");
    }

    /**
     * Instances of different runtime classes, subclasses included, are never equal. Fields are
     * compared in tag order with a short-circuit on the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SearchUserRsp other = (SearchUserRsp) o;
            return !JceUtil.equals(this.code, other.code) ? false : (!JceUtil.equals(this.message, other.message) ? false : JceUtil.equals(this.userRsp, other.userRsp));
        }
    }

    /**
     * A CloneNotSupportedException is swallowed, and the method then returns null instead of a
     * copy.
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
     * Uses the same three fields as equals. Arrays.hashCode computes ((31 + a) * 31 + b) * 31 + c,
     * so field hashes 0, 0 and 1 give 29792.
     */
    public int hashCode() {
        int[] _values = new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.userRsp)};
        return Arrays.hashCode(_values);
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and decodes
     * into a new default instance.
     */
    public static final Creator<SearchUserRsp> CREATOR = new Creator() {
        public SearchUserRsp createFromParcel(Parcel in) {
            byte[] mRatingData = in.createByteArray();
            JceInputStream mInputStream = new JceInputStream();
            mInputStream.warp(mRatingData);
            SearchUserRsp mContent = new SearchUserRsp();
            mContent.readFrom(mInputStream);
            return mContent;
        }

        public SearchUserRsp[] newArray(int size) {
            return new SearchUserRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds one byte array containing the JCE encoding from writeTo; flags are not
     * used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream mOutputStream = new JceOutputStream();
        this.writeTo(mOutputStream);
        out.writeByteArray(mOutputStream.toByteArray());
    }

    /**
     * Returns the struct name seen by the JCE layer, separate from the Java name from
     * fullClassName.
     */
    public String className() {
        return "NimoAnalysis.SearchUserRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchUserRsp";
    }
}

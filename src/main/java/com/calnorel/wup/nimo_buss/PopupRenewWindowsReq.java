/*
 * Wraps a single BaseParam under JCE tag 0 and supports encode, decode, compare, display and
 * Parcel transfer. writeToParcel and CREATOR move the JCE bytes as one byte array. readFrom
 * decodes through a static BaseParam prototype that all instances share.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PopupRenewWindowsReq extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom and then reused. It only tells the stream which struct type to
     * decode at tag 0. setBaseParam stores the object the stream returns, so the cache keeps no
     * decoded data.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;

    /**
     * The copy is shallow, so the clone and the original refer to the same BaseParam object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void setBaseParam(BaseParam BaseParam) {
        this.baseParam = BaseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    /**
     * baseParam stays null here, so writeTo emits no bytes until a BaseParam is set.
     */
    public PopupRenewWindowsReq() {
        setBaseParam(this.baseParam);
    }

    public PopupRenewWindowsReq(BaseParam baseParam) {
        setBaseParam(baseParam);
    }

    /**
     * The sole field sits under tag 0, and a null value is left out of the encoding.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.baseParam)
            _os.write(this.baseParam, 0);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) return true; if (null == o || getClass() != o.getClass()) return false;
        PopupRenewWindowsReq t = (PopupRenewWindowsReq)o;
        return (
                (JceUtil.equals(this.baseParam, t.baseParam)));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array, which is empty when baseParam is null, and
     * ignores the flag.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PopupRenewWindowsReq> CREATOR = new Parcelable.Creator<PopupRenewWindowsReq>() {
        // Wraps the array and decodes it into a fresh instance, with readFrom treating tag 0 as
        // optional.
        public PopupRenewWindowsReq createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PopupRenewWindowsReq result = new PopupRenewWindowsReq();
            result.readFrom(is);
            return result;
        }

        public PopupRenewWindowsReq[] newArray(int size) {
            return new PopupRenewWindowsReq[size];
        }
    };

    public String className() {
        return "NimoBuss.PopupRenewWindowsReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PopupRenewWindowsReq";
    }
}

/*
 * Holds one string, msg, encoded as JCE tag 0 and carried between Android components as a Parcel
 * that wraps that encoding in a byte array. It needs no static prototype, because readString reads
 * the string straight from the stream. equals, hashCode and display all depend on msg alone.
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

public class PopupRenewWindowsRsp extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Defaults to an empty string rather than null, so a new instance still writes tag 0.
     */
    public String msg = "";

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void setMsg(String Msg) {
        this.msg = Msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public PopupRenewWindowsRsp() {
        setMsg(this.msg);
    }

    public PopupRenewWindowsRsp(String msg) {
        setMsg(msg);
    }

    /**
     * A null msg is left out entirely, while an empty msg is still written, so the two produce
     * different bytes.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.msg)
            _os.write(this.msg, 0);
    }

    /**
     * Tag 0 is optional here, so bytes without it are not an error. The setter stores whatever
     * readString returns.
     */
    public void readFrom(JceInputStream _is) {
        setMsg(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msg, "msg");
    }

    /**
     * Requires the exact same runtime class and compares msg through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true; if (null == o || getClass() != o.getClass()) return false;
        PopupRenewWindowsRsp t = (PopupRenewWindowsRsp)o;
        return (
                (JceUtil.equals(this.msg, t.msg)));
    }

    /**
     * Hashes only msg, matching the single field that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msg)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array and ignores the flag. createFromParcel reads
     * exactly that array back.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PopupRenewWindowsRsp> CREATOR = new Parcelable.Creator<PopupRenewWindowsRsp>() {
        // Wraps the array in a JceInputStream and fills a fresh instance through readFrom.
        public PopupRenewWindowsRsp createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PopupRenewWindowsRsp result = new PopupRenewWindowsRsp();
            result.readFrom(is);
            return result;
        }

        public PopupRenewWindowsRsp[] newArray(int size) {
            return new PopupRenewWindowsRsp[size];
        }
    };

    public String className() {
        return "NimoBuss.PopupRenewWindowsRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PopupRenewWindowsRsp";
    }
}

/*
 * Holds two strings, a proxy name under tag 0 and content under tag 1, and encodes them with Jce
 * both for the wire and for Android Parcels. writeToParcel and CREATOR wrap writeTo and readFrom
 * around one byte array, so the tags and order in those two methods define the format. Both
 * strings start as empty strings rather than null, so a default instance still writes both tags.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HttpProxyReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<HttpProxyReq> CREATOR = new Creator<HttpProxyReq>() {
        @Override
        public HttpProxyReq createFromParcel(Parcel _source) {
            byte[] bytes = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            HttpProxyReq _obj = new HttpProxyReq();
            _obj.readFrom(_is);
            return _obj;
        }

        @Override
        public HttpProxyReq[] newArray(int _size) {
            return new HttpProxyReq[_size];
        }
    };
    /**
     * The empty-string defaults mean a freshly constructed request is never missing either field
     * when written.
     */
    public String sProxyName = "";
    public String sContent = "";

    public HttpProxyReq() {
        // Passes each field's own initial value back through its setter, so the empty strings stay
        // in place.
        setSProxyName(this.sProxyName);
        setSContent(this.sContent);
    }

    public HttpProxyReq(String sProxyName, String sContent) {
        setSProxyName(sProxyName);
        setSContent(sContent);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.HttpProxyReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sProxyName, "sProxyName");
        _ds.display(this.sContent, "sContent");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HttpProxyReq other = (HttpProxyReq) obj;
        // A request is equal to another only when both the proxy name and the content match.
        if (JceUtil.equals(this.sProxyName, other.sProxyName) && JceUtil.equals(this.sContent, other.sContent)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.HttpProxyReq";
    }

    public String getSContent() {
        return this.sContent;
    }

    public String getSProxyName() {
        return this.sProxyName;
    }

    public int hashCode() {
        // Hashes the two strings in the same order equals compares them, so equal requests give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sProxyName), JceUtil.hashCode(this.sContent)});
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional; their numbers must stay in step with the writes in
        // writeTo.
        setSProxyName(_is.readString(0, false));
        setSContent(_is.readString(1, false));
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setSProxyName(String sProxyName) {
        this.sProxyName = sProxyName;
    }

    public void writeTo(JceOutputStream _os) {
        // A null string writes no tag, so setting either field to null drops it from the encoded
        // output.
        if (this.sProxyName != null) {
            _os.write(this.sProxyName, 0);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 1);
        }
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        // The full struct is encoded first and then stored as one byte array for CREATOR to
        // decode.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
}

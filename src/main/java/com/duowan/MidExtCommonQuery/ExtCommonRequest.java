/*
 * Holds three strings (a component tag, a token and a host id) and serialises them under Jce tags
 * 0, 1 and 2. writeTo skips any null string, and readFrom sets all three from the stream. The
 * Parcelable methods carry the same encoding as one byte array. Unlike the query structs, it keeps
 * no static templates, because every field is a String.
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

public class ExtCommonRequest extends JceStruct implements Parcelable, Cloneable {
    public String componentTag = "";

    public String jwt = "";

    public String sHostId = "";


    /**
     * Each setter is handed the value its field initialiser already set, so all three strings
     * start empty rather than null.
     */
    public ExtCommonRequest() {
    	setComponentTag(componentTag);
    	setJwt(jwt);
    	setSHostId(sHostId);
    }

    public ExtCommonRequest(String componentTag, String jwt, String sHostId) {
    	setComponentTag(componentTag);
    	setJwt(jwt);
    	setSHostId(sHostId);
    }


    public String getComponentTag() {
        return componentTag;
    }

    public void setComponentTag(String componentTag) {
        this.componentTag = componentTag;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getSHostId() {
        return sHostId;
    }

    public void setSHostId(String sHostId) {
        this.sHostId = sHostId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
          return true;
        if (obj == null || getClass() != obj.getClass())
          return false;
        ExtCommonRequest other = (ExtCommonRequest) obj;
        // The three results are joined with &&, so evaluation stops at the first JceUtil.a call
        // that returns false.
        return  
            JceUtil.a(componentTag, other.componentTag) && 
            JceUtil.a(jwt, other.jwt) && 
            JceUtil.a(sHostId, other.sHostId)
        ;
    }

    @Override
    public int hashCode() {
        // With per-field values h0, h1 and h2 the result is ((31 + h0) * 31 + h1) * 31 + h2, so
        // swapping two fields changes the hash.
        return Arrays.hashCode(new int[]{
            JceUtil.a(componentTag), 
            JceUtil.a(jwt), 
            JceUtil.a(sHostId)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != componentTag) {
            _os.c(componentTag, 0);
        }
        // jwt is written under tag 1 only when non-null, matching the tag readFrom reads it from.
        if (null != jwt) {
            _os.c(jwt, 1);
        }
        if (null != sHostId) {
            _os.c(sHostId, 2);
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // The setters run in tag order, and each read result replaces the current value.
        setComponentTag(_is.a(0, false));
        setJwt(_is.a(1, false));
        setSHostId(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(componentTag, "componentTag");
        _ds.a(jwt, "jwt");
        _ds.a(sHostId, "sHostId");
    }

    public static final Creator<ExtCommonRequest> CREATOR = new Creator(){

        public ExtCommonRequest createFromParcel(Parcel _data) {
            return readFromParcel(_data);
        }

        // Decodes a fresh instance from the byte array that writeToParcel produced.
        public ExtCommonRequest readFromParcel(Parcel _data) {
            byte[] _buffer = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buffer);
            ExtCommonRequest o = new ExtCommonRequest();
            o.readFrom(_is);
            return o;
        }

        public ExtCommonRequest[] newArray(int size) {
            return allocArray(size);
        }

        public ExtCommonRequest[] allocArray(int size) {
            return new ExtCommonRequest[size];
        }

    }
    ;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Literal names that do not follow a rename of the class or package.
     */
    public String fullClassName() {
        return "com.duowan.MidExtCommonQuery.ExtCommonRequest";
    }

    public String className() {
        return "MidExtCommonQuery.ExtCommonRequest";
    }

}

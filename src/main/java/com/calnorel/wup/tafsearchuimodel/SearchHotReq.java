/*
 * Carries a hot-search request as a JCE struct that can also be sent through an Android Parcel: a
 * language string at tag 0 and a long id at tag 1. writeTo skips a null cLang, and readFrom
 * decodes both tags as optional. The Parcelable methods reuse these two methods over one byte
 * array.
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

public class SearchHotReq extends JceStruct implements Cloneable, Parcelable {

    //国家化语言
    public String cLang = "";

    public long dlUid = 0;

    /**
     * Reassigns the declared defaults, leaving cLang empty and dlUid 0.
     */
    public SearchHotReq() {
        this.setCLang(cLang);
        this.setDlUid(dlUid);
    }

    public SearchHotReq(String cLang, long dlUid) {
        this.setCLang(cLang);
        this.setDlUid(dlUid);
    }


    public String fullClassName() {
        return "com.duowan.NimoAnalysis.SearchHotReq";
    }


    public String className() {
        return "NimoAnalysis.SearchHotReq";
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cLang, "cLang");
        _ds.display(dlUid, "dlUid");
    }


    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(cLang),
                JceUtil.hashCode(dlUid)
        });
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        SearchHotReq tcSearchHotReq = (SearchHotReq) obj;

        // Equal only when both cLang and dlUid match through JceUtil, the same pair that hashCode
        // combines; for example ("en", 5) differs from ("en", 6).
        return (JceUtil.equals(cLang, tcSearchHotReq.cLang)
                && JceUtil.equals(dlUid, tcSearchHotReq.dlUid)
        );
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void readFrom(JceInputStream _is) {
        this.setCLang(_is.readString(0, false));

        // dlUid is passed as the fallback, so a missing tag 1 keeps the current value.
        this.setDlUid(_is.read(dlUid, 1, false));
    }


    public void writeTo(JceOutputStream _os) {
        // A null cLang is left out so only tag 1 is written; dlUid is always written because a
        // long cannot be null.
        if (null != cLang) {
            _os.write(cLang, 0);
        }

        _os.write(dlUid, 1);
    }

    public String getCLang() {
        return cLang;
    }

    public void setCLang(String cLang) {
        this.cLang = cLang;
    }

    public long getDlUid() {
        return dlUid;
    }

    public void setDlUid(long dlUid) {
        this.dlUid = dlUid;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<SearchHotReq> CREATOR = new Creator<SearchHotReq>() {

        //android parcelable
        @Override
        public SearchHotReq createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel by decoding the Parcel's byte array with readFrom into a new
            // default request.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            SearchHotReq req = new SearchHotReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public SearchHotReq[] newArray(int size) {
            return new SearchHotReq[size];
        }
    };
}

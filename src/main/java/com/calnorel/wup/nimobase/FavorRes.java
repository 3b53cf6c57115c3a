/*
 * Pairs an integer resource id with a URL string as a JCE struct, with tag 0 for iResId and tag 1
 * for sUrl. It crosses Android Parcels by writing its JCE bytes into the Parcel. The no-arg
 * constructor followed by readFrom is the decoding path for both a raw JCE stream and a Parcel.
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

public class FavorRes extends JceStruct implements Cloneable, Parcelable {

    /**
     * 资源id
     */
    public int iResId = 0;

    /**
     * 资源url
     */
    public String sUrl = "";

    /**
     * Starts with id 0 and an empty URL before any decoding.
     */
    public FavorRes() {

        setIResId(iResId);

        setSUrl(sUrl);

    }

    public String className() {
        return "Nimo.FavorRes";
    }

    public Object clone() {
        Object o = null;
        try
        {
            o = (FavorRes) super.clone();
        }catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iResId, "iResId");
        _ds.display(sUrl, "sUrl");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        FavorRes t = (FavorRes) o;

        return (
                   JceUtil.equals(iResId, t.iResId) && 
         JceUtil.equals(sUrl, t.sUrl) 
        );
    }

    /**
     * For id hash h0 and URL hash h1, Arrays.hashCode returns 961 + 31*h0 + h1.
     */
    public int hashCode() {
        final int[] _seed = {JceUtil.hashCode(iResId), JceUtil.hashCode(sUrl)};
        return Arrays.hashCode(_seed);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FavorRes";
    }

    public int getIResId() {
        return iResId;
    }

    public void setIResId(int __iResId) {
        iResId = __iResId;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String __sUrl) {
        sUrl = __sUrl;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iResId, 0);
        // A null URL omits tag 1 entirely; the id is always written.
        if (null != sUrl) {
            _os.write(sUrl, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The id read is optional and falls back to the current value. The URL read takes no
        // fallback and replaces sUrl with whatever readString returns.
        setIResId(_is.read(iResId, 0, false));
        setSUrl(_is.readString(1, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FavorRes> CREATOR = new Parcelable.Creator<FavorRes>() {
        // Reverses writeToParcel: the byte array holds exactly what writeTo produced, so the tags
        // read here must match those written.
        public FavorRes createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            FavorRes t = new FavorRes();
            t.readFrom(_is);
            return t;
        }

        public FavorRes[] newArray(int size) {
            return new FavorRes[size];
        }
    };
    public FavorRes(int iResId, String sUrl) {
        setIResId(iResId);
        setSUrl(sUrl);
    }
}

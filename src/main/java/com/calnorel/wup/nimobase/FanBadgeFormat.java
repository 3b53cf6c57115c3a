/*
 * Describes a fan badge by its display text, a url string and a level, and converts it through the
 * JCE tagged format and Android Parcels. sText, sUrl and iLevel use tags 0, 1 and 2 in both
 * writeTo and readFrom. The Parcel form is that JCE encoding stored as one byte array, written by
 * writeToParcel and decoded by CREATOR.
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

/**
 * <p>粉丝徽章格式</p>
 */
public class FanBadgeFormat extends JceStruct implements Cloneable,Parcelable
{
    public static final Creator< FanBadgeFormat > CREATOR = new Creator<FanBadgeFormat>() {
        public FanBadgeFormat createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            // warp hands the parcel's bytes to the stream, and readFrom then fills a fresh
            // instance.
            is.warp(bytes);
            FanBadgeFormat pack = new FanBadgeFormat();
            pack.readFrom(is);
            return pack;
        }

        public FanBadgeFormat[] newArray(int size){
            return new FanBadgeFormat[size];
        }
    };

    /**
     * 显示文字
     */
    public String sText = "";

    /**
     * url
     */
    public String sUrl = "";

    /**
     * 等级
     */
    public int iLevel = 0;

    public FanBadgeFormat()
    {
        // A new badge starts with empty text and url and level 0.
        setSText(sText);
        setSUrl(sUrl);
        setILevel(iLevel);
    }

    public FanBadgeFormat(String sText,String sUrl,int iLevel)
    {
        setSText(sText);
        setSUrl(sUrl);
        setILevel(iLevel);
    }

    public String className()
    {
        return "Nimo.FanBadgeFormat";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.FanBadgeFormat";
    }

    public void setSText(String sText)
    {
        this.sText = sText;
    }

    public String getSText()
    {
        return this.sText;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
    }

    public String getSUrl()
    {
        return this.sUrl;
    }

    public void setILevel(int iLevel)
    {
        this.iLevel = iLevel;
    }

    public int getILevel()
    {
        return this.iLevel;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null strings are skipped, leaving tag 0 or 1 absent; iLevel is always written at tag 2.
        if (null != this.sText) {
            _os.write(this.sText, 0);
        }
        if (null != this.sUrl) {
            _os.write(this.sUrl, 1);
        }
        _os.write(this.iLevel, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The strings are read by tag alone; iLevel keeps its current value as the default when
        // tag 2 is missing.
        this.setSText(_is.readString( 0, false));
        this.setSUrl(_is.readString( 1, false));
        this.setILevel(_is.read(this.iLevel, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sText, "sText");
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.iLevel, "iLevel");
    }

    @Override
    public Object clone()
    {
        try {
            // Object.clone copies two String references and an int, none of which can be changed
            // in place.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // should not happen
        }
        return null;
    }


    @Override
    public int hashCode()
    {
        // With field hashes 1, 2 and 3 the result is ((31*1+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sText), JceUtil.hashCode(this.sUrl),
                JceUtil.hashCode(this.iLevel)});
    }


    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        // An object of a subclass never equals a FanBadgeFormat, because getClass must match
        // exactly.
        if (null == _o || !(this.getClass() == _o.getClass())) {
            return false;
        }
        FanBadgeFormat _t = (FanBadgeFormat) _o;
        return (JceUtil.equals(this.sText, _t.sText))
            && (JceUtil.equals(this.sUrl, _t.sUrl))
            && (JceUtil.equals(this.iLevel, _t.iLevel));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _p, int flags)
    {
        // Encodes with writeTo into a new stream and writes the bytes as one array for CREATOR to
        // read.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
}

/*
 * Holds one animation's resource address, an MP4 address and the MP4 frame width and height, and
 * moves them in Jce form. writeTo and readFrom use tags 0 to 3 in the same order; writeToParcel
 * wraps the encoded bytes in a Parcel, and CREATOR decodes them back into a new instance through
 * readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 动画内容
 */
public class AnimationContent extends JceStruct implements Parcelable, Cloneable
{

    //动画url
    public String sUrl = "";
    //MP4动画
    public String sMP4Url = "";
    //视频宽度
    public int iMP4Width = 0;
    //视频高度
    public int iMP4Height = 0;

    /**
     * Runs the field defaults through the setters, so a new instance starts with empty strings and
     * zero sizes.
     */
    public AnimationContent()
    {
        setSUrl(sUrl);
        setSMP4Url(sMP4Url);
        setIMP4Width(iMP4Width);
        setIMP4Height(iMP4Height);
    }

    public AnimationContent(String sUrl, String sMP4Url, int iMP4Width, int iMP4Height)
    {
        setSUrl(sUrl);
        setSMP4Url(sMP4Url);
        setIMP4Width(iMP4Width);
        setIMP4Height(iMP4Height);
    }

    public String getSUrl()
    {
        return sUrl;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
    }

    public String getSMP4Url()
    {
        return sMP4Url;
    }

    public void setSMP4Url(String sMP4Url)
    {
        this.sMP4Url = sMP4Url;
    }

    public int getIMP4Width()
    {
        return iMP4Width;
    }

    public void setIMP4Width(int iMP4Width)
    {
        this.iMP4Width = iMP4Width;
    }

    public int getIMP4Height()
    {
        return iMP4Height;
    }

    public void setIMP4Height(int iMP4Height)
    {
        this.iMP4Height = iMP4Height;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        AnimationContent t = (AnimationContent) o;
        // Compares all four fields through JceUtil; a subclass instance never equals a base
        // instance because getClass must match.
        return (JceUtil.a((Object) (this.sUrl), (Object) (t.sUrl)))
                && (JceUtil.a((Object) (this.sMP4Url), (Object) (t.sMP4Url)))
                && (JceUtil.a(this.iMP4Width, t.iMP4Width))
                && (JceUtil.a(this.iMP4Height, t.iMP4Height));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same four fields as equals, so equal objects get equal hashes; keep both
        // lists in step when adding a field.
        int[] a = new int[] {
                JceUtil.a(this.sUrl),
                JceUtil.a(this.sMP4Url),
                JceUtil.a(this.iMP4Width),
                JceUtil.a(this.iMP4Height)
        };
        return Arrays.hashCode(a);
    }

    /**
     * Shallow copy through Object.clone, so the result shares the same String objects; on
     * CloneNotSupportedException it returns null.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null string is left out of the stream rather than written, while both ints are always
        // written under tags 2 and 3.
        if (null != this.sUrl)
            _os.c(this.sUrl, 0);
        if (null != this.sMP4Url)
            _os.c(this.sMP4Url, 1);
        _os.a(this.iMP4Width, 2);
        _os.a(this.iMP4Height, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        setSUrl(_is.a(0, false));
        setSMP4Url(_is.a(1, false));
        // The current width and height are passed as the fallback for tags 2 and 3, so they stay
        // as they were when a tag is absent.
        setIMP4Width(_is.a(this.iMP4Width, 2, false));
        setIMP4Height(_is.a(this.iMP4Height, 3, false));
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The whole struct travels as one byte array; CREATOR's readFromParcel reads that same
        // array back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.AnimationContent";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnimationContent";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUrl, "sUrl");
        _ds.a(this.sMP4Url, "sMP4Url");
        _ds.a(this.iMP4Width, "iMP4Width");
        _ds.a(this.iMP4Height, "iMP4Height");
    }

    public static final Creator<AnimationContent> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in)
        {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int x0)
        {
            return newArrayOf(x0);
        }

        public AnimationContent[] newArrayOf(int x0)
        {
            return new AnimationContent[x0];
        }

        public AnimationContent readFromParcel(Parcel in)
        {
            // Reads the byte array written by writeToParcel, feeds it into a fresh input stream
            // and decodes it into a newly built instance.
            byte[] _dt = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_dt);
            AnimationContent _tar = new AnimationContent();
            _tar.readFrom(_is);
            return _tar;
        }
    };
};

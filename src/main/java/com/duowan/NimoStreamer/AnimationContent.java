/*
 * Holds an animation's URL, an MP4 URL and the MP4 width and height as a JceStruct. writeTo passes
 * them under numbers 0 to 3, and readFrom restores them under the same numbers through the
 * setters. equals and hashCode both use all four fields, and display prints them by name. Unlike
 * the other structs here, the class is not final.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Not final, so subclasses are possible, but equals still requires exactly the same runtime class.
 */
public class AnimationContent extends JceStruct implements Cloneable {

    public String sUrl;
    public String sMP4Url;
    public int iMP4Width;
    public int iMP4Height;

    /**
     * Strings default to empty rather than null, so a fresh instance passes both URLs to writeTo.
     */
    public AnimationContent() {
        sUrl = "";
        sMP4Url = "";
        iMP4Width = 0;
        iMP4Height = 0;

        this.setSUrl(sUrl);
        this.setSMP4Url(sMP4Url);
        this.setIMP4Width(iMP4Width);
        this.setIMP4Height(iMP4Height);
    }

    public AnimationContent(String sUrl, String sMP4Url, int iMP4Width, int iMP4Height) {
        this.sUrl = "";
        this.sMP4Url = "";
        this.iMP4Width = 0;
        this.iMP4Height = 0;

        this.setSUrl(sUrl);
        this.setSMP4Url(sMP4Url);
        this.setIMP4Width(iMP4Width);
        this.setIMP4Height(iMP4Height);
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String _sUrl) {
        sUrl = _sUrl;
    }

    public String getSMP4Url() {
        return sMP4Url;
    }

    public void setSMP4Url(String _sMP4Url) {
        sMP4Url = _sMP4Url;
    }

    public int getIMP4Width() {
        return iMP4Width;
    }

    public void setIMP4Width(int _iMP4Width) {
        iMP4Width = _iMP4Width;
    }

    public int getIMP4Height() {
        return iMP4Height;
    }

    public void setIMP4Height(int _iMP4Height) {
        iMP4Height = _iMP4Height;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        AnimationContent tmpAnimationContent = (AnimationContent) obj;

        // All four JceUtil.a checks must return true, in the order sUrl, sMP4Url, iMP4Width,
        // iMP4Height; evaluation stops at the first false.
        return !(!JceUtil.a((Object) sUrl, (Object) tmpAnimationContent.sUrl)) && !(!JceUtil.a((Object) sMP4Url, (Object) tmpAnimationContent.sMP4Url)) && !(!JceUtil.a(iMP4Width, tmpAnimationContent.iMP4Width)) && !(!JceUtil.a(iMP4Height, tmpAnimationContent.iMP4Height));

    }

    /**
     * Builds an int array from JceUtil.a applied to each field, in the same order as equals, and
     * combines it with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(sUrl), JceUtil.a(sMP4Url), JceUtil.a(iMP4Width),
                JceUtil.a(iMP4Height)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {

        // A null URL is skipped, so number 0 or 1 is left out; the two ints are always passed.
        if (sUrl != null) {
            _os.c(sUrl, 0);
        }

        if (sMP4Url != null) {
            _os.c(sMP4Url, 1);
        }

        _os.a(iMP4Width, 2);

        _os.a(iMP4Height, 3);

    }

    public void readFrom(JceInputStream _is) {

        // The string calls take only the number and a flag, while the int calls also pass the
        // field's current value.
        this.setSUrl(_is.a(0, false));
        this.setSMP4Url(_is.a(1, false));
        this.setIMP4Width(_is.a(iMP4Width, 2, false));
        this.setIMP4Height(_is.a(iMP4Height, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(sUrl, "sUrl");
        _ds.a(sMP4Url, "sMP4Url");
        _ds.a(iMP4Width, "iMP4Width");
        _ds.a(iMP4Height, "iMP4Height");

    }

    public String className() {
        return "Nimo.AnimationContent";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnimationContent";
    }
}

/*
 * Carries six stream settings (width, height, frame rate, bandwidth, and video and audio code
 * strings) that can be written to a JceOutputStream, read back from a JceInputStream and rendered
 * as text. writeTo uses tags 0 to 5 in field order, and readFrom asks for the same tags in the
 * same order, so adding or reordering a field means changing both. No nested struct is held, so
 * unlike the other structs here it keeps no static cache.
 */
package com.dallevex.nimogameassist.bean.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class StreamInfo extends JceStruct implements Cloneable
{
    public int getIWidth()
    {
        return iWidth;
    }

    public void setIWidth( int iWidth)
    {
        this.iWidth = iWidth;
    }

    public int getIHeight()
    {
        return iHeight;
    }

    public void setIHeight( int iHeight)
    {
        this.iHeight = iHeight;
    }

    public int getIFrameRate()
    {
        return iFrameRate;
    }

    public void setIFrameRate( int iFrameRate)
    {
        this.iFrameRate = iFrameRate;
    }

    public int getIBandWidth()
    {
        return iBandWidth;
    }

    public void setIBandWidth( int iBandWidth)
    {
        this.iBandWidth = iBandWidth;
    }

    public String getSVideoCode()
    {
        return sVideoCode;
    }

    public void setSVideoCode( String sVideoCode)
    {
        this.sVideoCode = sVideoCode;
    }

    public String getSAudioCode()
    {
        return sAudioCode;
    }

    public void setSAudioCode( String sAudioCode)
    {
        this.sAudioCode = sAudioCode;
    }

    /**
     * Zeroes the four ints and sets both code strings to empty, the same as the field
     * initializers.
     */
    public StreamInfo()
    {
        this.iWidth = 0;
        this.iHeight = 0;
        this.iFrameRate = 0;
        this.iBandWidth = 0;
        this.sVideoCode = "";
        this.sAudioCode = "";
    }

    public StreamInfo( int iWidth, int iHeight, int iFrameRate, int iBandWidth, String sVideoCode, String sAudioCode)
    {
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFrameRate = iFrameRate;
        this.iBandWidth = iBandWidth;
        this.sVideoCode = sVideoCode;
        this.sAudioCode = sAudioCode;
    }

    @Override
    public boolean equals( Object o)
    {
        if (this == o) return true;
        // Requires the exact runtime class, then checks the fields in declaration order: iWidth,
        // iHeight, iFrameRate, iBandWidth, sVideoCode, sAudioCode. The && chain stops at the first
        // pair that fails.
        if (o == null || getClass() != o.getClass()) return false;
        com.dallevex.nimogameassist.bean.request.StreamInfo t = ( com.dallevex.nimogameassist.bean.request.StreamInfo) o;
        return (JceUtil.a( iWidth,t.iWidth) && JceUtil.a( iHeight,t.iHeight) && JceUtil.a( iFrameRate,t.iFrameRate) && JceUtil.a( iBandWidth,t.iBandWidth) && JceUtil.a( sVideoCode,t.sVideoCode) && JceUtil.a( sAudioCode,t.sAudioCode));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch ( Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the method returns null instead
            // of a copy.
            o = super.clone();
        }
        catch ( CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream _os) {
        // The four ints are primitives and are passed on every call under tags 0 to 3.
        _os.a( this.iWidth, 0);
        _os.a( this.iHeight, 1);
        _os.a( this.iFrameRate, 2);
        _os.a( this.iBandWidth, 3);
        // The two strings are skipped when null; an instance with both set to null passes only
        // tags 0 to 3.
        if ( this.sVideoCode != null) {
            _os.c( this.sVideoCode, 4);
        }
        if ( this.sAudioCode != null) {
            _os.c( this.sAudioCode, 5);
        }
    }

    @Override
    public void readFrom( JceInputStream _is) {
        // For each int tag, the field's current value is passed along with the tag and false. On a
        // fresh instance that value is 0 for all four.
        this.setIWidth( _is.a( this.iWidth, 0, false));
        this.setIHeight( _is.a( this.iHeight, 1, false));
        this.setIFrameRate( _is.a( this.iFrameRate, 2, false));
        this.setIBandWidth( _is.a( this.iBandWidth, 3, false));
        // The string reads pass only the tag and false, and whatever the stream returns replaces
        // the current value.
        this.setSVideoCode( _is.a( 4, false));
        this.setSAudioCode( _is.a( 5, false));
    }

    @Override
    public void display( StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer( _os, _level);
        // display labels each value with its field name in the same order that writeTo uses.
        _ds.a( this.iWidth, "iWidth");
        _ds.a( this.iHeight, "iHeight");
        _ds.a( this.iFrameRate, "iFrameRate");
        _ds.a( this.iBandWidth, "iBandWidth");
        _ds.a( this.sVideoCode, "sVideoCode");
        _ds.a( this.sAudioCode, "sAudioCode");
    }

    public String className() {
        return "Nimo.StreamInfo";
    }

    /**
     * Returns the same name as className with a longer package prefix.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.StreamInfo";
    }

    public int iWidth = 0;
    public int iHeight = 0;
    public int iFrameRate = 0;
    public int iBandWidth = 0;
    public String sVideoCode = "";
    public String sAudioCode = "";
}

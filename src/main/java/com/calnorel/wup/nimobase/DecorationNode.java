/*
 * Holds a decoration entry for an app, with a start and end time, and encodes it in the JCE tagged
 * format. writeTo and readFrom use the same tags, 0 to 3, so an object written by one reads back
 * through the other. A null tDecorationInfo is left out of the output, and readFrom accepts it as
 * missing. equals compares all four fields, and clone returns a shallow copy.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.DecorationInfo;

public final class DecorationNode extends JceStruct implements Cloneable
{
    public int iAppId = 0;
    public long lStartTime = 0L;
    public long lEndTime = 0L;
    public DecorationInfo tDecorationInfo = null;

    public int getIAppId()
    {
        return iAppId;
    }

    public void setIAppId(final int iAppId)
    {
        this.iAppId=iAppId;
    }

    public long getLStartTime()
    {
        return lStartTime;
    }

    public void setLStartTime(final long lStartTime)
    {
        this.lStartTime=lStartTime;
    }

    public long getLEndTime()
    {
        return lEndTime;
    }

    public void setLEndTime(final long lEndTime)
    {
        this.lEndTime=lEndTime;
    }

    public DecorationInfo getTDecorationInfo()
    {
        return tDecorationInfo;
    }

    public void setTDecorationInfo(final DecorationInfo tDecorationInfo)
    {
        this.tDecorationInfo=tDecorationInfo;
    }

    /**
     * Passes each field its own initial value, so a new node has app id 0, both times 0 and no
     * decoration info.
     */
    public DecorationNode()
    {
        setIAppId(iAppId);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
        setTDecorationInfo(tDecorationInfo);
    }

    public DecorationNode(final int iAppId,final long lStartTime,final long lEndTime,final DecorationInfo tDecorationInfo)
    {
        setIAppId(iAppId);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
        setTDecorationInfo(tDecorationInfo);
    }

    public String className()
    {
        return "Nimo.DecorationNode";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.DecorationNode";
    }

    /**
     * The tag numbers are the wire contract with readFrom, so changing or reusing one breaks the
     * decoding of data written with the old layout.
     */
    public void writeTo(final JceOutputStream _os)
    {
        _os.write(iAppId, 0);
        _os.write(lStartTime, 1);
        _os.write(lEndTime, 2);
        if (null != this.tDecorationInfo) {
            _os.write(this.tDecorationInfo, 3);
        }
    }

    /**
     * Shared prototype handed to the stream so it knows which struct type to decode at tag 3; it
     * is created on the first read and then reused by every instance.
     */
    static DecorationInfo cacheDecorationInfo;

    /**
     * Each read passes in the current field value and isRequire false, so a tag missing from the
     * input does not raise an error.
     */
    public void readFrom(final JceInputStream _is)
    {
        this.setIAppId((_is.read(iAppId, 0, false)));
        this.setLStartTime((_is.read(lStartTime, 1, false)));
        this.setLEndTime((_is.read(lEndTime, 2, false)));
        if (null == cacheDecorationInfo) {
            cacheDecorationInfo = new DecorationInfo();
        }
        this.setTDecorationInfo((DecorationInfo) _is.read(cacheDecorationInfo, 3, false));
    }

    public void display(final StringBuilder _os, final int _level)
    {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iAppId, "iAppId");
        _ds.display(lStartTime, "lStartTime");
        _ds.display(lEndTime, "lEndTime");
        _ds.display(tDecorationInfo, "tDecorationInfo");
    }

    public boolean equals(final Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (null == _o || getClass() != _o.getClass()) {
            return false;
        }
        final DecorationNode _t = (DecorationNode) _o;
        return (JceUtil.equals(this.iAppId, _t.iAppId))
                && (JceUtil.equals(this.lStartTime, _t.lStartTime))
                && (JceUtil.equals(this.lEndTime, _t.lEndTime))
                && (JceUtil.equals(this.tDecorationInfo, _t.tDecorationInfo));
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the fields shallowly, so the clone and the original share the same
     * DecorationInfo object.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {

        }
        return o;
    }

}

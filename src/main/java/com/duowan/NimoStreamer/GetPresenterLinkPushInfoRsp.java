/*
 * Carries a return code, two strings, a long sStreamKey and four ints named for width, height, fps
 * and bitrate, and moves them through JCE streams only. writeTo and readFrom pair the fields with
 * the numbers 0 to 7 in declaration order. Strings start empty rather than null, so writeTo writes
 * them unless a setter stores null. equals compares all eight fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterLinkPushInfoRsp extends JceStruct
    implements Cloneable
{

    /**
     * Every field starts at zero or an empty string, and the setter calls reapply those same
     * values.
     */
    public GetPresenterLinkPushInfoRsp()
    {
        iRet = 0;
        sChannel = "";
        sToken = "";
        sStreamKey = 0L;
        iWidth = 0;
        iHeight = 0;
        iFps = 0;
        iBitrate = 0;
        setIRet(iRet);
        setSChannel(sChannel);
        setSToken(sToken);
        setSStreamKey(sStreamKey);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFps(iFps);
        setIBitrate(iBitrate);
    }

    /**
     * The arguments follow the field numbering 0 to 7. Note that streamKey is a long, as is its
     * field sStreamKey.
     */
    public GetPresenterLinkPushInfoRsp(int ret, String channel, String token, long streamKey, int width, int height, int fps, int bitrate)
    {
        iRet = 0;
        sChannel = "";
        sToken = "";
        sStreamKey = 0L;
        iWidth = 0;
        iHeight = 0;
        iFps = 0;
        iBitrate = 0;
        setIRet(ret);
        setSChannel(channel);
        setSToken(token);
        setSStreamKey(streamKey);
        setIWidth(width);
        setIHeight(height);
        setIFps(fps);
        setIBitrate(bitrate);
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int i)
    {
        iRet = i;
    }

    public String getSChannel()
    {
        return sChannel;
    }

    public void setSChannel(String s)
    {
        sChannel = s;
    }

    public String getSToken()
    {
        return sToken;
    }

    public void setSToken(String s)
    {
        sToken = s;
    }

    public long getSStreamKey()
    {
        return sStreamKey;
    }

    public void setSStreamKey(long l)
    {
        sStreamKey = l;
    }

    public int getIWidth()
    {
        return iWidth;
    }

    public void setIWidth(int i)
    {
        iWidth = i;
    }

    public int getIHeight()
    {
        return iHeight;
    }

    public void setIHeight(int i)
    {
        iHeight = i;
    }

    public int getIFps()
    {
        return iFps;
    }

    public void setIFps(int i)
    {
        iFps = i;
    }

    public int getIBitrate()
    {
        return iBitrate;
    }

    public void setIBitrate(int i)
    {
        iBitrate = i;
    }

    /**
     * All eight fields must pass JceUtil.a, checked in numbering order and stopping at the first
     * mismatch.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        boolean flag = false;
        if(obj != null)
            if(getClass() != obj.getClass())
            {
                flag = false;
            } else
            {
                GetPresenterLinkPushInfoRsp getpresenterlinkpushinforsp = (GetPresenterLinkPushInfoRsp)obj;
                if(JceUtil.a(iRet, getpresenterlinkpushinforsp.iRet) && JceUtil.a(sChannel, getpresenterlinkpushinforsp.sChannel) && JceUtil.a(sToken, getpresenterlinkpushinforsp.sToken) && JceUtil.a(sStreamKey, getpresenterlinkpushinforsp.sStreamKey) && JceUtil.a(iWidth, getpresenterlinkpushinforsp.iWidth) && JceUtil.a(iHeight, getpresenterlinkpushinforsp.iHeight) && JceUtil.a(iFps, getpresenterlinkpushinforsp.iFps) && JceUtil.a(iBitrate, getpresenterlinkpushinforsp.iBitrate))
                    return true;
            }
        return flag;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Makes a shallow copy. All fields are primitives or immutable Strings, so the two copies
     * share nothing that can change.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    /**
     * The two strings go through c(...) rather than a(...), and each is skipped when null. The
     * long and the four ints are always written.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(iRet, 0);
        if(sChannel != null)
            jceoutputstream.c(sChannel, 1);
        if(sToken != null)
            jceoutputstream.c(sToken, 2);
        jceoutputstream.a(sStreamKey, 3);
        jceoutputstream.a(iWidth, 4);
        jceoutputstream.a(iHeight, 5);
        jceoutputstream.a(iFps, 6);
        jceoutputstream.a(iBitrate, 7);
    }

    /**
     * The string reads pass only their number and false, with no current value, while every
     * numeric read also passes the field's current value. The order runs 0 to 7, as in writeTo.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setIRet(jceinputstream.a(iRet, 0, false));
        setSChannel(jceinputstream.a(1, false));
        setSToken(jceinputstream.a(2, false));
        setSStreamKey(jceinputstream.a(sStreamKey, 3, false));
        setIWidth(jceinputstream.a(iWidth, 4, false));
        setIHeight(jceinputstream.a(iHeight, 5, false));
        setIFps(jceinputstream.a(iFps, 6, false));
        setIBitrate(jceinputstream.a(iBitrate, 7, false));
    }

    /**
     * Appends each field under its name, in numbering order, through a JceDisplayer built from the
     * given builder and int.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iRet, "iRet");
        jcedisplayer.a(sChannel, "sChannel");
        jcedisplayer.a(sToken, "sToken");
        jcedisplayer.a(sStreamKey, "sStreamKey");
        jcedisplayer.a(iWidth, "iWidth");
        jcedisplayer.a(iHeight, "iHeight");
        jcedisplayer.a(iFps, "iFps");
        jcedisplayer.a(iBitrate, "iBitrate");
    }

    public String className()
    {
        return "Nimo.GetPresenterLinkPushInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPresenterLinkPushInfoRsp";
    }

    /**
     * The fields are public, so callers can bypass the setters, and no range is checked for
     * iWidth, iHeight, iFps or iBitrate.
     */
    public int iRet;
    public String sChannel;
    public String sToken;
    public long sStreamKey;
    public int iWidth;
    public int iHeight;
    public int iFps;
    public int iBitrate;
}

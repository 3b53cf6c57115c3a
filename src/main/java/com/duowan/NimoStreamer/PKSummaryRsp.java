/*
 * Holds a response of eleven fields and moves them through the JCE streams at tags 0 to 10. The
 * fields are iCode, pk, fromDisplay, toDisplay, isOver, iOverCountDown, presents, top3fans,
 * lWinner and two rest-seconds counters. writeTo and readFrom walk the tags in the same order, and
 * each of the five object fields has its own lazily built static template that is used only while
 * reading. equals checks all eleven fields in tag order, and display prints them in that same
 * order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKSummaryRsp extends JceStruct
    implements Cloneable
{
    /**
     * Five static templates, one per object field. fromDisplay and toDisplay use separate
     * PKUserDisplay templates even though they share a type.
     */
    static PKUserDisplay cache_fromDisplay;
    static PKBaseInfo cache_pk;
    static SyncPKGifts cache_presents;
    static PKUserDisplay cache_toDisplay;
    static SyncPKTop3Fans cache_top3fans;
    public int iCode = 0;
    public PKBaseInfo pk = null;
    public PKUserDisplay fromDisplay = null;
    public PKUserDisplay toDisplay = null;
    /**
     * Defaults to true, unlike the int and long fields, which start at 0.
     */
    public boolean isOver = true;
    public int iOverCountDown = 0;
    public SyncPKGifts presents = null;
    public SyncPKTop3Fans top3fans = null;
    public long lWinner = 0L;
    public int iDurationRestSeconds = 0;
    public int iShowResultRestSeconds = 0;

    /**
     * Pushes each initializer through its setter, so every field keeps its declared default: iCode
     * 0, the five objects null and isOver true.
     */
    public PKSummaryRsp()
    {
        setICode(this.iCode);
        setPk(this.pk);
        setFromDisplay(this.fromDisplay);
        setToDisplay(this.toDisplay);
        setIsOver(this.isOver);
        setIOverCountDown(this.iOverCountDown);
        setPresents(this.presents);
        setTop3fans(this.top3fans);
        setLWinner(this.lWinner);
        setIDurationRestSeconds(this.iDurationRestSeconds);
        setIShowResultRestSeconds(this.iShowResultRestSeconds);
    }

    /**
     * Takes the fields in tag order 0 to 10. No value is checked, and null objects are stored as
     * given.
     */
    public PKSummaryRsp(int iCode, PKBaseInfo pk, PKUserDisplay fromDisplay, PKUserDisplay toDisplay, boolean isOver, int iOverCountDown, SyncPKGifts presents, SyncPKTop3Fans top3fans, long lWinner, int iDurationRestSeconds, int iShowResultRestSeconds)
    {
        setICode(iCode);
        setPk(pk);
        setFromDisplay(fromDisplay);
        setToDisplay(toDisplay);
        setIsOver(isOver);
        setIOverCountDown(iOverCountDown);
        setPresents(presents);
        setTop3fans(top3fans);
        setLWinner(lWinner);
        setIDurationRestSeconds(iDurationRestSeconds);
        setIShowResultRestSeconds(iShowResultRestSeconds);
    }

    public int getICode()
    {
        return this.iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public PKBaseInfo getPk()
    {
        return this.pk;
    }

    public void setPk(PKBaseInfo pk)
    {
        this.pk = pk;
    }

    public PKUserDisplay getFromDisplay()
    {
        return this.fromDisplay;
    }

    public void setFromDisplay(PKUserDisplay fromDisplay)
    {
        this.fromDisplay = fromDisplay;
    }

    public PKUserDisplay getToDisplay()
    {
        return this.toDisplay;
    }

    public void setToDisplay(PKUserDisplay toDisplay)
    {
        this.toDisplay = toDisplay;
    }

    public boolean getIsOver()
    {
        return this.isOver;
    }

    public void setIsOver(boolean isOver)
    {
        this.isOver = isOver;
    }

    public int getIOverCountDown()
    {
        return this.iOverCountDown;
    }

    public void setIOverCountDown(int iOverCountDown)
    {
        this.iOverCountDown = iOverCountDown;
    }

    public SyncPKGifts getPresents()
    {
        return this.presents;
    }

    public void setPresents(SyncPKGifts presents)
    {
        this.presents = presents;
    }

    public SyncPKTop3Fans getTop3fans()
    {
        return this.top3fans;
    }

    public void setTop3fans(SyncPKTop3Fans top3fans)
    {
        this.top3fans = top3fans;
    }

    public long getLWinner()
    {
        return this.lWinner;
    }

    public void setLWinner(long lWinner)
    {
        this.lWinner = lWinner;
    }

    public int getIDurationRestSeconds()
    {
        return this.iDurationRestSeconds;
    }

    public void setIDurationRestSeconds(int iDurationRestSeconds)
    {
        this.iDurationRestSeconds = iDurationRestSeconds;
    }

    public int getIShowResultRestSeconds()
    {
        return this.iShowResultRestSeconds;
    }

    public void setIShowResultRestSeconds(int iShowResultRestSeconds)
    {
        this.iShowResultRestSeconds = iShowResultRestSeconds;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        PKSummaryRsp rsp = (PKSummaryRsp)other;
        // Stops at the first of the eleven JceUtil.a calls that returns false, working through
        // them in tag order.
        return (JceUtil.a(this.iCode, rsp.iCode)) && (JceUtil.a(this.pk, rsp.pk)) && (JceUtil.a(this.fromDisplay, rsp.fromDisplay)) && (JceUtil.a(this.toDisplay, rsp.toDisplay)) && (JceUtil.a(this.isOver, rsp.isOver)) && (JceUtil.a(this.iOverCountDown, rsp.iOverCountDown)) && (JceUtil.a(this.presents, rsp.presents)) && (JceUtil.a(this.top3fans, rsp.top3fans)) && (JceUtil.a(this.lWinner, rsp.lWinner)) && (JceUtil.a(this.iDurationRestSeconds, rsp.iDurationRestSeconds)) && (JceUtil.a(this.iShowResultRestSeconds, rsp.iShowResultRestSeconds));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        // Returned as null when super.clone throws CloneNotSupportedException.
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream)
    {
        // Primitive tags 0, 4, 5, 8, 9 and 10 are always passed to the stream, while object tags
        // 1, 2, 3, 6 and 7 are passed only for non-null fields.
        stream.a(this.iCode, 0);
        if (this.pk != null)
            stream.a(this.pk, 1);
        if (this.fromDisplay != null)
            stream.a(this.fromDisplay, 2);
        if (this.toDisplay != null)
            stream.a(this.toDisplay, 3);
        stream.a(this.isOver, 4);
        stream.a(this.iOverCountDown, 5);
        if (this.presents != null)
            stream.a(this.presents, 6);
        if (this.top3fans != null)
            stream.a(this.top3fans, 7);
        // lWinner goes through the long overload at tag 8, and the two int counters follow at tags
        // 9 and 10.
        stream.a(this.lWinner, 8);
        stream.a(this.iDurationRestSeconds, 9);
        stream.a(this.iShowResultRestSeconds, 10);
    }

    /**
     * Reads tags in the same order writeTo emits them. Every call passes false, and each primitive
     * read also passes the field's current value.
     */
    public void readFrom(JceInputStream stream)
    {
        setICode(stream.a(this.iCode, 0, false));
        // Each template is created only on the first read into any PKSummaryRsp and then reused.
        // The returned object is cast to the field's type before the setter runs.
        if (cache_pk == null)
            cache_pk = new PKBaseInfo();
        setPk((PKBaseInfo)stream.b(cache_pk, 1, false));
        if (cache_fromDisplay == null)
            cache_fromDisplay = new PKUserDisplay();
        setFromDisplay((PKUserDisplay)stream.b(cache_fromDisplay, 2, false));
        if (cache_toDisplay == null)
            cache_toDisplay = new PKUserDisplay();
        setToDisplay((PKUserDisplay)stream.b(cache_toDisplay, 3, false));
        setIsOver(stream.a(this.isOver, 4, false));
        setIOverCountDown(stream.a(this.iOverCountDown, 5, false));
        // Tags 6 and 7 follow the same pattern; a result of another type would throw
        // ClassCastException at the cast.
        if (cache_presents == null)
            cache_presents = new SyncPKGifts();
        setPresents((SyncPKGifts)stream.b(cache_presents, 6, false));
        if (cache_top3fans == null)
            cache_top3fans = new SyncPKTop3Fans();
        setTop3fans((SyncPKTop3Fans)stream.b(cache_top3fans, 7, false));
        // Tags 8 to 10 mirror the last three writes in writeTo, and both sides must keep matching
        // order and tag numbers.
        setLWinner(stream.a(this.lWinner, 8, false));
        setIDurationRestSeconds(stream.a(this.iDurationRestSeconds, 9, false));
        setIShowResultRestSeconds(stream.a(this.iShowResultRestSeconds, 10, false));
    }

    public void display(StringBuilder builder, int level)
    {
        // Labels each value with its field name, in tag order, at the nesting level the caller
        // passes in.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.pk, "pk");
        displayer.a(this.fromDisplay, "fromDisplay");
        displayer.a(this.toDisplay, "toDisplay");
        displayer.a(this.isOver, "isOver");
        displayer.a(this.iOverCountDown, "iOverCountDown");
        displayer.a(this.presents, "presents");
        displayer.a(this.top3fans, "top3fans");
        displayer.a(this.lWinner, "lWinner");
        displayer.a(this.iDurationRestSeconds, "iDurationRestSeconds");
        displayer.a(this.iShowResultRestSeconds, "iShowResultRestSeconds");
    }

    /**
     * Both names are fixed strings in the Nimo namespace, independent of the Java package
     * com.duowan.NimoStreamer.
     */
    public String className()
    {
        return "Nimo.PKSummaryRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PKSummaryRsp";
    }
}

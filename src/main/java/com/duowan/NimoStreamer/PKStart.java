/*
 * Holds one message of five fields (an id, a PKBaseInfo, two PKUserDisplay values and a flag) and
 * moves them to and from the JCE streams by numbered tag. writeTo and readFrom use tags 0 to 4 in
 * the same order, so a tag changed on one side must change on the other. equals walks the fields
 * in the same order, and display prints them under their own names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKStart extends JceStruct
    implements Cloneable
{
    /**
     * These are static templates handed to the input stream for the nested struct fields. Each is
     * created on the first readFrom and then reused by every PKStart.
     */
    static PKUserDisplay cache_from;
    static PKBaseInfo cache_pk;
    static PKUserDisplay cache_to;
    public long lPKID = 0L;
    public PKBaseInfo pk = null;
    public PKUserDisplay from = null;
    public PKUserDisplay to = null;
    /**
     * Starts as true, so a default-constructed instance carries true until a read or a setter
     * changes it.
     */
    public boolean bToAnchor = true;

    /**
     * Routes the field initializers through the setters, so every value stays as declared.
     */
    public PKStart()
    {
        setLPKID(this.lPKID);
        setPk(this.pk);
        setFrom(this.from);
        setTo(this.to);
        setBToAnchor(this.bToAnchor);
    }

    public PKStart(long lPKID, PKBaseInfo pk, PKUserDisplay from, PKUserDisplay to, boolean bToAnchor)
    {
        setLPKID(lPKID);
        setPk(pk);
        setFrom(from);
        setTo(to);
        setBToAnchor(bToAnchor);
    }

    public long getLPKID()
    {
        return this.lPKID;
    }

    public void setLPKID(long lPKID)
    {
        this.lPKID = lPKID;
    }

    public PKBaseInfo getPk()
    {
        return this.pk;
    }

    public void setPk(PKBaseInfo pk)
    {
        this.pk = pk;
    }

    public PKUserDisplay getFrom()
    {
        return this.from;
    }

    public void setFrom(PKUserDisplay from)
    {
        this.from = from;
    }

    public PKUserDisplay getTo()
    {
        return this.to;
    }

    public void setTo(PKUserDisplay to)
    {
        this.to = to;
    }

    public boolean getBToAnchor()
    {
        return this.bToAnchor;
    }

    public void setBToAnchor(boolean bToAnchor)
    {
        this.bToAnchor = bToAnchor;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        // Compares classes with getClass rather than instanceof, so only PKStart instances can be
        // equal.
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        PKStart start = (PKStart)other;
        return (JceUtil.a(this.lPKID, start.lPKID)) && (JceUtil.a(this.pk, start.pk)) && (JceUtil.a(this.from, start.from)) && (JceUtil.a(this.to, start.to)) && (JceUtil.a(this.bToAnchor, start.bToAnchor));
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
        // Stays null, and is returned as null, if super.clone throws CloneNotSupportedException.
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
        // Primitive fields are always passed, while each object field is skipped when null, so
        // tags 1 to 3 can be absent from the output.
        stream.a(this.lPKID, 0);
        if (this.pk != null)
            stream.a(this.pk, 1);
        if (this.from != null)
            stream.a(this.from, 2);
        if (this.to != null)
            stream.a(this.to, 3);
        stream.a(this.bToAnchor, 4);
    }

    public void readFrom(JceInputStream stream)
    {
        // Every read passes false and, for primitives, the current field value. A fresh instance,
        // for example, passes lPKID 0 at tag 0 and bToAnchor true at tag 4.
        setLPKID(stream.a(this.lPKID, 0, false));
        // The template is created lazily so it exists before stream.b receives it, and the result
        // is cast back to the field's type before the setter runs.
        if (cache_pk == null)
            cache_pk = new PKBaseInfo();
        setPk((PKBaseInfo)stream.b(cache_pk, 1, false));
        if (cache_from == null)
            cache_from = new PKUserDisplay();
        setFrom((PKUserDisplay)stream.b(cache_from, 2, false));
        if (cache_to == null)
            cache_to = new PKUserDisplay();
        setTo((PKUserDisplay)stream.b(cache_to, 3, false));
        setBToAnchor(stream.a(this.bToAnchor, 4, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lPKID, "lPKID");
        displayer.a(this.pk, "pk");
        displayer.a(this.from, "from");
        displayer.a(this.to, "to");
        displayer.a(this.bToAnchor, "bToAnchor");
    }

    /**
     * Both names are fixed strings in the Nimo namespace, not derived from getClass(), so moving
     * this Java class leaves them unchanged.
     */
    public String className()
    {
        return "Nimo.PKStart";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PKStart";
    }
}

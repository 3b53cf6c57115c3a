/*
 * Carries a request of three fields (a UserId, an anchor uid and a flag) and moves them through
 * the JCE streams at tags 0 to 2. Reads and writes follow the same tag order, and display prints
 * the fields under their own names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class PKSummaryReq extends JceStruct
    implements Cloneable
{
    /**
     * All PKSummaryReq instances share this UserId template for readFrom; it is built on the first
     * read.
     */
    static UserId cache_user;
    public UserId user = null;
    public long lAnchorUid = 0L;
    /**
     * Defaults to true, both in new instances and as the value passed to the stream when reading
     * tag 2.
     */
    public boolean bFromAnchor = true;

    public PKSummaryReq()
    {
        setUser(this.user);
        setLAnchorUid(this.lAnchorUid);
        setBFromAnchor(this.bFromAnchor);
    }

    /**
     * Sets the fields through the setters only. A null user is kept, and writeTo then leaves tag 0
     * out.
     */
    public PKSummaryReq(UserId user, long lAnchorUid, boolean bFromAnchor)
    {
        setUser(user);
        setLAnchorUid(lAnchorUid);
        setBFromAnchor(bFromAnchor);
    }

    public UserId getUser()
    {
        return this.user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public long getLAnchorUid()
    {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid)
    {
        this.lAnchorUid = lAnchorUid;
    }

    public boolean getBFromAnchor()
    {
        return this.bFromAnchor;
    }

    public void setBFromAnchor(boolean bFromAnchor)
    {
        this.bFromAnchor = bFromAnchor;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        PKSummaryReq req = (PKSummaryReq)other;
        return (JceUtil.a(this.user, req.user)) && (JceUtil.a(this.lAnchorUid, req.lAnchorUid)) && (JceUtil.a(this.bFromAnchor, req.bFromAnchor));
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
        // Tag 0 is written only for a non-null user, while the long and boolean at tags 1 and 2
        // are always passed.
        if (this.user != null)
            stream.a(this.user, 0);
        stream.a(this.lAnchorUid, 1);
        stream.a(this.bFromAnchor, 2);
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_user == null)
            cache_user = new UserId();
        // The cast would throw ClassCastException if the returned object were not a UserId.
        setUser((UserId)stream.b(cache_user, 0, false));
        setLAnchorUid(stream.a(this.lAnchorUid, 1, false));
        setBFromAnchor(stream.a(this.bFromAnchor, 2, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.user, "user");
        displayer.a(this.lAnchorUid, "lAnchorUid");
        displayer.a(this.bFromAnchor, "bFromAnchor");
    }

    /**
     * Both names are fixed strings that keep the Nimo namespace regardless of this class's Java
     * package.
     */
    public String className()
    {
        return "Nimo.PKSummaryReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PKSummaryReq";
    }
}

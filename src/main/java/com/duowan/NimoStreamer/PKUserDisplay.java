/*
 * Holds a nickname, an avatar URL and an int under tags 0 to 2 and moves them through the JCE
 * streams. It has no nested structs, so it keeps no static templates. PKStart, PKSummaryRsp and
 * PKUserBase each use it as a field.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKUserDisplay extends JceStruct
    implements Cloneable
{
    /**
     * Both strings start empty rather than null, so a default instance writes tags 0 and 1.
     */
    public String sNickName = "";
    public String sAvatarUrl = "";
    public int iSex = 0;

    public PKUserDisplay()
    {
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setISex(this.iSex);
    }

    public PKUserDisplay(String sNickName, String sAvatarUrl, int iSex)
    {
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
    }

    public String getSNickName()
    {
        return this.sNickName;
    }

    /**
     * Accepts null, in which case writeTo omits tag 0.
     */
    public void setSNickName(String sNickName)
    {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl()
    {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl)
    {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getISex()
    {
        return this.iSex;
    }

    public void setISex(int iSex)
    {
        this.iSex = iSex;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        PKUserDisplay display = (PKUserDisplay)other;
        // The strings are cast to Object so that the Object overload of JceUtil.a is chosen, while
        // iSex goes through its int form.
        return (JceUtil.a((Object)this.sNickName, (Object)display.sNickName)) && (JceUtil.a((Object)this.sAvatarUrl, (Object)display.sAvatarUrl)) && (JceUtil.a(this.iSex, display.iSex));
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
        // Strings go through stream.c, and only when non-null; iSex at tag 2 is always passed to
        // stream.a.
        if (this.sNickName != null)
            stream.c(this.sNickName, 0);
        if (this.sAvatarUrl != null)
            stream.c(this.sAvatarUrl, 1);
        stream.a(this.iSex, 2);
    }

    public void readFrom(JceInputStream stream)
    {
        // The string reads pass only the tag and false, with no current value, unlike the int read
        // at tag 2, which passes iSex.
        setSNickName(stream.a(0, false));
        setSAvatarUrl(stream.a(1, false));
        setISex(stream.a(this.iSex, 2, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.sNickName, "sNickName");
        displayer.a(this.sAvatarUrl, "sAvatarUrl");
        displayer.a(this.iSex, "iSex");
    }

    /**
     * Both names are fixed strings in the Nimo namespace, not taken from getClass().
     */
    public String className()
    {
        return "Nimo.PKUserDisplay";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PKUserDisplay";
    }
}

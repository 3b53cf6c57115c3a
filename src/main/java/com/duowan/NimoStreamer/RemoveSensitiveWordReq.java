/*
 * Request object naming a user, a room id and one sensitive word, written to and read from a Jce
 * stream. writeTo passes user, room id and word under numbers 0, 1 and 2, skipping the user or the
 * word when null, and readFrom reads them back under the same numbers. The static UserId used by
 * readFrom is created on first use and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class RemoveSensitiveWordReq extends JceStruct implements Cloneable
{
    public RemoveSensitiveWordReq()
    {
        this.tUser = null;
        this.lRoomId = 0L;
        // The word defaults to an empty string rather than null, so a default request still passes
        // number 2 in writeTo; only setting it to null leaves that number out.
        this.sSensitiveWord = "";
    }

    public RemoveSensitiveWordReq(UserId tUser, long lRoomId, String sSensitiveWord)
    {
        this.tUser = tUser;
        this.lRoomId = lRoomId;
        this.sSensitiveWord = sSensitiveWord;
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String getSSensitiveWord()
    {
        return sSensitiveWord;
    }

    public void setSSensitiveWord(String sSensitiveWord)
    {
        this.sSensitiveWord = sSensitiveWord;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        RemoveSensitiveWordReq other = (RemoveSensitiveWordReq)o;

        // Fields are compared in declaration order, and the && chain stops at the first mismatch.
        return (JceUtil.a(tUser, other.tUser) && JceUtil.a(lRoomId, other.lRoomId) && JceUtil.a((Object)sSensitiveWord, (Object)other.sSensitiveWord));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The two object fields are null-checked while the long is always passed; the word goes
        // through a different output call than the other fields.
        if (null != this.tUser) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.lRoomId, 1);
        if (null != this.sSensitiveWord) {
            _os.c(this.sSensitiveWord, 2);
        }
    }

    static UserId cache_tUser;

    public void readFrom(JceInputStream _is)
    {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId)_is.b(cache_tUser, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        // Unlike the other two reads, this call passes no current value, only the number and the
        // false flag.
        this.setSSensitiveWord(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sSensitiveWord, "sSensitiveWord");
    }

    public String className()
    {
        return "Nimo.RemoveSensitiveWordReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.RemoveSensitiveWordReq";
    }

    public UserId tUser;
    public long lRoomId;
    public String sSensitiveWord;
}

/*
 * Response object pairing a room id with a list of sensitive words, written to and read from a Jce
 * stream. writeTo passes the room id under number 0 and the list under 1 when it is not null, and
 * readFrom reads them back under the same numbers. A static list holding one empty string is built
 * on the first readFrom and shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RemoveSensitiveWordRsp extends JceStruct implements Cloneable
{
    public RemoveSensitiveWordRsp()
    {
        this.lRoomId = 0L;
        // The list starts null, so a default response passes only number 0 from writeTo.
        this.vSensitiveWord = null;
    }

    public RemoveSensitiveWordRsp(long lRoomId, ArrayList<String> vSensitiveWord)
    {
        this.lRoomId = lRoomId;
        this.vSensitiveWord = vSensitiveWord;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it alter this response.
     */
    public ArrayList<String> getVSensitiveWord()
    {
        return vSensitiveWord;
    }

    public void setVSensitiveWord(ArrayList<String> vSensitiveWord)
    {
        this.vSensitiveWord = vSensitiveWord;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        RemoveSensitiveWordRsp other = (RemoveSensitiveWordRsp)o;

        return (JceUtil.a(lRoomId, other.lRoomId) && JceUtil.a((Object)vSensitiveWord, (Object)other.vSensitiveWord));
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
        // The long is passed unconditionally and first, so number 0 always precedes the optional
        // list.
        _os.a(this.lRoomId, 0);
        if (null != this.vSensitiveWord) {
            _os.a(this.vSensitiveWord, 1);
        }
    }

    static ArrayList<String> cache_vSensitiveWord;

    public void readFrom(JceInputStream _is)
    {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        // Created only once per class; its single empty-string element is passed to the stream
        // with number 1 on every later read by any instance.
        if (cache_vSensitiveWord == null) {
            cache_vSensitiveWord = new ArrayList<String>();
            cache_vSensitiveWord.add("");
        }
        this.setVSensitiveWord((ArrayList<String>)_is.a((Object)cache_vSensitiveWord, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.vSensitiveWord, "vSensitiveWord");
    }

    public String className()
    {
        return "Nimo.RemoveSensitiveWordRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.RemoveSensitiveWordRsp";
    }

    public long lRoomId;
    public ArrayList<String> vSensitiveWord;
}

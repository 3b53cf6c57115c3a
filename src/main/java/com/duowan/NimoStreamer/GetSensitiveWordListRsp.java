/*
 * Response carrying a room id and a list of String words, converted to and from the Jce stream
 * format with lRoomId under number 0 and vSensitiveWord under number 1. writeTo always passes the
 * room id and passes the list only when it is not null. readFrom reads the fields in the same
 * order as writeTo. For the list it passes a static sample list holding one String, built on the
 * first read and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSensitiveWordListRsp extends JceStruct
        implements Cloneable
{
    public long lRoomId = 0L;

    public ArrayList<String> vSensitiveWord = null;

    /**
     * Reapplies the initializers, so a default response has room id 0 and a null word list.
     */
    public GetSensitiveWordListRsp()
    {
        setLRoomId(this.lRoomId);
        setVSensitiveWord(this.vSensitiveWord);
    }

    public GetSensitiveWordListRsp(long roomId, ArrayList<String> sensitiveWords)
    {
        setLRoomId(roomId);
        setVSensitiveWord(sensitiveWords);
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId)
    {
        this.lRoomId = roomId;
    }

    public ArrayList<String> getVSensitiveWord()
    {
        return this.vSensitiveWord;
    }

    public void setVSensitiveWord(ArrayList<String> sensitiveWords)
    {
        this.vSensitiveWord = sensitiveWords;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetSensitiveWordListRsp rsp = (GetSensitiveWordListRsp)other;
        // The list is cast to Object for comparison, so lists holding the same words in a
        // different order go through the same Object comparison as any other pair of values.
        return (JceUtil.a(this.lRoomId, rsp.lRoomId)) && (JceUtil.a((Object)this.vSensitiveWord, (Object)rsp.vSensitiveWord));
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

    public void writeTo(JceOutputStream out)
    {
        out.a(this.lRoomId, 0);
        // A null list is omitted, so a response built with the default constructor writes only
        // number 0.
        if (this.vSensitiveWord != null)
            out.a(this.vSensitiveWord, 1);
    }

    /**
     * Static, shared by all instances, and filled on first use with one String placeholder that
     * marks the element type for number 1.
     */
    static ArrayList<String> cache_vSensitiveWord;
    public void readFrom(JceInputStream in)
    {
        // The room id is read before the list, in the same order writeTo passes them.
        setLRoomId(in.a(this.lRoomId, 0, false));
        if (cache_vSensitiveWord == null)
        {
            cache_vSensitiveWord = new ArrayList();
            String word = "";
            cache_vSensitiveWord.add(word);
        }
        // The result is cast to a raw ArrayList; its elements are not checked as Strings here.
        setVSensitiveWord((ArrayList)in.a((Object)cache_vSensitiveWord, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.vSensitiveWord, "vSensitiveWord");
    }

    public String className()
    {
        return "Nimo.GetSensitiveWordListRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetSensitiveWordListRsp";
    }
}

/*
 * Holds a response with an int type code and a map from Long keys to Long values, and converts it
 * to and from the Jce stream format through writeTo and readFrom. Both methods use number 0 for
 * iType and number 1 for mUserNums, so the numbers in the two methods must stay paired. A null map
 * is skipped when writing. Reading reuses one static sample map, built on first use.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetRoomsFakeNumRsp extends JceStruct
        implements Cloneable
{
    public int iType = 0;

    public Map<Long, Long> mUserNums = null;

    /**
     * Passes each field's initial value back through its setter, so a new instance has iType 0 and
     * mUserNums null.
     */
    public GetRoomsFakeNumRsp()
    {
        setIType(this.iType);
        setMUserNums(this.mUserNums);
    }

    public GetRoomsFakeNumRsp(int type, Map<Long, Long> userNums)
    {
        setIType(type);
        setMUserNums(userNums);
    }

    public int getIType()
    {
        return this.iType;
    }

    public void setIType(int type)
    {
        this.iType = type;
    }

    public Map<Long, Long> getMUserNums()
    {
        return this.mUserNums;
    }

    public void setMUserNums(Map<Long, Long> userNums)
    {
        this.mUserNums = userNums;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetRoomsFakeNumRsp rsp = (GetRoomsFakeNumRsp)other;
        // Both helper calls must return true; iType is compared first and the map is compared only
        // if that passes.
        return (JceUtil.a(this.iType, rsp.iType)) && (JceUtil.a(this.mUserNums, rsp.mUserNums));
    }

    /**
     * Each call raises and catches its own exception, prints its stack trace and returns 0, so
     * every instance has the same hash value.
     */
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

    /**
     * Returns whatever super.clone() yields, or null if that throws CloneNotSupportedException.
     */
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
        out.a(this.iType, 0);
        // A null map is left out, while iType is always passed, even when it is 0.
        if (this.mUserNums != null)
            out.a(this.mUserNums, 1);
    }

    /**
     * Static, so all instances share it; readFrom builds it on first use with one 0L-to-0L entry
     * that stands as a sample of the key and value types.
     */
    static Map<Long, Long> cache_mUserNums;
    public void readFrom(JceInputStream in)
    {
        // The current iType goes in beside number 0 and false, and the returned int replaces it
        // through the setter.
        setIType(in.a(this.iType, 0, false));
        if (cache_mUserNums == null)
        {
            cache_mUserNums = new HashMap();
            Long key = Long.valueOf(0L);
            Long value = Long.valueOf(0L);
            cache_mUserNums.put(key, value);
        }
        setMUserNums((Map)in.a((Object)cache_mUserNums, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.iType, "iType");
        displayer.a(this.mUserNums, "mUserNums");
    }

    public String className()
    {
        // The returned name starts with Nimo rather than this class's Java package, so it does not
        // equal getClass().getName().
        return "Nimo.GetRoomsFakeNumRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetRoomsFakeNumRsp";
    }
}

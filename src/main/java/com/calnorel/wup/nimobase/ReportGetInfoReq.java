/*
 * Holds two long values, an info key at tag 0 and a room at tag 1, and reads and writes them in
 * the JCE tagged format. Unlike the other types here, this class is final and not Parcelable, so
 * it travels only as JCE bytes.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportGetInfoReq extends JceStruct implements Cloneable
{
    public long lInfoKey = 0L;
    public long lRoomId = 0L;

    /**
     * Both longs start at zero.
     */
    public ReportGetInfoReq()
    {
        setLInfoKey(0L);
        setLRoomId(this.lRoomId);
    }

    public ReportGetInfoReq(long infoKey, long roomId)
    {
        setLInfoKey(infoKey);
        setLRoomId(roomId);
    }

    public String className()
    {
        return "Nimo.ReportGetInfoReq";
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            cloned = super.clone();
            return cloned;
        }
        catch (CloneNotSupportedException ignored) {
        }
        return cloned;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lInfoKey, "lInfoKey");
        displayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        // Compares against the class literal, which matches getClass because the class is final.
        if ((other == null) || (ReportGetInfoReq.class != other.getClass()))
            return false;
        ReportGetInfoReq req = (ReportGetInfoReq)other;
        return JceUtil.equals(this.lInfoKey, req.lInfoKey) && JceUtil.equals(this.lRoomId, req.lRoomId);
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.ReportGetInfoReq";
    }

    public long getLInfoKey()
    {
        return this.lInfoKey;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    // No key fields are defined, so every instance hashes to 0
    public int hashCode()
    {
        // Each call builds an exception and prints its stack trace to standard error before
        // returning. Hashing many instances, for example as map keys, therefore produces that
        // output every time.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Each long passes its current value as the fallback and is optional, so a missing tag
        // keeps the field as it was.
        setLInfoKey(inputStream.read(this.lInfoKey, 0, false));
        setLRoomId(inputStream.read(this.lRoomId, 1, false));
    }

    public void setLInfoKey(long lInfoKey)
    {
        this.lInfoKey = lInfoKey;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // Both tags are always written, in the order readFrom expects.
        outputStream.write(this.lInfoKey, 0);
        outputStream.write(this.lRoomId, 1);
    }
}

/*
 * Holds an int result and a long room id as a response message and moves them through the Jce
 * stream classes. writeTo always passes both primitives, iResult with number 0 and lRoomId with
 * number 1. readFrom uses the same two numbers in the same order. equals compares both fields,
 * while hashCode ignores them and returns 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CancelPresenterLinkRsp extends JceStruct implements Cloneable
{
    public int iResult = 0;
    public long lRoomId = 0L;

    /**
     * Leaves both fields at their initial value of 0 by passing them back through the setters.
     */
    public CancelPresenterLinkRsp()
    {
        setIResult(this.iResult);
        setLRoomId(this.lRoomId);
    }

    public CancelPresenterLinkRsp(int iResult, long lRoomId)
    {
        setIResult(iResult);
        setLRoomId(lRoomId);
    }

    public int getIResult()
    {
        return this.iResult;
    }

    public void setIResult(int iResult)
    {
        this.iResult = iResult;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass()))
        {
            return false;
        }
        CancelPresenterLinkRsp cancelPresenterLinkRsp = (CancelPresenterLinkRsp)other;
        // Returns true only when the iResult check passes and then the lRoomId check passes.
        return (JceUtil.a(this.iResult, cancelPresenterLinkRsp.iResult)) && (JceUtil.a(this.lRoomId, cancelPresenterLinkRsp.lRoomId));
    }

    public int hashCode()
    {
        // No key fields are defined for this struct, so every instance hashes to 0.
        try
        {
            // Each call creates an exception and prints its stack trace before the return.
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
        Object o = null;
        try
        {
            // If super.clone throws CloneNotSupportedException, null is returned instead of a
            // copy.
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream)
    {
        // Both fields are primitives, so neither needs a null check before it is passed to the
        // stream.
        stream.a(this.iResult, 0);
        stream.a(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        // Each call passes the field's current value with its number. On an object made by the
        // no-argument constructor, both values are 0.
        setIResult(stream.a(this.iResult, 0, false));

        setLRoomId(stream.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iResult, "iResult");
        displayer.a(this.lRoomId, "lRoomId");
    }

    /**
     * Both returned names use the Nimo namespace, not this class's Java package.
     */
    public String className() {
        return "Nimo.CancelPresenterLinkRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CancelPresenterLinkRsp";
    }
}

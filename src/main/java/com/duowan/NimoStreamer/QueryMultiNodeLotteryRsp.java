/*
 * Carries a room id, a sequence id, one LotteryNodeData, an error code and a node count, and moves
 * them to and from a JCE stream. writeTo and readFrom walk the fields in the same order with the
 * numbers 0 to 4, so both sides must keep that numbering matched. readFrom reads field 2 through a
 * static LotteryNodeData that every instance shares.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryMultiNodeLotteryRsp extends JceStruct implements Cloneable
{
    public long     lRoomId = 0;
    public long     lSeqId = 0;
    public LotteryNodeData tLotteryNode = null;
    public int iErrorCode = 0;
    public int       iNodeNum = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance holds zeros and a
     * null tLotteryNode.
     */
    public QueryMultiNodeLotteryRsp()
    {
        this.setLRoomId(this.lRoomId);
        this.setLSeqId(this.lSeqId);
        this.setTLotteryNode(this.tLotteryNode);
        this.setIErrorCode(this.iErrorCode);
        this.setINodeNum(this.iNodeNum);
    }

    public QueryMultiNodeLotteryRsp(long lRoomId, long lSeqId, LotteryNodeData tLotteryNode, int iErrorCode, int iNodeNum)
    {
        this.setLRoomId(lRoomId);
        this.setLSeqId(lSeqId);
        this.setTLotteryNode(tLotteryNode);
        this.setIErrorCode(iErrorCode);
        this.setINodeNum(iNodeNum);
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLSeqId()
    {
        return this.lSeqId;
    }

    public void setLSeqId(long lSeqId)
    {
        this.lSeqId = lSeqId;
    }

    public LotteryNodeData getTLotteryNode()
    {
        return this.tLotteryNode;
    }

    public void setTLotteryNode(LotteryNodeData tLotteryNode)
    {
        this.tLotteryNode = tLotteryNode;
    }

    public int getIErrorCode()
    {
        return this.iErrorCode;
    }

    public void setIErrorCode(int iErrorCode)
    {
        this.iErrorCode = iErrorCode;
    }

    public int getINodeNum()
    {
        return this.iNodeNum;
    }

    public void setINodeNum(int iNodeNum)
    {
        this.iNodeNum = iNodeNum;
    }

    /**
     * Requires the exact same runtime class, then runs JceUtil on each of the five field pairs and
     * stops at the first false result.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        QueryMultiNodeLotteryRsp t = (QueryMultiNodeLotteryRsp) o;
        return (JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.lSeqId, t.lSeqId)
                && JceUtil.a(this.tLotteryNode, t.tLotteryNode)
                && JceUtil.a(this.iErrorCode, t.iErrorCode)
                && JceUtil.a(this.iNodeNum, t.iNodeNum));
    }

    /**
     * Every call throws and catches its own exception, prints the stack trace and returns 0, so
     * equal objects always share a hash code.
     */
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null comes
     * back.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lRoomId, 0); // 输出长整型类型---lRoomId
        _os.a(this.lSeqId, 1); // 输出长整型类型---lSeqId
        // A null node is left out of the stream entirely, while the primitive fields are always
        // written.
        if (null != this.tLotteryNode)
            _os.a(this.tLotteryNode, 2);
        _os.a(this.iErrorCode, 3);
        _os.a(this.iNodeNum, 4);
    }

    /**
     * Static, so one instance is shared by every QueryMultiNodeLotteryRsp and by all threads;
     * readFrom creates it on first use.
     */
    static LotteryNodeData cache_tLotteryNode;

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setLSeqId(_is.a(this.lSeqId, 1, false));

        if (null == cache_tLotteryNode) // 初始化时为空 先new一个
        {
            cache_tLotteryNode = new LotteryNodeData();
        }
        // The shared cache_tLotteryNode is handed to the stream with number 2, and whatever comes
        // back is cast and stored in tLotteryNode.
        this.setTLotteryNode((LotteryNodeData) _is.b(cache_tLotteryNode, 2, false));
        this.setIErrorCode(_is.a(this.iErrorCode, 3, false));
        this.setINodeNum(_is.a(this.iNodeNum, 4, false));
    }

    /**
     * Writes the fields in declaration order through a JceDisplayer bound to the given builder and
     * nesting level.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lSeqId, "lSeqId");
        _ds.a(this.tLotteryNode, "tLotteryNode");
        _ds.a(this.iErrorCode, "iErrorCode");
        _ds.a(this.iNodeNum, "iNodeNum");
    }

    /**
     * Fixed string, not derived from getClass(), so moving or renaming the class leaves it as is.
     */
    public String className()
    {
        return "Nimo.QueryMultiNodeLotteryRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.QueryMultiNodeLotteryRsp";
    }
}

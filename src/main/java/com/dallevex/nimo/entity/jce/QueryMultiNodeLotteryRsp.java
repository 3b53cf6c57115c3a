/*
 * Holds a response for a room made of a room id, a sequence id, a LotteryNodeData, an error code
 * and a node count, serialised as a JceStruct. writeTo sends the five fields under the numbers 0
 * to 4 in declaration order, and readFrom reads them back under the same numbers in the same
 * order, so renumbering one side alone breaks the pairing. tLotteryNode is the only field that can
 * be absent from the output. It is read through a static LotteryNodeData prototype that is created
 * on the first readFrom.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Final, so the exact-class test in equals only ever compares instances of this type.
 */
public final class QueryMultiNodeLotteryRsp extends JceStruct implements Cloneable {
    public long lRoomId = 0L;

    public long lSeqId = 0L;

    /**
     * The only reference field; it stays null unless the constructor, the setter or readFrom
     * assigns it.
     */
    public LotteryNodeData tLotteryNode = null;

    public int iErrorCode = 0;

    public int iNodeNum = 0;

    /**
     * Pushes the initializer values 0, 0, null, 0 and 0 through the setters.
     */
    public QueryMultiNodeLotteryRsp() {
        this.setLRoomId(this.lRoomId);
        this.setLSeqId(this.lSeqId);
        this.setTLotteryNode(this.tLotteryNode);
        this.setIErrorCode(this.iErrorCode);
        this.setINodeNum(this.iNodeNum);
    }

    /**
     * The setters store values as given, so a null node or negative numbers are accepted.
     */
    public QueryMultiNodeLotteryRsp(long lRoomId, long lSeqId, LotteryNodeData tLotteryNode, int iErrorCode, int iNodeNum) {
        this.setLRoomId(lRoomId);
        this.setLSeqId(lSeqId);
        this.setTLotteryNode(tLotteryNode);
        this.setIErrorCode(iErrorCode);
        this.setINodeNum(iNodeNum);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLSeqId() {
        return this.lSeqId;
    }

    public void setLSeqId(long lSeqId) {
        this.lSeqId = lSeqId;
    }

    public LotteryNodeData getTLotteryNode() {
        return this.tLotteryNode;
    }

    public void setTLotteryNode(LotteryNodeData tLotteryNode) {
        this.tLotteryNode = tLotteryNode;
    }

    public int getIErrorCode() {
        return this.iErrorCode;
    }

    public void setIErrorCode(int iErrorCode) {
        this.iErrorCode = iErrorCode;
    }

    public int getINodeNum() {
        return this.iNodeNum;
    }

    public void setINodeNum(int iNodeNum) {
        this.iNodeNum = iNodeNum;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            QueryMultiNodeLotteryRsp other = (QueryMultiNodeLotteryRsp)o;
            // Checks lRoomId, lSeqId, tLotteryNode, iErrorCode and iNodeNum in that order, and
            // returns false at the first check that fails.
            return !JceUtil.a(this.lRoomId, other.lRoomId)?false:(!JceUtil.a(this.lSeqId, other.lSeqId)?false:(!JceUtil.a(this.tLotteryNode, other.tLotteryNode)?false:(!JceUtil.a(this.iErrorCode, other.iErrorCode)?false:JceUtil.a(this.iNodeNum, other.iNodeNum))));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            // The result is null only when super.clone throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.lRoomId, 0);
        stream.a(this.lSeqId, 1);
        // Skipping a null node leaves nothing under number 2, between the two ids and the error
        // code.
        if(this.tLotteryNode != null) {
            stream.a(this.tLotteryNode, 2);
        }

        stream.a(this.iErrorCode, 3);
        stream.a(this.iNodeNum, 4);
    }

    /**
     * Static, so once readFrom builds this single object, every instance and every later read
     * shares it.
     */
    static LotteryNodeData cache_tLotteryNode;

    public void readFrom(JceInputStream stream) {
        this.setLRoomId(stream.a(this.lRoomId, 0, false));
        this.setLSeqId(stream.a(this.lSeqId, 1, false));
        // Built on the first readFrom only; later calls reuse the same object.
        if(cache_tLotteryNode == null) {
            cache_tLotteryNode = new LotteryNodeData();
        }

        this.setTLotteryNode((LotteryNodeData)stream.b(cache_tLotteryNode, 2, false));
        this.setIErrorCode(stream.a(this.iErrorCode, 3, false));
        this.setINodeNum(stream.a(this.iNodeNum, 4, false));
    }

    /**
     * Writes all five fields, each with its name, into builder at the given indent, in declaration
     * order.
     */
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lSeqId, "lSeqId");
        displayer.a(this.tLotteryNode, "tLotteryNode");
        displayer.a(this.iErrorCode, "iErrorCode");
        displayer.a(this.iNodeNum, "iNodeNum");
    }

    public String className() {
        return "QueryMultiNodeLotteryRsp";
    }

    /**
     * Unlike className, this returns the package-qualified name.
     */
    public String fullClassName() {
        return "com.dallevex.nimo.entity.jce.QueryMultiNodeLotteryRsp";
    }
}

/*
 * Holds a five-field response (room id, sequence id, one lottery node record, error code and node
 * count) and converts it to and from JCE binary form and Android Parcels. readFrom and writeTo use
 * the same tags, 0 to 4, so bytes written by one are read back field for field by the other.
 * writeToParcel stores writeTo's output as one byte array, and CREATOR decodes that array into a
 * fresh instance through readFrom. The static cache_tLotteryNode is shared by every instance and
 * is filled only on the first readFrom call.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.NimoStreamer.LotteryNodeData;

public class QueryMultiNodeLotteryRsp extends JceStruct implements Cloneable, Parcelable {
    public long lRoomId = 0;
    public long lSeqId = 0;
    public LotteryNodeData tLotteryNode = null;
    public int iErrorCode = 0;
    public int iNodeNum = 0;

    /**
     * Calls each setter with the field's own initial value, so a new object holds zeros and a null
     * node.
     */
    public QueryMultiNodeLotteryRsp() {
        setLRoomId(this.lRoomId);
        setLSeqId(this.lSeqId);
        setTLotteryNode(this.tLotteryNode);
        setIErrorCode(this.iErrorCode);
        setINodeNum(this.iNodeNum);
    }

    public QueryMultiNodeLotteryRsp(long lRoomId, long lSeqId, LotteryNodeData tLotteryNode, int iErrorCode, int iNodeNum) {
        setLRoomId(lRoomId);
        setLSeqId(lSeqId);
        setTLotteryNode(tLotteryNode);
        setIErrorCode(iErrorCode);
        setINodeNum(iNodeNum);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lSeqId, "lSeqId");
        jceDisplayer.display(this.tLotteryNode, "tLotteryNode");
        jceDisplayer.display(this.iErrorCode, "iErrorCode");
        jceDisplayer.display(this.iNodeNum, "iNodeNum");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals this class, even with identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryMultiNodeLotteryRsp queryMultiNodeLotteryRsp = (QueryMultiNodeLotteryRsp) obj;
        // Compares all five fields, the same ones hashCode uses, so equal objects always get equal
        // hashes.
        return JceUtil.equals(this.lRoomId, queryMultiNodeLotteryRsp.lRoomId) && JceUtil.equals(this.lSeqId, queryMultiNodeLotteryRsp.lSeqId) && JceUtil.equals(this.tLotteryNode, queryMultiNodeLotteryRsp.tLotteryNode) && JceUtil.equals(this.iErrorCode, queryMultiNodeLotteryRsp.iErrorCode) && JceUtil.equals(this.iNodeNum, queryMultiNodeLotteryRsp.iNodeNum);
    }

    public String className() {
        // Namespaced struct name, separate from the Java path that fullClassName returns.
        return "Nimo.QueryMultiNodeLotteryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp";
    }

    public int getIErrorCode() {
        return this.iErrorCode;
    }

    public int getINodeNum() {
        return this.iNodeNum;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLSeqId() {
        return this.lSeqId;
    }

    public LotteryNodeData getTLotteryNode() {
        return this.tLotteryNode;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lSeqId), JceUtil.hashCode(this.tLotteryNode), JceUtil.hashCode(this.iErrorCode), JceUtil.hashCode(this.iNodeNum)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each optional read passes the current field value as the fallback, so a tag missing from
        // the stream leaves that field unchanged.
        setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        setLSeqId(jceInputStream.read(this.lSeqId, 1, false));
        // The node prototype is built once and kept in the static field for all later reads, and
        // the reader uses it as the type template for tag 2.
        if (cache_tLotteryNode == null) {
            cache_tLotteryNode = new LotteryNodeData();
        }
        setTLotteryNode((LotteryNodeData) jceInputStream.read(cache_tLotteryNode, 2, false));
        setIErrorCode(jceInputStream.read(this.iErrorCode, 3, false));
        setINodeNum(jceInputStream.read(this.iNodeNum, 4, false));
    }

    public void setIErrorCode(int iErrorCode) {
        this.iErrorCode = iErrorCode;
    }

    public void setINodeNum(int iNodeNum) {
        this.iNodeNum = iNodeNum;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLSeqId(long lSeqId) {
        this.lSeqId = lSeqId;
    }

    public void setTLotteryNode(LotteryNodeData lotteryNodeData) {
        this.tLotteryNode = lotteryNodeData;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.lSeqId, 1);
        // A null node is skipped, so tag 2 is then absent from the output, while the other four
        // fields are always written.
        if (this.tLotteryNode != null) {
            jceOutputStream.write(this.tLotteryNode, 2);
        }
        jceOutputStream.write(this.iErrorCode, 3);
        jceOutputStream.write(this.iNodeNum, 4);
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same LotteryNodeData
            // object; null is returned if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the object as a single JCE byte array, which createFromParcel must read back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<QueryMultiNodeLotteryRsp> CREATOR = new Creator<QueryMultiNodeLotteryRsp>() {
        @Override
        public QueryMultiNodeLotteryRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the bytes are wrapped in a JceInputStream and decoded into a
            // new default instance by readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QueryMultiNodeLotteryRsp queryMultiNodeLotteryRsp = new QueryMultiNodeLotteryRsp();
            queryMultiNodeLotteryRsp.readFrom(jceInputStream);
            return queryMultiNodeLotteryRsp;
        }

        @Override
        public QueryMultiNodeLotteryRsp[] newArray(int i) {
            return new QueryMultiNodeLotteryRsp[i];
        }
    };
    static LotteryNodeData cache_tLotteryNode;
}

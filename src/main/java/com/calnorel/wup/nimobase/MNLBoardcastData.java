/*
 * Holds an int, a nested LotteryNodeData struct, two longs and two more ints, and converts them
 * between memory, the JCE tagged format and Android parcels. The nested struct sits at tag 1, so
 * readFrom and writeTo hand that part to the stream's struct read and write. Parcel support wraps
 * the whole JCE encoding in one byte array, and CREATOR rebuilds an instance through readFrom.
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

public class MNLBoardcastData extends JceStruct implements Cloneable, Parcelable {
    static int cache_eBoardcastType;
    /**
     * Class-wide LotteryNodeData, created on the first readFrom of any instance and handed to the
     * stream for tag 1 on every later read.
     */
    static LotteryNodeData cache_tBoardcastData;
    public int eBoardcastType = 0;
    /**
     * Starts null; writeTo omits tag 1 while it stays null.
     */
    public LotteryNodeData tBoardcastData = null;
    public long lRoomId = 0;
    public long lSeqId = 0;
    public int iEventStatus = 0;
    public int iNodeNum = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setEBoardcastType(jceInputStream.read(this.eBoardcastType, 0, false));
        // The stream is given a LotteryNodeData instance to decode tag 1 against, so one is
        // created lazily the first time any instance is read.
        if (cache_tBoardcastData == null) {
            cache_tBoardcastData = new LotteryNodeData();
        }
        // The static template, not the current field value, is what gets passed in; the returned
        // object is cast and stored as tBoardcastData.
        setTBoardcastData((LotteryNodeData) jceInputStream.read(cache_tBoardcastData, 1, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 2, false));
        setLSeqId(jceInputStream.read(this.lSeqId, 3, false));
        setIEventStatus(jceInputStream.read(this.iEventStatus, 4, false));
        setINodeNum(jceInputStream.read(this.iNodeNum, 5, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.eBoardcastType, 0);
        // A null nested struct is skipped, so tag 1 is absent from the encoding; the other fields
        // are written unconditionally.
        LotteryNodeData lotteryNodeData = this.tBoardcastData;
        if (lotteryNodeData != null) {
            jceOutputStream.write(lotteryNodeData, 1);
        }
        jceOutputStream.write(this.lRoomId, 2);
        jceOutputStream.write(this.lSeqId, 3);
        jceOutputStream.write(this.iEventStatus, 4);
        jceOutputStream.write(this.iNodeNum, 5);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.eBoardcastType, "eBoardcastType");
        jd.display(this.tBoardcastData, "tBoardcastData");
        jd.display(this.lRoomId, "lRoomId");
        jd.display(this.lSeqId, "lSeqId");
        jd.display(this.iEventStatus, "iEventStatus");
        jd.display(this.iNodeNum, "iNodeNum");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MNLBoardcastData mNLBoardcastData = (MNLBoardcastData) o;
        // The nested struct is compared through JceUtil.equals along with the scalar fields; a
        // field added here needs the matching entry in hashCode.
        if (JceUtil.equals(this.eBoardcastType, mNLBoardcastData.eBoardcastType) && 
                JceUtil.equals(this.tBoardcastData, mNLBoardcastData.tBoardcastData) && 
                JceUtil.equals(this.lRoomId, mNLBoardcastData.lRoomId) && 
                JceUtil.equals(this.lSeqId, mNLBoardcastData.lSeqId) && 
                JceUtil.equals(this.iEventStatus, mNLBoardcastData.iEventStatus) && 
                JceUtil.equals(this.iNodeNum, mNLBoardcastData.iNodeNum)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the six per-field hashes in declaration order with Arrays.hashCode, each step
        // computing 31*result + h from a start of 1, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eBoardcastType), JceUtil.hashCode(this.tBoardcastData), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lSeqId), JceUtil.hashCode(this.iEventStatus), JceUtil.hashCode(this.iNodeNum)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone and the original hold the same LotteryNodeData object, so a
            // change made to it through one is seen through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MNLBoardcastData";
    }

    public String className() {
        return "Nimo.MNLBoardcastData";
    }

    public MNLBoardcastData() {
        // Each setter receives the field's own initializer, leaving zeros and a null
        // tBoardcastData.
        setEBoardcastType(this.eBoardcastType);
        setTBoardcastData(this.tBoardcastData);
        setLRoomId(this.lRoomId);
        setLSeqId(this.lSeqId);
        setIEventStatus(this.iEventStatus);
        setINodeNum(this.iNodeNum);
    }

    /**
     * tBoardcastData2 is stored by reference, not copied, so later changes to it show through this
     * instance.
     */
    public MNLBoardcastData(int eBoardcastType2, LotteryNodeData tBoardcastData2, long lRoomId2, long lSeqId2, int iEventStatus2, int iNodeNum2) {
        setEBoardcastType(eBoardcastType2);
        setTBoardcastData(tBoardcastData2);
        setLRoomId(lRoomId2);
        setLSeqId(lSeqId2);
        setIEventStatus(iEventStatus2);
        setINodeNum(iNodeNum2);
    }

    public int getEBoardcastType() {
        return this.eBoardcastType;
    }

    public void setEBoardcastType(int eBoardcastType2) {
        this.eBoardcastType = eBoardcastType2;
    }

    public LotteryNodeData getTBoardcastData() {
        return this.tBoardcastData;
    }

    public void setTBoardcastData(LotteryNodeData tBoardcastData2) {
        this.tBoardcastData = tBoardcastData2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public long getLSeqId() {
        return this.lSeqId;
    }

    public void setLSeqId(long lSeqId2) {
        this.lSeqId = lSeqId2;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus2) {
        this.iEventStatus = iEventStatus2;
    }

    public int getINodeNum() {
        return this.iNodeNum;
    }

    public void setINodeNum(int iNodeNum2) {
        this.iNodeNum = iNodeNum2;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Flags are ignored; the whole JCE encoding, nested struct included, goes into the parcel
        // as one byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<MNLBoardcastData> CREATOR = new Creator<MNLBoardcastData>() {
        public MNLBoardcastData createFromParcel(Parcel in) {
            // Decodes the array from writeToParcel into a default-constructed instance through
            // readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            MNLBoardcastData _object = new MNLBoardcastData();
            _object.readFrom(is);
            return _object;
        }

        public MNLBoardcastData[] newArray(int size) {
            return new MNLBoardcastData[size];
        }
    };
}

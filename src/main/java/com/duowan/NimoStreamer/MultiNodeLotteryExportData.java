/*
 * Carries one record of nineteen fields (longs, ints, one string and one list of Long) that
 * writeTo and readFrom move under tags 0 through 18 in declaration order. Both constructors route
 * every field through its setter, equals compares all nineteen, and display prints them in the
 * same order. Adding a field means giving it a fresh tag and adding it to writeTo, readFrom,
 * display and equals together, keeping the same tag in both stream methods.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 导出数据
 */
public final class MultiNodeLotteryExportData extends JceStruct implements Cloneable {
    /**
     * Prototype list used only for the tag 11 read. It is static, so all instances share it, and
     * it is built once on the first readFrom.
     */
    static ArrayList<Long> cache_vWinnerUid;
    public long lSeqId;
    public long lRoomId;
    public int iLotteryCond;
    public int iNodeNum;
    public int iFinishNodeNum;
    public int iEventStatus;
    public long lStartTime;
    public long lEndTime;
    public int iAwardType;
    public String sAwardName;
    public int iConfigStatus;
    /**
     * Null by default, and writeTo skips it while null, so code reading it must handle null.
     */
    public ArrayList<Long> vWinnerUid;
    public int iNodeId;
    public long lAddCount;
    public long lAimCount;
    public int iLotCount;
    public long lCreateTime;
    public long lUpdateTime;
    public long lOperaterUid;

    /**
     * Numbers start at 0, sAwardName at the empty string and vWinnerUid at null. The setter calls
     * that follow store those same values again, so a changed default belongs in the assignments
     * above them.
     */
    public MultiNodeLotteryExportData() {
        this.lSeqId = 0;
        this.lRoomId = 0;
        this.iLotteryCond = 0;
        this.iNodeNum = 0;
        this.iFinishNodeNum = 0;
        this.iEventStatus = 0;
        this.lStartTime = 0;
        this.lEndTime = 0;
        this.iAwardType = 0;
        this.sAwardName = "";
        this.iConfigStatus = 0;
        this.vWinnerUid = null;
        this.iNodeId = 0;
        this.lAddCount = 0;
        this.lAimCount = 0;
        this.iLotCount = 0;
        this.lCreateTime = 0;
        this.lUpdateTime = 0;
        this.lOperaterUid = 0;
        setLSeqId(this.lSeqId);
        setLRoomId(this.lRoomId);
        setILotteryCond(this.iLotteryCond);
        setINodeNum(this.iNodeNum);
        setIFinishNodeNum(this.iFinishNodeNum);
        setIEventStatus(this.iEventStatus);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
        setIAwardType(this.iAwardType);
        setSAwardName(this.sAwardName);
        setIConfigStatus(this.iConfigStatus);
        setVWinnerUid(this.vWinnerUid);
        setINodeId(this.iNodeId);
        setLAddCount(this.lAddCount);
        setLAimCount(this.lAimCount);
        setILotCount(this.iLotCount);
        setLCreateTime(this.lCreateTime);
        setLUpdateTime(this.lUpdateTime);
        setLOperaterUid(this.lOperaterUid);
    }

    /**
     * Every field is first given its default and then replaced by the matching argument through
     * its setter. With many positional long and int parameters, a swapped pair of the same type
     * still compiles, so keep the call order in step with this list.
     */
    public MultiNodeLotteryExportData(long lSeqId, long lRoomId, int iLotteryCond, int iNodeNum, int iFinishNodeNum, int iEventStatus, long lStartTime, long lEndTime,
                                      int iAwardType, String sAwardName, int iConfigStatus, ArrayList<Long> vWinnerUid, int iNodeId, long lAddCount, long lAimCount,
                                      int iLotCount, long lCreateTime, long lUpdateTime, long lOperaterUid) {
        this.lSeqId = 0;
        this.lRoomId = 0;
        this.iLotteryCond = 0;
        this.iNodeNum = 0;
        this.iFinishNodeNum = 0;
        this.iEventStatus = 0;
        this.lStartTime = 0;
        this.lEndTime = 0;
        this.iAwardType = 0;
        this.sAwardName = "";
        this.iConfigStatus = 0;
        this.vWinnerUid = null;
        this.iNodeId = 0;
        this.lAddCount = 0;
        this.lAimCount = 0;
        this.iLotCount = 0;
        this.lCreateTime = 0;
        this.lUpdateTime = 0;
        this.lOperaterUid = 0;
        setLSeqId(lSeqId);
        setLRoomId(lRoomId);
        setILotteryCond(iLotteryCond);
        setINodeNum(iNodeNum);
        setIFinishNodeNum(iFinishNodeNum);
        setIEventStatus(iEventStatus);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
        setIAwardType(iAwardType);
        setSAwardName(sAwardName);
        setIConfigStatus(iConfigStatus);
        setVWinnerUid(vWinnerUid);
        setINodeId(iNodeId);
        setLAddCount(lAddCount);
        setLAimCount(lAimCount);
        setILotCount(iLotCount);
        setLCreateTime(lCreateTime);
        setLUpdateTime(lUpdateTime);
        setLOperaterUid(lOperaterUid);
    }

    public long getLSeqId() {
        return this.lSeqId;
    }

    public void setLSeqId(long lSeqId) {
        this.lSeqId = lSeqId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getILotteryCond() {
        return this.iLotteryCond;
    }

    public void setILotteryCond(int iLotteryCond) {
        this.iLotteryCond = iLotteryCond;
    }

    public int getINodeNum() {
        return this.iNodeNum;
    }

    public void setINodeNum(int iNodeNum) {
        this.iNodeNum = iNodeNum;
    }

    public int getIFinishNodeNum() {
        return this.iFinishNodeNum;
    }

    public void setIFinishNodeNum(int iFinishNodeNum) {
        this.iFinishNodeNum = iFinishNodeNum;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public String getSAwardName() {
        return this.sAwardName;
    }

    public void setSAwardName(String sAwardName) {
        this.sAwardName = sAwardName;
    }

    public int getIConfigStatus() {
        return this.iConfigStatus;
    }

    public void setIConfigStatus(int iConfigStatus) {
        this.iConfigStatus = iConfigStatus;
    }

    public ArrayList<Long> getVWinnerUid() {
        return this.vWinnerUid;
    }

    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show up
     * in this record and in what writeTo sends.
     */
    public void setVWinnerUid(ArrayList<Long> vWinnerUid) {
        this.vWinnerUid = vWinnerUid;
    }

    public int getINodeId() {
        return this.iNodeId;
    }

    public void setINodeId(int iNodeId) {
        this.iNodeId = iNodeId;
    }

    public long getLAddCount() {
        return this.lAddCount;
    }

    public void setLAddCount(long lAddCount) {
        this.lAddCount = lAddCount;
    }

    public long getLAimCount() {
        return this.lAimCount;
    }

    public void setLAimCount(long lAimCount) {
        this.lAimCount = lAimCount;
    }

    public int getILotCount() {
        return this.iLotCount;
    }

    public void setILotCount(int iLotCount) {
        this.iLotCount = iLotCount;
    }

    public long getLCreateTime() {
        return this.lCreateTime;
    }

    public void setLCreateTime(long lCreateTime) {
        this.lCreateTime = lCreateTime;
    }

    public long getLUpdateTime() {
        return this.lUpdateTime;
    }

    public void setLUpdateTime(long lUpdateTime) {
        this.lUpdateTime = lUpdateTime;
    }

    public long getLOperaterUid() {
        return this.lOperaterUid;
    }

    public void setLOperaterUid(long lOperaterUid) {
        this.lOperaterUid = lOperaterUid;
    }

    /**
     * Two records are equal only when all nineteen fields match pairwise; the string and the list
     * are passed as Object.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MultiNodeLotteryExportData that = (MultiNodeLotteryExportData) o;
        if (JceUtil.a(this.lSeqId, that.lSeqId) && JceUtil.a(this.lRoomId, that.lRoomId) && JceUtil.a(this.iLotteryCond, that.iLotteryCond)
                && JceUtil.a(this.iNodeNum, that.iNodeNum) && JceUtil.a(this.iFinishNodeNum, that.iFinishNodeNum) && JceUtil.a(this.iEventStatus, that.iEventStatus)
                && JceUtil.a(this.lStartTime, that.lStartTime) && JceUtil.a(this.lEndTime, that.lEndTime) && JceUtil.a(this.iAwardType, that.iAwardType)
                && JceUtil.a((Object) this.sAwardName, (Object) that.sAwardName) && JceUtil.a(this.iConfigStatus, that.iConfigStatus)
                && JceUtil.a((Object) this.vWinnerUid, (Object) that.vWinnerUid) && JceUtil.a(this.iNodeId, that.iNodeId)
                && JceUtil.a(this.lAddCount, that.lAddCount) && JceUtil.a(this.lAimCount, that.lAimCount) && JceUtil.a(this.iLotCount, that.iLotCount)
                && JceUtil.a(this.lCreateTime, that.lCreateTime) && JceUtil.a(this.lUpdateTime, that.lUpdateTime)
                && JceUtil.a(this.lOperaterUid, that.lOperaterUid)) {
            return true;
        }
        return false;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value and
     * fall in the same bucket of any hash-based collection.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Uses super.clone with no deep copy here, so the clone and the original point at the same
     * vWinnerUid list. A failed clone returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tags follow declaration order, from 0 for lSeqId up to 18 for lOperaterUid. Every primitive
     * field is always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lSeqId, 0);
        _os.a(this.lRoomId, 1);
        _os.a(this.iLotteryCond, 2);
        _os.a(this.iNodeNum, 3);
        _os.a(this.iFinishNodeNum, 4);
        _os.a(this.iEventStatus, 5);
        _os.a(this.lStartTime, 6);
        _os.a(this.lEndTime, 7);
        _os.a(this.iAwardType, 8);
        String str = this.sAwardName;
        // sAwardName and vWinnerUid are the only fields that can be absent from the output; each
        // is skipped when null.
        if (str != null) {
            _os.c(str, 9);
        }
        _os.a(this.iConfigStatus, 10);
        ArrayList<Long> list = this.vWinnerUid;
        if (list != null) {
            _os.a(list, 11);
        }
        _os.a(this.iNodeId, 12);
        _os.a(this.lAddCount, 13);
        _os.a(this.lAimCount, 14);
        _os.a(this.iLotCount, 15);
        _os.a(this.lCreateTime, 16);
        _os.a(this.lUpdateTime, 17);
        _os.a(this.lOperaterUid, 18);
    }

    /**
     * Reads tags in the same order writeTo wrote them. Each setter gets a value obtained with the
     * field's current value and its tag, so a tag changed here must change in writeTo too.
     */
    public void readFrom(JceInputStream _is) {
        setLSeqId(_is.a(this.lSeqId, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setILotteryCond(_is.a(this.iLotteryCond, 2, false));
        setINodeNum(_is.a(this.iNodeNum, 3, false));
        setIFinishNodeNum(_is.a(this.iFinishNodeNum, 4, false));
        setIEventStatus(_is.a(this.iEventStatus, 5, false));
        setLStartTime(_is.a(this.lStartTime, 6, false));
        setLEndTime(_is.a(this.lEndTime, 7, false));
        setIAwardType(_is.a(this.iAwardType, 8, false));
        // The string read is given only the tag, not the current value.
        setSAwardName(_is.a(9, false));
        setIConfigStatus(_is.a(this.iConfigStatus, 10, false));
        // the cached list carries one element so the reader knows the element type
        if (cache_vWinnerUid == null) {
            cache_vWinnerUid = new ArrayList<>();
            Long uid = 0L;
            cache_vWinnerUid.add(uid);
        }
        // Unchecked cast; the element type is carried by the prototype list, not by this cast.
        setVWinnerUid((ArrayList<Long>) _is.a((Object) cache_vWinnerUid, 11, false));
        setINodeId(_is.a(this.iNodeId, 12, false));
        setLAddCount(_is.a(this.lAddCount, 13, false));
        setLAimCount(_is.a(this.lAimCount, 14, false));
        setILotCount(_is.a(this.iLotCount, 15, false));
        setLCreateTime(_is.a(this.lCreateTime, 16, false));
        setLUpdateTime(_is.a(this.lUpdateTime, 17, false));
        setLOperaterUid(_is.a(this.lOperaterUid, 18, false));
    }

    /**
     * Prints the fields in declaration order, each labelled with its Java field name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lSeqId, "lSeqId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iLotteryCond, "iLotteryCond");
        _ds.a(this.iNodeNum, "iNodeNum");
        _ds.a(this.iFinishNodeNum, "iFinishNodeNum");
        _ds.a(this.iEventStatus, "iEventStatus");
        _ds.a(this.lStartTime, "lStartTime");
        _ds.a(this.lEndTime, "lEndTime");
        _ds.a(this.iAwardType, "iAwardType");
        _ds.a(this.sAwardName, "sAwardName");
        _ds.a(this.iConfigStatus, "iConfigStatus");
        _ds.a(this.vWinnerUid, "vWinnerUid");
        _ds.a(this.iNodeId, "iNodeId");
        _ds.a(this.lAddCount, "lAddCount");
        _ds.a(this.lAimCount, "lAimCount");
        _ds.a(this.iLotCount, "iLotCount");
        _ds.a(this.lCreateTime, "lCreateTime");
        _ds.a(this.lUpdateTime, "lUpdateTime");
        _ds.a(this.lOperaterUid, "lOperaterUid");
    }

    /**
     * These names use the Nimo namespace rather than this Java package, so they are not derived
     * from getClass().
     */
    public String className() {
        return "Nimo.MultiNodeLotteryExportData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MultiNodeLotteryExportData";
    }
}

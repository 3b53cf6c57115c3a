/*
 * A flat record of fourteen numeric and string fields, encoded under JCE tags 0 through 13 in
 * declaration order. readFrom and writeTo walk the tags in the same ascending order, and every tag
 * is optional on read. sBoxIcon is the only field writeTo can skip, which happens when it is null.
 * equals, hashCode and display cover all fourteen fields in that same order, so a field added here
 * must be added to each of them with the next free tag. BoxGiftDetailInfo nests one of these at
 * its tag 1.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BoxGiftEventData extends JceStruct implements Cloneable {

    /**
     * Defaults every number to zero and sBoxIcon to an empty string rather than null, so a default
     * instance writes all fourteen tags.
     */
    public BoxGiftEventData() {
        lSeqId = 0L;
        lAchorId = 0L;
        lSenderUid = 0L;
        iGiftId = 0;
        iBoxId = 0;
        sBoxIcon = "";
        lCreateTime = 0L;
        lStartTime = 0L;
        iCountDown = 0;
        iStatus = 0;
        iAwardMax = 0;
        iAwardRemain = 0;
        lProcessTime = 0L;
        lRoomId = 0L;
    }

    public BoxGiftEventData(long lSeqId, long lAchorId, long lSenderUid, int iGiftId, int iBoxId, String sBoxIcon, long lCreateTime, long lStartTime, int iCountDown, int iStatus, int iAwardMax, int iAwardRemain, long lProcessTime, long lRoomId) {
        this.lSeqId = lSeqId;
        this.lAchorId = lAchorId;
        this.lSenderUid = lSenderUid;
        this.iGiftId = iGiftId;
        this.iBoxId = iBoxId;
        this.sBoxIcon = sBoxIcon;
        this.lCreateTime = lCreateTime;
        this.lStartTime = lStartTime;
        this.iCountDown = iCountDown;
        this.iStatus = iStatus;
        this.iAwardMax = iAwardMax;
        this.iAwardRemain = iAwardRemain;
        this.lProcessTime = lProcessTime;
        this.lRoomId = lRoomId;
    }

    public String className() {
        return "Nimo.BoxGiftEventData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BoxGiftEventData";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as its default, so any tag missing
        // from the stream leaves that field unchanged; on a fresh instance that value is 0.
        this.lSeqId = _is.read(lSeqId, 0, false);
        this.lAchorId = _is.read(lAchorId, 1, false);
        this.lSenderUid = _is.read(lSenderUid, 2, false);
        this.iGiftId = _is.read(iGiftId, 3, false);
        this.iBoxId = _is.read(iBoxId, 4, false);
        // Unlike the numeric reads, readString takes no default, so the value for a missing tag 5
        // comes from the stream library rather than from the current sBoxIcon.
        this.sBoxIcon = _is.readString(5, false);
        this.lCreateTime = _is.read(lCreateTime, 6, false);
        this.lStartTime = _is.read(lStartTime, 7, false);
        this.iCountDown = _is.read(iCountDown, 8, false);
        this.iStatus = _is.read(iStatus, 9, false);
        this.iAwardMax = _is.read(iAwardMax, 10, false);
        this.iAwardRemain = _is.read(iAwardRemain, 11, false);
        this.lProcessTime = _is.read(lProcessTime, 12, false);
        this.lRoomId = _is.read(lRoomId, 13, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given indentation level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lSeqId, "lSeqId");
        _ds.display(this.lAchorId, "lAchorId");
        _ds.display(this.lSenderUid, "lSenderUid");
        _ds.display(this.iGiftId, "iGiftId");
        _ds.display(this.iBoxId, "iBoxId");
        _ds.display(this.sBoxIcon, "sBoxIcon");
        _ds.display(this.lCreateTime, "lCreateTime");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.iCountDown, "iCountDown");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iAwardMax, "iAwardMax");
        _ds.display(this.iAwardRemain, "iAwardRemain");
        _ds.display(this.lProcessTime, "lProcessTime");
        _ds.display(this.lRoomId, "lRoomId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        BoxGiftEventData t = (BoxGiftEventData) o;
        // All fourteen fields must match. The && chain stops at the first mismatch, so the order
        // affects only cost, not the result.
        return JceUtil.equals(this.lSeqId, t.lSeqId) && JceUtil.equals(this.lAchorId, t.lAchorId) && JceUtil.equals(this.lSenderUid, t.lSenderUid) && JceUtil.equals(this.iGiftId, t.iGiftId) && JceUtil.equals(this.iBoxId, t.iBoxId) && JceUtil.equals(this.sBoxIcon, t.sBoxIcon) && JceUtil.equals(this.lCreateTime, t.lCreateTime) && JceUtil.equals(this.lStartTime, t.lStartTime) && JceUtil.equals(this.iCountDown, t.iCountDown) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iAwardMax, t.iAwardMax) && JceUtil.equals(this.iAwardRemain, t.iAwardRemain) && JceUtil.equals(this.lProcessTime, t.lProcessTime) && JceUtil.equals(this.lRoomId, t.lRoomId);
    }

    @Override
    public int hashCode() {
        // The array size must equal the field count. Each slot holds one field's hash and
        // Arrays.hashCode folds them with multiplier 31, so reordering the slots changes the
        // result.
        int[] _array = new int[14];
        _array[0] = JceUtil.hashCode(lSeqId);
        _array[1] = JceUtil.hashCode(lAchorId);
        _array[2] = JceUtil.hashCode(lSenderUid);
        _array[3] = JceUtil.hashCode(iGiftId);
        _array[4] = JceUtil.hashCode(iBoxId);
        _array[5] = JceUtil.hashCode(sBoxIcon);
        _array[6] = JceUtil.hashCode(lCreateTime);
        _array[7] = JceUtil.hashCode(lStartTime);
        _array[8] = JceUtil.hashCode(iCountDown);
        _array[9] = JceUtil.hashCode(iStatus);
        _array[10] = JceUtil.hashCode(iAwardMax);
        _array[11] = JceUtil.hashCode(iAwardRemain);
        _array[12] = JceUtil.hashCode(lProcessTime);
        _array[13] = JceUtil.hashCode(lRoomId);
        return Arrays.hashCode(_array);
    }

    /**
     * Object.clone gives a field-by-field copy. Since every field is a primitive or an immutable
     * String, the copy does not share mutable state with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written, even when zero, so the receiver gets every numeric
        // tag.
        _os.write(this.lSeqId, 0);
        _os.write(this.lAchorId, 1);
        _os.write(this.lSenderUid, 2);
        _os.write(this.iGiftId, 3);
        _os.write(this.iBoxId, 4);
        // Only tag 5 is conditional; a null sBoxIcon is left out of the stream instead of being
        // written.
        if (null != this.sBoxIcon) {
            _os.write(this.sBoxIcon, 5);
        }
        _os.write(this.lCreateTime, 6);
        _os.write(this.lStartTime, 7);
        _os.write(this.iCountDown, 8);
        _os.write(this.iStatus, 9);
        _os.write(this.iAwardMax, 10);
        _os.write(this.iAwardRemain, 11);
        _os.write(this.lProcessTime, 12);
        _os.write(this.lRoomId, 13);
    }

    /**
     * Wire tags follow declaration order: lSeqId is tag 0 and lRoomId is tag 13.
     */
    public long lSeqId;
    public long lAchorId;
    public long lSenderUid;
    public int iGiftId;
    public int iBoxId;
    public String sBoxIcon;
    public long lCreateTime;
    public long lStartTime;
    public int iCountDown;
    public int iStatus;
    public int iAwardMax;
    public int iAwardRemain;
    public long lProcessTime;
    public long lRoomId;
}

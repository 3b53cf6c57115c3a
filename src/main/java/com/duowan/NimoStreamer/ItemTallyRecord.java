/*
 * Describes one tally entry and its JCE encoding. writeTo emits the fields under numbers 0 to 13
 * and leaves out sTitle, the contributor list and sGiftIcon when any of them is null. readFrom
 * reads the same numbers back in the same order, through setters for the first six fields and by
 * direct assignment for the rest. A static contributor-list prototype is built by the first
 * readFrom and shared by all records after it. equals, hashCode and display each use the fields
 * numbered 0 to 10.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.itemtallybase.ItemTallyUserInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One tally entry holding an item id, a current and a target count, a title, and add and finish
 * timestamps, then end, mode, gift, left-time and hide values. These are numbered 0 to 10 in this order, and writeTo and readFrom both follow that
 * order.
 */
public class ItemTallyRecord extends JceStruct implements Cloneable {
    public int iItemID = 0;
    public int iItemCount = 0;
    public int iItemTargetCount = 0;
    public String sTitle = "";
    public long lAddTimestamp = 0;
    public long lFinishTimestamp = 0;
    public int iIsEnd = 0;
    public int iMode = 0;
    public int iGiftId = 0;
    public int iLeftTime = 0;
    public int iHide = 0;
    /**
     * Sent under number 12, after the contributor list. It has no getter or setter, so only
     * readFrom or direct access to the public field changes it.
     */
    public int iItemInitialCount = 0;
    /**
     * Sent under number 13, the last field, and skipped by writeTo when it is null.
     */
    public String sGiftIcon = "";
    /**
     * Sent under number 11 and null by default, in which case writeTo leaves it out entirely.
     */
    public ArrayList<ItemTallyUserInfo> vContributerInfo = null;
    /**
     * Built on the first readFrom of any record and reused by every later one. It holds one empty
     * ItemTallyUserInfo and is passed to the read for number 11.
     */
    static ArrayList<ItemTallyUserInfo> cache_vContributerInfo;

    /**
     * Only the first six fields go through setters here, each receiving its own initial value. The
     * other eight fields keep their declared defaults of 0, "" or null.
     */
    public ItemTallyRecord() {
        setIItemID(this.iItemID);
        setIItemCount(this.iItemCount);
        setIItemTargetCount(this.iItemTargetCount);
        setSTitle(this.sTitle);
        setLAddTimestamp(this.lAddTimestamp);
        setLFinishTimestamp(this.lFinishTimestamp);
    }

    /**
     * Sets the first six fields. The remaining eight keep their defaults until readFrom runs or a
     * caller writes the public fields.
     */
    public ItemTallyRecord(int iItemID, int iItemCount, int iItemTargetCount, String sTitle, long lAddTimestamp, long lFinishTimestamp) {
        setIItemID(iItemID);
        setIItemCount(iItemCount);
        setIItemTargetCount(iItemTargetCount);
        setSTitle(sTitle);
        setLAddTimestamp(lAddTimestamp);
        setLFinishTimestamp(lFinishTimestamp);
    }

    public int getIItemID() {
        return this.iItemID;
    }

    public void setIItemID(int iItemID) {
        this.iItemID = iItemID;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public int getIItemTargetCount() {
        return this.iItemTargetCount;
    }

    public void setIItemTargetCount(int iItemTargetCount) {
        this.iItemTargetCount = iItemTargetCount;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public long getLAddTimestamp() {
        return this.lAddTimestamp;
    }

    public void setLAddTimestamp(long lAddTimestamp) {
        this.lAddTimestamp = lAddTimestamp;
    }

    public long getLFinishTimestamp() {
        return this.lFinishTimestamp;
    }

    public void setLFinishTimestamp(long lFinishTimestamp) {
        this.lFinishTimestamp = lFinishTimestamp;
    }

    /**
     * iMode, iGiftId and iHide have getters but no setters; readFrom assigns them directly.
     */
    public int getIMode() {
        return this.iMode;
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public int getIHide() {
        return this.iHide;
    }

    /**
     * All eleven fields must match. Classes must match exactly, so subclasses are never equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemTallyRecord other = (ItemTallyRecord) obj;
        if (JceUtil.a(this.iItemID, other.iItemID) && JceUtil.a(this.iItemCount, other.iItemCount) && JceUtil.a(this.iItemTargetCount, other.iItemTargetCount) && JceUtil.a((Object) this.sTitle, (Object) other.sTitle) && JceUtil.a(this.lAddTimestamp, other.lAddTimestamp) && JceUtil.a(this.lFinishTimestamp, other.lFinishTimestamp) && JceUtil.a(this.iIsEnd, other.iIsEnd) && JceUtil.a(this.iMode, other.iMode) && JceUtil.a(this.iGiftId, other.iGiftId) && JceUtil.a(this.iLeftTime, other.iLeftTime) && JceUtil.a(this.iHide, other.iHide)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal records always share a hash.
     */
    public int hashCode() {
        // Arrays.hashCode starts from 1 and, for each of the eleven values from left to right,
        // multiplies by 31 and adds the value. Reordering this array therefore changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iItemID), JceUtil.a(this.iItemCount), JceUtil.a(this.iItemTargetCount), JceUtil.a(this.sTitle), JceUtil.a(this.lAddTimestamp), JceUtil.a(this.lFinishTimestamp), JceUtil.a(this.iIsEnd), JceUtil.a(this.iMode), JceUtil.a(this.iGiftId), JceUtil.a(this.iLeftTime), JceUtil.a(this.iHide)});
    }

    public Object clone() {
        try {
            // Returns null instead of throwing CloneNotSupportedException, so a caller must be
            // ready for a null copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The title is the only field that can be skipped, and only when it is null. Numbers 0 to 10
     * must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iItemID, 0);
        _os.a(this.iItemCount, 1);
        _os.a(this.iItemTargetCount, 2);
        if (this.sTitle != null) {
            _os.c(this.sTitle, 3);
        }
        _os.a(this.lAddTimestamp, 4);
        _os.a(this.lFinishTimestamp, 5);
        _os.a(this.iIsEnd, 6);
        _os.a(this.iMode, 7);
        _os.a(this.iGiftId, 8);
        _os.a(this.iLeftTime, 9);
        _os.a(this.iHide, 10);
        // A null contributor list writes nothing under number 11. This field goes through write
        // rather than the call used for the other fields.
        if (this.vContributerInfo != null) {
            _os.write(this.vContributerInfo, 11);
        }
        // Always written, even when 0, between the optional list at 11 and the optional icon at
        // 13.
        _os.a(this.iItemInitialCount, 12);
        // A null sGiftIcon writes nothing under number 13, so a reader sees nothing past number
        // 12.
        if (this.sGiftIcon != null) {
            _os.c(this.sGiftIcon, 13);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIItemID(_is.a(this.iItemID, 0, false));
        setIItemCount(_is.a(this.iItemCount, 1, false));
        setIItemTargetCount(_is.a(this.iItemTargetCount, 2, false));
        // The string reads for numbers 3 and 13 pass only the number and false, not the field's
        // current value as the numeric reads do. sTitle and sGiftIcon therefore take whatever the
        // call returns.
        setSTitle(_is.a(3, false));
        setLAddTimestamp(_is.a(this.lAddTimestamp, 4, false));
        setLFinishTimestamp(_is.a(this.lFinishTimestamp, 5, false));
        // From here on each field is assigned directly, because the class declares no setters for
        // numbers 6 to 13.
        this.iIsEnd = _is.a(this.iIsEnd, 6, false);
        this.iMode = _is.a(this.iMode, 7, false);
        this.iGiftId = _is.a(this.iGiftId, 8, false);
        this.iLeftTime = _is.a(this.iLeftTime, 9, false);
        this.iHide = _is.a(this.iHide, 10, false);
        // The prototype is created only when the static is still null, so only the first readFrom
        // across all records pays for it.
        if (cache_vContributerInfo == null) {
            cache_vContributerInfo = new ArrayList<>();
            cache_vContributerInfo.add(new ItemTallyUserInfo());
        }
        // The unchecked cast stores the read result as a list of ItemTallyUserInfo, matching the
        // element type of the prototype.
        this.vContributerInfo = (ArrayList<ItemTallyUserInfo>) _is.read(cache_vContributerInfo, 11, false);
        this.iItemInitialCount = _is.a(this.iItemInitialCount, 12, false);
        this.sGiftIcon = _is.a(13, false);
    }

    /**
     * Prints the fields numbered 0 to 10 in that order, one call per field, at the nesting level
     * given by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iItemID, "iItemID");
        _ds.a(this.iItemCount, "iItemCount");
        _ds.a(this.iItemTargetCount, "iItemTargetCount");
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.lAddTimestamp, "lAddTimestamp");
        _ds.a(this.lFinishTimestamp, "lFinishTimestamp");
        _ds.a(this.iIsEnd, "iIsEnd");
        _ds.a(this.iMode, "iMode");
        _ds.a(this.iGiftId, "iGiftId");
        _ds.a(this.iLeftTime, "iLeftTime");
        _ds.a(this.iHide, "iHide");
    }

    public String className() {
        return "Nimo.ItemTallyRecord";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ItemTallyRecord";
    }
}

/*
 * Carries the main vote record: a room id, a title, a string-to-string topic map, a time-type
 * code, a status flag and three long time values, each bound to a constant number from 0 to 7.
 * writeTo and readFrom walk those numbers in ascending order, display lists the same fields by
 * name, and equals compares all eight in that order. Adding or reordering a field means changing
 * its number in writeTo, readFrom and display together, so encoded data keeps decoding into the
 * same fields.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 投票相关主体信息.
 */
public final class VoteData extends JceStruct implements Cloneable {

    static int cache_TimeType;
    /**
     * Shared template map for field 2, created on the first readFrom and reused by every later
     * read on any instance.
     */
    static Map<String, String> cache_mVoteTopic;
    public long lRoomId = 0L;
    public String sTitle = "";
    /**
     * Starts as null rather than an empty map, so a freshly built record sends no field 2.
     */
    public Map<String, String> mVoteTopic = null;
    public int TimeType = 0;
    /**
     * Defaults to true, unlike the numeric fields, which all start at zero.
     */
    public boolean bVoteStatus = true;
    public long lRemainingtime = 0L;
    public long lvotetime = 0L;
    public long lshowtime = 0L;

    /**
     * Feeds each field's initial value back through its setter, so a new record holds room id 0,
     * an empty title, a null topic map, type 0, status true and all three times at 0.
     */
    public VoteData() {
        setLRoomId(lRoomId);
        setSTitle(sTitle);
        setMVoteTopic(mVoteTopic);
        setTimeType(TimeType);
        setBVoteStatus(bVoteStatus);
        setLRemainingtime(lRemainingtime);
        setLvotetime(lvotetime);
        setLshowtime(lshowtime);
    }

    public VoteData(long lRoomId_, String sTitle_, Map<String, String> mVoteTopic_, int TimeType_, boolean bVoteStatus_, long lRemainingtime_, long lvotetime_, long lshowtime_) {
        setLRoomId(lRoomId_);
        setSTitle(sTitle_);
        setMVoteTopic(mVoteTopic_);
        setTimeType(TimeType_);
        setBVoteStatus(bVoteStatus_);
        setLRemainingtime(lRemainingtime_);
        setLvotetime(lvotetime_);
        setLshowtime(lshowtime_);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public Map<String, String> getMVoteTopic() {
        return mVoteTopic;
    }

    public void setMVoteTopic(Map<String, String> mVoteTopic) {
        this.mVoteTopic = mVoteTopic;
    }

    public int getTimeType() {
        return TimeType;
    }

    public void setTimeType(int TimeType) {
        this.TimeType = TimeType;
    }

    public boolean getBVoteStatus() {
        return bVoteStatus;
    }

    public void setBVoteStatus(boolean bVoteStatus) {
        this.bVoteStatus = bVoteStatus;
    }

    public long getLRemainingtime() {
        return lRemainingtime;
    }

    public void setLRemainingtime(long lRemainingtime) {
        this.lRemainingtime = lRemainingtime;
    }

    public long getLvotetime() {
        return lvotetime;
    }

    public void setLvotetime(long lvotetime) {
        this.lvotetime = lvotetime;
    }

    public long getLshowtime() {
        return lshowtime;
    }

    public void setLshowtime(long lshowtime) {
        this.lshowtime = lshowtime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VoteData that = (VoteData) o;

        if (!JceUtil.a(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.a((Object) sTitle, (Object) that.sTitle)) return false;
        if (!JceUtil.a(mVoteTopic, that.mVoteTopic)) return false;
        if (!JceUtil.a(TimeType, that.TimeType)) return false;
        if (!JceUtil.a(bVoteStatus, that.bVoteStatus)) return false;
        if (!JceUtil.a(lRemainingtime, that.lRemainingtime)) return false;
        if (!JceUtil.a(lvotetime, that.lvotetime)) return false;
        return JceUtil.a(lshowtime, that.lshowtime);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The primitive fields 0 and 3 to 7 are always written, and only the title and topic map
        // are skipped when null, so one encoded record carries six to eight fields.
        _os.a(lRoomId, 0);
        if (this.sTitle != null) {
            _os.c(sTitle, 1);
        }
        if (this.mVoteTopic != null) {
            _os.a(mVoteTopic, 2);
        }
        _os.a(TimeType, 3);
        _os.a(bVoteStatus, 4);
        _os.a(lRemainingtime, 5);
        _os.a(lvotetime, 6);
        _os.a(lshowtime, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value along with its number, and the
        // result replaces that field through its setter, in the same 0-to-7 order as writeTo.
        setLRoomId(_is.a(lRoomId, 0, false));
        setSTitle(_is.a(1, false));

        // The template map is built once and kept in a static field, so all VoteData instances
        // share it during reads.
        if (null == cache_mVoteTopic) {
            cache_mVoteTopic = new HashMap<>();
            cache_mVoteTopic.put("", "");
        }
        setMVoteTopic((Map<String, String>) _is.a((Object) cache_mVoteTopic, 2, false));
        setTimeType(_is.a(TimeType, 3, false));
        setBVoteStatus(_is.a(bVoteStatus, 4, false));
        setLRemainingtime(_is.a(lRemainingtime, 5, false));
        setLvotetime(_is.a(lvotetime, 6, false));
        setLshowtime(_is.a(lshowtime, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.a(lRoomId, "lRoomId");
        _disp.a(sTitle, "sTitle");
        _disp.a(mVoteTopic, "mVoteTopic");
        _disp.a(TimeType, "TimeType");
        _disp.a(bVoteStatus, "bVoteStatus");
        _disp.a(lRemainingtime, "lRemainingtime");
        _disp.a(lvotetime, "lvotetime");
        _disp.a(lshowtime, "lshowtime");
    }

    public String className() {
        return "Nimo.VoteData";
    }

    public String fullClassName() {
        // Returns a constant string rather than deriving it from className.
        return "com.duowan.Nimo.VoteData";
    }
}

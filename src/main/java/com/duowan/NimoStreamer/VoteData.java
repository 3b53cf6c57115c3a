/*
 * Holds one vote's data for a room (room id, title, topic map, time type, status flag and three
 * long time values) and moves it to and from Jce streams. writeTo and readFrom go over the same
 * eight fields with the same numbers 0 to 7, so each value comes back into the field it was
 * written from, and readFrom stores every result through the setters. The topic map is read with
 * the help of a static map that is built lazily on the first readFrom and shared by every
 * instance. equals compares all eight fields, and display prints them under their field names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class VoteData extends JceStruct implements Cloneable {
    static int cache_TimeType = 0;
    /**
     * Stays null until the first readFrom, which builds it. After that it is reused by every later
     * read in any instance and passed to the stream when the topic map is read.
     */
    static Map<String, String> cache_mVoteTopic = null;
    public boolean bVoteStatus;
    public long lRemainingtime;
    public long lRoomId;
    public long lshowtime;
    public long lvotetime;
    /**
     * Null unless it is set or read, and writeTo leaves it out while it is null.
     */
    public Map<String, String> mVoteTopic;
    public String sTitle;
    public int TimeType;

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public Map<String, String> getMVoteTopic() {
        return this.mVoteTopic;
    }

    public void setMVoteTopic(Map<String, String> mVoteTopic) {
        this.mVoteTopic = mVoteTopic;
    }

    public int getTimeType() {
        return this.TimeType;
    }

    public void setTimeType(int timeType) {
        this.TimeType = timeType;
    }

    public boolean getBVoteStatus() {
        return this.bVoteStatus;
    }

    public void setBVoteStatus(boolean bVoteStatus) {
        this.bVoteStatus = bVoteStatus;
    }

    public long getLRemainingtime() {
        return this.lRemainingtime;
    }

    public void setLRemainingtime(long lRemainingtime) {
        this.lRemainingtime = lRemainingtime;
    }

    public long getLvotetime() {
        return this.lvotetime;
    }

    public void setLvotetime(long lvotetime) {
        this.lvotetime = lvotetime;
    }

    public long getLshowtime() {
        return this.lshowtime;
    }

    public void setLshowtime(long lshowtime) {
        this.lshowtime = lshowtime;
    }

    /**
     * Every field starts at zero, empty or null except bVoteStatus, which starts true. The setter
     * calls that follow store the same values again.
     */
    public VoteData() {
        this.lRoomId = 0;
        this.sTitle = "";
        this.mVoteTopic = null;
        this.TimeType = 0;
        this.bVoteStatus = true;
        this.lRemainingtime = 0;
        this.lvotetime = 0;
        this.lshowtime = 0;
        setLRoomId(this.lRoomId);
        setSTitle(this.sTitle);
        setMVoteTopic(this.mVoteTopic);
        setTimeType(this.TimeType);
        setBVoteStatus(this.bVoteStatus);
        setLRemainingtime(this.lRemainingtime);
        setLvotetime(this.lvotetime);
        setLshowtime(this.lshowtime);
    }

    /**
     * The fields first take the same defaults as the no-argument constructor, and then each
     * argument replaces its default through the setter. A null title or map is kept as null and is
     * not swapped for the default.
     */
    public VoteData(long roomId, String title, Map<String, String> voteTopic, int timeType, boolean voteStatus, long remainingTime, long voteTime, long showTime) {
        this.lRoomId = 0;
        this.sTitle = "";
        this.mVoteTopic = null;
        this.TimeType = 0;
        this.bVoteStatus = true;
        this.lRemainingtime = 0;
        this.lvotetime = 0;
        this.lshowtime = 0;
        setLRoomId(roomId);
        setSTitle(title);
        setMVoteTopic(voteTopic);
        setTimeType(timeType);
        setBVoteStatus(voteStatus);
        setLRemainingtime(remainingTime);
        setLvotetime(voteTime);
        setLshowtime(showTime);
    }

    /**
     * Fields are compared in the order room id, title, map, time type, status, remaining time,
     * vote time and show time. The first mismatch returns false, so true needs all eight to match;
     * null and objects of another class are never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoteData other = (VoteData) o;
        if (JceUtil.a(this.lRoomId, other.lRoomId)) {
            if (JceUtil.a((Object) this.sTitle, (Object) other.sTitle)) {
                if (JceUtil.a(this.mVoteTopic, other.mVoteTopic)) {
                    if (JceUtil.a(this.TimeType, other.TimeType)) {
                        if (JceUtil.a(this.bVoteStatus, other.bVoteStatus)) {
                            if (JceUtil.a(this.lRemainingtime, other.lRemainingtime)) {
                                if (JceUtil.a(this.lvotetime, other.lvotetime)) {
                                    if (JceUtil.a(this.lshowtime, other.lshowtime)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    /**
     * The primitive fields are always passed to the stream, but the title and the map are passed
     * only when non-null, so a null title writes nothing under number 1. Each number here must
     * match the one readFrom uses for the same field.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.c(title, 1);
        }
        Map<String, String> map = this.mVoteTopic;
        if (map != null) {
            jceOutputStream.a(map, 2);
        }
        jceOutputStream.a(this.TimeType, 3);
        jceOutputStream.a(this.bVoteStatus, 4);
        jceOutputStream.a(this.lRemainingtime, 5);
        jceOutputStream.a(this.lvotetime, 6);
        jceOutputStream.a(this.lshowtime, 7);
    }

    /**
     * Each primitive read passes the field's current value and the number used by writeTo, and the
     * title read passes only its number and the flag. Results are stored in the same 0 to 7 order
     * as writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setSTitle(jceInputStream.a(1, false));
        // The shared map is built only once, so later calls do not rebuild it for each object.
        if (cache_mVoteTopic == null) {
            cache_mVoteTopic = new HashMap<>();
            Map<String, String> hashMap = cache_mVoteTopic;
            hashMap.put("", "");
        }
        // The stream's result is cast to a raw Map before the setter stores it.
        setMVoteTopic((Map) jceInputStream.a((Object) cache_mVoteTopic, 2, false));
        setTimeType(jceInputStream.a(this.TimeType, 3, false));
        setBVoteStatus(jceInputStream.a(this.bVoteStatus, 4, false));
        setLRemainingtime(jceInputStream.a(this.lRemainingtime, 5, false));
        setLvotetime(jceInputStream.a(this.lvotetime, 6, false));
        setLshowtime(jceInputStream.a(this.lshowtime, 7, false));
    }

    /**
     * Appends every field, labelled with its field name, to the given builder at the given level,
     * in the same order as writeTo.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.sTitle, "sTitle");
        jceDisplayer.a(this.mVoteTopic, "mVoteTopic");
        jceDisplayer.a(this.TimeType, "TimeType");
        jceDisplayer.a(this.bVoteStatus, "bVoteStatus");
        jceDisplayer.a(this.lRemainingtime, "lRemainingtime");
        jceDisplayer.a(this.lvotetime, "lvotetime");
        jceDisplayer.a(this.lshowtime, "lshowtime");
    }

    /**
     * These fixed names use a package prefix that differs from this class's Java package, so
     * moving or renaming the Java class does not change what they return.
     */
    public String className() {
        return "Nimo.VoteData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoteData";
    }
}

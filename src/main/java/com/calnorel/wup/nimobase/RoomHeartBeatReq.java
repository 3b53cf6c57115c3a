/*
 * Holds a room heartbeat request: the user, the room id, a session id and two report maps, one of
 * string dimensions and one of Double values, bound to JCE tags 0 to 4. writeTo omits null
 * references and readFrom reads every tag as optional, so a request can carry any subset of its
 * reference fields. The static cache fields are templates shared by all instances and created on
 * the first decode.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RoomHeartBeatReq extends JceStruct implements Cloneable {

    static UserId cache_sUser;
    /**
     * The two map templates each get one placeholder entry in readFrom, giving stream.read a
     * sample key and value of the expected types; they never hold decoded data.
     */
    static Map<String, String> cache_mReportDimensions;
    static Map<String, Double> cache_mReportvFileds;
    public UserId sUser = null;
    public long lRoomId = 0;
    public String sSessionId = "";
    public Map<String, String> mReportDimensions = null;
    public Map<String, Double> mReportvFileds = null;

    /**
     * After construction the user and both maps are null and the session id is empty, so writeTo
     * on a fresh request sends only tags 1 and 2.
     */
    public RoomHeartBeatReq() {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setSSessionId(sSessionId);
        setMReportDimensions(mReportDimensions);
        setMReportvFileds(mReportvFileds);
    }

    public RoomHeartBeatReq(UserId sUser, long lRoomId, String sSessionId, Map<String, String> mReportDimensions, Map<String, Double> mReportvFileds) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setSSessionId(sSessionId);
        setMReportDimensions(mReportDimensions);
        setMReportvFileds(mReportvFileds);
    }

    public String className() {
        return "Nimo.RoomHeartBeatReq";
    }

    /**
     * Object.clone makes a shallow copy, so a clone shares its maps and UserId with the original,
     * and changing a map through one changes it for both.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sUser, "sUser");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sSessionId, "sSessionId");
        displayer.display(this.mReportDimensions, "mReportDimensions");
        displayer.display(this.mReportvFileds, "mReportvFileds");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            RoomHeartBeatReq other = (RoomHeartBeatReq)o;
            // Checks the fields in tag order and stops at the first mismatch; hashCode uses the
            // same five fields.
            return !JceUtil.equals(this.sUser, other.sUser)?false:(!JceUtil.equals(this.lRoomId, other.lRoomId)?false:(!JceUtil.equals(this.sSessionId, other.sSessionId)?false:(!JceUtil.equals(this.mReportDimensions, other.mReportDimensions)?false:JceUtil.equals(this.mReportvFileds, other.mReportvFileds))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomHeartBeatReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public Map<String, String> getMReportDimensions() {
        return this.mReportDimensions;
    }

    public Map<String, Double> getMReportvFileds() {
        return this.mReportvFileds;
    }

    public String getSSessionId() {
        return this.sSessionId;
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sUser), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.mReportDimensions), JceUtil.hashCode(this.mReportvFileds)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_sUser == null) {
            cache_sUser = new UserId();
        }

        this.setSUser((UserId)stream.read(cache_sUser, 0, false));
        // lRoomId is passed as its own default, so a stream without tag 1 leaves the current room
        // id in place.
        this.setLRoomId(stream.read(this.lRoomId, 1, false));
        this.setSSessionId(stream.readString(2, false));
        if(cache_mReportDimensions == null) {
            // The empty-string key and value only mark the entry types for decoding tag 3.
            cache_mReportDimensions = new HashMap();
            cache_mReportDimensions.put("", "");
        }

        this.setMReportDimensions((Map)stream.read(cache_mReportDimensions, 3, false));
        if(cache_mReportvFileds == null) {
            cache_mReportvFileds = new HashMap();
            // 0.0 is only a sample Double so the template for tag 4 has the right value type.
            Double zero = Double.valueOf(0.0D);
            cache_mReportvFileds.put("", zero);
        }

        this.setMReportvFileds((Map)stream.read(cache_mReportvFileds, 4, false));
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setMReportDimensions(Map<String, String> mReportDimensions) {
        this.mReportDimensions = mReportDimensions;
    }

    public void setMReportvFileds(Map<String, Double> mReportvFileds) {
        this.mReportvFileds = mReportvFileds;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.sUser != null) {
            stream.write(this.sUser, 0);
        }

        // lRoomId is written unconditionally; the other fields only when non-null, so a request
        // with null maps sends no tags 3 or 4.
        stream.write(this.lRoomId, 1);
        if(this.sSessionId != null) {
            stream.write(this.sSessionId, 2);
        }

        if(this.mReportDimensions != null) {
            stream.write(this.mReportDimensions, 3);
        }

        if(this.mReportvFileds != null) {
            stream.write(this.mReportvFileds, 4);
        }

    }
}

/*
 * Holds a response made of a room id, an error code and a list of ParticipantCount, serialised as
 * a JceStruct. writeTo emits lRoomId, iErrCode and vCounts under the numbers 0, 1 and 2, and drops
 * vCounts when it is null. readFrom reads the same numbers in the same order. The list is read
 * through a static one-element prototype list, built on the first readFrom and then shared by
 * every instance.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimobase.ParticipantCount;

/**
 * Not final, but equals compares exact classes, so an instance of a subclass never equals an
 * instance of this class.
 */
public class QueryParticipantCountRsp extends JceStruct implements Cloneable {
    public long lRoomId = 0L;

    public int iErrCode = 0;

    public ArrayList<ParticipantCount> vCounts = null;

    /**
     * Passes the initial values 0, 0 and a null list through the setters.
     */
    public QueryParticipantCountRsp() {
        this.setLRoomId(this.lRoomId);
        this.setIErrCode(this.iErrCode);
        this.setVCounts(this.vCounts);
    }

    /**
     * Stores the list reference as given; the setters do no checking.
     */
    public QueryParticipantCountRsp(long lRoomId, int iErrCode, ArrayList<ParticipantCount> vCounts) {
        this.setLRoomId(lRoomId);
        this.setIErrCode(iErrCode);
        this.setVCounts(vCounts);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public ArrayList<ParticipantCount> getVCounts() {
        return this.vCounts;
    }

    public void setVCounts(ArrayList<ParticipantCount> vCounts) {
        this.vCounts = vCounts;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            QueryParticipantCountRsp other = (QueryParticipantCountRsp)o;
            // Checks lRoomId, then iErrCode, then vCounts, and returns false at the first check
            // that fails.
            return !JceUtil.a(this.lRoomId, other.lRoomId)?false:(!JceUtil.a(this.iErrCode, other.iErrCode)?false:JceUtil.a((Object)this.vCounts, (Object)other.vCounts));
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.iErrCode), JceUtil.a(this.vCounts)};
        // Arrays.hashCode gives 31*(31*(31+h0)+h1)+h2; if all three values are 0 the result is
        // 31*31*31 = 29791.
        return Arrays.hashCode(hashes);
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
        stream.a(this.iErrCode, 1);
        // A null list is omitted, so nothing is written under number 2.
        if(this.vCounts != null) {
            stream.a(this.vCounts, 2);
        }

    }

    /**
     * Static, so one prototype list is shared across all instances once readFrom creates it.
     */
    static ArrayList<ParticipantCount> cache_vCounts;

    public void readFrom(JceInputStream stream) {
        this.setLRoomId(stream.a(this.lRoomId, 0, false));
        this.setIErrCode(stream.a(this.iErrCode, 1, false));
        // Filled with one default ParticipantCount on the first readFrom only, so the list handed
        // to the stream is never empty.
        if(cache_vCounts == null) {
            cache_vCounts = new ArrayList<>();
            ParticipantCount count = new ParticipantCount();
            cache_vCounts.add(count);
        }

        this.setVCounts((ArrayList)stream.a((Object)cache_vCounts, 2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.iErrCode, "iErrCode");
        displayer.a(this.vCounts, "vCounts");
    }

    public String className() {
        return "Nimo.QueryParticipantCountRsp";
    }

    /**
     * Returns a dotted name whose prefix differs from this class's package, so any lookup keyed on
     * it must use this exact string.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.QueryParticipantCountRsp";
    }
}

/*
 * Holds one VoteData record together with a string-to-long map, and moves both through the Jce
 * stream types. writeTo emits each field that is not null. readFrom rebuilds them in the same
 * order, and display prints them by name. The nested record is field 0 and the map is field 1. The
 * numbers passed in writeTo and readFrom must keep matching for data to round-trip.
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
 * 投票详细信息.
 */
public final class VoteBroadData extends JceStruct implements Cloneable {

    /**
     * Template objects created on the first readFrom call and kept in static fields, so every
     * later read on any instance reuses them instead of building new ones.
     */
    static VoteData cache_votedata;
    static Map<String, Long> cache_mVoteTopnumbers;

    public VoteData votedata = null;

    public Map<String, Long> mVoteTopnumbers = null;

    /**
     * Leaves both fields null, since it passes the fields' own initial values back through the
     * setters.
     */
    public VoteBroadData() {
        setVotedata(votedata);
        setMVoteTopnumbers(mVoteTopnumbers);
    }

    public VoteBroadData(VoteData votedata_, Map<String, Long> mVoteTopnumbers_) {
        setVotedata(votedata_);
        setMVoteTopnumbers(mVoteTopnumbers_);
    }

    public VoteData getVotedata() {
        return votedata;
    }

    public void setVotedata(VoteData votedata) {
        this.votedata = votedata;
    }

    public Map<String, Long> getMVoteTopnumbers() {
        return mVoteTopnumbers;
    }

    public void setMVoteTopnumbers(Map<String, Long> mVoteTopnumbers) {
        this.mVoteTopnumbers = mVoteTopnumbers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VoteBroadData that = (VoteBroadData) o;

        if (!JceUtil.a(votedata, that.votedata)) return false;
        return JceUtil.a(mVoteTopnumbers, that.mVoteTopnumbers);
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
        // Null fields are skipped entirely, so an instance built with the no-argument constructor
        // writes nothing.
        if (this.votedata != null) {
            _os.a(votedata, 0);
        }
        if (this.mVoteTopnumbers != null) {
            _os.a(mVoteTopnumbers, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_votedata) {
            cache_votedata = new VoteData();
        }
        setVotedata((VoteData) _is.b(cache_votedata, 0, false));

        if (null == cache_mVoteTopnumbers) {
            cache_mVoteTopnumbers = new HashMap<>();
            cache_mVoteTopnumbers.put("", 0L);
        }
        setMVoteTopnumbers((Map<String, Long>) _is.a((Object) cache_mVoteTopnumbers, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.a(votedata, "votedata");
        _disp.a(mVoteTopnumbers, "mVoteTopnumbers");
    }

    public String className() {
        return "Nimo.VoteBroadData";
    }

    /**
     * Splits on a literal dot and takes the second part, so "Nimo.VoteBroadData" becomes ["Nimo",
     * "VoteBroadData"] and yields "VoteBroadData"; a className with no dot would throw
     * ArrayIndexOutOfBoundsException here.
     */
    public String fullClassName() {
        return className().split("\\.")[1];
    }
}

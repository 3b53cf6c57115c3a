/*
 * Pairs a VoteData object with a map from String keys to Long values, bound to tags 0 and 1 in
 * writeTo and readFrom. writeTo leaves out either field when it is null. readFrom reads each tag
 * against a static value made on first use and shared by every instance: a new VoteData for tag 0
 * and a one-entry map for tag 1.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is final, so the getClass comparison in equals only ever matches VoteBroadData itself.
 */
public final class VoteBroadData extends JceStruct implements Cloneable {

    /**
     * Both fields start null from their initializers, so a new instance passes nothing in writeTo
     * until they are set.
     */
    public VoteBroadData() {
        this.setVotedata(this.votedata);
        this.setMVoteTopnumbers(this.mVoteTopnumbers);
    }

    /**
     * Both arguments are stored by reference, not copied.
     */
    public VoteBroadData(VoteData votedata, Map<String, Long> mVoteTopnumbers) {
        this.setVotedata(votedata);
        this.setMVoteTopnumbers(mVoteTopnumbers);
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
        if (o == null || this.getClass() != o.getClass()) return false;

        VoteBroadData that = (VoteBroadData) o;

        return (JceUtil.a(this.votedata, that.votedata)) &&
            (JceUtil.a(this.mVoteTopnumbers, that.mVoteTopnumbers));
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.votedata) {
            _os.a(this.votedata, 0);
        }

        if (null != this.mVoteTopnumbers) {
            _os.a(this.mVoteTopnumbers, 1);
        }
    }

    /**
     * Created once, on the first readFrom, and reused by every later read of any instance.
     */
    static VoteData cache_votedata;
    static Map<String, Long> cache_mVoteTopnumbers;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_votedata == null) {
            cache_votedata = new VoteData();
        }
        this.setVotedata((VoteData) _is.b(cache_votedata, 0, false));

        if (cache_mVoteTopnumbers == null) {
            cache_mVoteTopnumbers = new HashMap<String, Long>();
            // The map gets one String key with a Long value before it is first used.
            cache_mVoteTopnumbers.put("", (Long) (0l));
        }
        // Casts to Map<String, Long> without checking the entries at run time.
        this.setMVoteTopnumbers((Map<String, Long>) _is.a((Object) cache_mVoteTopnumbers, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints both fields in tag order under their field names.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.votedata, "votedata");
        _ds.a(this.mVoteTopnumbers, "mVoteTopnumbers");
    }

    public String className() {
        return "Nimo.VoteBroadData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoteBroadData";
    }


    /**
     * vote data
     */
    public VoteData votedata = null;

    /**
     * top numbers
     */
    public Map<String, Long> mVoteTopnumbers = null;
}

/*
 * Carries a single map from Long keys to Integer values, mFans. writeTo sends the map with number
 * 0 when it is non-null, and readFrom fills it from number 0. readFrom passes a lazily built
 * static prototype map whose one entry, 0L mapped to 0, matches the map's key and value types.
 * Equality compares only mFans.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class NoticeFansChangeReq extends JceStruct implements Cloneable {
    /**
     * Leaves mFans null, since the setter receives the field's own initial value.
     */
    public NoticeFansChangeReq() {
        this.setMFans(this.mFans);
    }

    public NoticeFansChangeReq(Map<Long, Integer> mFans) {
        this.setMFans(mFans);
    }

    public Map<Long, Integer> getMFans() {
        return this.mFans;
    }

    public void setMFans(Map<Long, Integer> mFans) {
        this.mFans = mFans;
    }

    public Map<Long, Integer> mFans = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null && this.getClass() == o.getClass()) {
                NoticeFansChangeReq noticeFansChangeReq = (NoticeFansChangeReq) o;
                return JceUtil.a(this.mFans, noticeFansChangeReq.mFans);
            }
            return false;
        }
    }

    /**
     * Every instance hashes to 0. Each call throws and catches its own exception, prints the stack
     * trace, and returns 0.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = (JceStruct) super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeFansChangeReq";
    }

    public String className() {
        return "Nimo.NoticeFansChangeReq";
    }

    /**
     * Shared by all instances and created on the first readFrom call.
     */
    static Map<Long, Integer> cacheMFans;

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.mFans, "mFans");
    }

    /**
     * When mFans is null nothing is written, so the output is then empty.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.mFans) {
            os.a(this.mFans, 0);
        }
        
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (null == cacheMFans) {
            cacheMFans = new HashMap<>();
            Long key = 0L;
            Integer value = 0;
            cacheMFans.put(key, value);
        }
        this.setMFans((Map<Long,Integer>)is.a((Object) cacheMFans, 0, false));
        
    }
}

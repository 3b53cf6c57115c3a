/*
 * Holds a member count and a fan count as a JCE struct that can be encoded, decoded, compared,
 * hashed and printed. writeTo puts memberCount under tag 0 and fanCount under tag 1, and readFrom
 * reads the same tags back, so the two methods must keep the same numbering for data to
 * round-trip. There is no Parcel support here, only the JCE stream form.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FanGroupMemberAndFollowCountView extends JceStruct implements Cloneable {

    /**
     *圈子人数
     */
    public long memberCount = 0;

    /**
     *主播关注者数量
     */
    public long fanCount = 0;

    /**
     * Passes the field initializers back through the setters, so a fresh instance starts with both
     * counts at 0.
     */
    public FanGroupMemberAndFollowCountView() {

        setMemberCount(memberCount);

        setFanCount(fanCount);

    }

    public String className() {
        return "NimoBuss.FanGroupMemberAndFollowCountView";
    }

    public Object clone() {
        Object o = null;
        try
        {
            o = (FanGroupMemberAndFollowCountView) super.clone();
        }catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(memberCount, "memberCount");
        _ds.display(fanCount, "fanCount");
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance never matches; after
     * that both counts are compared.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        FanGroupMemberAndFollowCountView t = (FanGroupMemberAndFollowCountView) o;

        return (
                   JceUtil.equals(memberCount, t.memberCount) && 
         JceUtil.equals(fanCount, t.fanCount) 
        );
    }

    /**
     * Mixes the two field hashes with Arrays.hashCode, giving 31*(31+h0)+h1 for field hashes h0
     * and h1.
     */
    public int hashCode() {
        final int[] _seed = {JceUtil.hashCode(memberCount), JceUtil.hashCode(fanCount)};
        return Arrays.hashCode(_seed);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FanGroupMemberAndFollowCountView";
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long __memberCount) {
        memberCount = __memberCount;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long __fanCount) {
        fanCount = __fanCount;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(memberCount, 0);
        _os.write(fanCount, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as its fallback and marks the tag optional, so a
        // stream lacking tag 0 or 1 leaves that count unchanged.
        setMemberCount(_is.read(memberCount, 0, false));
        setFanCount(_is.read(fanCount, 1, false));
    }
    public FanGroupMemberAndFollowCountView(long memberCount, long fanCount) {
        setMemberCount(memberCount);
        setFanCount(fanCount);
    }
}

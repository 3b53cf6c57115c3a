/*
 * Response carrying a room id, an error code and a list of ParticipantCount entries. writeTo
 * always emits numbers 0 and 1, and emits 2 only when vCounts is non-null; readFrom reads them
 * back in that order. The list is read through a static one-element ArrayList that every instance
 * shares.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryParticipantCountRsp extends JceStruct implements Cloneable {
    public long lRoomId;
    public int iErrCode;
    public ArrayList<ParticipantCount> vCounts;

    public QueryParticipantCountRsp() {
        lRoomId = 0L;
        iErrCode = 0;
        vCounts = null;
        setLRoomId(lRoomId);
        setIErrCode(iErrCode);
        setVCounts(vCounts);
    }

    /**
     * Fields start from defaults, and the setters then store the arguments.
     */
    public QueryParticipantCountRsp(long lRoomId, int iErrCode, ArrayList<ParticipantCount> vCounts) {
        this.lRoomId = 0L;
        this.iErrCode = 0;
        this.vCounts = null;
        setLRoomId(lRoomId);
        setIErrCode(iErrCode);
        setVCounts(vCounts);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIErrCode() {
        return iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public ArrayList<ParticipantCount> getVCounts() {
        return vCounts;
    }

    /**
     * Stores the given list itself, so later changes to the caller's list show through here.
     */
    public void setVCounts(ArrayList<ParticipantCount> vCounts) {
        this.vCounts = vCounts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        QueryParticipantCountRsp t = (QueryParticipantCountRsp) o;
        return JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(iErrCode, t.iErrCode) && JceUtil.a(vCounts, t.vCounts);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(iErrCode, 1);
        // A null vCounts writes nothing under number 2, while an empty list is still passed to the
        // stream.
        if (null != vCounts)
            _os.a(vCounts, 2);

    }

    /**
     * Shared by all instances and built lazily in readFrom with one placeholder ParticipantCount
     * element.
     */
    static ArrayList<ParticipantCount> cache_vCounts;

    @Override
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setIErrCode(_is.a(iErrCode, 1, false));
        // The placeholder element is added only when the list is first created; the list is never
        // cleared or refilled here.
        if (null == cache_vCounts) {
            cache_vCounts = new ArrayList<ParticipantCount>();
            ParticipantCount count = new ParticipantCount();
            cache_vCounts.add(count);
        }
        // The cast to ArrayList<ParticipantCount> is unchecked, and the returned object replaces
        // vCounts.
        setVCounts((ArrayList<ParticipantCount>) _is.a((Object) cache_vCounts, 2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iErrCode, "iErrCode");
        _ds.a(vCounts, "vCounts");
    }

    public String className() {
        return "Nimo.QueryParticipantCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryParticipantCountRsp";
    }
}

/*
 * Activity configuration holding an id, start and end times as ints, and a list of
 * RcrtAwardConfInfo. writeTo always emits numbers 0 to 2 and emits 3 only for a non-null list;
 * readFrom mirrors them. The list is read through cache_vAward, a static one-element list created
 * on the first read and shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RcrtActConf extends JceStruct implements Cloneable {
    public int iActId;
    public int iStartTime;
    public int iEndTime;
    public ArrayList<RcrtAwardConfInfo> vAward;

    public RcrtActConf() {
        iActId = 0;
        iStartTime = 0;
        iEndTime = 0;
        vAward = null;
        setIActId(iActId);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setVAward(vAward);
    }

    /**
     * Fields are reset to defaults, then each argument is stored; vAward keeps the caller's list
     * reference.
     */
    public RcrtActConf(int iActId, int iStartTime, int iEndTime, ArrayList<RcrtAwardConfInfo> vAward) {
        this.iActId = 0;
        this.iStartTime = 0;
        this.iEndTime = 0;
        this.vAward = null;
        setIActId(iActId);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setVAward(vAward);
    }

    public int getIActId() {
        return iActId;
    }

    public void setIActId(int iActId) {
        this.iActId = iActId;
    }

    public int getIStartTime() {
        return iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime() {
        return iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public ArrayList<RcrtAwardConfInfo> getVAward() {
        return vAward;
    }

    public void setVAward(ArrayList<RcrtAwardConfInfo> vAward) {
        this.vAward = vAward;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        // Same runtime class required; the four field pairs go through JceUtil in declaration
        // order, and the first false result ends the check.
        RcrtActConf t = (RcrtActConf) o;
        return JceUtil.a(iActId, t.iActId)
                && JceUtil.a(iStartTime, t.iStartTime)
                && JceUtil.a(iEndTime, t.iEndTime)
                && JceUtil.a(vAward, t.vAward);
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
        _os.a(iActId, 0);
        _os.a(iStartTime, 1);
        _os.a(iEndTime, 2);
        // A null vAward writes nothing under number 3.
        if (null != vAward)
            _os.a(vAward, 3);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        setIActId(_is.a(iActId, 0, false));
        setIStartTime(_is.a(iStartTime, 1, false));
        setIEndTime(_is.a(iEndTime, 2, false));
        // Seeds the shared list with one default RcrtAwardConfInfo, the first time only.
        if (null == cache_vAward) {
            cache_vAward = new ArrayList<RcrtAwardConfInfo>();
            RcrtAwardConfInfo info = new RcrtAwardConfInfo();
            cache_vAward.add(info);
        }
        // Unchecked cast of the stream's result, which replaces vAward.
        setVAward((ArrayList<RcrtAwardConfInfo>) _is.a((Object) cache_vAward, 3, false));

    }

    /**
     * Prints the four fields in declaration order, each under its own name.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iActId, "iActId");
        _ds.a(iStartTime, "iStartTime");
        _ds.a(iEndTime, "iEndTime");
        _ds.a(vAward, "vAward");
    }

    public String className() {
        return "Nimo.RcrtActConf";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RcrtActConf";
    }

    /**
     * Declared after the methods, but as a static field it is already null before any readFrom
     * call.
     */
    static ArrayList<RcrtAwardConfInfo> cache_vAward;
}

/*
 * Carries a request made of a user and a batch id string, and serializes it through the JCE
 * streams with the numbers 0 and 1. Both fields are references, and writeTo leaves each one out
 * when it is null. readFrom decodes the user through a static UserId sample shared by all
 * instances.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * 宝箱次数上报
 */

public final class LotteryTimesReq extends JceStruct implements Cloneable {

    /**
     * Null by default, so a new request has no user until one is set or read.
     */
    public UserId tUser = null;    //用户ID
    public String sOrderBatchId = "";    //本次发货批次ID
    public LotteryTimesReq() {
        setTUser(this.tUser);
        setSOrderBatchId(this.sOrderBatchId);
    }
    public LotteryTimesReq(UserId tUser, String sOrderBatchId) {
        setTUser(tUser);
        setSOrderBatchId(sOrderBatchId);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSOrderBatchId() {
        return sOrderBatchId;
    }

    public void setSOrderBatchId(String sOrderBatchId) {
        this.sOrderBatchId = sOrderBatchId;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LotteryTimesReq e = (LotteryTimesReq) o;
        return (JceUtil.a(tUser, e.tUser)) &&
                (JceUtil.a(sOrderBatchId, e.sOrderBatchId));
    }
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null ;
        try
        {
            o = (LotteryTimesReq) super.clone() ;
        }
        catch( CloneNotSupportedException ex)
        {
        }
        return o ;
    }


    /**
     * When both fields are null, writeTo passes nothing at all to the stream.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        if (null != sOrderBatchId) {
            _os.c(sOrderBatchId, 1);
        }
    }

    /**
     * Built lazily on the first readFrom that finds it null, then kept for the life of the class.
     * It is passed to the stream in place of a new UserId on each read.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }

        setTUser((UserId) _is.b(cache_tUser, 0, false));
        // Only the number 1 is passed here, so the current batch id plays no part in the read.
        setSOrderBatchId(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(sOrderBatchId, "sOrderBatchId");

    }

    public String className() {
        return "Nimo.LotteryTimesReq";
    }
    public String fullClassName() {
        return "com.duowan.Nimo.LotteryTimesReq";
    }
}

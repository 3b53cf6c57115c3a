/*
 * Carries a user and a batch id string and converts them to and from Jce streams, with the user at
 * number 0 and the batch id at 1, leaving either out on write when null. Fields, numbers and steps
 * match LotteryReq. However, equals checks getClass, so a LotteryReq holding equal values never
 * equals an instance of this class.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * 获取抽奖次数请求包
 */
public final class LotteryTimesReq extends JceStruct implements Cloneable {
    //抽奖用户信息
    public UserId tUser = null;
    //抽奖批次号
    public String sOrderBatchId = "";

    /**
     * Passes the declared defaults through the setters: tUser stays null and sOrderBatchId empty,
     * so a fresh instance writes only field 1.
     */
    public LotteryTimesReq() {
        setTUser(tUser);
        setSOrderBatchId(sOrderBatchId);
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LotteryTimesReq o = (LotteryTimesReq) obj;
        return (JceUtil.a(tUser, o.tUser) && JceUtil.a((Object) sOrderBatchId, (Object) o.sOrderBatchId));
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

    /**
     * The copy is shallow, so the clone shares tUser with this request; null is returned if
     * cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        if (null != sOrderBatchId) {
            _os.c(sOrderBatchId, 1);
        }
    }

    /**
     * Created on the first readFrom call, then shared by all instances as the value passed for
     * field 0.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setSOrderBatchId(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.a(tUser, "tUser");
        jd.a(sOrderBatchId, "sOrderBatchId");
    }


    /**
     * Returns a fixed name that does not follow this class's Java package.
     */
    public String className() {
        return "Nimo.LotteryTimesReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LotteryTimesReq";
    }
}

/*
 * Request message pairing a UserId with one batch message id, under numbers 0 and 1. writeTo skips
 * a null tUser but always writes lBatchMsgId. readFrom decodes tUser through a static UserId
 * shared by all instances. equals compares both fields, while hashCode returns 0 for every
 * instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * @Description : 获取批次消息发送记录请求
 */
public final class GetBatchSendRecordReq extends JceStruct implements Cloneable {

    public UserId tUser = null;

    // 批次消息ID
    public long lBatchMsgId = 0;

    /**
     * A new instance holds tUser null and lBatchMsgId 0.
     */
    public GetBatchSendRecordReq() {
        setTUser(this.tUser);
        setLBatchMsgId(this.lBatchMsgId);
    }

    public GetBatchSendRecordReq(UserId tUser, long lBatchMsgId) {
        setTUser(tUser);
        setLBatchMsgId(lBatchMsgId);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLBatchMsgId() {
        return lBatchMsgId;
    }

    public void setLBatchMsgId(long lBatchMsgId) {
        this.lBatchMsgId = lBatchMsgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetBatchSendRecordReq t = (GetBatchSendRecordReq) o;
        return (JceUtil.a(tUser, t.tUser))
                && (JceUtil.a(lBatchMsgId, t.lBatchMsgId));
    }

    @Override
    public int hashCode() {
        int __result = 0;
        try {
            // Thrown and caught on the spot: each call prints a stack trace and returns 0, so
            // every instance hashes alike.
            throw new Exception("Need define key first!");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return __result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUser is left out, so a reader sees only lBatchMsgId.
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        _os.a(lBatchMsgId, 1);
    }

    /**
     * Created once, by the first readFrom, and then reused by every instance.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // Passes the shared UserId rather than the current tUser, and casts the result to UserId.
        // The number 0 matches writeTo.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        // The number 1 must match the one used for lBatchMsgId in writeTo.
        setLBatchMsgId(_is.a(lBatchMsgId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(tUser, "tUser");
        _ds.a(lBatchMsgId, "lBatchMsgId");

    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBatchSendRecordReq";
    }

    public String className() {
        return "Nimo.GetBatchSendRecordReq";
    }
}

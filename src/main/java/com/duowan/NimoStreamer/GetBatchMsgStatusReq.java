/*
 * Request message carrying a list of batch message ids under number 0. writeTo skips a null list.
 * readFrom decodes by way of a static one-element list that every instance shares. equals compares
 * the lists, and hashCode is constant across instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * @Description : 获取批量消息状态请求
 */
public final class GetBatchMsgStatusReq extends JceStruct implements Cloneable {

    public ArrayList<Long> vBatchMsgId = null;

    /**
     * With vBatchMsgId null, a new instance writes no fields at all.
     */
    public GetBatchMsgStatusReq() {
        setVBatchMsgId(this.vBatchMsgId);
    }

    public GetBatchMsgStatusReq(ArrayList<Long> vBatchMsgId) {
        setVBatchMsgId(vBatchMsgId);
    }

    public ArrayList<Long> getVBatchMsgId() {
        return vBatchMsgId;
    }

    public void setVBatchMsgId(ArrayList<Long> vBatchMsgId) {
        this.vBatchMsgId = vBatchMsgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetBatchMsgStatusReq t = (GetBatchMsgStatusReq) o;
        return (JceUtil.a((Object) vBatchMsgId, (Object) t.vBatchMsgId));
    }

    @Override
    public int hashCode() {
        int __result = 0;
        try {
            // Each call throws, catches and prints this exception, then returns 0, so all
            // instances share one hash value.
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
        if (null != vBatchMsgId) {
            _os.a(vBatchMsgId, 0);
        }
    }

    /**
     * Created lazily on the first readFrom and reused for all later reads by any instance.
     */
    static ArrayList<Long> cache_vBatchMsgId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vBatchMsgId) {
            cache_vBatchMsgId = new ArrayList<Long>();
            // Its one element is 0L.
            cache_vBatchMsgId.add(0L);
        }
        // The shared list, not the field, is passed alongside the number 0, so the old vBatchMsgId
        // value has no part in the read. The result is cast unchecked.
        setVBatchMsgId((ArrayList<Long>) _is.a((Object) cache_vBatchMsgId, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(vBatchMsgId, "vBatchMsgId");

    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBatchMsgStatusReq";
    }

    public String className() {
        return "Nimo.GetBatchMsgStatusReq";
    }
}

/*
 * Request message carrying a list of assist message ids under number 0. writeTo omits the list
 * when it is null. readFrom fills the list by way of a static list shared by every instance.
 * Equality goes by the list alone, while hashCode gives every instance the same value.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * @Description : 获取协助消息状态请求
 */
public final class GetAssistMsgStatusReq extends JceStruct implements Cloneable {

    // 协助消息ID
    public ArrayList<Long> vAssistMsgId = null;

    /**
     * The list starts null, so encoding a fresh instance writes nothing.
     */
    public GetAssistMsgStatusReq() {
        setVAssistMsgId(this.vAssistMsgId);
    }

    public GetAssistMsgStatusReq(ArrayList<Long> vAssistMsgId) {
        setVAssistMsgId(vAssistMsgId);
    }

    public ArrayList<Long> getVAssistMsgId() {
        return vAssistMsgId;
    }

    public void setVAssistMsgId(ArrayList<Long> vAssistMsgId) {
        this.vAssistMsgId = vAssistMsgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetAssistMsgStatusReq t = (GetAssistMsgStatusReq) o;
        return (JceUtil.a((Object) vAssistMsgId, (Object) t.vAssistMsgId));
    }

    @Override
    public int hashCode() {
        int __result = 0;
        try {
            // The exception is thrown and caught on the spot, so each call prints a stack trace
            // and returns 0. Every instance gets the same hash, which stays consistent with
            // equals.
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
        if (null != vAssistMsgId) {
            _os.a(vAssistMsgId, 0);
        }
    }

    /**
     * Shared by all instances; it is created once, on the first readFrom, and reused afterwards.
     */
    static ArrayList<Long> cache_vAssistMsgId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vAssistMsgId) {
            cache_vAssistMsgId = new ArrayList<Long>();
            // The shared list holds a single element, 0L.
            cache_vAssistMsgId.add(0L);
        }
        // The static list is passed here, not the field, so the field's current value plays no
        // part in what is read. The result is cast unchecked to ArrayList<Long>.
        setVAssistMsgId((ArrayList<Long>) _is.a((Object) cache_vAssistMsgId, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(vAssistMsgId, "vAssistMsgId");

    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetAssistMsgStatusReq";
    }

    public String className() {
        return "Nimo.GetAssistMsgStatusReq";
    }
}

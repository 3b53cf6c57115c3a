/*
 * Message holding a list of AssistMsgStatus entries under number 0. A null list is skipped when
 * encoding. Decoding goes through one static list built on first use and shared across instances.
 * equals compares the lists, and hashCode yields 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * @Description : 获取协助消息状态回包
 */
public final class GetAssistMsgStatusRsp extends JceStruct implements Cloneable {

    // 状态信息
    public ArrayList<AssistMsgStatus> vMsgStatus = null;

    /**
     * vMsgStatus starts null, so a new instance encodes as an empty message.
     */
    public GetAssistMsgStatusRsp() {
        setVMsgStatus(this.vMsgStatus);
    }

    public GetAssistMsgStatusRsp(ArrayList<AssistMsgStatus> vMsgStatus) {
        setVMsgStatus(vMsgStatus);
    }

    public ArrayList<AssistMsgStatus> getVMsgStatus() {
        return vMsgStatus;
    }

    public void setVMsgStatus(ArrayList<AssistMsgStatus> vMsgStatus) {
        this.vMsgStatus = vMsgStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetAssistMsgStatusRsp t = (GetAssistMsgStatusRsp) o;
        return (JceUtil.a((Object) vMsgStatus, (Object) t.vMsgStatus));
    }

    @Override
    public int hashCode() {
        int __result = 0;
        try {
            // Thrown and caught immediately: every call prints a stack trace and returns 0.
            // Because all instances hash to 0, hash-based collections still find equal instances,
            // but every entry shares one bucket.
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
        if (null != vMsgStatus) {
            _os.a(vMsgStatus, 0);
        }
    }

    /**
     * Built once by the first readFrom in the process and then reused by every instance.
     */
    static ArrayList<AssistMsgStatus> cache_vMsgStatus;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vMsgStatus) {
            cache_vMsgStatus = new ArrayList<AssistMsgStatus>();
            // The shared list's only element is a newly constructed AssistMsgStatus.
            AssistMsgStatus tmpAssistMsgStatus = new AssistMsgStatus();
            cache_vMsgStatus.add(tmpAssistMsgStatus);
        }
        // The argument is the shared list, not vMsgStatus, so the prior field value does not
        // affect decoding. The returned object is cast unchecked to the list type.
        setVMsgStatus((ArrayList<AssistMsgStatus>) _is.a((Object) cache_vMsgStatus, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(vMsgStatus, "vMsgStatus");

    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetAssistMsgStatusRsp";
    }

    public String className() {
        return "Nimo.GetAssistMsgStatusRsp";
    }
}

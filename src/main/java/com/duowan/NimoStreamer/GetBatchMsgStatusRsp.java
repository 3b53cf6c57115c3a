/*
 * Message holding a list of BatchMsgStatus entries under number 0. A null list is left out by
 * writeTo. readFrom relies on a static list created once and shared by all instances. equals
 * compares the lists, and hashCode returns 0 for every instance after printing a stack trace.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * @Description : 获取批量消息状态回包
 */
public final class GetBatchMsgStatusRsp extends JceStruct implements Cloneable {

    public ArrayList<BatchMsgStatus> vBatchMsgInfo = null;

    /**
     * vBatchMsgInfo begins null, so encoding a fresh instance emits nothing.
     */
    public GetBatchMsgStatusRsp() {
        setVBatchMsgInfo(this.vBatchMsgInfo);
    }

    public GetBatchMsgStatusRsp(ArrayList<BatchMsgStatus> vBatchMsgInfo) {
        setVBatchMsgInfo(vBatchMsgInfo);
    }

    public ArrayList<BatchMsgStatus> getVBatchMsgInfo() {
        return vBatchMsgInfo;
    }

    public void setVBatchMsgInfo(ArrayList<BatchMsgStatus> vBatchMsgInfo) {
        this.vBatchMsgInfo = vBatchMsgInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetBatchMsgStatusRsp t = (GetBatchMsgStatusRsp) o;
        return (JceUtil.a((Object) vBatchMsgInfo, (Object) t.vBatchMsgInfo));
    }

    @Override
    public int hashCode() {
        int __result = 0;
        try {
            // The throw is caught at once, so each call logs a stack trace and returns 0, the same
            // for every instance.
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
        if (null != vBatchMsgInfo) {
            _os.a(vBatchMsgInfo, 0);
        }
    }

    /**
     * Built on the first readFrom and then kept for every later call across all instances.
     */
    static ArrayList<BatchMsgStatus> cache_vBatchMsgInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vBatchMsgInfo) {
            cache_vBatchMsgInfo = new ArrayList<BatchMsgStatus>();
            // The single element placed in the shared list is a new BatchMsgStatus.
            BatchMsgStatus tmpBatchMsgStatus = new BatchMsgStatus();
            cache_vBatchMsgInfo.add(tmpBatchMsgStatus);
        }
        // What is passed is the shared list, not vBatchMsgInfo, so the field's previous contents
        // do not feed into decoding. The result is cast unchecked to ArrayList<BatchMsgStatus>.
        setVBatchMsgInfo((ArrayList<BatchMsgStatus>) _is.a((Object) cache_vBatchMsgInfo, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(vBatchMsgInfo, "vBatchMsgInfo");

    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBatchMsgStatusRsp";
    }

    public String className() {
        return "Nimo.GetBatchMsgStatusRsp";
    }
}

/*
 * Message holding a list of MsgRecord entries under number 0. writeTo omits a null list. readFrom
 * decodes through a static one-element list shared by every instance. equals compares the lists,
 * and hashCode is the constant 0 for all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * @Description : 获取批次消息发送记录回包
 */
public final class GetBatchSendRecordRsp extends JceStruct implements Cloneable {

    // 发送列表信息
    public ArrayList<MsgRecord> vMsgRecord = null;

    /**
     * vMsgRecord starts null, so a new instance writes nothing.
     */
    public GetBatchSendRecordRsp() {
        setVMsgRecord(this.vMsgRecord);
    }

    public GetBatchSendRecordRsp(ArrayList<MsgRecord> vMsgRecord) {
        setVMsgRecord(vMsgRecord);
    }

    public ArrayList<MsgRecord> getVMsgRecord() {
        return vMsgRecord;
    }

    public void setVMsgRecord(ArrayList<MsgRecord> vMsgRecord) {
        this.vMsgRecord = vMsgRecord;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetBatchSendRecordRsp t = (GetBatchSendRecordRsp) o;
        return (JceUtil.a((Object) vMsgRecord, (Object) t.vMsgRecord));
    }

    @Override
    public int hashCode() {
        int __result = 0;
        try {
            // Thrown and swallowed right here: each call prints a stack trace and returns 0.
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
        if (null != vMsgRecord) {
            _os.a(vMsgRecord, 0);
        }
    }

    /**
     * Shared by all instances; it is created once, the first time readFrom runs.
     */
    static ArrayList<MsgRecord> cache_vMsgRecord;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vMsgRecord) {
            cache_vMsgRecord = new ArrayList<MsgRecord>();
            // The shared list's sole element is a new MsgRecord.
            MsgRecord tmpMsgRecord = new MsgRecord();
            cache_vMsgRecord.add(tmpMsgRecord);
        }
        // The shared list is passed instead of vMsgRecord, so the old field value has no effect on
        // the read. The result is cast unchecked to ArrayList<MsgRecord>.
        setVMsgRecord((ArrayList<MsgRecord>) _is.a((Object) cache_vMsgRecord, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(vMsgRecord, "vMsgRecord");

    }

    public String fullClassName() {
        // Uses com.duowan.Nimo as the package, not this class's Java package.
        return "com.duowan.Nimo.GetBatchSendRecordRsp";
    }

    public String className() {
        return "Nimo.GetBatchSendRecordRsp";
    }
}

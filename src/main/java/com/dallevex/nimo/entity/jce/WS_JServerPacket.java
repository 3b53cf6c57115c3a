/*
 * Pairs a protocol name with a string payload and moves both through the Jce stream types as
 * fields 0 and 1. writeTo emits each string only when it is not null. readFrom reads both back in
 * the same order and stores them through the setters, and equals compares the two strings in that
 * order.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_JServerPacket extends JceStruct implements Cloneable {

    /**
     * Both strings start empty rather than null, so a fresh packet still writes both fields.
     */
    public String sProtocolName = "";
    public String sData = "";

    public WS_JServerPacket() {
        setSProtocolName(sProtocolName);
        setSData(sData);
    }

    /**
     * Arguments are stored as given; passing null makes writeTo omit that field.
     */
    public WS_JServerPacket(String sProtocolName_, String sData_) {
        setSProtocolName(sProtocolName_);
        setSData(sData_);
    }

    public String getSProtocolName() {
        return sProtocolName;
    }

    public void setSProtocolName(String sProtocolName) {
        this.sProtocolName = sProtocolName;
    }

    public String getSData() {
        return sData;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WS_JServerPacket that = (WS_JServerPacket) o;

        // The Object casts make Java pick the a(Object, Object) overload for both strings, the
        // same form VoteData uses for its title.
        if (!JceUtil.a((Object) sProtocolName, (Object) that.sProtocolName)) return false;
        return JceUtil.a((Object) sData, (Object) that.sData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sProtocolName != null) {
            _os.c(sProtocolName, 0);
        }
        if (this.sData != null) {
            _os.c(sData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // String reads pass only the field number and the flag, unlike primitive reads, which also
        // pass the current value; each result overwrites its field.
        setSProtocolName(_is.a(0, false));
        setSData(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.a(sProtocolName, "sProtocolName");
        _disp.a(sData, "sData");
    }

    public String className() {
        return "Nimo.WS_JServerPacket";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_JServerPacket";
    }
}

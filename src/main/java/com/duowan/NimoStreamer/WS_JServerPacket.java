/*
 * Carries two strings, a protocol name and a data payload, and moves them to and from Jce streams
 * under numbers 0 and 1. writeTo skips either string when it is null, and readFrom reads both back
 * through the setters. equals and display use the same two fields in the same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_JServerPacket extends JceStruct implements Cloneable {
    public String sData;
    public String sProtocolName;

    public String getSProtocolName() {
        return this.sProtocolName;
    }

    public void setSProtocolName(String sProtocolName) {
        this.sProtocolName = sProtocolName;
    }

    public String getSData() {
        return this.sData;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    /**
     * Both strings default to empty rather than null, so writeTo passes both of them for a
     * default-built packet.
     */
    public WS_JServerPacket() {
        this.sProtocolName = "";
        this.sData = "";
        setSProtocolName(this.sProtocolName);
        setSData(this.sData);
    }

    /**
     * Arguments are stored as given: a null argument stays null and is then left out by writeTo.
     */
    public WS_JServerPacket(String protocolName, String data) {
        this.sProtocolName = "";
        this.sData = "";
        setSProtocolName(protocolName);
        setSData(data);
    }

    /**
     * Equal only when both the protocol name and the data match. A mismatch in the name returns
     * false before the data is compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WS_JServerPacket packet = (WS_JServerPacket) o;
        if (JceUtil.a((Object) this.sProtocolName, (Object) packet.sProtocolName)) {
            if (JceUtil.a((Object) this.sData, (Object) packet.sData)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    /**
     * One local variable is reused for both strings, but each is checked for null on its own, so a
     * null name does not stop the data from being written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String value = this.sProtocolName;
        if (value != null) {
            jceOutputStream.c(value, 0);
        }
        value = this.sData;
        if (value != null) {
            jceOutputStream.c(value, 1);
        }
    }

    /**
     * These string reads pass only the field number and the flag, not the field's current value,
     * and results are stored in the same 0 then 1 order as writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSProtocolName(jceInputStream.a(0, false));
        setSData(jceInputStream.a(1, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.sProtocolName, "sProtocolName");
        jceDisplayer.a(this.sData, "sData");
    }

    public String className() {
        return "Nimo.WS_JServerPacket";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_JServerPacket";
    }
}

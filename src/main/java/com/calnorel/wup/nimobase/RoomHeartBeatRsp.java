/*
 * Holds a room heartbeat response: a return code at tag 0, a JSON string at tag 1 and a session
 * timeout flag at tag 2, encoded and decoded by writeTo and readFrom with matching tags.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomHeartBeatRsp extends JceStruct implements Cloneable {

    public int iRet = 0;
    public String sJson = "";
    /**
     * Defaults to true, and readFrom passes the current value as the default for tag 2, so a fresh
     * response decoded from bytes without tag 2 reports a timed-out session.
     */
    public boolean bSessionTimeout = true;

    public RoomHeartBeatRsp() {
        setIRet(iRet);
        setSJson(sJson);
        setBSessionTimeout(bSessionTimeout);
    }

    public RoomHeartBeatRsp(int iRet, String sJson, boolean bSessionTimeout) {
        setIRet(iRet);
        setSJson(sJson);
        setBSessionTimeout(bSessionTimeout);
    }

    public String className() {
        return "Nimo.RoomHeartBeatRsp";
    }

    public Object clone() {
        Object copy = null;

        // Object.clone makes a shallow copy; the clone shares the sJson string, and the two
        // primitives are copied.
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.sJson, "sJson");
        displayer.display(this.bSessionTimeout, "bSessionTimeout");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            RoomHeartBeatRsp other = (RoomHeartBeatRsp)o;
            // Compares iRet, then sJson, then the flag, stopping at the first mismatch; hashCode
            // mixes the same three fields.
            return !JceUtil.equals(this.iRet, other.iRet)?false:(!JceUtil.equals(this.sJson, other.sJson)?false:JceUtil.equals(this.bSessionTimeout, other.bSessionTimeout));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomHeartBeatRsp";
    }

    public boolean getBSessionTimeout() {
        return this.bSessionTimeout;
    }

    public int getIRet() {
        return this.iRet;
    }

    public String getSJson() {
        return this.sJson;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sJson), JceUtil.hashCode(this.bSessionTimeout)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // All three tags are optional; iRet falls back to its current value, 0 on a fresh object,
        // when tag 0 is absent.
        this.setIRet(stream.read(this.iRet, 0, false));
        this.setSJson(stream.readString(1, false));
        this.setBSessionTimeout(stream.read(this.bSessionTimeout, 2, false));
    }

    public void setBSessionTimeout(boolean bSessionTimeout) {
        this.bSessionTimeout = bSessionTimeout;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    public void writeTo(JceOutputStream stream) {
        // Only sJson is ever skipped, when it is null; iRet and the timeout flag are always
        // written.
        stream.write(this.iRet, 0);
        if(this.sJson != null) {
            stream.write(this.sJson, 1);
        }

        stream.write(this.bSessionTimeout, 2);
    }
}

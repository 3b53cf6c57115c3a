/*
 * Carries the reply to a live-share request as a JCE struct with a single int code at tag 0, which
 * writeTo writes and readFrom reads back.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveShareRsp extends JceStruct implements Cloneable {
    public int iCode;

    public LiveShareRsp() {
        this.iCode = 0;
        setICode(this.iCode);
    }

    /**
     * The field is set to 0 first and then replaced with the argument through setICode.
     */
    public LiveShareRsp(int iCode) {
        this.iCode = 0;
        setICode(iCode);
    }

    public String className() {
        return "Nimo.LiveShareRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iCode, "iCode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iCode, ((LiveShareRsp) obj).iCode);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LiveShareRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    /**
     * Hashes only iCode, the one field equals compares, so equal replies hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode)});
    }

    /**
     * The tag is optional. If it is absent, the current iCode is passed as the default, so a fresh
     * instance reads as 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
    }
}

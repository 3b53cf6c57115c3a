package com.duowan.NimoStreamer;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AskPKRsp extends JceStruct implements Cloneable {

    public long lPKID = 0;
    public int iPunishSeconds = 0;

    public AskPKRsp() {
        setLPKID(this.lPKID);
        setIPunishSeconds(this.iPunishSeconds);
    }

    public AskPKRsp(long lPKID, int iPunishSeconds) {
        setLPKID(lPKID);
        setIPunishSeconds(iPunishSeconds);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AskPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.AskPKRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lPKID, "lPKID");
        displayer.display(this.iPunishSeconds, "iPunishSeconds");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AskPKRsp that = (AskPKRsp) o;
        return JceUtil.equals(this.lPKID, that.lPKID) && JceUtil.equals(this.iPunishSeconds, that.iPunishSeconds);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPKID), JceUtil.hashCode(this.iPunishSeconds)});
    }

    public long getLPKID() {
        return this.lPKID;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public int getIPunishSeconds() {
        return this.iPunishSeconds;
    }

    public void setIPunishSeconds(int iPunishSeconds) {
        this.iPunishSeconds = iPunishSeconds;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPKID, 0);
        _os.write(this.iPunishSeconds, 1);
    }

    public void readFrom(JceInputStream _is) {
        setLPKID(_is.read(this.lPKID, 0, false));
        setIPunishSeconds(_is.read(this.iPunishSeconds, 1, false));
    }
}

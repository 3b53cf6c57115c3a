package com.duowan.NimoStreamer;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnswerPKRsp extends JceStruct implements Cloneable {

    public int iCode = 0;

    public AnswerPKRsp() {
        setICode(this.iCode);
    }

    public AnswerPKRsp(int iCode) {
        setICode(iCode);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AnswerPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.AnswerPKRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnswerPKRsp that = (AnswerPKRsp) o;
        return JceUtil.equals(this.iCode, that.iCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode)});
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
    }
}

package com.dallevex.hysignal.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WSVerifyHuyaTokenRsp extends JceStruct implements Cloneable {

    public int iValidate = 0;

    public WSVerifyHuyaTokenRsp() {
        setIValidate(this.iValidate);
    }

    public WSVerifyHuyaTokenRsp(int iValidate) {
        setIValidate(iValidate);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.WSVerifyHuyaTokenRsp";
    }

    public String fullClassName() {
        return "com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iValidate, "iValidate");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSVerifyHuyaTokenRsp that = (WSVerifyHuyaTokenRsp) o;
        return JceUtil.equals(this.iValidate, that.iValidate);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iValidate)});
    }

    public int getIValidate() {
        return this.iValidate;
    }

    public void setIValidate(int iValidate) {
        this.iValidate = iValidate;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iValidate, 0);
    }

    public void readFrom(JceInputStream _is) {
        setIValidate(_is.read(this.iValidate, 0, false));
    }
}

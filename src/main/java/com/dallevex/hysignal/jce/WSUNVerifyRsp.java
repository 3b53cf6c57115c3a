package com.dallevex.hysignal.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WSUNVerifyRsp extends JceStruct implements Cloneable {

    public String sMsg = "";

    public WSUNVerifyRsp() {
        setSMsg(this.sMsg);
    }

    public WSUNVerifyRsp(String sMsg) {
        setSMsg(sMsg);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.WSUNVerifyRsp";
    }

    public String fullClassName() {
        return "com.dallevex.hysignal.jce.WSUNVerifyRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSUNVerifyRsp that = (WSUNVerifyRsp) o;
        return JceUtil.equals(this.sMsg, that.sMsg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSMsg(_is.readString(0, false));
    }
}

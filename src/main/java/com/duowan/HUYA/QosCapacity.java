package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QosCapacity extends JceStruct implements Cloneable {

    public String sCTCCToken = "";

    public QosCapacity() {
        setSCTCCToken(this.sCTCCToken);
    }

    public QosCapacity(String sCTCCToken) {
        setSCTCCToken(sCTCCToken);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.QosCapacity";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosCapacity";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sCTCCToken, "sCTCCToken");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QosCapacity that = (QosCapacity) o;
        return JceUtil.equals(this.sCTCCToken, that.sCTCCToken);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCTCCToken)});
    }

    public String getSCTCCToken() {
        return this.sCTCCToken;
    }

    public void setSCTCCToken(String sCTCCToken) {
        this.sCTCCToken = sCTCCToken;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sCTCCToken != null) {
            _os.write(this.sCTCCToken, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSCTCCToken(_is.readString(0, false));
    }
}

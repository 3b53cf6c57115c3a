package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QosDeleteReq extends JceStruct implements Cloneable {

    public String sSessionId = "";

    public QosDeleteReq() {
        setSSessionId(this.sSessionId);
    }

    public QosDeleteReq(String sSessionId) {
        setSSessionId(sSessionId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.QosDeleteReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeleteReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sSessionId, "sSessionId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QosDeleteReq that = (QosDeleteReq) o;
        return JceUtil.equals(this.sSessionId, that.sSessionId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSessionId)});
    }

    public String getSSessionId() {
        return this.sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sSessionId != null) {
            _os.write(this.sSessionId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSSessionId(_is.readString(0, false));
    }
}

package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QosDeviceInfo extends JceStruct implements Cloneable {

    public String sDeviceId = "";

    public QosDeviceInfo() {
        setSDeviceId(this.sDeviceId);
    }

    public QosDeviceInfo(String sDeviceId) {
        setSDeviceId(sDeviceId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.QosDeviceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeviceInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sDeviceId, "sDeviceId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QosDeviceInfo that = (QosDeviceInfo) o;
        return JceUtil.equals(this.sDeviceId, that.sDeviceId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDeviceId)});
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sDeviceId != null) {
            _os.write(this.sDeviceId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSDeviceId(_is.readString(0, false));
    }
}

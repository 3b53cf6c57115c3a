package com.duowan.NimoStreamer;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NotifyPKSituation extends JceStruct implements Cloneable {

    public int iSituationType = 0;

    public NotifyPKSituation() {
        setISituationType(this.iSituationType);
    }

    public NotifyPKSituation(int iSituationType) {
        setISituationType(iSituationType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.NotifyPKSituation";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.NotifyPKSituation";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iSituationType, "iSituationType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NotifyPKSituation that = (NotifyPKSituation) o;
        return JceUtil.equals(this.iSituationType, that.iSituationType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSituationType)});
    }

    public int getISituationType() {
        return this.iSituationType;
    }

    public void setISituationType(int iSituationType) {
        this.iSituationType = iSituationType;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSituationType, 0);
    }

    public void readFrom(JceInputStream _is) {
        setISituationType(_is.read(this.iSituationType, 0, false));
    }
}

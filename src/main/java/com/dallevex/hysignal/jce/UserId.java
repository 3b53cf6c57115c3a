package com.dallevex.hysignal.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserId extends JceStruct implements Cloneable {

    public String sHuYaUA = "";

    public UserId() {
        setSHuYaUA(this.sHuYaUA);
    }

    public UserId(String sHuYaUA) {
        setSHuYaUA(sHuYaUA);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserId";
    }

    public String fullClassName() {
        return "com.dallevex.hysignal.jce.UserId";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sHuYaUA, "sHuYaUA");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId that = (UserId) o;
        return JceUtil.equals(this.sHuYaUA, that.sHuYaUA);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sHuYaUA)});
    }

    public String getSHuYaUA() {
        return this.sHuYaUA;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sHuYaUA != null) {
            _os.write(this.sHuYaUA, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSHuYaUA(_is.readString(0, false));
    }
}

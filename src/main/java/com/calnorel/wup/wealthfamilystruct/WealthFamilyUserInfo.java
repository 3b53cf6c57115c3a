package com.calnorel.wup.wealthfamilystruct;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WealthFamilyUserInfo extends JceStruct implements Cloneable {
    public String sUserAvatar = "";


    public WealthFamilyUserInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.WealthFamilyUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.WealthFamilyUserInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sUserAvatar != null) {
            _os.write(this.sUserAvatar, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sUserAvatar = _is.readString(0, false);
    }
}

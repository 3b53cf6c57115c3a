package com.calnorel.wup.wealthfamilystruct;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CheckCreateWealthFamilyAuthorityReq extends JceStruct implements Cloneable {

    static UserId cache_tUserId;
    public UserId tUserId = null;


    public CheckCreateWealthFamilyAuthorityReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CheckCreateWealthFamilyAuthorityReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.CheckCreateWealthFamilyAuthorityReq";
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
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) _is.read((JceStruct) cache_tUserId, 0, false);
    }
}

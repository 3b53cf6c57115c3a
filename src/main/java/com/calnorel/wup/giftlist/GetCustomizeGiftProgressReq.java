package com.calnorel.wup.giftlist;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetCustomizeGiftProgressReq extends JceStruct implements Cloneable {
    public UserId tUser = null;
    public int iGiftID = 0;
    static UserId cache_tUser;


    public GetCustomizeGiftProgressReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetCustomizeGiftProgressReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.GetCustomizeGiftProgressReq";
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
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.iGiftID, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        this.tUser = (UserId) _is.read(cache_tUser, 0, false);
        this.iGiftID = _is.read(this.iGiftID, 1, false);
    }
}

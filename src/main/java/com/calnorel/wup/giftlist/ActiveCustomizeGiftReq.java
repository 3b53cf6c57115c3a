package com.calnorel.wup.giftlist;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ActiveCustomizeGiftReq extends JceStruct implements Cloneable {
    public UserId tUser = null;
    public long lAnchorUID = 0;
    public int iGiftID = 0;
    public int iCustomizeType = 0;
    static UserId cache_tUser;


    public ActiveCustomizeGiftReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ActiveCustomizeGiftReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.ActiveCustomizeGiftReq";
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
        _os.write(this.lAnchorUID, 1);
        _os.write(this.iGiftID, 2);
        _os.write(this.iCustomizeType, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        this.tUser = (UserId) _is.read(cache_tUser, 0, false);
        this.lAnchorUID = _is.read(this.lAnchorUID, 1, false);
        this.iGiftID = _is.read(this.iGiftID, 2, false);
        this.iCustomizeType = _is.read(this.iCustomizeType, 3, false);
    }
}

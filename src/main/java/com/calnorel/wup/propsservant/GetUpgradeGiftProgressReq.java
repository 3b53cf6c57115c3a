package com.calnorel.wup.propsservant;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUpgradeGiftProgressReq extends JceStruct implements Cloneable {

    static UserId cache_tUser;

    public int iGiftID = 0;
    public UserId tUser = null;

    public GetUpgradeGiftProgressReq() {
        setIGiftID(this.iGiftID);
        setTUser(this.tUser);
    }

    public GetUpgradeGiftProgressReq(int iGiftID, UserId tUser) {
        setIGiftID(iGiftID);
        setTUser(tUser);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUpgradeGiftProgressReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.propsservant.GetUpgradeGiftProgressReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iGiftID, "iGiftID");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUpgradeGiftProgressReq that = (GetUpgradeGiftProgressReq) o;
        return JceUtil.equals(this.iGiftID, that.iGiftID) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftID), JceUtil.hashCode(this.tUser)});
    }

    public int getIGiftID() {
        return this.iGiftID;
    }

    public void setIGiftID(int iGiftID) {
        this.iGiftID = iGiftID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGiftID, 0);
        if (this.tUser != null) {
            _os.write(this.tUser, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIGiftID(_is.read(this.iGiftID, 0, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 1, false));
    }
}

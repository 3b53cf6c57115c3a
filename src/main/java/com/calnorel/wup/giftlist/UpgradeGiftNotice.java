package com.calnorel.wup.giftlist;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpgradeGiftNotice extends JceStruct implements Cloneable {

    public int iOldGiftID = 0;
    public int iNewGiftID = 0;

    public UpgradeGiftNotice() {
        setIOldGiftID(this.iOldGiftID);
        setINewGiftID(this.iNewGiftID);
    }

    public UpgradeGiftNotice(int iOldGiftID, int iNewGiftID) {
        setIOldGiftID(iOldGiftID);
        setINewGiftID(iNewGiftID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UpgradeGiftNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.UpgradeGiftNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iOldGiftID, "iOldGiftID");
        displayer.display(this.iNewGiftID, "iNewGiftID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpgradeGiftNotice that = (UpgradeGiftNotice) o;
        return JceUtil.equals(this.iOldGiftID, that.iOldGiftID) && JceUtil.equals(this.iNewGiftID, that.iNewGiftID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iOldGiftID), JceUtil.hashCode(this.iNewGiftID)});
    }

    public int getIOldGiftID() {
        return this.iOldGiftID;
    }

    public void setIOldGiftID(int iOldGiftID) {
        this.iOldGiftID = iOldGiftID;
    }

    public int getINewGiftID() {
        return this.iNewGiftID;
    }

    public void setINewGiftID(int iNewGiftID) {
        this.iNewGiftID = iNewGiftID;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iOldGiftID, 0);
        _os.write(this.iNewGiftID, 1);
    }

    public void readFrom(JceInputStream _is) {
        setIOldGiftID(_is.read(this.iOldGiftID, 0, false));
        setINewGiftID(_is.read(this.iNewGiftID, 1, false));
    }
}

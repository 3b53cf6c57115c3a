package com.calnorel.wup.giftlist;


import com.duowan.taf.jce.JceDisplayer;
import java.util.ArrayList;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CustomizeGiftInfo extends JceStruct implements Cloneable {

    public int iGiftID = 0;
    public int iStatus = 0;
    public int iCustomizeType = 0;
    public int iPrice = 0;
    public String sGiftIcon = "";
    public int iTargetProgress = 0;
    public int iNowProgress = 0;
    static ArrayList<CustomizeGiftPrice> cache_vPrice;
    public ArrayList<CustomizeGiftPrice> vPrice = null;

    public CustomizeGiftInfo() {
        setIGiftID(this.iGiftID);
        setIStatus(this.iStatus);
        setICustomizeType(this.iCustomizeType);
        setIPrice(this.iPrice);
        setSGiftIcon(this.sGiftIcon);
        setITargetProgress(this.iTargetProgress);
        setINowProgress(this.iNowProgress);
    }

    public CustomizeGiftInfo(int iGiftID, int iStatus, int iCustomizeType, int iPrice, String sGiftIcon, int iTargetProgress, int iNowProgress) {
        setIGiftID(iGiftID);
        setIStatus(iStatus);
        setICustomizeType(iCustomizeType);
        setIPrice(iPrice);
        setSGiftIcon(sGiftIcon);
        setITargetProgress(iTargetProgress);
        setINowProgress(iNowProgress);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CustomizeGiftInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.CustomizeGiftInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iGiftID, "iGiftID");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.iCustomizeType, "iCustomizeType");
        displayer.display(this.iPrice, "iPrice");
        displayer.display(this.sGiftIcon, "sGiftIcon");
        displayer.display(this.iTargetProgress, "iTargetProgress");
        displayer.display(this.iNowProgress, "iNowProgress");
        displayer.display(this.vPrice, "vPrice");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CustomizeGiftInfo that = (CustomizeGiftInfo) o;
        return JceUtil.equals(this.iGiftID, that.iGiftID) && JceUtil.equals(this.iStatus, that.iStatus) && JceUtil.equals(this.iCustomizeType, that.iCustomizeType) && JceUtil.equals(this.iPrice, that.iPrice) && JceUtil.equals(this.sGiftIcon, that.sGiftIcon) && JceUtil.equals(this.iTargetProgress, that.iTargetProgress) && JceUtil.equals(this.iNowProgress, that.iNowProgress);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftID), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iCustomizeType), JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.sGiftIcon), JceUtil.hashCode(this.iTargetProgress), JceUtil.hashCode(this.iNowProgress)});
    }

    public int getIGiftID() {
        return this.iGiftID;
    }

    public void setIGiftID(int iGiftID) {
        this.iGiftID = iGiftID;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getICustomizeType() {
        return this.iCustomizeType;
    }

    public void setICustomizeType(int iCustomizeType) {
        this.iCustomizeType = iCustomizeType;
    }

    public int getIPrice() {
        return this.iPrice;
    }

    public void setIPrice(int iPrice) {
        this.iPrice = iPrice;
    }

    public String getSGiftIcon() {
        return this.sGiftIcon;
    }

    public void setSGiftIcon(String sGiftIcon) {
        this.sGiftIcon = sGiftIcon;
    }

    public int getITargetProgress() {
        return this.iTargetProgress;
    }

    public void setITargetProgress(int iTargetProgress) {
        this.iTargetProgress = iTargetProgress;
    }

    public int getINowProgress() {
        return this.iNowProgress;
    }

    public void setINowProgress(int iNowProgress) {
        this.iNowProgress = iNowProgress;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGiftID, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.iCustomizeType, 2);
        _os.write(this.iPrice, 3);
        if (this.sGiftIcon != null) {
            _os.write(this.sGiftIcon, 4);
        }
        _os.write(this.iTargetProgress, 5);
        _os.write(this.iNowProgress, 6);
        if (this.vPrice != null) {
            _os.write(this.vPrice, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIGiftID(_is.read(this.iGiftID, 0, false));
        setIStatus(_is.read(this.iStatus, 1, false));
        setICustomizeType(_is.read(this.iCustomizeType, 2, false));
        setIPrice(_is.read(this.iPrice, 3, false));
        setSGiftIcon(_is.readString(4, false));
        setITargetProgress(_is.read(this.iTargetProgress, 5, false));
        setINowProgress(_is.read(this.iNowProgress, 6, false));
        if (cache_vPrice == null) {
            cache_vPrice = new ArrayList<>();
            cache_vPrice.add(new CustomizeGiftPrice());
        }
        this.vPrice = (ArrayList<CustomizeGiftPrice>) _is.read(cache_vPrice, 7, false);
    }
}

package com.calnorel.wup.vindicatewallservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.Nimo.RichText;

import java.util.Arrays;

public class ConfessionMessageNotice extends JceStruct implements Cloneable {

    public int iConfessType = 0;
    public int iGiftNum = 0;
    public String sGiftIcon = "";
    public RichText tMessage = null;

    public ConfessionMessageNotice() {
        setIConfessType(this.iConfessType);
        setIGiftNum(this.iGiftNum);
        setSGiftIcon(this.sGiftIcon);
    }

    public ConfessionMessageNotice(int iConfessType, int iGiftNum, String sGiftIcon) {
        setIConfessType(iConfessType);
        setIGiftNum(iGiftNum);
        setSGiftIcon(sGiftIcon);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ConfessionMessageNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iConfessType, "iConfessType");
        displayer.display(this.iGiftNum, "iGiftNum");
        displayer.display(this.sGiftIcon, "sGiftIcon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfessionMessageNotice that = (ConfessionMessageNotice) o;
        return JceUtil.equals(this.iConfessType, that.iConfessType) && JceUtil.equals(this.iGiftNum, that.iGiftNum) && JceUtil.equals(this.sGiftIcon, that.sGiftIcon);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iConfessType), JceUtil.hashCode(this.iGiftNum), JceUtil.hashCode(this.sGiftIcon)});
    }

    public int getIConfessType() {
        return this.iConfessType;
    }

    public void setIConfessType(int iConfessType) {
        this.iConfessType = iConfessType;
    }

    public int getIGiftNum() {
        return this.iGiftNum;
    }

    public void setIGiftNum(int iGiftNum) {
        this.iGiftNum = iGiftNum;
    }

    public String getSGiftIcon() {
        return this.sGiftIcon;
    }

    public void setSGiftIcon(String sGiftIcon) {
        this.sGiftIcon = sGiftIcon;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iConfessType, 0);
        _os.write(this.iGiftNum, 1);
        if (this.sGiftIcon != null) {
            _os.write(this.sGiftIcon, 2);
        }
        if (this.tMessage != null) {
            _os.write(this.tMessage, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIConfessType(_is.read(this.iConfessType, 0, false));
        setIGiftNum(_is.read(this.iGiftNum, 1, false));
        setSGiftIcon(_is.readString(2, false));
        this.tMessage = (RichText) _is.read(new RichText(), 3, false);
    }
}

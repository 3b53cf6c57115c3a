/*
 * Describes one prize entry as a JceStruct with six fields that writeTo and readFrom exchange with
 * JCE streams under numbers 0 to 5, in field order. Only the two String fields, sName and sIcon,
 * can be left out of the output, and only when they are null; the four int fields are always
 * passed. readFrom refills all six through the setters, equals compares them one by one, and
 * display prints each one with its name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PrizeItem extends JceStruct implements Cloneable {
    public int iPrizeId = 0;    // 奖品ID
    public String sName = "";    // 奖品名称
    public String sIcon = "";    // 奖品图标url
    public int iPrizeType = 0;    // 奖品类型
    public int iAmount = 0;    // 数量
    public int iOrder = 0;    // 显示顺位

    /**
     * Routes each field's initializer back through its setter, leaving 0 in the int fields and
     * empty strings in sName and sIcon.
     */
    public PrizeItem() {
        setIPrizeId(this.iPrizeId);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setIPrizeType(this.iPrizeType);
        setIAmount(this.iAmount);
        setIOrder(this.iOrder);
    }

    /**
     * Takes all six values in field order; a null name or icon is stored as is and later skipped
     * by writeTo.
     */
    public PrizeItem(int iPrizeId, String sName, String sIcon, int iPrizeType, int iAmount, int iOrder) {
        setIPrizeId(iPrizeId);
        setSName(sName);
        setSIcon(sIcon);
        setIPrizeType(iPrizeType);
        setIAmount(iAmount);
        setIOrder(iOrder);
    }

    public int getIPrizeId() {
        return this.iPrizeId;
    }

    public void setIPrizeId(int iPrizeId) {
        this.iPrizeId = iPrizeId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public int getIPrizeType() {
        return this.iPrizeType;
    }

    public void setIPrizeType(int iPrizeType) {
        this.iPrizeType = iPrizeType;
    }

    public int getIAmount() {
        return this.iAmount;
    }

    public void setIAmount(int iAmount) {
        this.iAmount = iAmount;
    }

    public int getIOrder() {
        return this.iOrder;
    }

    public void setIOrder(int iOrder) {
        this.iOrder = iOrder;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrizeItem prizeItem = (PrizeItem) obj;
        // Fields are compared in declaration order and the && chain stops at the first unequal
        // pair, so a different iPrizeId ends the check before any string is compared.
        return JceUtil.a(this.iPrizeId, prizeItem.iPrizeId) && JceUtil.a(this.sName, prizeItem.sName) && JceUtil.a(this.sIcon, prizeItem.sIcon) && JceUtil.a(this.iPrizeType, prizeItem.iPrizeType) && JceUtil.a(this.iAmount, prizeItem.iAmount) && JceUtil.a(this.iOrder, prizeItem.iOrder);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The number passed with each field is its position in declaration order, from 0 for iPrizeId
     * up to 5 for iOrder, and it must match the number readFrom uses for that field.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iPrizeId, 0);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.c(name, 1);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.c(icon, 2);
        }
        jceOutputStream.a(this.iPrizeType, 3);
        jceOutputStream.a(this.iAmount, 4);
        jceOutputStream.a(this.iOrder, 5);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Int fields pass their current value with their number, string fields pass only their
        // number, and every call passes false last.
        setIPrizeId(jceInputStream.a(this.iPrizeId, 0, false));
        setSName(jceInputStream.a(1, false));
        setSIcon(jceInputStream.a(2, false));
        setIPrizeType(jceInputStream.a(this.iPrizeType, 3, false));
        setIAmount(jceInputStream.a(this.iAmount, 4, false));
        setIOrder(jceInputStream.a(this.iOrder, 5, false));
    }

    /**
     * Fields are handed, under their own names and in declaration order, to a JceDisplayer built
     * over sb and level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iPrizeId, "iPrizeId");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.sIcon, "sIcon");
        jceDisplayer.a(this.iPrizeType, "iPrizeType");
        jceDisplayer.a(this.iAmount, "iAmount");
        jceDisplayer.a(this.iOrder, "iOrder");
    }

    public String className() {
        return "Nimo.PrizeItem";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PrizeItem";
    }
}

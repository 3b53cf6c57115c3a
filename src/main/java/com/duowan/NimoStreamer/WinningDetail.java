/*
 * Holds one prize win and moves it through the Jce streams: prize id, name, icon, prize type,
 * amount, CD key and a time value. writeTo and readFrom pass the fields with numbers 0 to 6 in
 * constructor order, not in the alphabetical declaration order, and readFrom stores each result
 * through its setter. equals and display use the same order, so these four places must change
 * together.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WinningDetail extends JceStruct implements Cloneable {
    public int iAmount = 0;
    public int iPrizeId = 0;
    public int iPrizeType = 0;
    public long lTime = 0;
    /**
     * The string fields start empty. The setters accept null, and writeTo then skips that field.
     */
    public String sCDKey = "";
    public String sIcon = "";
    public String sName = "";

    /**
     * The setter calls keep the initializer values, which are zeros and empty strings.
     */
    public WinningDetail() {
        setIPrizeId(this.iPrizeId);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setIPrizeType(this.iPrizeType);
        setIAmount(this.iAmount);
        setSCDKey(this.sCDKey);
        setLTime(this.lTime);
    }

    public WinningDetail(int prizeId, String name, String icon, int prizeType, int amount, String cdKey, long time) {
        setIPrizeId(prizeId);
        setSName(name);
        setSIcon(icon);
        setIPrizeType(prizeType);
        setIAmount(amount);
        setSCDKey(cdKey);
        setLTime(time);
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

    public String getSCDKey() {
        return this.sCDKey;
    }

    public void setSCDKey(String sCDKey) {
        this.sCDKey = sCDKey;
    }

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WinningDetail winningDetail = (WinningDetail) obj;
        // The seven fields are compared in stream order, and the first false from JceUtil.a ends
        // the check.
        if (!JceUtil.a(this.iPrizeId, winningDetail.iPrizeId) || !JceUtil.a((Object) this.sName, (Object) winningDetail.sName) || !JceUtil.a((Object) this.sIcon, (Object) winningDetail.sIcon) || !JceUtil.a(this.iPrizeType, winningDetail.iPrizeType) || !JceUtil.a(this.iAmount, winningDetail.iAmount) || !JceUtil.a((Object) this.sCDKey, (Object) winningDetail.sCDKey) || !JceUtil.a(this.lTime, winningDetail.lTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            // Each call prints a stack trace of this exception and gives 0, so all instances share
            // one hash value.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            // Yields the super.clone result, or null from the catch.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iPrizeId, 0);
        // A null name, icon or CD key is left out. The id, type, amount and time are always
        // passed.
        if (this.sName != null) {
            jceOutputStream.c(this.sName, 1);
        }
        if (this.sIcon != null) {
            jceOutputStream.c(this.sIcon, 2);
        }
        // These numbers line up with readFrom: prize type is 3 and amount is 4.
        jceOutputStream.a(this.iPrizeType, 3);
        jceOutputStream.a(this.iAmount, 4);
        if (this.sCDKey != null) {
            jceOutputStream.c(this.sCDKey, 5);
        }
        jceOutputStream.a(this.lTime, 6);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setIPrizeId(jceInputStream.a(this.iPrizeId, 0, false));
        // String reads pass just the number and false, while the int and long reads also pass the
        // current field value.
        setSName(jceInputStream.a(1, false));
        setSIcon(jceInputStream.a(2, false));
        setIPrizeType(jceInputStream.a(this.iPrizeType, 3, false));
        setIAmount(jceInputStream.a(this.iAmount, 4, false));
        setSCDKey(jceInputStream.a(5, false));
        setLTime(jceInputStream.a(this.lTime, 6, false));
    }

    public void display(StringBuilder sb, int level) {
        // The entries use the field names as labels and follow writeTo order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iPrizeId, "iPrizeId");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.sIcon, "sIcon");
        jceDisplayer.a(this.iPrizeType, "iPrizeType");
        jceDisplayer.a(this.iAmount, "iAmount");
        jceDisplayer.a(this.sCDKey, "sCDKey");
        jceDisplayer.a(this.lTime, "lTime");
    }

    /**
     * Both names sit under com.duowan.Nimo, which differs from this class's package.
     */
    public String className() {
        return "Nimo.WinningDetail";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WinningDetail";
    }
}

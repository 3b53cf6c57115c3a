/*
 * Holds one award record (an award type, a name, a count, a redeem-way string and a list of
 * strings) as a JceStruct that can be written to a JceOutputStream and filled back from a
 * JceInputStream. writeTo and readFrom pair each field with the same number, 0 to 4, so the two
 * must change together. equals, hashCode and display walk the same five fields in the same order.
 * The only shared state is the static cache_vCDKeys list, which readFrom builds on its first call
 * and reuses afterwards.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PMAwardInfo extends JceStruct implements Cloneable {

    /**
     * Static, so one list serves every instance. It stays null until the first readFrom, which
     * fills it with a single empty string and passes it to the read call for field 4.
     */
    static ArrayList<String> cache_vCDKeys;
    public int iAwardType = 0;
    public String sAwardName = "";
    public int iAwardNum = 0;
    public String sRedeemWay = "";
    /**
     * Starts as null, unlike the string fields, so a fresh instance has no list and writeTo leaves
     * field 4 out.
     */
    public ArrayList<String> vCDKeys = null;

    /**
     * Runs each initial value back through its setter, leaving 0, "", 0, "" and null.
     */
    public PMAwardInfo() {
        setIAwardType(this.iAwardType);
        setSAwardName(this.sAwardName);
        setIAwardNum(this.iAwardNum);
        setSRedeemWay(this.sRedeemWay);
        setVCDKeys(this.vCDKeys);
    }

    public PMAwardInfo(int iAwardType, String sAwardName, int iAwardNum, String sRedeemWay, ArrayList<String> vCDKeys) {
        setIAwardType(iAwardType);
        setSAwardName(sAwardName);
        setIAwardNum(iAwardNum);
        setSRedeemWay(sRedeemWay);
        setVCDKeys(vCDKeys);
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public String getSAwardName() {
        return this.sAwardName;
    }

    public void setSAwardName(String sAwardName) {
        this.sAwardName = sAwardName;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public String getSRedeemWay() {
        return this.sRedeemWay;
    }

    public void setSRedeemWay(String sRedeemWay) {
        this.sRedeemWay = sRedeemWay;
    }

    public ArrayList<String> getVCDKeys() {
        return this.vCDKeys;
    }

    public void setVCDKeys(ArrayList<String> vCDKeys) {
        this.vCDKeys = vCDKeys;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a PMAwardInfo.
     * The five fields are then compared pairwise through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PMAwardInfo info = (PMAwardInfo) o;
        if (JceUtil.a(this.iAwardType, info.iAwardType) && JceUtil.a((Object) this.sAwardName, (Object) info.sAwardName) && JceUtil.a(this.iAwardNum, info.iAwardNum) && JceUtil.a((Object) this.sRedeemWay, (Object) info.sRedeemWay) && JceUtil.a((Object) this.vCDKeys, (Object) info.vCDKeys)) {
            return true;
        }
        return false;
    }

    /**
     * Feeds the same five fields as equals, in the same order, into Arrays.hashCode, so both
     * methods cover the same fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iAwardType), JceUtil.a(this.sAwardName), JceUtil.a(this.iAwardNum), JceUtil.a(this.sRedeemWay), JceUtil.a(this.vCDKeys)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The two ints are always passed, but a null string or list is skipped, so its number never
     * reaches the stream. For example, an instance with sRedeemWay set to null writes numbers 0,
     * 1, 2 and 4 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iAwardType, 0);
        if (this.sAwardName != null) {
            jceOutputStream.c(this.sAwardName, 1);
        }
        jceOutputStream.a(this.iAwardNum, 2);
        if (this.sRedeemWay != null) {
            jceOutputStream.c(this.sRedeemWay, 3);
        }
        if (this.vCDKeys != null) {
            jceOutputStream.a(this.vCDKeys, 4);
        }
    }

    /**
     * Reads numbers 0 to 4 in the order writeTo wrote them. Each int read is handed the current
     * field value along with its number, while the string reads pass only the number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIAwardType(jceInputStream.a(this.iAwardType, 0, false));
        setSAwardName(jceInputStream.a(1, false));
        setIAwardNum(jceInputStream.a(this.iAwardNum, 2, false));
        setSRedeemWay(jceInputStream.a(3, false));
        // Built only on the first call, then reused by every later readFrom on any instance.
        if (cache_vCDKeys == null) {
            cache_vCDKeys = new ArrayList<>();
            cache_vCDKeys.add("");
        }
        // The read result comes back as Object and is cast to a raw ArrayList before being stored.
        setVCDKeys((ArrayList) jceInputStream.a((Object) cache_vCDKeys, 4, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iAwardType, "iAwardType");
        jceDisplayer.a(this.sAwardName, "sAwardName");
        jceDisplayer.a(this.iAwardNum, "iAwardNum");
        jceDisplayer.a(this.sRedeemWay, "sRedeemWay");
        jceDisplayer.a(this.vCDKeys, "vCDKeys");
    }

    /**
     * The returned names carry a Nimo prefix that differs from this class's Java package,
     * com.duowan.NimoStreamer, so renaming or moving the class does not change them.
     */
    public String className() {
        return "Nimo.PMAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PMAwardInfo";
    }
}

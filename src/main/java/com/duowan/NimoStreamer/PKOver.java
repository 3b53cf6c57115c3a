/*
 * Bundles seven values, lPKID, iResult, a list of PKFanData named vTop3Fans, lFrom, iGiftSum,
 * iShowResultSeconds and bToAnchor, as a JceStruct exchanged with the jce streams. writeTo and
 * readFrom handle the fields in declaration order at positions 0 to 6. For the position 2 read,
 * readFrom relies on a static one-element PKFanData list that it builds on first use. equals,
 * display and the accessors cover the same seven fields in the same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PKOver extends JceStruct implements Cloneable {
    /**
     * Static and shared by every PKOver; it is filled with one default PKFanData the first time
     * any instance runs readFrom and is reused afterwards.
     */
    static ArrayList<PKFanData> cache_vTop3Fans;
    public long lPKID = 0;
    public int iResult = 0;
    /**
     * Nothing in this class limits how many entries the list holds; setVTop3Fans and readFrom
     * store whatever list they get.
     */
    public ArrayList<PKFanData> vTop3Fans = null;
    public long lFrom = 0;
    public int iGiftSum = 0;
    public int iShowResultSeconds = 0;
    /**
     * Starts true, unlike every other field, which starts at 0 or null; the no-argument
     * constructor keeps that true.
     */
    public boolean bToAnchor = true;

    public PKOver() {
        setLPKID(this.lPKID);
        setIResult(this.iResult);
        setVTop3Fans(this.vTop3Fans);
        setLFrom(this.lFrom);
        setIGiftSum(this.iGiftSum);
        setIShowResultSeconds(this.iShowResultSeconds);
        setBToAnchor(this.bToAnchor);
    }

    /**
     * Sets all seven fields through their setters, with no checks on the values given.
     */
    public PKOver(long lPKID, int iResult, ArrayList<PKFanData> vTop3Fans, long lFrom, int iGiftSum, int iShowResultSeconds, boolean bToAnchor) {
        setLPKID(lPKID);
        setIResult(iResult);
        setVTop3Fans(vTop3Fans);
        setLFrom(lFrom);
        setIGiftSum(iGiftSum);
        setIShowResultSeconds(iShowResultSeconds);
        setBToAnchor(bToAnchor);
    }

    public long getLPKID() {
        return this.lPKID;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public int getIResult() {
        return this.iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public ArrayList<PKFanData> getVTop3Fans() {
        return this.vTop3Fans;
    }

    public void setVTop3Fans(ArrayList<PKFanData> vTop3Fans) {
        this.vTop3Fans = vTop3Fans;
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public int getIGiftSum() {
        return this.iGiftSum;
    }

    public void setIGiftSum(int iGiftSum) {
        this.iGiftSum = iGiftSum;
    }

    public int getIShowResultSeconds() {
        return this.iShowResultSeconds;
    }

    public void setIShowResultSeconds(int iShowResultSeconds) {
        this.iShowResultSeconds = iShowResultSeconds;
    }

    public boolean getBToAnchor() {
        return this.bToAnchor;
    }

    public void setBToAnchor(boolean bToAnchor) {
        this.bToAnchor = bToAnchor;
    }

    /**
     * Compares the seven fields in declaration order and returns false at the first one that fails
     * its check; vTop3Fans is compared as an Object.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKOver other = (PKOver) obj;
        if (!JceUtil.a(this.lPKID, other.lPKID) || !JceUtil.a(this.iResult, other.iResult) || !JceUtil.a((Object) this.vTop3Fans, (Object) other.vTop3Fans) || !JceUtil.a(this.lFrom, other.lFrom) || !JceUtil.a(this.iGiftSum, other.iGiftSum) || !JceUtil.a(this.iShowResultSeconds, other.iShowResultSeconds) || !JceUtil.a(this.bToAnchor, other.bToAnchor)) {
            return false;
        }
        return true;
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
     * Only vTop3Fans can be skipped: when it is null, positions 0, 1 and 3 to 6 are still written,
     * so the remaining fields keep their positions.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lPKID, 0);
        jceOutputStream.a(this.iResult, 1);
        ArrayList<PKFanData> arrayList = this.vTop3Fans;
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 2);
        }
        jceOutputStream.a(this.lFrom, 3);
        jceOutputStream.a(this.iGiftSum, 4);
        jceOutputStream.a(this.iShowResultSeconds, 5);
        jceOutputStream.a(this.bToAnchor, 6);
    }

    /**
     * Reads follow the order of writeTo; each primitive read gets the field's current value, its
     * position and false.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLPKID(jceInputStream.a(this.lPKID, 0, false));
        setIResult(jceInputStream.a(this.iResult, 1, false));
        // The cache must be built before the position 2 read, since it is passed into that read;
        // the result is stored in vTop3Fans as a raw ArrayList.
        if (cache_vTop3Fans == null) {
            cache_vTop3Fans = new ArrayList<>();
            cache_vTop3Fans.add(new PKFanData());
        }
        setVTop3Fans((ArrayList) jceInputStream.a((Object) cache_vTop3Fans, 2, false));
        setLFrom(jceInputStream.a(this.lFrom, 3, false));
        setIGiftSum(jceInputStream.a(this.iGiftSum, 4, false));
        setIShowResultSeconds(jceInputStream.a(this.iShowResultSeconds, 5, false));
        setBToAnchor(jceInputStream.a(this.bToAnchor, 6, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lPKID, "lPKID");
        jceDisplayer.a(this.iResult, "iResult");
        jceDisplayer.a(this.vTop3Fans, "vTop3Fans");
        jceDisplayer.a(this.lFrom, "lFrom");
        jceDisplayer.a(this.iGiftSum, "iGiftSum");
        jceDisplayer.a(this.iShowResultSeconds, "iShowResultSeconds");
        jceDisplayer.a(this.bToAnchor, "bToAnchor");
    }

    public String className() {
        return "Nimo.PKOver";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKOver";
    }
}

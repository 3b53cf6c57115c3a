/*
 * Carries the result of a lottery information query as a JCE struct under tags 0 to 11: a result
 * code, counts and totals, a prize list, two lists of news items, a condition, an amount and the
 * order batch ID. writeTo and readFrom walk the fields in the same tag order. For each list tag,
 * readFrom passes the reader a static single-element list seeded with one default item of that
 * list's type. Those lists are created once and shared by every instance. The three lists and the
 * order batch ID are optional on output, while the eight int fields are always written.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LotteryInfoRsp extends JceStruct implements Cloneable {
    /**
     * Template lists for readFrom tags 6, 7 and 4. Each is built on first use with one default
     * element and then reused by all instances.
     */
    static ArrayList<LotteryNewsItem> cache_vNewsRule1;
    static ArrayList<LotteryNewsItem> cache_vNewsRule2;
    static ArrayList<PrizeItem> cache_vPrize;
    public int iAmount;
    public int iCode;
    public int iCondition;
    public int iFlag;
    public int iPrizeTimes;
    public int iTotalCoin;
    public int iTotalDiamond;
    public int iTotalGem;
    public String sOrderBatchId;
    public ArrayList<LotteryNewsItem> vNewsRule1;
    public ArrayList<LotteryNewsItem> vNewsRule2;
    public ArrayList<PrizeItem> vPrize;

    /**
     * Every int defaults to zero, the three lists to null and the order batch ID to an empty
     * string. Each value is then passed through its setter.
     */
    public LotteryInfoRsp() {
        this.iCode = 0;
        this.iPrizeTimes = 0;
        this.iTotalCoin = 0;
        this.iTotalGem = 0;
        this.vPrize = null;
        this.iFlag = 0;
        this.vNewsRule1 = null;
        this.vNewsRule2 = null;
        this.iTotalDiamond = 0;
        this.iCondition = 0;
        this.iAmount = 0;
        this.sOrderBatchId = "";
        setICode(this.iCode);
        setIPrizeTimes(this.iPrizeTimes);
        setITotalCoin(this.iTotalCoin);
        setITotalGem(this.iTotalGem);
        setVPrize(this.vPrize);
        setIFlag(this.iFlag);
        setVNewsRule1(this.vNewsRule1);
        setVNewsRule2(this.vNewsRule2);
        setITotalDiamond(this.iTotalDiamond);
        setICondition(this.iCondition);
        setIAmount(this.iAmount);
        setSOrderBatchId(this.sOrderBatchId);
    }

    /**
     * Takes the twelve fields in tag order 0 to 11, resets them to defaults, then applies each
     * argument through its setter. List arguments are stored by reference as given.
     */
    public LotteryInfoRsp(int code, int prizeTimes, int totalCoin, int totalGem, ArrayList<PrizeItem> prize, int flag, ArrayList<LotteryNewsItem> newsRule1, ArrayList<LotteryNewsItem> newsRule2, int totalDiamond, int condition, int amount, String orderBatchId) {
        this.iCode = 0;
        this.iPrizeTimes = 0;
        this.iTotalCoin = 0;
        this.iTotalGem = 0;
        this.vPrize = null;
        this.iFlag = 0;
        this.vNewsRule1 = null;
        this.vNewsRule2 = null;
        this.iTotalDiamond = 0;
        this.iCondition = 0;
        this.iAmount = 0;
        this.sOrderBatchId = "";
        setICode(code);
        setIPrizeTimes(prizeTimes);
        setITotalCoin(totalCoin);
        setITotalGem(totalGem);
        setVPrize(prize);
        setIFlag(flag);
        setVNewsRule1(newsRule1);
        setVNewsRule2(newsRule2);
        setITotalDiamond(totalDiamond);
        setICondition(condition);
        setIAmount(amount);
        setSOrderBatchId(orderBatchId);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public int getIPrizeTimes() {
        return this.iPrizeTimes;
    }

    public void setIPrizeTimes(int prizeTimes) {
        this.iPrizeTimes = prizeTimes;
    }

    public int getITotalCoin() {
        return this.iTotalCoin;
    }

    public void setITotalCoin(int totalCoin) {
        this.iTotalCoin = totalCoin;
    }

    public int getITotalGem() {
        return this.iTotalGem;
    }

    public void setITotalGem(int totalGem) {
        this.iTotalGem = totalGem;
    }

    public ArrayList<PrizeItem> getVPrize() {
        return this.vPrize;
    }

    public void setVPrize(ArrayList<PrizeItem> prize) {
        this.vPrize = prize;
    }

    public int getIFlag() {
        return this.iFlag;
    }

    public void setIFlag(int flag) {
        this.iFlag = flag;
    }

    public ArrayList<LotteryNewsItem> getVNewsRule1() {
        return this.vNewsRule1;
    }

    public void setVNewsRule1(ArrayList<LotteryNewsItem> newsRule1) {
        this.vNewsRule1 = newsRule1;
    }

    public ArrayList<LotteryNewsItem> getVNewsRule2() {
        return this.vNewsRule2;
    }

    public void setVNewsRule2(ArrayList<LotteryNewsItem> newsRule2) {
        this.vNewsRule2 = newsRule2;
    }

    public int getITotalDiamond() {
        return this.iTotalDiamond;
    }

    public void setITotalDiamond(int totalDiamond) {
        this.iTotalDiamond = totalDiamond;
    }

    public int getICondition() {
        return this.iCondition;
    }

    public void setICondition(int condition) {
        this.iCondition = condition;
    }

    public int getIAmount() {
        return this.iAmount;
    }

    public void setIAmount(int amount) {
        this.iAmount = amount;
    }

    public String getSOrderBatchId() {
        return this.sOrderBatchId;
    }

    public void setSOrderBatchId(String orderBatchId) {
        this.sOrderBatchId = orderBatchId;
    }

    /**
     * Requires the same class and all twelve fields to match, lists included, under JceUtil's
     * comparisons.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LotteryInfoRsp lotteryInfoRsp = (LotteryInfoRsp) obj;
        return JceUtil.a(this.iCode, lotteryInfoRsp.iCode) && JceUtil.a(this.iPrizeTimes, lotteryInfoRsp.iPrizeTimes) && JceUtil.a(this.iTotalCoin, lotteryInfoRsp.iTotalCoin) && JceUtil.a(this.iTotalGem, lotteryInfoRsp.iTotalGem) && JceUtil.a((Object) this.vPrize, (Object) lotteryInfoRsp.vPrize) && JceUtil.a(this.iFlag, lotteryInfoRsp.iFlag) && JceUtil.a((Object) this.vNewsRule1, (Object) lotteryInfoRsp.vNewsRule1) && JceUtil.a((Object) this.vNewsRule2, (Object) lotteryInfoRsp.vNewsRule2) && JceUtil.a(this.iTotalDiamond, lotteryInfoRsp.iTotalDiamond) && JceUtil.a(this.iCondition, lotteryInfoRsp.iCondition) && JceUtil.a(this.iAmount, lotteryInfoRsp.iAmount) && JceUtil.a((Object) this.sOrderBatchId, (Object) lotteryInfoRsp.sOrderBatchId);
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
     * Writes tags 0 to 11 in order. vPrize (tag 4), vNewsRule1 (6), vNewsRule2 (7) and
     * sOrderBatchId (11) are left out when null, so a default response encodes only its eight int
     * fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        jceOutputStream.a(this.iPrizeTimes, 1);
        jceOutputStream.a(this.iTotalCoin, 2);
        jceOutputStream.a(this.iTotalGem, 3);
        if (this.vPrize != null) {
            jceOutputStream.a(this.vPrize, 4);
        }
        jceOutputStream.a(this.iFlag, 5);
        if (this.vNewsRule1 != null) {
            jceOutputStream.a(this.vNewsRule1, 6);
        }
        if (this.vNewsRule2 != null) {
            jceOutputStream.a(this.vNewsRule2, 7);
        }
        jceOutputStream.a(this.iTotalDiamond, 8);
        jceOutputStream.a(this.iCondition, 9);
        jceOutputStream.a(this.iAmount, 10);
        if (this.sOrderBatchId != null) {
            jceOutputStream.c(this.sOrderBatchId, 11);
        }
    }

    /**
     * Reads every tag as optional, in ascending order. Each int read passes the current field
     * value as the fallback, so a missing tag keeps it; for example, iCode stays 0 on a default
     * instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        setIPrizeTimes(jceInputStream.a(this.iPrizeTimes, 1, false));
        setITotalCoin(jceInputStream.a(this.iTotalCoin, 2, false));
        setITotalGem(jceInputStream.a(this.iTotalGem, 3, false));
        // The template for tag 4 is built once, holding one default PrizeItem, before tag 4 is
        // read; later calls reuse it.
        if (cache_vPrize == null) {
            cache_vPrize = new ArrayList<>();
            cache_vPrize.add(new PrizeItem());
        }
        setVPrize((ArrayList) jceInputStream.a((Object) cache_vPrize, 4, false));
        setIFlag(jceInputStream.a(this.iFlag, 5, false));
        // Same lazy set-up for the news list at tag 6, seeded with one default LotteryNewsItem.
        if (cache_vNewsRule1 == null) {
            cache_vNewsRule1 = new ArrayList<>();
            cache_vNewsRule1.add(new LotteryNewsItem());
        }
        setVNewsRule1((ArrayList) jceInputStream.a((Object) cache_vNewsRule1, 6, false));
        // Tag 7 gets its own template list, separate from the one for tag 6, although both hold
        // LotteryNewsItem.
        if (cache_vNewsRule2 == null) {
            cache_vNewsRule2 = new ArrayList<>();
            cache_vNewsRule2.add(new LotteryNewsItem());
        }
        setVNewsRule2((ArrayList) jceInputStream.a((Object) cache_vNewsRule2, 7, false));
        setITotalDiamond(jceInputStream.a(this.iTotalDiamond, 8, false));
        setICondition(jceInputStream.a(this.iCondition, 9, false));
        setIAmount(jceInputStream.a(this.iAmount, 10, false));
        // Tag 11 is the last field and is read with no fallback value passed in.
        setSOrderBatchId(jceInputStream.a(11, false));
    }

    /**
     * Appends all twelve fields with their names, in tag order, through a JceDisplayer built on sb
     * and i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.iPrizeTimes, "iPrizeTimes");
        jceDisplayer.a(this.iTotalCoin, "iTotalCoin");
        jceDisplayer.a(this.iTotalGem, "iTotalGem");
        jceDisplayer.a(this.vPrize, "vPrize");
        jceDisplayer.a(this.iFlag, "iFlag");
        jceDisplayer.a(this.vNewsRule1, "vNewsRule1");
        jceDisplayer.a(this.vNewsRule2, "vNewsRule2");
        jceDisplayer.a(this.iTotalDiamond, "iTotalDiamond");
        jceDisplayer.a(this.iCondition, "iCondition");
        jceDisplayer.a(this.iAmount, "iAmount");
        jceDisplayer.a(this.sOrderBatchId, "sOrderBatchId");
    }

    public String className() {
        return "Nimo.LotteryInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LotteryInfoRsp";
    }
}

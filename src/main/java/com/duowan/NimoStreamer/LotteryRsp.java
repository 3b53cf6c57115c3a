/*
 * Carries five int values and one PrizeItem, and converts them to and from Jce streams using
 * numbers 0 to 5 in declaration order. iTotalDiamond at 5 comes after the PrizeItem at 4, so
 * writeTo and readFrom must both keep that sequence. readFrom reuses a static PrizeItem created on
 * its first call. equals compares all six fields and clone copies shallowly.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 抽奖响应包
 */
public final class LotteryRsp extends JceStruct implements Cloneable {
    //抽奖结果
    public int iCode = 0;
    //剩余抽奖次数
    public int iPrizeTimes = 0;
    //剩余金币
    public int iTotalCoin = 0;
    //剩余宝石
    public int iTotalGem = 0;
    //中奖信息
    public PrizeItem tPrizeItem = null;
    //剩余钻石
    public int iTotalDiamond = 0;

    public LotteryRsp() {
        setICode(iCode);
        setIPrizeTimes(iPrizeTimes);
        setITotalCoin(iTotalCoin);
        setITotalGem(iTotalGem);
        setTPrizeItem(tPrizeItem);
        setITotalDiamond(iTotalDiamond);
    }

    /**
     * The five int fields are stored as passed, with no range checks, so negative values are kept;
     * tPrizeItem may be null.
     */
    public LotteryRsp(int iCode, int iPrizeTimes, int iTotalCoin, int iTotalGem, PrizeItem tPrizeItem, int iTotalDiamond) {
        setICode(iCode);
        setIPrizeTimes(iPrizeTimes);
        setITotalCoin(iTotalCoin);
        setITotalGem(iTotalGem);
        setTPrizeItem(tPrizeItem);
        setITotalDiamond(iTotalDiamond);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getIPrizeTimes() {
        return iPrizeTimes;
    }

    public void setIPrizeTimes(int iPrizeTimes) {
        this.iPrizeTimes = iPrizeTimes;
    }

    public int getITotalCoin() {
        return iTotalCoin;
    }

    public void setITotalCoin(int iTotalCoin) {
        this.iTotalCoin = iTotalCoin;
    }

    public int getITotalGem() {
        return iTotalGem;
    }

    public void setITotalGem(int iTotalGem) {
        this.iTotalGem = iTotalGem;
    }

    public PrizeItem getTPrizeItem() {
        return tPrizeItem;
    }

    public void setTPrizeItem(PrizeItem tPrizeItem) {
        this.tPrizeItem = tPrizeItem;
    }

    public int getITotalDiamond() {
        return iTotalDiamond;
    }

    public void setITotalDiamond(int iTotalDiamond) {
        this.iTotalDiamond = iTotalDiamond;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LotteryRsp o = (LotteryRsp) obj;
        // The PrizeItem is compared as an object and the five ints as primitives, and evaluation
        // stops at the first mismatch.
        return (JceUtil.a(iCode, o.iCode) && JceUtil.a(iPrizeTimes, o.iPrizeTimes) && JceUtil.a(iTotalCoin, o.iTotalCoin) && JceUtil.a(iTotalGem, o.iTotalGem) && JceUtil.a(tPrizeItem, o.tPrizeItem) && JceUtil.a(iTotalDiamond, o.iTotalDiamond));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy shares the same tPrizeItem with this response; null is returned if cloning is
     * refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    /**
     * The five int fields are always written, zeros included, but tPrizeItem at number 4 only when
     * non-null, so a response without a prize goes straight from 3 to 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        _os.a(iPrizeTimes, 1);
        _os.a(iTotalCoin, 2);
        _os.a(iTotalGem, 3);
        if (null != tPrizeItem) {
            _os.a(tPrizeItem, 4);
        }
        _os.a(iTotalDiamond, 5);
    }

    /**
     * Created once by the first readFrom call and reused by every instance as the value passed for
     * field 4.
     */
    static PrizeItem cache_tPrizeItem;

    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        setIPrizeTimes(_is.a(iPrizeTimes, 1, false));
        setITotalCoin(_is.a(iTotalCoin, 2, false));
        setITotalGem(_is.a(iTotalGem, 3, false));
        if (null == cache_tPrizeItem) {
            cache_tPrizeItem = new PrizeItem();
        }
        // Read between fields 3 and 5, in the same position where writeTo puts it.
        setTPrizeItem((PrizeItem) _is.b(cache_tPrizeItem, 4, false));
        setITotalDiamond(_is.a(iTotalDiamond, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.a(iCode, "iCode");
        jd.a(iPrizeTimes, "iPrizeTimes");
        jd.a(iTotalCoin, "iTotalCoin");
        jd.a(iTotalGem, "iTotalGem");
        jd.a(tPrizeItem, "tPrizeItem");
        jd.a(iTotalDiamond, "iTotalDiamond");
    }


    /**
     * Fixed name with the Nimo prefix rather than this class's Java package.
     */
    public String className() {
        return "Nimo.LotteryRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LotteryRsp";
    }


}

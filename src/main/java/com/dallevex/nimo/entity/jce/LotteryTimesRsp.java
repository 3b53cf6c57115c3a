/*
 * Carries a lottery-count reply made of a result code and two counts, all ints. writeTo and
 * readFrom handle them in the same order with the numbers 0 to 2. Because no field is a reference,
 * writeTo passes all three every time, with no null checks.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 宝箱次数应答
 */

public final class LotteryTimesRsp extends JceStruct implements Cloneable {

    /**
     * Defaults to 0 like the other two fields, so a default instance reads as a zero code with
     * zero counts.
     */
    public int iCode = 0;        //返回码
    public int iPrizeTimes = 0;        //可开宝箱次数
    public int iWinningCount = 0;        //玩家申请开出宝箱次数
    public LotteryTimesRsp() {
        setICode(this.iCode);
        setIPrizeTimes(this.iPrizeTimes);
        setIWinningCount(this.iWinningCount);
    }
    /**
     * Takes the values in the same order as the fields and the stream numbers: code, prize times,
     * then winning count.
     */
    public LotteryTimesRsp(int iCode, int iPrizeTimes, int iWinningCount) {
        setICode(iCode);
        setIPrizeTimes(iPrizeTimes);
        setIWinningCount(iWinningCount);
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

    public int getIWinningCount() {
        return iWinningCount;
    }

    public void setIWinningCount(int iWinningCount) {
        this.iWinningCount = iWinningCount;
    }

    /**
     * Compares all three ints and requires the exact same runtime class.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LotteryTimesRsp e = (LotteryTimesRsp) o;
        return (JceUtil.a(iCode, e.iCode)) &&
                (JceUtil.a(iPrizeTimes, e.iPrizeTimes)) &&
                (JceUtil.a(iWinningCount, e.iWinningCount));
    }
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null ;
        try
        {
            o = (LotteryTimesRsp) super.clone() ;
        }
        catch( CloneNotSupportedException ex)
        {
        }
        return o ;
    }


    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        _os.a(iPrizeTimes, 1);
        _os.a(iWinningCount, 2);
    }

    /**
     * Each setter receives the stream result, with the field's current value passed in. On a
     * default instance, the values passed in are all zeros.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));

        setIPrizeTimes(_is.a(iPrizeTimes, 1, false));

        setIWinningCount(_is.a(iWinningCount, 2, false));
    }

    /**
     * Renders the three fields by name in writeTo order, passing _level on to the JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(iPrizeTimes, "iPrizeTimes");
        _ds.a(iWinningCount, "iWinningCount");

    }

    public String className() {
        return "Nimo.LotteryTimesRsp";
    }
    public String fullClassName() {
        return "com.dallevex.nimo.entity.jce.LotteryTimesRsp";
    }
}

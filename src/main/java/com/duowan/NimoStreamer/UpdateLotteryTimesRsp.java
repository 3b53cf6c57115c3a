/*
 * Holds the reply to a lottery count update: a result code and a prize chest count. writeTo puts
 * iCode under tag 0 and iPrizeTimes under tag 1, and readFrom reads them back under the same tags.
 * display and equals cover both fields. Neither field can be null, so both tags are always
 * written.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateLotteryTimesRsp extends JceStruct implements Cloneable{

    /**
     * Both setters assign the defaults back, leaving iCode and iPrizeTimes at 0.
     */
    public UpdateLotteryTimesRsp() {
        setICode(this.iCode);
        setIPrizeTimes(this.iPrizeTimes);
    }

    public UpdateLotteryTimesRsp(int iCode, int iPrizeTimes) {
        setICode(iCode);
        setIPrizeTimes(iPrizeTimes);
    }

    public String className() {
        return "Nimo.UpdateLotteryTimesRsp";
    }

    /**
     * 结果
     */
    public int iCode = 0;
    /**
     * 宝箱次数
     */
    public int iPrizeTimes = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * 结果                   <br>
     */
    public void setICode(int iCode) {
        this.iCode = iCode;
    }


    public int getICode() {
        return this.iCode;
    }

    /**
     * 宝箱次数                 <br>
     */
    public void setIPrizeTimes(int iPrizeTimes) {
        this.iPrizeTimes = iPrizeTimes;
    }


    public int getIPrizeTimes() {
        return this.iPrizeTimes;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        _os.a(this.iPrizeTimes, 1);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UpdateLotteryTimesRsp";
    }

    public void readFrom(JceInputStream _is) {
        // The current value goes in with each tag; on a freshly built reply it is 0.
        this.setICode(_is.a(this.iCode, 0, false));
        this.setIPrizeTimes(_is.a(this.iPrizeTimes, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.iPrizeTimes, "iPrizeTimes");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        UpdateLotteryTimesRsp t = (UpdateLotteryTimesRsp) o;
        // Two replies are equal only when both are of exactly this class and both ints match.
        return (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.iPrizeTimes, t.iPrizeTimes));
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
}

/*
 * Award configuration of seven ints: award id, condition time, coin, gem, sign, task type and
 * chance. writeTo and readFrom handle them in that order with the numbers 0 to 6. None of them is
 * optional, so every field always goes out.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RcrtAwardConfInfo extends JceStruct implements Cloneable
{
    static int cache_iTaskType;

    public int iAwardId;

    public int iCondTime;

    public int iCoin;
    
    public int iGem;

    public int iSign;

    public int iTaskType;

    public int iChance;

    /**
     * Every field starts at 0, and the setter calls store those same zeros again.
     */
    public RcrtAwardConfInfo()
    {
        this.iAwardId = 0;
        this.iCondTime = 0;
        this.iCoin = 0;
        this.iGem = 0;
        this.iSign = 0;
        this.iTaskType = 0;
        this.iChance = 0;
        this.setIAwardId(this.iAwardId);
        this.setICondTime(this.iCondTime);
        this.setICoin(this.iCoin);
        this.setIGem(this.iGem);
        this.setISign(this.iSign);
        this.setITaskType(this.iTaskType);
        this.setIChance(this.iChance);
    }

    /**
     * The fourth parameter is named iTicket and ends up in iGem. The arguments map in order onto
     * iAwardId, iCondTime, iCoin, iGem, iSign, iTaskType and iChance.
     */
    public RcrtAwardConfInfo(int iAwardId, int iCondTime, int iCoin, int iTicket, int iSign, int iTaskType,
            int iChance)
    {
        // The zeroing here is overwritten by the setters below and has no effect on the result.
        this.iAwardId = 0;
        this.iCondTime = 0;
        this.iCoin = 0;
        this.iGem = 0;
        this.iSign = 0;
        this.iTaskType = 0;
        this.iChance = 0;
        this.setIAwardId(iAwardId);
        this.setICondTime(iCondTime);
        this.setICoin(iCoin);
        this.setIGem(iTicket);
        this.setISign(iSign);
        this.setITaskType(iTaskType);
        this.setIChance(iChance);
    }

    public int getIAwardId()
    {
        return this.iAwardId;
    }

    public void setIAwardId(int iAwardId)
    {
        this.iAwardId = iAwardId;
    }

    public int getICondTime()
    {
        return this.iCondTime;
    }

    public void setICondTime(int iCondTime)
    {
        this.iCondTime = iCondTime;
    }

    public int getICoin()
    {
        return this.iCoin;
    }

    public void setICoin(int iCoin)
    {
        this.iCoin = iCoin;
    }

    public int getIGem()
    {
        return this.iGem;
    }

    public void setIGem(int iGemNum)
    {
        this.iGem = iGemNum;
    }

    public int getISign()
    {
        return this.iSign;
    }

    public void setISign(int iSign)
    {
        this.iSign = iSign;
    }

    public int getITaskType()
    {
        return this.iTaskType;
    }

    public void setITaskType(int iTaskType)
    {
        this.iTaskType = iTaskType;
    }

    public int getIChance()
    {
        return this.iChance;
    }

    public void setIChance(int iChance)
    {
        this.iChance = iChance;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o)
        {
            return false;
        }
        if (this.getClass() != o.getClass())
        {
            return false;
        }
        RcrtAwardConfInfo t = (RcrtAwardConfInfo) o;
        // Compares all seven fields pairwise through JceUtil in field order; the nested
        // parentheses do not change that order, and && stops at the first false.
        return ((((((JceUtil.a(this.iAwardId, t.iAwardId)) && (JceUtil.a(this.iCondTime, t.iCondTime)))
                && (JceUtil.a(this.iCoin, t.iCoin)))
                && JceUtil.a(this.iGem, t.iGem)) && (JceUtil.a(this.iSign, t.iSign)))
                && (JceUtil.a(this.iTaskType, t.iTaskType))) && (JceUtil.a(this.iChance, t.iChance));
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws
     * itself.
     */
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Any CloneNotSupportedException is swallowed, and null is returned.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // All seven values are ints, so each number from 0 to 6 is written on every call with no
        // null checks.
        _os.a(this.iAwardId, 0);
        _os.a(this.iCondTime, 1);
        _os.a(this.iCoin, 2);
        _os.a(this.iGem, 3);
        _os.a(this.iSign, 4);
        _os.a(this.iTaskType, 5);
        _os.a(this.iChance, 6);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read passes the current field value along with its number, and the result is stored
        // through the setter.
        this.setIAwardId(_is.a(this.iAwardId, 0, false));
        this.setICondTime(_is.a(this.iCondTime, 1, false));
        this.setICoin(_is.a(this.iCoin, 2, false));
        this.setIGem(_is.a(this.iGem, 3, false));
        this.setISign(_is.a(this.iSign, 4, false));
        this.setITaskType(_is.a(this.iTaskType, 5, false));
        this.setIChance(_is.a(this.iChance, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Listed in declaration order, each under its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iAwardId, "iAwardId");
        _ds.a(this.iCondTime, "iCondTime");
        _ds.a(this.iCoin, "iCoin");
        _ds.a(this.iGem, "iGem");
        _ds.a(this.iSign, "iSign");
        _ds.a(this.iTaskType, "iTaskType");
        _ds.a(this.iChance, "iChance");
    }

    /**
     * Fixed names that do not depend on the Java package.
     */
    public String className()
    {
        return "Nimo.RcrtAwardConfInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.RcrtAwardConfInfo";
    }
}

/*
 * Holds the two inputs of a request for anchor privilege configuration, an anchor level and a
 * language ID, and moves them to and from a JCE stream. writeTo and readFrom pass the same number
 * for each field, 0 for iLevel and 1 for iLangID. equals compares both fields, and display prints
 * them under their names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 主播特权配置拉取请求
 */
public final class AnchorPrivilegeConfigReq extends JceStruct implements Cloneable
{
	//主播等级
    public int iLevel = 0;
	//语言ID
    public int iLangID = 0;

    /**
     * Passes each field's own initializer value back through its setter, so a new request starts
     * with level 0 and language ID 0.
     */
    public AnchorPrivilegeConfigReq()
    {
    	setILevel(this.iLevel);
    	setILangID(this.iLangID);
    }
    
    public AnchorPrivilegeConfigReq(int iLevel, int iLangID)
    {
    	setILevel(iLevel);
    	setILangID(iLangID);
    }

    public int getILevel()
    {
        return iLevel;
    }
    public void setILevel(int iLevel)
    {
        this.iLevel = iLevel;
    }

    public int getILangID()
    {
        return iLangID;
    }
    public void setILangID(int iLangID)
    {
        this.iLangID = iLangID;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnchorPrivilegeConfigReq t = (AnchorPrivilegeConfigReq)o;
        // Two requests are equal only when both the level and the language ID match.
        return (JceUtil.a(iLevel, t.iLevel) && JceUtil.a(iLangID, t.iLangID));
    }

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

    public void writeTo(JceOutputStream _os)
    {
        // Both ints are always written. The numbers here must match the ones readFrom uses for the
        // same field.
        _os.a(iLevel, 0);
        _os.a(iLangID, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Reads in the same order and with the same numbers as writeTo, passing each field's
        // current value along with its number.
        this.setILevel(_is.a(iLevel, 0, false));
        this.setILangID(_is.a(iLangID, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iLevel, "iLevel");
        _ds.a(iLangID, "iLangID");
    }

    public String className()
    {
        return "Nimo.AnchorPrivilegeConfigReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorPrivilegeConfigReq";
    }
}

/*
 * Carries the answer to a privilege configuration request, a result code and a list of
 * AnchorPrivilegeConfig entries, to and from a JCE stream. writeTo always emits the code at number
 * 0, and emits the list at number 1 only when it is non-null. readFrom reads the same two numbers
 * back. For the list read it uses a static one-element list that is built on first use. equals
 * compares both fields, and display prints them by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 主播特权配置拉取响应
 */
public final class AnchorPrivilegeConfigRsp extends JceStruct implements Cloneable
{
	//错误码
    public int iCode = 0;
    //特权配置列表
    public ArrayList<AnchorPrivilegeConfig> vPrivileges = null;

    /**
     * The list starts null, so a default response holds no privileges and writeTo leaves out
     * number 1.
     */
    public AnchorPrivilegeConfigRsp()
    {
    	setICode(this.iCode);
    	setVPrivileges(this.vPrivileges);
    }
    
	/**
	 * Stores the given list reference itself through the setter, so later changes the caller makes
	 * to that list show in this response.
	 */
	public AnchorPrivilegeConfigRsp(int iCode, ArrayList<AnchorPrivilegeConfig> vPrivileges)
    {
    	setICode(iCode);
    	setVPrivileges(vPrivileges);
    }

    public int getICode()
    {
        return iCode;
    }
    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public ArrayList<AnchorPrivilegeConfig> getVPrivileges()
    {
        return vPrivileges;
    }
    public void setVPrivileges(ArrayList<AnchorPrivilegeConfig> vPrivileges)
    {
        this.vPrivileges = vPrivileges;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnchorPrivilegeConfigRsp t = (AnchorPrivilegeConfigRsp)o;
        return (JceUtil.a(iCode, t.iCode) && 
        		JceUtil.a(vPrivileges, t.vPrivileges));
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
        // If super.clone throws CloneNotSupportedException, the method returns null. Nothing here
        // copies vPrivileges itself.
        o = super.clone();
      }
      catch (CloneNotSupportedException ex)
      {
      }
      return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(iCode, 0);
        // A null list is skipped, so nothing is written at number 1.
        if (null != vPrivileges)
        	_os.a(vPrivileges, 1);
    }

    /**
     * Created by the first readFrom call and then shared by every instance. It holds one default
     * AnchorPrivilegeConfig and is handed to the list read at number 1, whose result is cast back
     * to ArrayList.
     */
    static ArrayList<AnchorPrivilegeConfig> cache_vPrivileges;
    public void readFrom(JceInputStream _is)
    {
        this.setICode(_is.a(iCode, 0, false));
        if (null == cache_vPrivileges) {
            cache_vPrivileges = new ArrayList<AnchorPrivilegeConfig>();
            AnchorPrivilegeConfig tmp = new AnchorPrivilegeConfig();
            cache_vPrivileges.add(tmp);
        }
        this.setVPrivileges((ArrayList<AnchorPrivilegeConfig>)_is.a((Object) cache_vPrivileges, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(vPrivileges, "vPrivileges");
    }

    public String className()
    {
        return "Nimo.AnchorPrivilegeConfigRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorPrivilegeConfigRsp";
    }
}

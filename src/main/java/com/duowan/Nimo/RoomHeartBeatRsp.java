/*
 * Holds the reply to a viewer room heartbeat: a return code at tag 0 and a JSON string at tag 1,
 * encoded as a JCE struct. It is final, not Parcelable, and keeps no static read templates, since
 * both fields are plain values rather than nested structs or maps.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

///
/// 观众房间心跳包响应
///


public final  class RoomHeartBeatRsp extends JceStruct implements Cloneable{
    
    /**
     * 返回码
     */
    public int iRet = 0;
    
    /**
     * json串
     */
    public String sJson = "";
    
    
    
    
    
    
    public  RoomHeartBeatRsp(
    ){
    	setIRet(this.iRet);
    	setSJson(this.sJson);
    }
    
    public  RoomHeartBeatRsp(
        int iRet,
        String sJson
    ){
    	 setIRet(iRet);
		 setSJson(sJson);
    }
    
    
    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSJson() {
        return sJson;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RoomHeartBeatRsp lhs = (RoomHeartBeatRsp) o;
        return (
            (JceUtil.a(this.iRet, lhs.iRet))&&
            (JceUtil.a((Object) this.sJson, (Object) lhs.sJson))
        );
    }
    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself, so equal and unequal responses hash alike.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch(Exception ce) {
            ce.printStackTrace();
        }
        return 0;
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
    
    /**
     * iRet is always written, and sJson only when non-null, so a null string leaves tag 1 out of
     * the encoding.
     */
    @Override 
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet,0);
        if(null != this.sJson)_os.c(this.sJson,1);
    }
    @Override

    public void readFrom(JceInputStream _is) {
        // iRet falls back to its current value when tag 0 is absent. The string read has no
        // fallback argument and takes whatever the stream returns.
        setIRet(_is.a(this.iRet,0,false));
        setSJson(_is.a(1,false));
    }
    @Override

    public void display(StringBuilder _os, int _level) {
        // Prints both fields under their names, iRet first, matching tag order.
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.a(this.iRet,"iRet");
        _ds.a(this.sJson,"sJson");
    }
    
    public String className() {
        return "Nimo.RoomHeartBeatRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomHeartBeatRsp";
    }


}

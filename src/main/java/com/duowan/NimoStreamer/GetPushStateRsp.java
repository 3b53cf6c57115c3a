/*
 * Carries a room ID and its push state, written and read as the numbers 0 and 1, with equals,
 * clone and display built on the same two fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取推流状态响应
 */
public final class GetPushStateRsp  extends JceStruct implements Cloneable {

    public long lRoomId = 0;	// 获取状态的房间ID
    public int 	state 	= 0; // 当前直播间的推流状态
    
    /**
     * Passes the initialized defaults, 0 and 0, back through the setters, so a new instance keeps
     * them.
     */
    public GetPushStateRsp()
    {
        setLRoomId(this.lRoomId);
        setState(this.state);
    }
    public GetPushStateRsp(long lRoomId, int state)
	{
        setLRoomId(lRoomId);
        setState(state);
    }

    public long getLRoomId()
     {
         return this.lRoomId;
     }
     
     public void setLRoomId(long lRoomId)
     {
         this.lRoomId = lRoomId;
     }
    public int getState()
     {
         return this.state;
     }
     
     public void setState(int state)
     {
         this.state = state;
     }
    /**
     * Requires the exact same class, with room ID and state both matching.
     */
    public boolean equals(Object o)
 	{
	     if (this == o) return true;
	     if (o == null || getClass() != o.getClass()) return false;
	     GetPushStateRsp other = (GetPushStateRsp) o;
	     
	     return (
                JceUtil.a(this.lRoomId, other.lRoomId)		
                && JceUtil.a(this.state, other.state)		
		);
    }
    
    public int hashCode()
    {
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
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
    /**
     * Both fields are primitives, so both are written every time under 0 and 1, including zero
     * values.
     */
    public void writeTo(JceOutputStream _os)
    {	
        _os.a(this.lRoomId, 0);
        _os.a(this.state, 1);
    }
    
    /**
     * Reads 0 then 1, passing each field's current value in with its number; results replace both
     * fields.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setState(_is.a(this.state, 1, false));
    }
    
    /**
     * Prints lRoomId and then state through a new JceDisplayer built from _os and _level.
     */
    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.state, "state");
    }
    
    /**
     * Literal names that stay the same if the class is renamed or moved.
     */
    public String className()
    {
        return "Nimo.GetPushStateRsp";
    }
    
    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPushStateRsp";
    }
}

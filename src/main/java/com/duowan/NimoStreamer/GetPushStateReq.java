/*
 * Carries a user and a room ID for a push-state query and converts them to and from JCE streams
 * under the numbers 0 and 1. As in GetPushInfoReq, a static UserId prototype is created by the
 * first readFrom and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * 获取推流状态请求
 */
public final class GetPushStateReq  extends JceStruct implements Cloneable {

    /**
     * Created on the first readFrom, then passed to every read of field 0 instead of user.
     */
    static UserId cache_user;
    public UserId user 		= null;
    public long   lRoomId 	= 0;
    
    /**
     * Re-assigns the declared defaults, null and 0, through the setters.
     */
    public GetPushStateReq()
    {

        setUser(this.user);
        setLRoomId(this.lRoomId);

    }
    public GetPushStateReq(UserId user, long lRoomId)
	{
        setUser(user);
        setLRoomId(lRoomId);
    }

    public UserId getUser()
     {
         return this.user;
     }
     
     public void setUser(UserId user)
     {
         this.user = user;
     }
    public long getLRoomId()
     {
         return this.lRoomId;
     }
     
     public void setLRoomId(long lRoomId)
     {
         this.lRoomId = lRoomId;
     }
    /**
     * Equal only for the exact same class with matching user and room ID.
     */
    public boolean equals(Object o)
 	{
	     if (this == o) return true;
	     if (o == null || getClass() != o.getClass()) return false;
	     GetPushStateReq other = (GetPushStateReq) o;
	     
	     return (
                JceUtil.a(this.user, other.user)		
                && JceUtil.a(this.lRoomId, other.lRoomId)		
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
     * The user is skipped while null; the room ID is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream _os)
    {	
        if (null != this.user) {
            _os.a(this.user, 0);
        }
        _os.a(this.lRoomId, 1);
    }
    
    /**
     * Reads field 0 and then field 1, the same pairing of numbers and fields that writeTo uses.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        this.setUser((UserId) _is.b(cache_user, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
    }
    
    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lRoomId, "lRoomId");
    }
    
    /**
     * Fixed literals that do not follow the class's package or name changes.
     */
    public String className()
    {
        return "Nimo.GetPushStateReq";
    }
    
    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPushStateReq";
    }
}

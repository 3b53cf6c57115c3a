/*
 * Holds a room id, a user count and a user list as a JceStruct. writeTo and readFrom move the
 * three fields through JCE streams, pairing each with a fixed number 0, 1 or 2. readFrom feeds a
 * lazily built static prototype list into the list read. equals compares all three fields, while
 * hashCode returns 0 for every instance. The user count is stored as given and is never derived
 * from the list size.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;

/**
 * 
 * @className RoomOnlineUsersChgNotice
 * @description: 房间在线那个人数变更
 */

public final class RoomOnlineUsersChgNotice extends JceStruct implements Cloneable {
	public long lRoomId = 0L;
	public int iUserNum = 0;
	public ArrayList<RoomListUserInfo> vUserList = null;
	/**
	 * Field initializers have already run, so these setter calls only store the same defaults (0,
	 * 0, null) again; a new instance therefore starts with a null list.
	 */
	public RoomOnlineUsersChgNotice()
	{
		setLRoomId(lRoomId);
		setIUserNum(iUserNum);
		setVUserList(vUserList);
	}
	public RoomOnlineUsersChgNotice(long lRoomId, int iUserNum, ArrayList<RoomListUserInfo> vUserList)
	{
		setLRoomId(lRoomId);
		setIUserNum(iUserNum);
		setVUserList(vUserList);
	}
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public int getIUserNum() {
		return iUserNum;
	}
	public void setIUserNum(int iUserNum) {
		this.iUserNum = iUserNum;
	}
	public ArrayList<RoomListUserInfo> getVUserList() {
		return vUserList;
	}
	public void setVUserList(ArrayList<RoomListUserInfo> vUserList) {
		this.vUserList = vUserList;
	}
	/**
	 * The three comparisons are combined with &=, which does not short-circuit, so all of them run
	 * even after the first mismatch.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		RoomOnlineUsersChgNotice other = (RoomOnlineUsersChgNotice) o;
		boolean _bret = true ;
		_bret &= JceUtil.a(lRoomId, other.lRoomId);
		_bret &= JceUtil.a(iUserNum, other.iUserNum);
		_bret &= JceUtil.a((Object) vUserList, (Object) other.vUserList);
		return _bret ;
	}
	/**
	 * Every call prints a stack trace and returns 0, so all instances share one hash value; equal
	 * objects still get equal hashes.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception e)
		{
			 e.printStackTrace();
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
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}
	public void writeTo(JceOutputStream _os)
	{
		_os.a(lRoomId, 0);
		_os.a(iUserNum, 1);
		// The list is written only when non-null, so its number 2 is then absent from the output;
		// the two numeric fields are always written.
		if(null != vUserList)
		{
			_os.a(vUserList, 2);
		}
	}
	static ArrayList<RoomListUserInfo> cache_vUserList;
	public void readFrom(JceInputStream _is)
	{
		setLRoomId(_is.a(lRoomId, 0, false));
		setIUserNum(_is.a(iUserNum, 1, false));
		// The prototype list is built on the first readFrom and then kept in the static field for
		// every later call; it holds one default RoomListUserInfo.
		if (null == cache_vUserList)
		{
			cache_vUserList = new ArrayList<RoomListUserInfo>();
			RoomListUserInfo _tmp_cache_vUserList = new RoomListUserInfo();
			cache_vUserList.add(_tmp_cache_vUserList);
		}
		setVUserList((ArrayList<RoomListUserInfo>)_is.a((Object) cache_vUserList, 2, false));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(iUserNum, "iUserNum");
		_ds.a(vUserList, "vUserList");
	} 
	public String className()
	{
		return "Nimo.RoomOnlineUsersChgNotice";
	}
	public String fullClassName()
	{
		return "com.duowan.Nimo.RoomOnlineUsersChgNotice";
	}
	
}

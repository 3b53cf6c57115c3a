/*
 * Carries a UserId and a long room number as one request struct. writeTo and readFrom use number 0
 * for the user and 1 for the room. A null user is skipped on write. Reading passes a static
 * UserId, created on first use, to the stream for number 0. equals and hashCode both use the two
 * fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class DiceGameReq extends JceStruct implements Cloneable
{
	/**
	 *  用户
	 */
	public UserId tUser = null;

	/**
	 *  房间id
	 */
	public long lRoomID = 0L;

	/**
	 * Leaves tUser null and lRoomID at 0, since each setter only assigns.
	 */
	public DiceGameReq()
	{
		this.setTUser( this.tUser );
		this.setLRoomID( this.lRoomID );
	}

	public DiceGameReq( UserId tUser, long lRoomID )
	{
		this.setTUser( tUser );
		this.setLRoomID( lRoomID );
	}

	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
			return true;
		if ( o == null )
			return false;
		if ( getClass() != o.getClass() )
			return false;
		DiceGameReq other = (DiceGameReq)o;
		return (JceUtil.a( this.tUser, other.tUser )) && (JceUtil.a( this.lRoomID, other.lRoomID ));
	}

	@Override
	public int hashCode()
	{
		int[] o = new int[] { JceUtil.a( this.tUser ), JceUtil.a( this.lRoomID ) };
		// For two elements a and b, Arrays.hashCode gives 31 * (31 + a) + b, so the user part is
		// weighted by 31 and swapping the fields would change the hash.
		return Arrays.hashCode( o );
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch ( CloneNotSupportedException ex )
		{
		}
		return o;
	}

	@Override
	public void writeTo( JceOutputStream os )
	{
		// A null user is left out of the output, while lRoomID is written every time.
		if ( null != this.tUser )
		{
			os.a( this.tUser, 0 );
		}
		os.a( this.lRoomID, 1 );
	}

	@Override
	public void readFrom( JceInputStream is )
	{
		// Creates the shared UserId in cache_tUser on the first call; later calls and instances
		// reuse it.
		if ( cache_tUser == null )
		{
			cache_tUser = new UserId();
		}
		this.setTUser( (UserId)is.b( cache_tUser, 0, false ) );
		this.setLRoomID( is.a( this.lRoomID, 1, false ) );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer _jd = new JceDisplayer( sb, level );
		_jd.a( this.tUser, "tUser" );
		_jd.a( this.lRoomID, "lRoomID" );
	}

	static UserId cache_tUser;

	public String className()
	{
		return "Nimo.DiceGameReq";
	}

	/**
	 * Returns the name with its package prefix, like the other structs here.
	 */
	public String fullClassName()
	{
		return "com.duowan.Nimo.DiceGameReq";
	}

	public UserId getTUser()
	{
		return this.tUser;
	}

	public void setTUser( UserId tUser )
	{
		this.tUser = tUser;
	}

	public long getLRoomID()
	{
		return this.lRoomID;
	}

	public void setLRoomID( long lRoomID )
	{
		this.lRoomID = lRoomID;
	}
}

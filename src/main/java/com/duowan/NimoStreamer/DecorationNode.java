/*
 * Pairs one int code with a start and an end long and an optional nested DecorationInfo, and
 * serializes them with writeTo and readFrom under numbers 0 to 3. The nested object is written
 * only when it is non-null. On reading, one static DecorationInfo, created on first use, is passed
 * to the stream for number 3. equals compares all four fields, the nested one last.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 装饰挂品
public final class DecorationNode extends JceStruct implements Cloneable
{
	/**
	 * 挂品code
	 */
	public int iAppId = 0;

	/**
	 * 起始时间
	 */
	public long lStartTime = 0L;

	/**
	 * 结束时间
	 */
	public long lEndTime = 0L;

	/**
	 * 挂品详细信息
	 */
	public DecorationInfo tDecorationInfo = null;

	/**
	 * Each setter only assigns, so this leaves both times at 0 and tDecorationInfo null.
	 */
	public DecorationNode()
	{
		this.setIAppId( this.iAppId );
		this.setLStartTime( this.lStartTime );
		this.setLEndTime( this.lEndTime );
		this.setTDecorationInfo( this.tDecorationInfo );
	}

	/**
	 * The DecorationInfo is stored by reference and not copied, so later changes to it show
	 * through this node and its equals result.
	 */
	public DecorationNode( int iAppId, long lStartTime, long lEndTime, DecorationInfo tDecorationInfo )
	{
		this.setIAppId( iAppId );
		this.setLStartTime( lStartTime );
		this.setLEndTime( lEndTime );
		this.setTDecorationInfo( tDecorationInfo );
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
		DecorationNode other = (DecorationNode)o;
		return (JceUtil.a( this.iAppId, other.iAppId )) && (JceUtil.a( this.lStartTime, other.lStartTime ))
				&& (JceUtil.a( this.lEndTime, other.lEndTime ))
				&& (JceUtil.a( this.tDecorationInfo, other.tDecorationInfo ));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception( "Need define key first!" );
		} catch ( Exception ex )
		{
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns super.clone(), or null when CloneNotSupportedException is caught. This method makes
	 * no separate copy of tDecorationInfo.
	 */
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
		os.a( this.iAppId, 0 );
		os.a( this.lStartTime, 1 );
		os.a( this.lEndTime, 2 );
		// A null nested object writes nothing for number 3, while the three numbers are written
		// every time.
		if ( null != this.tDecorationInfo )
		{
			os.a( this.tDecorationInfo, 3 );
		}
	}

	@Override
	public void readFrom( JceInputStream is )
	{
		this.setIAppId( is.a( this.iAppId, 0, false ) );
		this.setLStartTime( is.a( this.lStartTime, 1, false ) );
		this.setLEndTime( is.a( this.lEndTime, 2, false ) );
		// Built once and kept in the static field below, so every DecorationNode read afterwards
		// passes the same object.
		if ( cache_tDecorationInfo == null )
		{
			cache_tDecorationInfo = new DecorationInfo();
		}
		this.setTDecorationInfo( (DecorationInfo)is.b( cache_tDecorationInfo, 3, false ) );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer _jd = new JceDisplayer( sb, level );
		_jd.a( this.iAppId, "iAppId" );
		_jd.a( this.lStartTime, "lStartTime" );
		_jd.a( this.lEndTime, "lEndTime" );
		_jd.a( this.tDecorationInfo, "tDecorationInfo" );
	}

	/**
	 * Static, so one DecorationInfo serves all readFrom calls; it is assigned only there.
	 */
	static DecorationInfo cache_tDecorationInfo;

	public String className()
	{
		return "Nimo.DecorationNode";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.DecorationNode";
	}

	public int getIAppId()
	{
		return this.iAppId;
	}

	public void setIAppId( int iAppId )
	{
		this.iAppId = iAppId;
	}

	public long getLStartTime()
	{
		return this.lStartTime;
	}

	public void setLStartTime( long lStartTime )
	{
		this.lStartTime = lStartTime;
	}

	public long getLEndTime()
	{
		return this.lEndTime;
	}

	public void setLEndTime( long lEndTime )
	{
		this.lEndTime = lEndTime;
	}

	public DecorationInfo getTDecorationInfo()
	{
		return this.tDecorationInfo;
	}

	public void setTDecorationInfo( DecorationInfo tDecorationInfo )
	{
		this.tDecorationInfo = tDecorationInfo;
	}
}

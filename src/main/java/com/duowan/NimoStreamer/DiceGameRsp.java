/*
 * Holds four response fields, iCode, sMessage, iValue and lUID, and serializes them under numbers
 * 0 to 3. writeTo skips only a null message. readFrom reads the same numbers in the same order and
 * assigns every field. equals and hashCode are built on all four fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 摇骰子rsp
public class DiceGameRsp extends JceStruct implements Cloneable
{
	/**
	 *   错误码
	 */
	public int iCode = 0;

	/**
	 *   错误提示
	 */
	public String sMessage = "";

	/**
	 *   骰子结果
	 */
	public int iValue = 0;

	/**
	 *   用户id
	 */
	public long lUID = 0L;

	/**
	 * Starts with the numbers at 0 and an empty, non-null sMessage, so writeTo includes number 1
	 * unless sMessage is later set to null.
	 */
	public DiceGameRsp()
	{
		this.setICode( this.iCode );
		this.setSMessage( this.sMessage );
		this.setIValue( this.iValue );
		this.setLUID( this.lUID );
	}

	/**
	 * A null sMessage is accepted here and is then left out by writeTo.
	 */
	public DiceGameRsp( int iCode, String sMessage, int iValue, long lUID )
	{
		this.setICode( iCode );
		this.setSMessage( sMessage );
		this.setIValue( iValue );
		this.setLUID( lUID );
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
		DiceGameRsp other = (DiceGameRsp)o;
		return (JceUtil.a( this.iCode, other.iCode )) && (JceUtil.a( (Object)this.sMessage, (Object)other.sMessage ))
				&& (JceUtil.a( this.iValue, other.iValue )) && (JceUtil.a( this.lUID, other.lUID ));
	}

	@Override
	public int hashCode()
	{
		int[] o = new int[] { JceUtil.a( this.iCode ), JceUtil.a( this.sMessage ), JceUtil.a( this.iValue ),
				JceUtil.a( this.lUID ) };
		// With four elements a, b, c and d, the result is 923521 + 29791a + 961b + 31c + d,
		// computed in int arithmetic that can wrap around.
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
		os.a( this.iCode, 0 );
		// Only the string is conditional; the three numbers are written on every call.
		if ( null != this.sMessage )
		{
			os.c( this.sMessage, 1 );
		}
		os.a( this.iValue, 2 );
		os.a( this.lUID, 3 );
	}

	@Override
	public void readFrom( JceInputStream is )
	{
		// The three numeric reads pass the field's current value, while the message read passes
		// only its number.
		this.setICode( is.a( this.iCode, 0, false ) );
		this.setSMessage( is.a( 1, false ) );
		this.setIValue( is.a( this.iValue, 2, false ) );
		this.setLUID( is.a( this.lUID, 3, false ) );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer _jd = new JceDisplayer( sb, level );
		_jd.a( this.iCode, "iCode" );
		_jd.a( this.sMessage, "sMessage" );
		_jd.a( this.iValue, "iValue" );
		_jd.a( this.lUID, "lUID" );
	}

	public String className()
	{
		return "Nimo.DiceGameRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.DiceGameRsp";
	}

	public int getICode()
	{
		return this.iCode;
	}

	public void setICode( int iCode )
	{
		this.iCode = iCode;
	}

	public String getSMessage()
	{
		return this.sMessage;
	}

	public void setSMessage( String sMessage )
	{
		this.sMessage = sMessage;
	}

	public int getIValue()
	{
		return this.iValue;
	}

	public void setIValue( int iValue )
	{
		this.iValue = iValue;
	}

	public long getLUID()
	{
		return this.lUID;
	}

	public void setLUID( long lUID )
	{
		this.lUID = lUID;
	}
}

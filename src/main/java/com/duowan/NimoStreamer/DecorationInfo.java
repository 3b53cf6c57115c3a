/*
 * Holds one decoration record as public fields with plain getters and setters, and moves it to and
 * from the JCE stream classes through writeTo and readFrom. Those two methods must use the same
 * field number for each field and the same order. readFrom assigns every field from the stream
 * calls. The byte array and map it passes when reading are static, built on the first readFrom and
 * reused by every instance after that. equals and hashCode both cover the two maps, but neither
 * constructor sets them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// 用户挂饰详细信息
public class DecorationInfo extends JceStruct implements Cloneable
{
	/**
	 * 信息类型
	 */
	public int iAppId = 0;

	/**
	 * 显示方式
	 */
	public int iViewType = 0;

	/**
	 * 数据
	 */
	public byte vData[] = null;

	/**
	 * 装扮名称
	 */
	public String sName = "";

	/**
	 * 有效期
	 */
	public int iAvailableDays = 0;

	/**
	 * 存储顺序
	 */
	public int iSort = 0;

	/**
	 * 段位
	 */
	public int iRank = 0;

	/**
	 * 图标地址
	 */
	public String sIconUrl = "";

	/**
	 * 粉丝团勋章对应粉丝团id
	 */
	public long lFansBadgeId = 0L;

	/**
	 * 粉丝团级别
	 */
	public int iFansLevel = 0;

	/**
	 * 座驾位置类型
	 */
	public int iPositionType = 0;

	/**
	 * 记录id
	 */
	public int iRecordId = 0;

	/**
	 * 动画url
	 */
	public String sDynamicUrl = "";
	/**
	 * mExtraData and mNameLang are not constructor parameters, so they stay null until they are
	 * assigned directly or filled by readFrom, and writeTo leaves them out while they are null.
	 */
	public Map<String, String> mExtraData = null;
	/**
	 * One map is shared by every instance and filled on the first readFrom. It is passed to the
	 * stream as the first argument when reading both map fields, numbers 13 and 14.
	 */
	static Map<String, String> cache_mExtraData;
	public Map<String, String> mNameLang = null;

	/**
	 * Calls each setter with the field's own initial value. Each setter is a plain assignment, so
	 * the object keeps 0 for the numbers, empty strings, a null vData and null maps.
	 */
	public DecorationInfo()
	{
		this.setIAppId( this.iAppId );
		this.setIViewType( this.iViewType );
		this.setVData( this.vData );
		this.setSName( this.sName );
		this.setIAvailableDays( this.iAvailableDays );
		this.setISort( this.iSort );
		this.setIRank( this.iRank );
		this.setSIconUrl( this.sIconUrl );
		this.setLFansBadgeId( this.lFansBadgeId );
		this.setIFansLevel( this.iFansLevel );
		this.setIPositionType( this.iPositionType );
		this.setIRecordId( this.iRecordId );
		this.setSDynamicUrl( this.sDynamicUrl );
	}

	/**
	 * Stores every argument unchanged, including null. vData is kept by reference, so later
	 * changes to the caller's array show through this object.
	 */
	public DecorationInfo( int iAppId, int iViewType, byte[] vData, String sName, int iAvailableDays, int iSort,
			int iRank, String sIconUrl, long lFansBadgeId, int iFansLevel, int iPositionType, int iRecordId,
			String sDynamicUrl )
	{
		this.setIAppId( iAppId );
		this.setIViewType( iViewType );
		this.setVData( vData );
		this.setSName( sName );
		this.setIAvailableDays( iAvailableDays );
		this.setISort( iSort );
		this.setIRank( iRank );
		this.setSIconUrl( sIconUrl );
		this.setLFansBadgeId( lFansBadgeId );
		this.setIFansLevel( iFansLevel );
		this.setIPositionType( iPositionType );
		this.setIRecordId( iRecordId );
		this.setSDynamicUrl( sDynamicUrl );
	}

	public int getIAppId()
	{
		return this.iAppId;
	}

	public void setIAppId( int iAppId )
	{
		this.iAppId = iAppId;
	}

	public int getIViewType()
	{
		return this.iViewType;
	}

	public void setIViewType( int iViewType )
	{
		this.iViewType = iViewType;
	}

	public byte[] getVData()
	{
		return this.vData;
	}

	/**
	 * Keeps the caller's array itself and makes no copy, so writeTo and equals see any later
	 * change to that array.
	 */
	public void setVData( byte[] vData )
	{
		this.vData = vData;
	}

	public String getSName()
	{
		return this.sName;
	}

	public void setSName( String sName )
	{
		this.sName = sName;
	}

	public int getIAvailableDays()
	{
		return this.iAvailableDays;
	}

	public void setIAvailableDays( int iAvailableDays )
	{
		this.iAvailableDays = iAvailableDays;
	}

	public int getISort()
	{
		return this.iSort;
	}

	public void setISort( int iSort )
	{
		this.iSort = iSort;
	}

	public int getIRank()
	{
		return this.iRank;
	}

	public void setIRank( int iRank )
	{
		this.iRank = iRank;
	}

	public String getSIconUrl()
	{
		return this.sIconUrl;
	}

	public void setSIconUrl( String sIconUrl )
	{
		this.sIconUrl = sIconUrl;
	}

	public long getLFansBadgeId()
	{
		return this.lFansBadgeId;
	}

	public void setLFansBadgeId( long lFansBadgeId )
	{
		this.lFansBadgeId = lFansBadgeId;
	}

	public int getIFansLevel()
	{
		return this.iFansLevel;
	}

	public void setIFansLevel( int iFansLevel )
	{
		this.iFansLevel = iFansLevel;
	}

	public int getIPositionType()
	{
		return this.iPositionType;
	}

	public void setIPositionType( int iPositionType )
	{
		this.iPositionType = iPositionType;
	}

	public int getIRecordId()
	{
		return this.iRecordId;
	}

	public void setIRecordId( int iRecordId )
	{
		this.iRecordId = iRecordId;
	}

	public String getSDynamicUrl()
	{
		return this.sDynamicUrl;
	}

	public void setSDynamicUrl( String sDynamicUrl )
	{
		this.sDynamicUrl = sDynamicUrl;
	}

	/**
	 * The classes must match exactly, so a subclass instance never equals a plain DecorationInfo.
	 * All 15 fields take part in the comparison.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
			return true;
		if ( o == null )
			return false;
		if ( getClass() != o.getClass() )
			return false;
		DecorationInfo other = (DecorationInfo)o;
		// Fields are compared in declaration order, and the && chain stops at the first comparison
		// that returns false.
		return (JceUtil.a( this.iAppId, other.iAppId ))
				&& (JceUtil.a( this.iViewType, other.iViewType ))
				&& (JceUtil.a( (Object)this.vData, (Object)other.vData ))
				&& (JceUtil.a( (Object)this.sName, (Object)other.sName ))
				&& (JceUtil.a( this.iAvailableDays, other.iAvailableDays ))
				&& (JceUtil.a( this.iSort, other.iSort ))
				&& (JceUtil.a( this.iRank, other.iRank ))
				&& (JceUtil.a( (Object)this.sIconUrl, (Object)other.sIconUrl ))
				&& (JceUtil.a( this.lFansBadgeId, other.lFansBadgeId ))
				&& (JceUtil.a( this.iFansLevel, other.iFansLevel ))
				&& (JceUtil.a( this.iPositionType, other.iPositionType ))
				&& (JceUtil.a( this.iRecordId, other.iRecordId ))
				&& (JceUtil.a( (Object)this.sDynamicUrl, (Object)other.sDynamicUrl ) && JceUtil.a(this.mExtraData, other.mExtraData))
				&& JceUtil.a( (Object)this.mNameLang, (Object)other.mNameLang );
	}

	/**
	 * Built from the same 15 fields that equals compares. A field added to one must be added to
	 * the other, or equal objects could get different hashes.
	 */
	@Override
	public int hashCode()
	{
		int[] o = new int[] { JceUtil.a( this.iAppId ), JceUtil.a( this.iViewType ), JceUtil.a( this.vData ),
				JceUtil.a( this.sName ), JceUtil.a( this.iAvailableDays ), JceUtil.a( this.iSort ),
				JceUtil.a( this.iRank ), JceUtil.a( this.sIconUrl ), JceUtil.a( this.lFansBadgeId ),
				JceUtil.a( this.iFansLevel ), JceUtil.a( this.iPositionType ), JceUtil.a( this.iRecordId ),
				JceUtil.a( this.sDynamicUrl ), JceUtil.a(this.mExtraData), JceUtil.a( this.mNameLang ) };
		// Arrays.hashCode starts at 1 and folds in each element as 31 * result + element, so order
		// matters: {1, 2} gives 31 * 32 + 2 = 994, while {2, 1} gives 31 * 33 + 1 = 1024.
		return Arrays.hashCode( o );
	}

	/**
	 * Returns the object from super.clone(), or null if that call throws
	 * CloneNotSupportedException, because the catch block ignores it.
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

	/**
	 * The numbers 0 to 13 follow declaration order and must match the ones used in readFrom. The
	 * null vData, sName, sIconUrl and sDynamicUrl are skipped; numeric fields are always written.
	 */
	@Override
	public void writeTo( JceOutputStream os )
	{
		os.a( this.iAppId, 0 );
		os.a( this.iViewType, 1 );
		if ( null != this.vData )
		{
			os.a( this.vData, 2 );
		}
		if ( null != this.sName )
		{
			os.c( this.sName, 3 );
		}
		os.a( this.iAvailableDays, 4 );
		os.a( this.iSort, 5 );
		os.a( this.iRank, 6 );
		if ( null != this.sIconUrl )
		{
			os.c( this.sIconUrl, 7 );
		}
		os.a( this.lFansBadgeId, 8 );
		os.a( this.iFansLevel, 9 );
		os.a( this.iPositionType, 10 );
		os.a( this.iRecordId, 11 );
		if ( null != this.sDynamicUrl )
		{
			os.c( this.sDynamicUrl, 12 );
		}
		// The two maps come last, with numbers 13 and 14, and like the strings they are written
		// only when non-null.
		if (this.mExtraData != null) {
			os.a(this.mExtraData, 13);
		}
		if (this.mNameLang != null) {
			os.a(this.mNameLang, 14);
		}
	}

	/**
	 * Reads numbers 0 to 14 in the order writeTo writes them and assigns each result, so every
	 * field is overwritten. The numeric reads pass the field's current value first, and the string
	 * reads pass only their number.
	 */
	@Override
	public void readFrom( JceInputStream is )
	{
		this.setIAppId( is.a( this.iAppId, 0, false ) );
		this.setIViewType( is.a( this.iViewType, 1, false ) );
		// cache_vData is static and built only once, as a one-element array holding 0. It is
		// passed to the stream instead of this instance's own vData.
		if ( cache_vData == null )
		{
			cache_vData = new byte[1];
			cache_vData[0] = 0;
		}
		this.setVData( (byte[])is.a( cache_vData, 2, false ) );
		this.setSName( is.a( 3, false ) );
		this.setIAvailableDays( is.a( this.iAvailableDays, 4, false ) );
		this.setISort( is.a( this.iSort, 5, false ) );
		this.setIRank( is.a( this.iRank, 6, false ) );
		this.setSIconUrl( is.a( 7, false ) );
		this.setLFansBadgeId( is.a( this.lFansBadgeId, 8, false ) );
		this.setIFansLevel( is.a( this.iFansLevel, 9, false ) );
		this.setIPositionType( is.a( this.iPositionType, 10, false ) );
		this.setIRecordId( is.a( this.iRecordId, 11, false ) );
		this.setSDynamicUrl( is.a( 12, false ) );
		// The shared map gets a single entry the first time through and is then reused on every
		// later readFrom.
		if (cache_mExtraData == null) {
			cache_mExtraData = new HashMap<>();
			cache_mExtraData.put("", "");
		}
		this.mExtraData = (Map<String, String>) is.a((Object) cache_mExtraData, 13, false);
		// mNameLang has the same Map<String, String> type as mExtraData, so it is read with the
		// same shared map object.
		this.mNameLang = (Map<String, String>) is.a((Object) cache_mExtraData, 14, false);
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		// Appends the fields to sb by name, in declaration order, through one JceDisplayer created
		// for the given level.
		JceDisplayer _jd = new JceDisplayer( sb, level );
		_jd.a( this.iAppId, "iAppId" );
		_jd.a( this.iViewType, "iViewType" );
		_jd.a( this.vData, "vData" );
		_jd.a( this.sName, "sName" );
		_jd.a( this.iAvailableDays, "iAvailableDays" );
		_jd.a( this.iSort, "iSort" );
		_jd.a( this.iRank, "iRank" );
		_jd.a( this.sIconUrl, "sIconUrl" );
		_jd.a( this.lFansBadgeId, "lFansBadgeId" );
		_jd.a( this.iFansLevel, "iFansLevel" );
		_jd.a( this.iPositionType, "iPositionType" );
		_jd.a( this.iRecordId, "iRecordId" );
		_jd.a( this.sDynamicUrl, "sDynamicUrl" );
		_jd.a(this.mExtraData, "mExtraData");
	}

	/**
	 * Static and assigned only inside readFrom, on its first call; writeTo never uses it.
	 */
	static byte[] cache_vData;

	/**
	 * Returns a fixed literal that is not derived from getClass(), so moving or renaming the class
	 * does not change it.
	 */
	public String className()
	{
		return "Nimo.DecorationInfo";
	}

	/**
	 * Also a fixed literal: the className value with a dotted prefix added in front.
	 */
	public String fullClassName()
	{
		return "com.duowan.Nimo.DecorationInfo";
	}
}

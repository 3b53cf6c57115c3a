/*
 * Carries fifteen fields about an extension entry: strings, ints, one long, and three nested
 * structs (ExtVersion, ExtMainInspection and ExtAppCspPolicy). writeTo encodes them to a JCE
 * stream under tags 0 to 14 in declaration order and skips any field that is null. readFrom sets
 * every field from the stream in that same order. For the nested fields it uses three static cache
 * objects, which are created on the first read and then shared by every later read in the process.
 * writeToParcel and CREATOR wrap the stream bytes in an Android Parcel as one byte array, and
 * equals, hashCode and display walk all fifteen fields in declaration order.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtMain extends JceStruct implements Parcelable, java.lang.Cloneable {

	/**
	 * 插件UUID
	 */
	public String extUuid = "";

	/**
	 * 插件名
	 */
	public String extName = "";

	/**
	 * 插件资源域名
	 */
	public String extFrontDomain = "";

	/**
	 * 插件版本号id
	 */
	public long extVersionId = 0;

	/**
	 * 插件版本名
	 */
	public String extVersion = "";

	/**
	 * 插件版本类型
	 */
	public int extVersionType = 0;

	/**
	 * 作者app id
	 */
	public String authorAppId = "";

	/**
	 * 插件详细信息
	 */
	public ExtVersion extVersionDetail = null;

	/**
	 * 插件状态
	 */
	public int extStatus = 0;

	/**
	 * 巡检信息
	 */
	public ExtMainInspection inspection = null;

	/**
	 * 插件CSP策略
	 */
	public ExtAppCspPolicy extAppCspPolicy = null;

	/**
	 * 付费状态
	 */
	public int feeStatus = 0;

	/**
	 * 使用标记
	 */
	public int useTag = 0;

	/**
	 * 应用商店中的插件地址
	 */
	public String extAppStoreUrl = "";

	/**
	 * 插件类型
	 */
	public String extMainType = "";

	/**
	 * Each setter receives its own field's initializer, leaving empty strings, zeros and null
	 * nested structs. CREATOR builds instances here before calling readFrom.
	 */
	public ExtMain()
	{
		setExtUuid(this.extUuid);
		setExtName(this.extName);
		setExtFrontDomain(this.extFrontDomain);
		setExtVersionId(this.extVersionId);
		setExtVersion(this.extVersion);
		setExtVersionType(this.extVersionType);
		setAuthorAppId(this.authorAppId);
		setExtVersionDetail(this.extVersionDetail);
		setExtStatus(this.extStatus);
		setInspection(this.inspection);
		setExtAppCspPolicy(this.extAppCspPolicy);
		setFeeStatus(this.feeStatus);
		setUseTag(this.useTag);
		setExtAppStoreUrl(this.extAppStoreUrl);
		setExtMainType(this.extMainType);
	}

	/**
	 * Arguments are stored as given, including null strings and nested structs, which writeTo
	 * later omits. The nested structs are kept by reference, not copied.
	 */
	public ExtMain(String extUuid, String extName, String extFrontDomain, long extVersionId, String extVersion, int extVersionType, String authorAppId, ExtVersion extVersionDetail, int extStatus, ExtMainInspection inspection, ExtAppCspPolicy extAppCspPolicy, int feeStatus, int useTag, String extAppStoreUrl, String extMainType)
	{
		setExtUuid(extUuid);
		setExtName(extName);
		setExtFrontDomain(extFrontDomain);
		setExtVersionId(extVersionId);
		setExtVersion(extVersion);
		setExtVersionType(extVersionType);
		setAuthorAppId(authorAppId);
		setExtVersionDetail(extVersionDetail);
		setExtStatus(extStatus);
		setInspection(inspection);
		setExtAppCspPolicy(extAppCspPolicy);
		setFeeStatus(feeStatus);
		setUseTag(useTag);
		setExtAppStoreUrl(extAppStoreUrl);
		setExtMainType(extMainType);
	}

	public String getExtUuid()
	{
		return extUuid;
	}

	public void setExtUuid(String extUuid)
	{
		this.extUuid = extUuid;
	}

	public String getExtName()
	{
		return extName;
	}

	public void setExtName(String extName)
	{
		this.extName = extName;
	}

	public String getExtFrontDomain()
	{
		return extFrontDomain;
	}

	public void setExtFrontDomain(String extFrontDomain)
	{
		this.extFrontDomain = extFrontDomain;
	}

	public long getExtVersionId()
	{
		return extVersionId;
	}

	public void setExtVersionId(long extVersionId)
	{
		this.extVersionId = extVersionId;
	}

	public String getExtVersion()
	{
		return extVersion;
	}

	public void setExtVersion(String extVersion)
	{
		this.extVersion = extVersion;
	}

	public int getExtVersionType()
	{
		return extVersionType;
	}

	public void setExtVersionType(int extVersionType)
	{
		this.extVersionType = extVersionType;
	}

	public String getAuthorAppId()
	{
		return authorAppId;
	}

	public void setAuthorAppId(String authorAppId)
	{
		this.authorAppId = authorAppId;
	}

	public ExtVersion getExtVersionDetail()
	{
		return extVersionDetail;
	}

	/**
	 * Only the reference is stored, so later changes to the passed ExtVersion show through this
	 * object and through what writeTo encodes.
	 */
	public void setExtVersionDetail(ExtVersion extVersionDetail)
	{
		this.extVersionDetail = extVersionDetail;
	}

	public int getExtStatus()
	{
		return extStatus;
	}

	public void setExtStatus(int extStatus)
	{
		this.extStatus = extStatus;
	}

	public ExtMainInspection getInspection()
	{
		return inspection;
	}

	public void setInspection(ExtMainInspection inspection)
	{
		this.inspection = inspection;
	}

	public ExtAppCspPolicy getExtAppCspPolicy()
	{
		return extAppCspPolicy;
	}

	public void setExtAppCspPolicy(ExtAppCspPolicy extAppCspPolicy)
	{
		this.extAppCspPolicy = extAppCspPolicy;
	}

	public int getFeeStatus()
	{
		return feeStatus;
	}

	public void setFeeStatus(int feeStatus)
	{
		this.feeStatus = feeStatus;
	}

	public int getUseTag()
	{
		return useTag;
	}

	public void setUseTag(int useTag)
	{
		this.useTag = useTag;
	}

	public String getExtAppStoreUrl()
	{
		return extAppStoreUrl;
	}

	public void setExtAppStoreUrl(String extAppStoreUrl)
	{
		this.extAppStoreUrl = extAppStoreUrl;
	}

	public String getExtMainType()
	{
		return extMainType;
	}

	public void setExtMainType(String extMainType)
	{
		this.extMainType = extMainType;
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		// getClass is used rather than instanceof, so an object of another runtime class never
		// compares equal even with identical fields.
		if (o == null || getClass() != o.getClass()) return false;

		ExtMain that = (ExtMain) o;

		// Fifteen comparisons run in declaration order and stop at the first mismatch. Adding or
		// removing a field means changing this, hashCode, writeTo, readFrom and display together.
		return (JceUtil.a(extUuid, that.extUuid)) &&
				(JceUtil.a(extName, that.extName)) &&
				(JceUtil.a(extFrontDomain, that.extFrontDomain)) &&
				(JceUtil.a(extVersionId, that.extVersionId)) &&
				(JceUtil.a(extVersion, that.extVersion)) &&
				(JceUtil.a(extVersionType, that.extVersionType)) &&
				(JceUtil.a(authorAppId, that.authorAppId)) &&
				(JceUtil.a(extVersionDetail, that.extVersionDetail)) &&
				(JceUtil.a(extStatus, that.extStatus)) &&
				(JceUtil.a(inspection, that.inspection)) &&
				(JceUtil.a(extAppCspPolicy, that.extAppCspPolicy)) &&
				(JceUtil.a(feeStatus, that.feeStatus)) &&
				(JceUtil.a(useTag, that.useTag)) &&
				(JceUtil.a(extAppStoreUrl, that.extAppStoreUrl)) &&
				(JceUtil.a(extMainType, that.extMainType));
	}

	public int hashCode()
	{
		// Arrays.hashCode folds the fifteen per-field ints as 31*h + v starting from 1, so
		// reordering the entries changes every hash. It covers the same fields equals compares.
		return java.util.Arrays.hashCode(new int[] 
				{ 
			JceUtil.a(extUuid),
			JceUtil.a(extName),
			JceUtil.a(extFrontDomain),
			JceUtil.a(extVersionId),
			JceUtil.a(extVersion),
			JceUtil.a(extVersionType),
			JceUtil.a(authorAppId),
			JceUtil.a(extVersionDetail),
			JceUtil.a(extStatus),
			JceUtil.a(inspection),
			JceUtil.a(extAppCspPolicy),
			JceUtil.a(feeStatus),
			JceUtil.a(useTag),
			JceUtil.a(extAppStoreUrl),
			JceUtil.a(extMainType)
		});
	}

	public Object clone()
	{
		Object o = null;

		// If super.clone throws CloneNotSupportedException, the exception is dropped and the
		// method returns null.
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Null strings and nested structs are left out of the stream, while the ints and the long
		// at tags 3, 5, 8, 11 and 12 are always written. A reader therefore finds tags 0, 1, 2, 4,
		// 6, 7, 9, 10, 13 or 14 missing only when that field was null.
		if (null != extUuid)
		{
			_os.c(extUuid, 0);
		}
		if (null != extName)
		{
			_os.c(extName, 1);
		}
		if (null != extFrontDomain)
		{
			_os.c(extFrontDomain, 2);
		}
		_os.a(extVersionId, 3);
		if (null != extVersion)
		{
			_os.c(extVersion, 4);
		}
		_os.a(extVersionType, 5);
		if (null != authorAppId)
		{
			_os.c(authorAppId, 6);
		}
		// Nested structs go out under tags 7, 9 and 10, which must match the tags readFrom uses
		// for them.
		if (null != extVersionDetail)
		{
			_os.a(extVersionDetail, 7);
		}
		_os.a(extStatus, 8);
		if (null != inspection)
		{
			_os.a(inspection, 9);
		}
		if (null != extAppCspPolicy)
		{
			_os.a(extAppCspPolicy, 10);
		}
		_os.a(feeStatus, 11);
		_os.a(useTag, 12);
		if (null != extAppStoreUrl)
		{
			_os.c(extAppStoreUrl, 13);
		}
		if (null != extMainType)
		{
			_os.c(extMainType, 14);
		}
	}

    /**
     * These three caches are static, so they are shared by every ExtMain instance. Each is
     * assigned only once, in readFrom when still null, and the same object is then handed to the
     * stream on every nested read.
     */
    static ExtVersion cache_extVersionDetail;

    static ExtMainInspection cache_inspection;

    static ExtAppCspPolicy cache_extAppCspPolicy;
	public void readFrom(JceInputStream _is)
	{
		// Reads follow tags 0 to 14 in the same order as writeTo. String reads pass only the tag,
		// while the int and long reads pass the field's current value with it.
		setExtUuid(_is.a(0, false));

		setExtName(_is.a(1, false));

		setExtFrontDomain(_is.a(2, false));

		setExtVersionId(_is.a(this.extVersionId, 3, false));

		setExtVersion(_is.a(4, false));

		setExtVersionType(_is.a(this.extVersionType, 5, false));

		setAuthorAppId(_is.a(6, false));

		// The cache is created only on the first readFrom in the process, and every later call
		// skips this branch.
		if (cache_extVersionDetail == null) {
			cache_extVersionDetail = new ExtVersion();
		}
		// The stream's result is cast to ExtVersion before storing; an object of another runtime
		// type here would throw ClassCastException.
		setExtVersionDetail((ExtVersion) _is.b(cache_extVersionDetail, 7, false));

		setExtStatus(_is.a(this.extStatus, 8, false));

		if (cache_inspection == null) {
			cache_inspection = new ExtMainInspection();
		}
		setInspection((ExtMainInspection) _is.b(cache_inspection, 9, false));

		if (cache_extAppCspPolicy == null) {
			cache_extAppCspPolicy = new ExtAppCspPolicy();
		}
		setExtAppCspPolicy((ExtAppCspPolicy) _is.b(cache_extAppCspPolicy, 10, false));

		setFeeStatus(_is.a(this.feeStatus, 11, false));

		setUseTag(_is.a(this.useTag, 12, false));

		setExtAppStoreUrl(_is.a(13, false));

		setExtMainType(_is.a(14, false));

	}

	/**
	 * Every field is passed with its name to one JceDisplayer built on the caller's builder and
	 * level, in declaration order, with the nested structs included.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(extUuid, "extUuid");
		_ds.a(extName, "extName");
		_ds.a(extFrontDomain, "extFrontDomain");
		_ds.a(extVersionId, "extVersionId");
		_ds.a(extVersion, "extVersion");
		_ds.a(extVersionType, "extVersionType");
		_ds.a(authorAppId, "authorAppId");
		_ds.a(extVersionDetail, "extVersionDetail");
		_ds.a(extStatus, "extStatus");
		_ds.a(inspection, "inspection");
		_ds.a(extAppCspPolicy, "extAppCspPolicy");
		_ds.a(feeStatus, "feeStatus");
		_ds.a(useTag, "useTag");
		_ds.a(extAppStoreUrl, "extAppStoreUrl");
		_ds.a(extMainType, "extMainType");
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		// The parcel holds exactly the bytes writeTo produces, so the parcel form and the stream
		// form share one layout.
		final JceOutputStream os = new JceOutputStream();
		byte[] data = null;
		this.writeTo(os);
		data = os.b();
		dest.writeByteArray(data);
	}

	public static final Parcelable.Creator<ExtMain> CREATOR = new Parcelable.Creator<ExtMain>() {
		public ExtMain createFromParcel(Parcel dest)
		{
			// This reads back the array written by writeByteArray and decodes it into a fresh
			// instance through readFrom. The nested fields are filled using the shared static
			// caches.
			byte[] data = dest.createByteArray();
			final JceInputStream is = new JceInputStream();
			is.a(data);
			final ExtMain s = new ExtMain();
			s.readFrom(is);
			return s;
		}

		public ExtMain[] newArray(int size)
		{
			return new ExtMain[size];
		}
	};

	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
	public int describeContents()
	{
		return 0;
	}

	public String className() {
		return "MidExtQuery.ExtMain";
	}

	public String fullClassName()
	{
		return "com.duowan.MidExtQuery.ExtMain";
	}
}

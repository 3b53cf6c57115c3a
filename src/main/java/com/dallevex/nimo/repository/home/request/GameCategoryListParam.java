/*
 * Request parameter carrying a BaseParam and an int lcid, encoded through the JCE stream classes.
 * writeTo and readFrom pair baseParam with 0 and lcid with 1, and the Parcelable path reuses both:
 * writeToParcel encodes into a JceOutputStream and writes its bytes as one byte array, and CREATOR
 * reads that array back into a fresh instance through readFrom. equals and hashCode both cover the
 * same two fields, so equal instances hash alike.
 */
package com.dallevex.nimo.repository.home.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 服务器属于游戏分区列表的请求param
 *
 */

@SuppressWarnings("all")
public class GameCategoryListParam extends JceStruct implements Parcelable,Cloneable{


	public BaseParam baseParam = null;

	public int lcid = 0;

	/**
	 * Leaves baseParam null and lcid 0, because the setters only reassign the initializer values.
	 */
	public GameCategoryListParam(){
		setBaseParam(baseParam);
		setLcid(lcid);
	}
	public GameCategoryListParam(BaseParam baseParam, int lcid){
		setBaseParam(baseParam);
		setLcid(lcid);
	}
	public BaseParam getBaseParam(){
		return baseParam;
	}
	public void setBaseParam(BaseParam baseParam){
		this.baseParam = baseParam;
	}

	public int getLcid(){
		return lcid;
	}
	public void setLcid(int lcid){
		this.lcid = lcid;
	}
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		GameCategoryListParam pojo = (GameCategoryListParam) o;
				return 		 	JceUtil.a(baseParam, pojo.baseParam) && 
		 	JceUtil.a(lcid, pojo.lcid);
	}
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(baseParam), JceUtil.a(lcid)});
	}
	/**
	 * Returns null if super.clone throws CloneNotSupportedException, since the exception is caught
	 * and dropped.
	 */
	@Override
	public Object clone()	{
		Object o = null;
		try	{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)	{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// baseParam is skipped while null, whereas lcid is always passed with 1.
		if (null != baseParam) {
			_os.a(baseParam, 0);
		}
		_os.a(lcid, 1);
	}

	/**
	 * Static and created lazily on the first readFrom, so one BaseParam is shared by all instances
	 * and handed to the reader on every call.
	 */
	static BaseParam cachedBaseParam;
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cachedBaseParam) {
			cachedBaseParam = new BaseParam();
		}

		setBaseParam((BaseParam) _is.b(cachedBaseParam, 0, false));
		setLcid(_is.a(lcid, 1, false));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(baseParam,"baseParam");
		_ds.a(lcid,"lcid");

	}
	public static final Parcelable.Creator<GameCategoryListParam> CREATOR = new Creator<GameCategoryListParam>() {
		@Override
		public GameCategoryListParam createFromParcel(Parcel source) {
			return readParam(source);
		}

		@Override
		public GameCategoryListParam[] newArray(int size) {
			return createArray(size);
		}

		// Expects exactly the single byte array writeToParcel wrote; any other Parcel contents
		// would be fed to readFrom as encoded data.
		public GameCategoryListParam readParam(Parcel parcel) {
			byte[] extData = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.a(extData);
			GameCategoryListParam extParam = new GameCategoryListParam();
			extParam.readFrom(is);
			return extParam;
		}

		public GameCategoryListParam[] createArray(int size) {
			return new GameCategoryListParam[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		out.writeByteArray(os.b());
	}

	public String className() {
		return "NimoBuss.GameCategoryListParam";
	}


	public String fullClassName() {
		return "GameCategoryListParam";
	}
}

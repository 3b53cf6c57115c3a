/*
 * Carries a request that pairs a shared BaseParam block with a background-wall photo URL, encoded
 * as a JCE struct under tags 0 and 1. The Parcelable methods wrap that same encoding in one parcel
 * byte array, so writeTo and readFrom define the layout for both transports. A static
 * cache_baseParam instance is created on the first decode and then passed to the stream as the
 * template for the nested struct.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 背景墙照片的请求结构
 */
public class TopBackGroundWallPhotoReq extends JceStruct implements
		Cloneable, Parcelable {

	public final static Creator<TopBackGroundWallPhotoReq> CREATOR = new Creator<TopBackGroundWallPhotoReq>() {

		// Decodes the single byte array that writeToParcel stored, so it depends on readFrom and
		// writeTo using the same tags.
		public TopBackGroundWallPhotoReq createFromParcel(Parcel _oIn) {
			byte[] _bytes = _oIn.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			TopBackGroundWallPhotoReq _result = new TopBackGroundWallPhotoReq();
			_result.readFrom(_is);
			return _result;
		}

		public TopBackGroundWallPhotoReq[] newArray(int n) {
			return new TopBackGroundWallPhotoReq[n];
		}
	};

	/**
	 * 公共参数
	 */
	public BaseParam baseParam = null;

	/**
	 * 背景墙照片url地址
	 */
	public String photoUrl = "";

	public TopBackGroundWallPhotoReq() {
		setBaseParam(this.baseParam);
		setPhotoUrl(this.photoUrl);
	}

	public TopBackGroundWallPhotoReq(BaseParam baseParam, String photoUrl) {
		setBaseParam(baseParam);
		setPhotoUrl(photoUrl);
	}

	@SuppressWarnings("unused")
	public String className() {
		return "NimoBuss.TopBackGroundWallPhotoReq";
	}

	/**
	 * Returns null if the superclass throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@SuppressWarnings("unused")
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseParam, "baseParam");
		_ds.display(this.photoUrl, "photoUrl");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		TopBackGroundWallPhotoReq t = (TopBackGroundWallPhotoReq) o;
		return (JceUtil.equals(this.baseParam, t.baseParam))
				&& (JceUtil.equals(this.photoUrl, t.photoUrl));
	}

	@SuppressWarnings("unused")
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.TopBackGroundWallPhotoReq";
	}

	/**
	 * 取对象值 公共参数
	 */
	public BaseParam getBaseParam() {
		return this.baseParam;
	}

	/**
	 * 取对象值 背景墙照片url地址
	 */
	public String getPhotoUrl() {
		return this.photoUrl;
	}

	/**
	 * Arrays.hashCode folds the two field hashes as 31 * (31 + h0) + h1. For example, hashes 2 and
	 * 3 give 31 * 33 + 3 = 1026.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam),
				JceUtil.hashCode(this.photoUrl) });
	}

	public void readFrom(JceInputStream _is) {
		// The static template is built once, on the first decode, and then reused by every later
		// call in the process.
		if (null == cache_baseParam) {
			cache_baseParam = new BaseParam();
		}
		// The stream is handed the template so it knows which struct type to decode at tag 0. The
		// cast narrows the returned value to BaseParam before storing it.
		setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));

		setPhotoUrl(_is.readString(1, false));
	}

	/**
	 * 设置对象值 公共参数
	 */
	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	/**
	 * 设置对象值 背景墙照片url地址
	 */
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void writeTo(JceOutputStream _os) {
		// Each null field is skipped, so its tag is absent from the output; with both fields null
		// the encoding is empty.
		if (null != this.baseParam) {
			_os.write(this.baseParam, 0);
		}
		if (null != this.photoUrl) {
			_os.write(this.photoUrl, 1);
		}
	}

	/**
	 * Goes through the same writeTo as the JCE path so that CREATOR can decode the bytes with
	 * readFrom.
	 */
	public void writeToParcel(Parcel _oOut, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_oOut.writeByteArray(_os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Static, so one instance is shared by all objects of this class. readFrom uses it only as the
	 * template passed to the stream.
	 */
	static BaseParam cache_baseParam;
}

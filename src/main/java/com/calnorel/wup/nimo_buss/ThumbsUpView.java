/*
 * Holds one like-action response (resource id, like count, favor flag, error code) as a JCE struct
 * that can also cross Android process boundaries. writeTo and readFrom encode and decode the four
 * fields under tags 0 to 3. The Parcelable path reuses them by wrapping the whole JCE encoding in
 * a single parcel byte array. equals and hashCode cover the same four fields, so the two stay
 * consistent.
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

//点赞接口的响应结构
public class ThumbsUpView  extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Rebuilds an instance from the single byte array written by writeToParcel, so the tag layout
	 * in readFrom must keep matching writeTo.
	 */
	public final static Creator<ThumbsUpView> CREATOR = new Creator<ThumbsUpView>() {

		public ThumbsUpView createFromParcel(Parcel _oIn) {
			byte[] _bytes = _oIn.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			ThumbsUpView _result = new ThumbsUpView();
			_result.readFrom(_is);
			return _result;
		}

		public ThumbsUpView[] newArray(int n) {
			return new ThumbsUpView[n];
		}
	};

	/**
	 * 点赞目标资源id
	 */
	public String resourceId = "";

	/**
	 * 被点赞次数
	 */
	public int count = 0;

	/**
	 * 该用户是否有点赞
	 */
	public int isFavor = 0;

	/**
	 * 错误码
	 */
	public int code = 0;

	public ThumbsUpView() {
		setResourceId(this.resourceId);
		setCount(this.count);
		setIsFavor(this.isFavor);
		setCode(this.code);
	}

	public ThumbsUpView(String resourceId, int count, int isFavor, int code) {
		setResourceId(resourceId);
		setCount(count);
		setIsFavor(isFavor);
		setCode(code);
	}

	@SuppressWarnings("unused")
	public String className() {
		return "NimoBuss.ThumbsUpView";
	}

	/**
	 * If the superclass throws CloneNotSupportedException, the exception is dropped and null is
	 * returned.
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
		_ds.display(this.resourceId, "resourceId");
		_ds.display(this.count, "count");
		_ds.display(this.isFavor, "isFavor");
		_ds.display(this.code, "code");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// ThumbsUpView.
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		ThumbsUpView t = (ThumbsUpView) o;
		return (JceUtil.equals(this.resourceId, t.resourceId))
				&& (JceUtil.equals(this.count, t.count))
				&& (JceUtil.equals(this.isFavor, t.isFavor))
				&& (JceUtil.equals(this.code, t.code));
	}

	@SuppressWarnings("unused")
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.ThumbsUpView";
	}

	/**
	 * 取对象值 点赞目标资源id
	 */
	public String getResourceId() {
		return this.resourceId;
	}

	/**
	 * 取对象值 被点赞次数
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * 取对象值 该用户是否有点赞
	 */
	public int getIsFavor() {
		return this.isFavor;
	}

	/**
	 * 取对象值 错误码
	 */
	public int getCode() {
		return this.code;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.resourceId),
				JceUtil.hashCode(this.count), JceUtil.hashCode(this.isFavor),
				JceUtil.hashCode(this.code) });
	}

	public void readFrom(JceInputStream _is) {
		// Tags 0 to 3 must stay in step with writeTo. Each int read passes the current field value
		// along with its tag, and false marks the tag as optional.
		setResourceId(_is.readString(0, false));
		setCount(_is.read(this.count, 1, false));
		setIsFavor(_is.read(this.isFavor, 2, false));
		setCode(_is.read(this.code, 3, false));
	}

	/**
	 * 设置对象值 点赞目标资源id
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * 设置对象值 被点赞次数
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 设置对象值 该用户是否有点赞
	 */
	public void setIsFavor(int isFavor) {
		this.isFavor = isFavor;
	}

	/**
	 * 设置对象值 错误码
	 */
	public void setCode(int code) {
		this.code = code;
	}

	public void writeTo(JceOutputStream _os) {
		// A null resourceId leaves tag 0 out of the output, while the three ints are always
		// written. For example, count 5 with a null id yields tags 1, 2 and 3 only.
		if (null != this.resourceId) {
			_os.write(this.resourceId, 0);
		}
		_os.write(this.count, 1);
		_os.write(this.isFavor, 2);
		_os.write(this.code, 3);
	}

	/**
	 * Encodes through writeTo and stores the result as one byte array, which CREATOR reads back.
	 */
	public void writeToParcel(Parcel _oOut, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_oOut.writeByteArray(_os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

}

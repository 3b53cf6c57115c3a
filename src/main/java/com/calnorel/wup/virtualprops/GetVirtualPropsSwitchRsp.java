/*
 * Holds a reply made of a return code, an error message and a map of Integer switch values, and
 * moves it between JCE bytes and Android Parcels. writeTo and readFrom use tags 0, 1 and 2 for the
 * same fields in the same order, so a change to one must be mirrored in the other. writeToParcel
 * stores the whole writeTo output as one byte array, and CREATOR turns that array back into an
 * object through readFrom. The static cache_mStatus map is shared by every instance and only
 * serves as a type template when decoding.
 */
package com.calnorel.wup.virtualprops;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取虚拟道具开关回包
 */
public  class GetVirtualPropsSwitchRsp extends JceStruct implements Cloneable  , android.os.Parcelable {

	/**
	 * Built on the first readFrom call and reused afterwards; its single 0 to 0 entry tells the
	 * reader that the map at tag 2 has Integer keys and Integer values.
	 */
	static Map<Integer, Integer> cache_mStatus;

	public static final Parcelable.Creator<GetVirtualPropsSwitchRsp> CREATOR = new Parcelable.Creator<GetVirtualPropsSwitchRsp>() {
		@Override
		public GetVirtualPropsSwitchRsp createFromParcel(Parcel in) {
			// Reads back the one byte array that writeToParcel wrote, so the parcel must hold
			// nothing else before it; the bytes are then decoded into a fresh instance.
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			GetVirtualPropsSwitchRsp rsp = new GetVirtualPropsSwitchRsp();
			rsp.readFrom(is);
			return rsp;
		}

		@Override
		public GetVirtualPropsSwitchRsp[] newArray(int size) {
			return new GetVirtualPropsSwitchRsp[size];
		}
	};

	//返回码
	public int iCode = 0;
	//错误消息
	public String sErrMsg = "";
	//虚拟道具开关
	public Map<Integer, Integer> mStatus = null;


	/**
	 * The setters receive the field initializer values, so a new instance starts with code 0, an
	 * empty message and a null map.
	 */
	public GetVirtualPropsSwitchRsp()
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
		setMStatus(mStatus);
	}

	public GetVirtualPropsSwitchRsp(int iCode, String sErrMsg, Map<Integer, Integer> mStatus)
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
		setMStatus(mStatus);
	}


	public String className() {
		return "Nimo.GetVirtualPropsSwitchRsp";
	}
	public int getICode() {
		return iCode;
	}
	public void setICode(int iCode) {
		this.iCode = iCode;
	}
	public String getSErrMsg() {
		return sErrMsg;
	}
	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}
	public Map<Integer, Integer> getMStatus() {
		return mStatus;
	}
	public void setMStatus(Map<Integer, Integer> mStatus) {
		this.mStatus = mStatus;
	}


	public String fullClassName() {
		return "com.calnorel.wup.virtualprops.GetVirtualPropsSwitchRsp";
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// The code is always written at tag 0, but the message and map are written only when
		// non-null, so a null field is left out of the bytes rather than encoded.
		os.write(iCode, 0);
		if (null != sErrMsg) {
			os.write(sErrMsg, 1);
		}
		if (null != mStatus) {
			os.write(mStatus, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream is) {
		// The false flag marks each tag as optional; the current field value is passed as the
		// default for tag 0.
		this.setICode(is.read(this.iCode, 0, false));
		this.setSErrMsg(is.readString(1, false));
		if (cache_mStatus == null) {
			cache_mStatus = new HashMap<Integer, Integer>();
			cache_mStatus.put(0, 0);
		}
		// The cast holds because cache_mStatus carries Integer keys and values, and that template
		// decides how the tag 2 entries are decoded.
		this.setMStatus((Map<Integer, Integer>) is.read(cache_mStatus, 2, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iCode, "iCode");
		_ds.display(this.sErrMsg, "sErrMsg");
		_ds.display(this.mStatus, "mStatus");
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		GetVirtualPropsSwitchRsp other = (GetVirtualPropsSwitchRsp)o;

		// The getClass check means an instance of a subclass never equals an instance of this
		// class, even with the same three fields.
		return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg) && JceUtil.equals(this.mStatus, other.mStatus);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal objects get equal hashes.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.mStatus)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies fields shallowly, so the clone and the original share one
			// mStatus map.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The whole struct goes into the parcel as a single byte array, which CREATOR reads back
		// with createByteArray.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only plain bytes.
		return 0;
	}

}

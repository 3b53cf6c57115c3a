/*
 * Holds the reply to setting a recommended game: an integer status code at JCE tag 0 and a message
 * string at tag 1. writeTo and readFrom encode and decode those tags with the JCE streams. The
 * Parcelable methods reuse that same encoding by carrying the bytes inside an Android Parcel, so
 * both paths share one layout. equals and hashCode look at the same two fields, which keeps them
 * consistent.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 设置推荐游戏的应答
 */
public class SetRecommendGameRsp extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 状态码
	 */
	public int iCode = 0;

	/**
	 * 返回的信息
	 */
	public String sMessage = "";

	/**
	 * Passes the initializer values back through the setters, so a default instance has code 0 and
	 * an empty message.
	 */
	public SetRecommendGameRsp() {
		setICode(iCode);
		setSMessage(sMessage);
	}

	public SetRecommendGameRsp(int iCode, String sMessage) {
		setICode(iCode);
		setSMessage(sMessage);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone makes a shallow copy; if it throws, the exception is dropped and null
			// is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode over the two field hashes yields 31*(31+h0)+h1, where h0 and h1 are the
		// JceUtil hashes of iCode and sMessage.
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(iCode),
				JceUtil.hashCode(sMessage),
		});
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}

		SetRecommendGameRsp that = (SetRecommendGameRsp) o;

		return
				(JceUtil.equals(iCode, that.iCode)) &&
						(JceUtil.equals(sMessage, that.sMessage)) &&
						true;
	}

	@Override
	public void display(java.lang.StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(iCode, "iCode");
		displayer.display(sMessage, "sMessage");
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		this.setICode(jceInputStream.read(this.iCode, 0, false));
		this.setSMessage(jceInputStream.readString(1, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(iCode, 0);
		// A null message is left out entirely, so tag 1 is absent from the encoded bytes rather
		// than written empty.
		if (sMessage != null) {
			jceOutputStream.write(this.sMessage, 1);
		}
	}

	public String className() {
		return "Nimo.SetRecommendGameRsp";
	}

	public void setICode(int _iCode) {
		this.iCode = _iCode;
	}

	public int getICode() {
		return this.iCode;
	}

	public void setSMessage(String _sMessage) {
		this.sMessage = _sMessage;
	}

	public String getSMessage() {
		return this.sMessage;
	}

	public String fullClassName() {
		return "com.duowan.Nimo.SetRecommendGameRsp";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public static final Creator<SetRecommendGameRsp> CREATOR = new Creator<SetRecommendGameRsp>() {

		@Override
		public SetRecommendGameRsp createFromParcel(Parcel parcel) {
			byte[] data = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			SetRecommendGameRsp result = new SetRecommendGameRsp();
			result.readFrom(jis);
			return result;
		}

		@Override
		public SetRecommendGameRsp[] newArray(int i) { return new SetRecommendGameRsp[i]; }
	};
}

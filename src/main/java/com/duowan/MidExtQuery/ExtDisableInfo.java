/*
 * Holds seven values: an integer tag, two strings, and four integers that the field comments
 * describe as popup settings. writeTo and readFrom exchange them with a JCE stream under tag
 * numbers 0 to 6, in field declaration order. writeToParcel and CREATOR put that same stream
 * encoding into an Android Parcel as a single byte array. An instance rebuilt from a parcel starts
 * from the no-arg constructor's values before readFrom replaces them. equals and hashCode cover
 * the same seven fields in the same order.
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

public class ExtDisableInfo extends JceStruct implements Parcelable, java.lang.Cloneable {

	/**
	 * 插件状态
	 */
	public int dealTag = 0;

	/**
	 * 弹窗提示文案
	 */
	public String noticeMsg = "";

	/**
	 * 跳转地址
	 */
	public String hrefUrl = "";

	/**
	 * 是否需要强弹窗提示
	 */
	public int isModal = 0;

	/**
	 * 是否需要登录
	 */
	public int isLogin = 0;

	/**
	 * 弹窗宽度
	 */
	public int popupWidth = 0;

	/**
	 * 弹窗高度
	 */
	public int popupHeight = 0;

	/**
	 * Each setter receives the field's own initializer value, so a new instance holds 0 in every
	 * int and an empty string in both strings.
	 */
	public ExtDisableInfo()
	{
		setDealTag(this.dealTag);
		setNoticeMsg(this.noticeMsg);
		setHrefUrl(this.hrefUrl);
		setIsModal(this.isModal);
		setIsLogin(this.isLogin);
		setPopupWidth(this.popupWidth);
		setPopupHeight(this.popupHeight);
	}

	/**
	 * Arguments are stored as given, so null strings are accepted here; writeTo then leaves those
	 * fields out of the stream.
	 */
	public ExtDisableInfo(int dealTag, String noticeMsg, String hrefUrl, int isModal, int isLogin, int popupWidth, int popupHeight)
	{
		setDealTag(dealTag);
		setNoticeMsg(noticeMsg);
		setHrefUrl(hrefUrl);
		setIsModal(isModal);
		setIsLogin(isLogin);
		setPopupWidth(popupWidth);
		setPopupHeight(popupHeight);
	}

	public int getDealTag()
	{
		return dealTag;
	}

	public void setDealTag(int dealTag)
	{
		this.dealTag = dealTag;
	}

	public String getNoticeMsg()
	{
		return noticeMsg;
	}

	public void setNoticeMsg(String noticeMsg)
	{
		this.noticeMsg = noticeMsg;
	}

	public String getHrefUrl()
	{
		return hrefUrl;
	}

	public void setHrefUrl(String hrefUrl)
	{
		this.hrefUrl = hrefUrl;
	}

	public int getIsModal()
	{
		return isModal;
	}

	public void setIsModal(int isModal)
	{
		this.isModal = isModal;
	}

	public int getIsLogin()
	{
		return isLogin;
	}

	public void setIsLogin(int isLogin)
	{
		this.isLogin = isLogin;
	}

	public int getPopupWidth()
	{
		return popupWidth;
	}

	public void setPopupWidth(int popupWidth)
	{
		this.popupWidth = popupWidth;
	}

	public int getPopupHeight()
	{
		return popupHeight;
	}

	public void setPopupHeight(int popupHeight)
	{
		this.popupHeight = popupHeight;
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		// getClass is used rather than instanceof, so objects of different runtime classes never
		// compare equal, even when their fields match.
		if (o == null || getClass() != o.getClass()) return false;

		ExtDisableInfo that = (ExtDisableInfo) o;

		// The seven fields are compared in declaration order, and the && chain stops at the first
		// mismatch.
		return (JceUtil.a(dealTag, that.dealTag)) &&
				(JceUtil.a(noticeMsg, that.noticeMsg)) &&
				(JceUtil.a(hrefUrl, that.hrefUrl)) &&
				(JceUtil.a(isModal, that.isModal)) &&
				(JceUtil.a(isLogin, that.isLogin)) &&
				(JceUtil.a(popupWidth, that.popupWidth)) &&
				(JceUtil.a(popupHeight, that.popupHeight));
	}

	public int hashCode()
	{
		// Arrays.hashCode starts at 1 and folds each value in as 31*h + v, so the result depends
		// on field order. It covers exactly the fields equals compares, which keeps equal objects
		// on equal hashes.
		return java.util.Arrays.hashCode(new int[] 
				{ 
			JceUtil.a(dealTag),
			JceUtil.a(noticeMsg),
			JceUtil.a(hrefUrl),
			JceUtil.a(isModal),
			JceUtil.a(isLogin),
			JceUtil.a(popupWidth),
			JceUtil.a(popupHeight)
		});
	}

	public Object clone()
	{
		Object o = null;

		// If super.clone throws CloneNotSupportedException, the exception is dropped and null is
		// returned.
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
		// Tags 0 to 6 must match the ones readFrom uses, or a value written under one tag is read
		// back into a different field.
		_os.a(dealTag, 0);
		// A null string is not written at all, so its tag is absent from the output.
		if (null != noticeMsg)
		{
			_os.c(noticeMsg, 1);
		}
		if (null != hrefUrl)
		{
			_os.c(hrefUrl, 2);
		}
		_os.a(isModal, 3);
		_os.a(isLogin, 4);
		_os.a(popupWidth, 5);
		_os.a(popupHeight, 6);
	}

	public void readFrom(JceInputStream _is)
	{
		// Each int read passes the field's current value together with its tag, while the two
		// string reads pass only the tag.
		setDealTag(_is.a(this.dealTag, 0, false));

		setNoticeMsg(_is.a(1, false));

		setHrefUrl(_is.a(2, false));

		setIsModal(_is.a(this.isModal, 3, false));

		setIsLogin(_is.a(this.isLogin, 4, false));

		setPopupWidth(_is.a(this.popupWidth, 5, false));

		setPopupHeight(_is.a(this.popupHeight, 6, false));

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(dealTag, "dealTag");
		_ds.a(noticeMsg, "noticeMsg");
		_ds.a(hrefUrl, "hrefUrl");
		_ds.a(isModal, "isModal");
		_ds.a(isLogin, "isLogin");
		_ds.a(popupWidth, "popupWidth");
		_ds.a(popupHeight, "popupHeight");
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		// The parcel carries the whole struct as the byte array produced by writeTo, so any change
		// to writeTo also changes the parcel contents.
		final JceOutputStream os = new JceOutputStream();
		byte[] data = null;
		this.writeTo(os);
		data = os.b();
		dest.writeByteArray(data);
	}

	public static final Parcelable.Creator<ExtDisableInfo> CREATOR = new Parcelable.Creator<ExtDisableInfo>() {
		public ExtDisableInfo createFromParcel(Parcel dest)
		{
			// This reads back the single array written by writeByteArray in writeToParcel and
			// decodes it into a fresh instance built with the no-arg constructor.
			byte[] data = dest.createByteArray();
			final JceInputStream is = new JceInputStream();
			is.a(data);
			final ExtDisableInfo s = new ExtDisableInfo();
			s.readFrom(is);
			return s;
		}

		public ExtDisableInfo[] newArray(int size)
		{
			return new ExtDisableInfo[size];
		}
	};

	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
	public int describeContents()
	{
		return 0;
	}

	/**
	 * className leaves off the package prefix that fullClassName includes.
	 */
	public String className() {
		return "MidExtQuery.ExtDisableInfo";
	}

	public String fullClassName()
	{
		return "com.duowan.MidExtQuery.ExtDisableInfo";
	}
}

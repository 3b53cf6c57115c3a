/*
 * Holds an int code, a message string and a list of UserInfo entries, which it encodes under Jce
 * tags 0, 1 and 2. It follows the same layout as the MsgGroupMemberInfo variant, differing only in
 * the element type. readFrom must use the same tags as writeTo. The parcel form is the Jce byte
 * array, decoded by CREATOR through readFrom.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMsgGroupMemberListRsp extends JceStruct implements java.lang.Cloneable, android.os.Parcelable
{
	public int iCode = 0;
	public String sErrMsg = "";
	/**
	 * Starts null, so a default instance writes no tag 2.
	 */
	public ArrayList<UserInfo> vMemberList = null;

	/**
	 * Pushes the initial values through the setters, giving iCode 0, sErrMsg "" and a null list.
	 */
	public GetMsgGroupMemberListRsp()
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
		setVMemberList(vMemberList);
	}
	public GetMsgGroupMemberListRsp(int iCode, String sErrMsg, ArrayList<UserInfo> vMemberList)
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
		setVMemberList(vMemberList);
	}

	public String className()
	{
		return "Nimo.GetMsgGroupMemberListRsp";
	}

	/**
	 * Yields null if super.clone() throws CloneNotSupportedException.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public String fullClassName() { return "com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberListRsp"; }

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iCode, 0);
		// Only null suppresses tag 1. An empty sErrMsg, as set by the no-arg constructor, is still
		// written.
		if (null != sErrMsg)
		{
			_os.write(sErrMsg, 1);
		}
		if (null != vMemberList) 
		{
			_os.write(vMemberList, 2);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCode, "iCode");
		_ds.display(sErrMsg, "sErrMsg");
		_ds.display(vMemberList, "vMemberList");
	}

	@Override
	public boolean equals(Object _o)
	{
		if (this == _o) {
			return true;
		}
		else if (null == _o || getClass() != _o.getClass()) {
			return false;
		}
		GetMsgGroupMemberListRsp o = (GetMsgGroupMemberListRsp) _o;

		return (
			com.duowan.taf.jce.JceUtil.equals(iCode, o.iCode) && 
			com.duowan.taf.jce.JceUtil.equals(sErrMsg, o.sErrMsg) && 
			com.duowan.taf.jce.JceUtil.equals(vMemberList, o.vMemberList)
		);
	}

	/**
	 * Hashes each field with JceUtil and then combines them with Arrays.hashCode, using the same
	 * three fields that equals compares.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
		new int[]{
			com.duowan.taf.jce.JceUtil.hashCode(iCode),
			com.duowan.taf.jce.JceUtil.hashCode(sErrMsg),
			com.duowan.taf.jce.JceUtil.hashCode(vMemberList) }); 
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
	public ArrayList<UserInfo> getVMemberList() {
		return vMemberList;
	}
	public void setVMemberList(ArrayList<UserInfo> vMemberList) {
		this.vMemberList = vMemberList;
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Reads are optional. A missing tag 0 leaves the passed-in current iCode unchanged.
		setICode(_is.read(iCode, 0, false));
		setSErrMsg(_is.readString(1, false));

		// Built on the first read and kept statically. The single UserInfo element tells the
		// reader which type each entry of tag 2 decodes to.
		if (null == cache_vMemberList) {
			cache_vMemberList = new ArrayList<UserInfo>();
			UserInfo TmpcacheVmemberlist0 = new UserInfo();
			cache_vMemberList.add(TmpcacheVmemberlist0);
		}
		setVMemberList((ArrayList<UserInfo>) _is.read(cache_vMemberList, 2, false));
	}
	static ArrayList<UserInfo> cache_vMemberList;


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<GetMsgGroupMemberListRsp> CREATOR = new Creator<GetMsgGroupMemberListRsp>() {
		@Override
		public GetMsgGroupMemberListRsp createFromParcel(Parcel parcel) {
			// Starts from a no-arg instance and lets readFrom overwrite its fields. An absent tag
			// 0, for example, leaves iCode at its default of 0.
			byte[] buffer = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buffer);
			GetMsgGroupMemberListRsp model = new GetMsgGroupMemberListRsp();
			model.readFrom(is);
			return model;
		}
		@Override
		public GetMsgGroupMemberListRsp[] newArray(int size) {
			return new GetMsgGroupMemberListRsp[size];
		}
	};
}

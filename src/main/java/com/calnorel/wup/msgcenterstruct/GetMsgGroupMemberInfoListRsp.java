/*
 * Holds an int code, a message string and a list of MsgGroupMemberInfo entries, and converts them
 * to and from the Jce tagged binary format. writeTo emits the fields under tags 0, 1 and 2, and
 * readFrom reads the same tags back, so the two methods must stay in step. The Parcelable methods
 * reuse that encoding: writeToParcel stores the Jce bytes as one byte array, and CREATOR rebuilds
 * an instance by running readFrom over them. A static prototype list is built on the first read
 * and then shared by every instance.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMsgGroupMemberInfoListRsp extends JceStruct implements java.lang.Cloneable, android.os.Parcelable
{
	public int iCode = 0;
	public String sErrMsg = "";
	/**
	 * Null by default, so writeTo leaves out tag 2 until a list is set.
	 */
	public ArrayList<MsgGroupMemberInfo> vMemberList = null;

	/**
	 * Passes the field initializers back through the setters, so a new instance has iCode 0,
	 * sErrMsg "" and a null member list.
	 */
	public GetMsgGroupMemberInfoListRsp()
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
		setVMemberList(vMemberList);
	}
	public GetMsgGroupMemberInfoListRsp(int iCode, String sErrMsg, ArrayList<MsgGroupMemberInfo> vMemberList)
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
		setVMemberList(vMemberList);
	}

	public String className()
	{
		return "Nimo.GetMsgGroupMemberInfoListRsp";
	}

	/**
	 * Returns null rather than throwing if super.clone() raises CloneNotSupportedException.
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

	public String fullClassName() { return "com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp"; }

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// iCode is always written, while the next two fields are written only when non-null. For
		// example, iCode 5 with a null message and a null list yields a stream holding only tag 0.
		_os.write(iCode, 0);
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
		GetMsgGroupMemberInfoListRsp o = (GetMsgGroupMemberInfoListRsp) _o;

		return (
			com.duowan.taf.jce.JceUtil.equals(iCode, o.iCode) && 
			com.duowan.taf.jce.JceUtil.equals(sErrMsg, o.sErrMsg) && 
			com.duowan.taf.jce.JceUtil.equals(vMemberList, o.vMemberList)
		);
	}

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
	public ArrayList<MsgGroupMemberInfo> getVMemberList() {
		return vMemberList;
	}
	public void setVMemberList(ArrayList<MsgGroupMemberInfo> vMemberList) {
		this.vMemberList = vMemberList;
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Every field is read as optional. The current iCode is passed in as the value to keep
		// when tag 0 is absent.
		setICode(_is.read(iCode, 0, false));
		setSErrMsg(_is.readString(1, false));

		// The one-element list is built only once and kept in a static field. Its element gives
		// the reader the element type to decode tag 2 into.
		if (null == cache_vMemberList) {
			cache_vMemberList = new ArrayList<MsgGroupMemberInfo>();
			MsgGroupMemberInfo TmpcacheVmemberlist0 = new MsgGroupMemberInfo();
			cache_vMemberList.add(TmpcacheVmemberlist0);
		}
		setVMemberList((ArrayList<MsgGroupMemberInfo>) _is.read(cache_vMemberList, 2, false));
	}
	static ArrayList<MsgGroupMemberInfo> cache_vMemberList;


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Serializes the whole struct through writeTo and stores it as a single byte array, which
	 * createFromParcel reads back with createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<GetMsgGroupMemberInfoListRsp> CREATOR = new Creator<GetMsgGroupMemberInfoListRsp>() {
		@Override
		public GetMsgGroupMemberInfoListRsp createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buffer);
			GetMsgGroupMemberInfoListRsp model = new GetMsgGroupMemberInfoListRsp();
			model.readFrom(is);
			return model;
		}
		@Override
		public GetMsgGroupMemberInfoListRsp[] newArray(int size) {
			return new GetMsgGroupMemberInfoListRsp[size];
		}
	};
}

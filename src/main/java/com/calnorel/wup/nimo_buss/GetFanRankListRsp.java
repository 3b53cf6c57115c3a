/*
 * Holds a fan rank reply and converts it to and from the JCE tagged form. The reply has a
 * PageControlView, a list of FanGroupRankInfo, a separate FanGroupRankInfo for the current user
 * and an int status. The three object fields travel only when non-null, while status is always
 * sent. readFrom uses static sample objects, shared by all instances, to tell the stream what type
 * sits at each tag. The Parcelable path wraps the same bytes that writeTo produces.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class GetFanRankListRsp extends JceStruct implements Cloneable, android.os.Parcelable
{
	public GetFanRankListRsp()
	{
		// Field initializers already set the list, the current entry and status to null and 0
		// before this body runs, so the setters here just keep those defaults.
		setPageControlView(null);
		setFanGroupRankInfoList(this.fanGroupRankInfoList);
		setCurrentUserRankInfo(this.currentUserRankInfo);
		setStatus(this.status);
	}

	public GetFanRankListRsp(PageControlView pageControlView, ArrayList<FanGroupRankInfo> fanGroupRankInfoList, FanGroupRankInfo currentUserRankInfo, int status)
	{
		setPageControlView(pageControlView);
		setFanGroupRankInfoList(fanGroupRankInfoList);
		setCurrentUserRankInfo(currentUserRankInfo);
		setStatus(status);
	}

	public void setPageControlView(PageControlView pageControlView)
	{
		this.pageControlView = pageControlView;
	}

	public PageControlView getPageControlView()
	{
		return this.pageControlView;
	}

	public void setFanGroupRankInfoList(ArrayList<FanGroupRankInfo> fanGroupRankInfoList)
	{
		this.fanGroupRankInfoList = fanGroupRankInfoList;
	}

	public ArrayList<FanGroupRankInfo> getFanGroupRankInfoList()
	{
		return this.fanGroupRankInfoList;
	}

	public void setCurrentUserRankInfo(FanGroupRankInfo currentUserRankInfo)
	{
		this.currentUserRankInfo = currentUserRankInfo;
	}

	public FanGroupRankInfo getCurrentUserRankInfo()
	{
		return this.currentUserRankInfo;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public int getStatus()
	{
		return this.status;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Each of the three object fields is written only when non-null, so any of tags 0 to 2 may
		// be missing from the output; status at tag 3 is always written.
		if (this.pageControlView != null) {
			_os.write(this.pageControlView, 0);
		}
		if (this.fanGroupRankInfoList != null) {
			_os.write(this.fanGroupRankInfoList, 1);
		}
		if (this.currentUserRankInfo != null) {
			_os.write(this.currentUserRankInfo, 2);
		}
		_os.write(this.status, 3);
	}

	/**
	 * The three static samples are created lazily inside readFrom and shared by every instance.
	 * They exist only to give read the expected type at tags 0, 1 and 2.
	 */
	static PageControlView cache_pageControlView;
	static ArrayList<FanGroupRankInfo> cache_fanGroupRankInfoList;
	static FanGroupRankInfo cache_currentUserRankInfo;

	public void readFrom(JceInputStream _is)
	{
		if (cache_pageControlView == null) {
			cache_pageControlView = new PageControlView();
		}
		setPageControlView((PageControlView)_is.read(cache_pageControlView, 0, false));
		if (cache_fanGroupRankInfoList == null) {
			// The sample list holds one FanGroupRankInfo so that it shows read the element type of
			// the list at tag 1, not just that a list is expected.
			cache_fanGroupRankInfoList = new ArrayList<>();
			cache_fanGroupRankInfoList.add(new FanGroupRankInfo());
		}
		setFanGroupRankInfoList((ArrayList)_is.read(cache_fanGroupRankInfoList, 1, false));
		if (cache_currentUserRankInfo == null) {
			cache_currentUserRankInfo = new FanGroupRankInfo();
		}
		setCurrentUserRankInfo((FanGroupRankInfo)_is.read(cache_currentUserRankInfo, 2, false));

		// status is read as optional with its current value as the default, so a reply without tag
		// 3 keeps whatever status the instance already had.
		setStatus(_is.read(this.status, 3, false));
	}

	public String className()
	{
		return "NimoBuss.GetFanRankListRsp";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.GetFanRankListRsp";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.pageControlView, "pageControlView");
		_ds.display(this.fanGroupRankInfoList, "fanGroupRankInfoList");
		_ds.display(this.currentUserRankInfo, "currentUserRankInfo");
		_ds.display(this.status, "status");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		// Using getClass means instances of different classes never compare equal, even when their
		// fields match.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		GetFanRankListRsp t = (GetFanRankListRsp)o;
		return (JceUtil.equals(this.pageControlView, t.pageControlView)) && 
			(JceUtil.equals(this.fanGroupRankInfoList, t.fanGroupRankInfoList)) && 
			(JceUtil.equals(this.currentUserRankInfo, t.currentUserRankInfo)) && 
			(JceUtil.equals(this.status, t.status));
	}

	public int hashCode() {
		int result = 1;
		// The result is 923521 + 29791p + 961l + 31c + s for field hashes p, l, c and s, with
		// overflow wrapping. Fields that compare equal under JceUtil.equals must keep giving equal
		// hashes here.
		result = 31 * result + JceUtil.hashCode(this.pageControlView);
		result = 31 * result + JceUtil.hashCode(this.fanGroupRankInfoList);
		result = 31 * result + JceUtil.hashCode(this.currentUserRankInfo);
		result = 31 * result + JceUtil.hashCode(this.status);
		return result;
	}

	public Object clone()
	{
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		return null;
	}

	public PageControlView pageControlView = null;

	public ArrayList<FanGroupRankInfo> fanGroupRankInfoList = null;

	public FanGroupRankInfo currentUserRankInfo = null;

	public int status = 0;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		// Encodes through writeTo into a byte array and stores that array in the parcel; the flags
		// argument i is ignored.
		JceOutputStream jceoutputstream = new JceOutputStream();
		writeTo(jceoutputstream);
		byte bytes[] = jceoutputstream.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public static final Parcelable.Creator<GetFanRankListRsp> CREATOR = new Parcelable.Creator<GetFanRankListRsp>()
	{
		public GetFanRankListRsp createFromParcel(Parcel parcel) {
			byte bytes[] = parcel.createByteArray();
			JceInputStream jceinputstream = new JceInputStream();
			jceinputstream.warp(bytes);
			// The fresh reply starts with null object fields and status 0, and readFrom overwrites
			// only what the wrapped bytes supply.
			GetFanRankListRsp getfanranklistrsp = new GetFanRankListRsp();
			getfanranklistrsp.readFrom(jceinputstream);
			return getfanranklistrsp;
		}

		public GetFanRankListRsp[] newArray(int size) {
			return new GetFanRankListRsp[size];
		}
	};
}

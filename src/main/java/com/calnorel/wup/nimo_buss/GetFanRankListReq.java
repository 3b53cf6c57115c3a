/*
 * Holds one request, made of a BaseParam, an anchor id and two paging ints, and converts it to and
 * from the JCE tagged binary form. writeTo and readFrom share tags 0 to 3, and display, equals and
 * hashCode walk the same four fields. writeToParcel and CREATOR carry the writeTo bytes as one
 * byte array. A new field must therefore be added to all of these methods at once, with the same
 * tag in writeTo and readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetFanRankListReq extends JceStruct implements Cloneable, android.os.Parcelable
{
	public GetFanRankListReq()
	{
		// Field initializers have already run when this body executes, so passing this.anchorId
		// and the other ints back to their setters keeps them at 0; only baseParam is set here.
		setBaseParam(null);
		setAnchorId(this.anchorId);
		setPageIndex(this.pageIndex);
		setPageCount(this.pageCount);
	}

	public GetFanRankListReq(BaseParam baseParam, long anchorId, int pageIndex, int pageCount)
	{
		setBaseParam(baseParam);
		setAnchorId(anchorId);
		setPageIndex(pageIndex);
		setPageCount(pageCount);
	}

	public void setBaseParam(BaseParam baseParam)
	{
		this.baseParam = baseParam;
	}

	public BaseParam getBaseParam()
	{
		return this.baseParam;
	}

	public void setAnchorId(long anchorId)
	{
		this.anchorId = anchorId;
	}

	public long getAnchorId()
	{
		return this.anchorId;
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	public int getPageIndex()
	{
		return this.pageIndex;
	}

	public void setPageCount(int pageCount)
	{
		this.pageCount = pageCount;
	}

	public int getPageCount()
	{
		return this.pageCount;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null baseParam is skipped rather than written, so tag 0 is simply absent from the
		// output; the three primitives are written every time.
		if (this.baseParam != null) {
			_os.write(this.baseParam, 0);
		}
		_os.write(this.anchorId, 1);
		_os.write(this.pageIndex, 2);
		_os.write(this.pageCount, 3);
	}

	/**
	 * Static, so a single sample BaseParam is shared by every GetFanRankListReq. It is created
	 * lazily on the first readFrom and handed to read to give the type of the struct at tag 0.
	 */
	static BaseParam cache_baseParam;

	public void readFrom(JceInputStream _is)
	{
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));

		// Each primitive is read as optional (false) with the current field value passed in as the
		// default, so a stream lacking tag 1, 2 or 3 leaves that field as it was.
		setAnchorId(_is.read(this.anchorId, 1, false));

		setPageIndex(_is.read(this.pageIndex, 2, false));

		setPageCount(_is.read(this.pageCount, 3, false));
	}

	public String className()
	{
		return "NimoBuss.GetFanRankListReq";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.GetFanRankListReq";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseParam, "baseParam");
		_ds.display(this.anchorId, "anchorId");
		_ds.display(this.pageIndex, "pageIndex");
		_ds.display(this.pageCount, "pageCount");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		// Comparing getClass instead of using instanceof means a subclass instance is never equal
		// to a plain GetFanRankListReq.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		GetFanRankListReq t = (GetFanRankListReq)o;
		return (JceUtil.equals(this.baseParam, t.baseParam)) && 
			(JceUtil.equals(this.anchorId, t.anchorId)) && 
			(JceUtil.equals(this.pageIndex, t.pageIndex)) && 
			(JceUtil.equals(this.pageCount, t.pageCount));
	}

	public int hashCode() {
		int result = 1;
		// Folds the field hashes as 31*result+h from a start of 1. For field hashes a, b, c and d
		// the result is 923521 + 29791a + 961b + 31c + d, and int overflow wraps silently.
		result = 31 * result + JceUtil.hashCode(this.baseParam);
		result = 31 * result + JceUtil.hashCode(this.anchorId);
		result = 31 * result + JceUtil.hashCode(this.pageIndex);
		result = 31 * result + JceUtil.hashCode(this.pageCount);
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

	public BaseParam baseParam = null;

	public long anchorId = 0L;

	public int pageIndex = 0;

	public int pageCount = 0;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		// The parcel holds only the JCE encoding produced by writeTo, as one byte array; the flags
		// argument i is not used.
		JceOutputStream jceoutputstream = new JceOutputStream();
		writeTo(jceoutputstream);
		byte bytes[] = jceoutputstream.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public static final Parcelable.Creator<GetFanRankListReq> CREATOR = new Parcelable.Creator<GetFanRankListReq>()
	{
		public GetFanRankListReq createFromParcel(Parcel parcel) {
			byte bytes[] = parcel.createByteArray();
			JceInputStream jceinputstream = new JceInputStream();
			jceinputstream.warp(bytes);
			// The fresh instance starts from the no-arg constructor's values (null and zeros)
			// before readFrom fills it from the wrapped bytes.
			GetFanRankListReq getfanranklistreq = new GetFanRankListReq();
			getfanranklistreq.readFrom(jceinputstream);
			return getfanranklistreq;
		}

		public GetFanRankListReq[] newArray(int size) {
			return new GetFanRankListReq[size];
		}
	};
}

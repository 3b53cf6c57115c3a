/*
 * Holds one message (three long ids for user, anchor and room, plus a text body) and converts it
 * to a JCE stream at tags 0 to 3 and to an Android Parcel. Parceling wraps the JCE encoding:
 * writeToParcel stores writeTo's bytes as a single array, and CREATOR reads that array and decodes
 * it with readFrom into a new instance.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PMMessageInfo extends JceStruct implements Parcelable, Cloneable {

	public long lUid = 0L;
	public long lAnchorUid = 0L;
	public long lRoomId = 0L;
	public String sContent = "";

	public PMMessageInfo() {
		this.setLUid(lUid);
		this.setLAnchorUid(lAnchorUid);
		this.setLRoomId(lRoomId);
		this.setSContent(sContent);
	}

	public PMMessageInfo(long lUid, long lAnchorUid, long lRoomId,
			String sContent) {
		this.setLUid(lUid);
		this.setLAnchorUid(lAnchorUid);
		this.setLRoomId(lRoomId);
		this.setSContent(sContent);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getLAnchorUid() {
		return lAnchorUid;
	}

	public void setLAnchorUid(long lAnchorUid) {
		this.lAnchorUid = lAnchorUid;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public String getSContent() {
		return sContent;
	}

	public void setSContent(String sContent) {
		this.sContent = sContent;
	}

	/**
	 * All four fields must match, and the getClass check rules out instances of subclasses.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PMMessageInfo t = (PMMessageInfo) o;
		return (JceUtil.a(lUid, t.lUid) && JceUtil.a(lAnchorUid, t.lAnchorUid)
				&& JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(sContent,
					t.sContent));
	}

	/**
	 * Hashes for lUid, lAnchorUid, lRoomId and sContent fill the array in that order, and
	 * Arrays.hashCode then returns 923521 + 29791·h0 + 961·h1 + 31·h2 + h3.
	 */
	public int hashCode() {
		int[] arr = new int[4];
		arr[0] = JceUtil.a(lUid);
		arr[1] = JceUtil.a(lAnchorUid);
		arr[2] = JceUtil.a(lRoomId);
		arr[3] = JceUtil.a(sContent);
		return Arrays.hashCode(arr);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(lUid, 0);
		_os.a(lAnchorUid, 1);
		_os.a(lRoomId, 2);
		// Only sContent can be null, and in that case tag 3 is left out; the three ids are passed
		// to the stream on every call.
		if (null != sContent) {
			_os.c(sContent, 3);
		}
	}

	/**
	 * Reads tags 0 to 3 in the order writeTo wrote them; each long passes its current value along
	 * with the tag.
	 */
	public void readFrom(JceInputStream _is) {
		this.setLUid(_is.a(this.lUid, 0, false));
		this.setLAnchorUid(_is.a(this.lAnchorUid, 1, false));
		this.setLRoomId(_is.a(this.lRoomId, 2, false));
		this.setSContent(_is.a(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lUid, "lUid");
		_ds.a(lAnchorUid, "lAnchorUid");
		_ds.a(lRoomId, "lRoomId");
		_ds.a(sContent, "sContent");
	}

	public String className() {
		return "Nimo.PMMessageInfo";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PMMessageInfo";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// A new JceOutputStream is made per call, so no bytes carry over between parcels.
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		out.writeByteArray(_os.b());
	}

	public static final Creator<PMMessageInfo> CREATOR = new Creator<PMMessageInfo>() {

		@Override
		public PMMessageInfo createFromParcel(Parcel source) {
			byte[] _data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_data);
			PMMessageInfo _t = new PMMessageInfo();
			_t.readFrom(_is);
			return _t;
		}

		@Override
		public PMMessageInfo[] newArray(int size) {
			return new PMMessageInfo[size];
		}
	};

}

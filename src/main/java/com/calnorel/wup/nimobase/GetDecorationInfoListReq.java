/*
 * Carries a request made of a UserId and a list of integer app ids, encoded as a JCE struct under
 * tags 0 and 1 and also usable as an Android Parcelable. Parcel transport goes through the JCE
 * encoding: writeToParcel stores the output of writeTo as one byte array, and CREATOR reads that
 * array back through readFrom on a freshly built instance. The static cache_ fields are sample
 * values shared by every instance and filled lazily on the first readFrom.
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

public class GetDecorationInfoListReq extends JceStruct implements Cloneable,
		Parcelable {
	public UserId tUser = null;
	public java.util.ArrayList<Integer> vAppId = null;

	public GetDecorationInfoListReq() {
		setTUser(tUser);
		setVAppId(vAppId);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setVAppId(java.util.ArrayList<Integer> vAppId) {
		this.vAppId = vAppId;
	}

	public java.util.ArrayList<Integer> getVAppId() {
		return this.vAppId;
	}

	public void readFrom(JceInputStream jceInputStream) {
		// cache_tUser is an empty UserId handed to read as a template for the struct at tag 0.
		if (null == cache_tUser) {
			cache_tUser = new UserId();
		}
		this.setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
		if (null == cache_vAppId) {
			cache_vAppId = new java.util.ArrayList<Integer>();
			// One Integer 0 is added so the sample list carries an element of the expected type.
			Integer element = 0;
			cache_vAppId.add(element);
		}
		this.setVAppId((java.util.ArrayList<Integer>) jceInputStream.read(
				cache_vAppId, 1, false));
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		// A null tUser or vAppId is omitted, leaving its tag out of the encoded bytes.
		if (null != this.tUser) {
			jceOutputStream.write(this.tUser, 0);
		}
		if (null != this.vAppId) {
			jceOutputStream.write(this.vAppId, 1);
		}
	}

	public void display(StringBuilder out, int level) {
		JceDisplayer _os = new JceDisplayer(out, level);
		_os.display(this.tUser, "tUser");
		_os.display(this.vAppId, "vAppId");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing with getClass means a subclass instance never equals this one.
		if (null == o || getClass() != o.getClass())
			return false;
		GetDecorationInfoListReq t = (GetDecorationInfoListReq) o;
		return (JceUtil.equals(this.tUser, t.tUser) && JceUtil.equals(
				this.vAppId, t.vAppId));
	}

	public int hashCode() {
		return Arrays.hashCode(new Object[] { JceUtil.hashCode(this.tUser),
				JceUtil.hashCode(this.vAppId) });
	}

	public GetDecorationInfoListReq(
			UserId tUser, java.util.ArrayList<Integer> vAppId) {
		setTUser(tUser);
		setVAppId(vAppId);
	}

	public String className() {
		return "Nimo.GetDecorationInfoListReq";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// flags is ignored; the whole struct travels as a single byte array.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator<GetDecorationInfoListReq> CREATOR = new Creator<GetDecorationInfoListReq>() {
		public GetDecorationInfoListReq createFromParcel(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(b);
			GetDecorationInfoListReq r = new GetDecorationInfoListReq();
			r.readFrom(is);
			return r;
		}

		public GetDecorationInfoListReq[] newArray(int size) {
			return new GetDecorationInfoListReq[size];
		}
	};

	static UserId cache_tUser;
	static java.util.ArrayList<Integer> cache_vAppId;

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.GetDecorationInfoListReq";
	}
}

/*
 * Holds a long lUid together with a UserId object, and converts them between JCE binary form and
 * Android parcels. writeTo writes lUid at tag 0 and, when it is not null, the UserId at tag 1.
 * readFrom decodes tag 1 through a static UserId sample shared by all instances. Parcels carry the
 * same JCE bytes as one byte array, which CREATOR reads back into a new default instance.
 */
package com.calnorel.wupbean.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AnchorLevelDetailByUid extends JceStruct implements Cloneable, Parcelable{
	public long lUid = 0L;
	/**
	 * Starts null, so a default instance encodes only lUid.
	 */
	public UserId user = null;
	
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(lUid, 0);
		if(user!=null)
			os.write(user, 1);
	}
	/**
	 * Static sample shared by all instances, created on the first readFrom and passed to os.read
	 * as the pattern for decoding tag 1.
	 */
	static UserId cache_user;
	@Override
	public void readFrom(JceInputStream os) {
		setLUid(os.read(lUid, 0, false));
		if (cache_user == null) {
			cache_user = new UserId();
		}
		// The cast assumes the reader returns an object of the sample's type, UserId.
		setUser((UserId)os.read(cache_user, 1, false));
	}
	public AnchorLevelDetailByUid() {
		setLUid(lUid);
		// user is still null here, so the default instance has no UserId until one is set or
		// decoded.
		setUser(user);
	}
	public AnchorLevelDetailByUid(long lUid, UserId user) {
		setLUid(lUid);
		setUser(user);
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}
	public static final Creator<AnchorLevelDetailByUid> CREATOR = new Creator<AnchorLevelDetailByUid>() {
		@Override
		public AnchorLevelDetailByUid createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArray);
			AnchorLevelDetailByUid item = new AnchorLevelDetailByUid();
			item.readFrom(jis);
			return item;
		}
		@Override
		public AnchorLevelDetailByUid[] newArray(int size) {
			return new AnchorLevelDetailByUid[size];
		}
	};
	/*
	 * 重写方法
	 */
	public String className() {
		return "Nimo.AnchorLevelDetailByUid";
	}
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
	@Override
	public void display(StringBuilder builder, int i) {
		JceDisplayer jd = new JceDisplayer(builder, i);
		jd.display(lUid, "lUid");
		jd.display(user, "user");
	}
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AnchorLevelDetailByUid nobj = (AnchorLevelDetailByUid)obj;
		// user is compared through JceUtil.equals, so the result depends on how UserId defines
		// equality.
		if(!JceUtil.equals(lUid, nobj.lUid) ||
		   !JceUtil.equals(user, nobj.user))
			return false;
		return true;
	}
	public String fullClassName() {
		return "com.calnorel.wup.nimobase."+"AnchorLevelDetailByUid";
	}
	@Override
	public int hashCode() {
		int hashs[] = new int[2];
		hashs[0] = JceUtil.hashCode(lUid);
		hashs[1] = JceUtil.hashCode(user);
		// For hash h0 of lUid and h1 of user, the result is 31*(31+h0)+h1; h0=0 and h1=7 give 968.
		return Arrays.hashCode(hashs);
	}
	public long getLUid() {
		return lUid;
	}
	public UserId getUser() {
		return user;
	}
}

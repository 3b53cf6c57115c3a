/*
 * Pairs a MidExtComm.UserId with a list of uuid strings and encodes them for Parcel transfer.
 * writeToParcel serializes the pair through writeTo into one byte array, and CREATOR rebuilds an
 * instance by feeding that array to readFrom. Both fields start as null and stay null unless they
 * are set or read. readFrom uses two static objects, cache_tId and cache_extUuids, which are built
 * on its first call and shared by all instances after that.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserExtAuthorizeReq extends JceStruct implements Parcelable, Cloneable {

	public static final Parcelable.Creator<GetUserExtAuthorizeReq> CREATOR = new Parcelable.Creator() {
		public Object[] newArray(int size) {
			return this.createArray(size);
		}

		public Object createFromParcel(Parcel parcel) {
			return this.parseFromParcel(parcel);
		}

		public GetUserExtAuthorizeReq[] createArray(int size) {
			return new GetUserExtAuthorizeReq[size];
		}
		
		public GetUserExtAuthorizeReq parseFromParcel(Parcel parcel){
			byte[] buf = parcel.createByteArray();
			JceInputStream inStream = new JceInputStream();
			inStream.a(buf);
			GetUserExtAuthorizeReq result = new GetUserExtAuthorizeReq();
			result.readFrom(inStream);
			return result;
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream outStream = new JceOutputStream();
		writeTo(outStream);
		parcel.writeByteArray(outStream.b());
	}
	public com.duowan.MidExtComm.UserId tId = null;
	/**
	 * Null by default rather than an empty list, so callers of getExtUuids must handle null.
	 */
	public ArrayList<String> extUuids = null;
	public GetUserExtAuthorizeReq(){
		this.setTId(this.tId);
		this.setExtUuids(this.extUuids);
	}
	public com.duowan.MidExtComm.UserId getTId() {
		return tId;
	}
	public void setTId(com.duowan.MidExtComm.UserId tId) {
		this.tId = tId;
	}
	public ArrayList<String> getExtUuids() {
		return extUuids;
	}
	public void setExtUuids(ArrayList<String> extUuids) {
		this.extUuids = extUuids;
	}
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && this.getClass() == o.getClass()) {
			GetUserExtAuthorizeReq other = (GetUserExtAuthorizeReq)o;
			return JceUtil.a(this.tId, other.tId) && JceUtil.a((Object)this.extUuids, (Object)other.extUuids);
		} else {
			return false;
		}
	}

	public int hashCode() {
		int[] hashes = new int[]{JceUtil.a(this.tId), JceUtil.a(this.extUuids)};
		return Arrays.hashCode(hashes);
	}

	/**
	 * A null return means super.clone threw CloneNotSupportedException, and that exception was
	 * dropped.
	 */
	public Object clone() {
		Object copy = null;
		try{
			copy = super.clone();
		}catch(CloneNotSupportedException ex){
			
		}
		return copy;
	}

	/**
	 * Each field is left out when null, so a request built with the no-argument constructor writes
	 * nothing. The numbers 0 and 1 must match readFrom.
	 */
	public void writeTo(JceOutputStream stream) {
		if(this.tId != null) {
			stream.a((JceStruct)this.tId, 0);
		}
		if(this.extUuids != null) {
			stream.a(this.extUuids, 1);
		}
	}
	static com.duowan.MidExtComm.UserId cache_tId;
	/**
	 * Static and shared by every instance; readFrom creates it the first time it runs.
	 */
	static ArrayList<String> cache_extUuids;
	public void readFrom(JceInputStream stream) {
		if(cache_tId == null) {
			cache_tId = new com.duowan.MidExtComm.UserId();
		}
		this.setTId((com.duowan.MidExtComm.UserId)stream.b(cache_tId, 0, false));
		// The list is built once with a single empty string element. readFrom passes it with
		// number 1 and casts the result to ArrayList<String>.
		if(cache_extUuids == null) {
			cache_extUuids = new ArrayList<String>();
			cache_extUuids.add("");
		}
		this.setExtUuids((ArrayList<String>)stream.a((Object)cache_extUuids, 1, false));
	}
	
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a((JceStruct)this.tId, "tId");
		displayer.a(this.extUuids, "extUuids");
	}
	public String fullClassName() {
		return "com.duowan.MidExtAuth.GetUserExtAuthorizeReq";
	}
	public String className() {
		return "MidExtAuth.GetUserExtAuthorizeReq";
	}
	
	/**
	 * The list reference is stored as given, so any later change the caller makes to it shows
	 * through getExtUuids and writeTo.
	 */
	public GetUserExtAuthorizeReq(com.duowan.MidExtComm.UserId tId, ArrayList<String> extUuids) {
		this.setTId(tId);
		this.setExtUuids(extUuids);
	}
}

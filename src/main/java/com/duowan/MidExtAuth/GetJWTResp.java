/*
 * Carries a JWT string, an expiry integer and a nested response struct. writeToParcel encodes them
 * through writeTo into a byte array, and CREATOR decodes that array through readFrom. The nested
 * response is the ExtCommonResponse from package MidExtComm, not the class of that name in this
 * package. readFrom passes a static instance, cache_response, which is created on the first call
 * and then shared by all GetJWTResp objects.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetJWTResp extends JceStruct implements Parcelable, Cloneable {

	public static final Parcelable.Creator<GetJWTResp> CREATOR = new Parcelable.Creator() {
		public Object[] newArray(int size) {
			return this.createArray(size);
		}

		public Object createFromParcel(Parcel parcel) {
			return this.parseFromParcel(parcel);
		}

		public GetJWTResp[] createArray(int size) {
			return new GetJWTResp[size];
		}
		
		public GetJWTResp parseFromParcel(Parcel parcel){
			byte[] buf = parcel.createByteArray();
			JceInputStream inStream = new JceInputStream();
			inStream.a(buf);
			GetJWTResp result = new GetJWTResp();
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
	/**
	 * This is com.duowan.MidExtComm.ExtCommonResponse, a different class from
	 * com.duowan.MidExtAuth.ExtCommonResponse despite the shared simple name. It stays null until
	 * it is set or read.
	 */
	public com.duowan.MidExtComm.ExtCommonResponse response = null;
	public String jwt = "";
	public int expire = 0;
	public GetJWTResp(){
		this.setResponse(this.response);
		this.setJwt(this.jwt);
		this.setExpire(this.expire);
	}
	public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
		return response;
	}
	public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
		this.response = response;
	}
	public String getJwt() {
		return jwt;
	}
	public void setJwt(String jwt) {
		this.jwt = jwt;
	}
	public int getExpire() {
		return expire;
	}
	public void setExpire(int expire) {
		this.expire = expire;
	}
	/**
	 * Two objects are equal only when response, jwt and expire all match and both are exactly
	 * GetJWTResp, not a subclass.
	 */
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && this.getClass() == o.getClass()) {
			GetJWTResp other = (GetJWTResp)o;
			return JceUtil.a(this.response, other.response) && JceUtil.a((Object)this.jwt, (Object)other.jwt) && JceUtil.a(this.expire, other.expire);
		} else {
			return false;
		}
	}

	public int hashCode() {
		int[] hashes = new int[]{JceUtil.a(this.response), JceUtil.a(this.jwt), JceUtil.a(this.expire)};
		return Arrays.hashCode(hashes);
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException.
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
	 * response and jwt are left out when null, while expire is always written. The numbers 0, 1
	 * and 2 must line up with readFrom.
	 */
	public void writeTo(JceOutputStream stream) {
		if(this.response != null) {
			stream.a((JceStruct)this.response, 0);
		}
		if(this.jwt != null) {
			stream.c(this.jwt, 1);
		}
		stream.a(this.expire, 2);
	}
	/**
	 * Static, so a single instance serves every GetJWTResp; it is created lazily inside readFrom.
	 */
	static com.duowan.MidExtComm.ExtCommonResponse cache_response;
	public void readFrom(JceInputStream stream) {
		// Created only on the first readFrom; later reads reuse the same object.
		if(cache_response == null) {
			cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
		}
		// Fields are read in the order response 0, jwt 1, expire 2, matching writeTo. The result
		// is cast to the MidExtComm type.
		this.setResponse((com.duowan.MidExtComm.ExtCommonResponse)stream.b(cache_response, 0, false));
		this.setJwt(stream.a(1, false));
		this.setExpire(stream.a(this.expire, 2, false));
	}
	
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a((JceStruct)this.response, "response");
		displayer.a(this.jwt, "jwt");
		displayer.a(this.expire, "expire");
	}
	public String fullClassName() {
		return "com.duowan.MidExtAuth.GetJWTResp";
	}
	public String className() {
		return "MidExtAuth.GetJWTResp";
	}
	
	/**
	 * Arguments are stored as given. A null response or jwt is accepted, and writeTo will then
	 * leave that field out.
	 */
	public GetJWTResp(com.duowan.MidExtComm.ExtCommonResponse response, String jwt, int expire) {
		this.setResponse(response);
		this.setJwt(jwt);
		this.setExpire(expire);
	}
}

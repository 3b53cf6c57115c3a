/*
 * Holds a result code and a message and moves them across Android process boundaries as one byte
 * array. writeToParcel runs writeTo into a JceOutputStream and writes the resulting bytes. CREATOR
 * reverses this: it reads that byte array into a JceInputStream and calls readFrom on a fresh
 * instance. equals, hashCode and display each cover the same two fields, res and msg.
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

public class ExtCommonResponse extends JceStruct implements Parcelable, Cloneable {

	/**
	 * createFromParcel must read exactly the one byte array that writeToParcel writes, so any
	 * change to the parcel layout has to be made on both sides.
	 */
	public static final Parcelable.Creator<ExtCommonResponse> CREATOR = new Parcelable.Creator() {
		public Object[] newArray(int size) {
			return this.createArray(size);
		}

		public Object createFromParcel(Parcel parcel) {
			return this.parseFromParcel(parcel);
		}

		public ExtCommonResponse[] createArray(int size) {
			return new ExtCommonResponse[size];
		}
		
		public ExtCommonResponse parseFromParcel(Parcel parcel){
			byte[] buf = parcel.createByteArray();
			JceInputStream inStream = new JceInputStream();
			inStream.a(buf);
			ExtCommonResponse result = new ExtCommonResponse();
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
	public int res = 0;
	public String msg = "";
	/**
	 * The setter calls pass the fields' own initial values, so a new instance keeps res 0 and msg
	 * empty.
	 */
	public ExtCommonResponse(){
		this.setRes(this.res);
		this.setMsg(this.msg);
	}
	public int getRes() {
		return res;
	}
	public void setRes(int res) {
		this.res = res;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
	 * of this class.
	 */
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && this.getClass() == o.getClass()) {
			ExtCommonResponse other = (ExtCommonResponse)o;
			return JceUtil.a(this.res, other.res) && JceUtil.a((Object)this.msg, (Object)other.msg);
		} else {
			return false;
		}
	}

	public int hashCode() {
		int[] hashes = new int[]{JceUtil.a(this.res), JceUtil.a(this.msg)};
		return Arrays.hashCode(hashes);
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
	 * returned.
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
	 * res is always written, but msg is left out when null. The numbers 0 and 1 must stay the same
	 * as in readFrom.
	 */
	public void writeTo(JceOutputStream stream) {
		stream.a(this.res, 0);
		if(this.msg != null) {
			stream.c(this.msg, 1);
		}
	}
	
	/**
	 * Reads each field with the number writeTo used for it: res with 0 and msg with 1.
	 */
	public void readFrom(JceInputStream stream) {
		this.setRes(stream.a(this.res, 0, false));
		this.setMsg(stream.a(1, false));
	}
	
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.res, "res");
		displayer.a(this.msg, "msg");
	}
	/**
	 * fullClassName and className differ only by the leading com.duowan. prefix.
	 */
	public String fullClassName() {
		return "com.duowan.MidExtAuth.ExtCommonResponse";
	}
	public String className() {
		return "MidExtAuth.ExtCommonResponse";
	}
	
	public ExtCommonResponse(int res1, String msg) {
		this.setRes(res1);
		this.setMsg(msg);
	}
}

/*
 * Carries a resource id and a video URL and converts them between JCE binary form and Android
 * parcels. writeTo and readFrom map the two strings to tags 0 and 1. The parcel path reuses that
 * pair: writeToParcel encodes the struct into one byte array, and CREATOR decodes that array into
 * a new default instance. equals, hashCode and display all cover the same two fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoVo extends JceStruct implements Cloneable, Parcelable{
	public String resourceId = "";
	public String videoUrl = "";
	
	@Override
	public void writeTo(JceOutputStream os) {
		// A null field is skipped instead of written, so a later readFrom finds that tag absent.
		if(resourceId!=null)
			os.write(resourceId, 0);
		if(videoUrl!=null)
			os.write(videoUrl, 1);
	}
	@Override
	public void readFrom(JceInputStream os) {
		// Tags are read as not required, and each decoded string goes through its setter,
		// replacing the current value.
		setResourceId(os.readString(0, false));
		setVideoUrl(os.readString(1, false));
	}
	public VideoVo() {
		setResourceId("");
		// videoUrl still holds its initializer value here, so this call leaves it unchanged.
		setVideoUrl(videoUrl);
	}
	public VideoVo(String resourceId, String videoUrl) {
		setResourceId(resourceId);
		setVideoUrl(videoUrl);
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		// The encoded bytes go in as a single array, which CREATOR reads back with
		// createByteArray, so both sides must keep this one-array layout.
		dest.writeByteArray(jos.toByteArray());
	}
	public static final Creator<VideoVo> CREATOR = new Creator<VideoVo>() {
		@Override
		public VideoVo createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArray);
			VideoVo item = new VideoVo();
			// The default constructor's values are replaced by whatever readFrom decodes from the
			// array.
			item.readFrom(jis);
			return item;
		}
		@Override
		public VideoVo[] newArray(int size) {
			return new VideoVo[size];
		}
	};
	/*
	 * 重写方法
	 */
	public String className() {
		return "NimoBuss.VideoVo";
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
		// Each field is written under its own name at indent level i, in tag order.
		JceDisplayer jd = new JceDisplayer(builder, i);
		jd.display(resourceId, "resourceId");
		jd.display(videoUrl, "videoUrl");
	}
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VideoVo nobj = (VideoVo)obj;
		if(!JceUtil.equals(resourceId, nobj.resourceId) ||
		   !JceUtil.equals(videoUrl, nobj.videoUrl))
			return false;
		return true;
	}
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss."+"VideoVo";
	}
	@Override
	public int hashCode() {
		int hashs[] = new int[2];
		hashs[0] = JceUtil.hashCode(resourceId);
		hashs[1] = JceUtil.hashCode(videoUrl);
		// Arrays.hashCode gives 31*(31+h0)+h1 for the two field hashes; with h0=1 and h1=2 that is
		// 31*32+2=994.
		return Arrays.hashCode(hashs);
	}
	public String getResourceId() {
		return resourceId;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
}

/*
 * Wraps a list of ActivityVo as a JCE struct under tag 0, and passes it through an Android Parcel
 * by storing the JCE bytes as one byte array. readFrom decodes the list with the help of a static
 * one-element template list, and writeTo writes the list back under the same tag. equals, hashCode
 * and display each work on that one list.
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
import java.util.Arrays;

public class HomeActivityRsp extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Recreates a response by decoding the byte array that writeToParcel stored.
	 */
	public static final Creator<HomeActivityRsp> CREATOR = new Creator<HomeActivityRsp>() {
		public HomeActivityRsp createFromParcel(Parcel parcel) {
			byte[] buf = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(buf);

			HomeActivityRsp group = new HomeActivityRsp();
			group.readFrom(jis);
			return group;
		}

		public HomeActivityRsp[] newArray(int size) {
			return new HomeActivityRsp[size];
		}
	};
	/**
	 * One-element list built on the first readFrom and shared by all instances, since it is
	 * static. Its single ActivityVo tells the stream which element type to decode.
	 */
	static ArrayList<ActivityVo> cache_activityList;
	public ArrayList<ActivityVo> activityList = null;

	/**
	 * Leaves activityList null, so a fresh response has no list at all rather than an empty one.
	 */
	public HomeActivityRsp() {
		setActivityList(this.activityList);
	}

	public HomeActivityRsp(ArrayList<ActivityVo> activityList) {
		setActivityList(activityList);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Object.clone is shallow, so the clone and the original share one ArrayList, and adding to
	 * either changes both.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "NimoBuss.HomeActivityRsp";
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(this.activityList, "activityList");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		HomeActivityRsp other = (HomeActivityRsp)o;
		return JceUtil.equals(this.activityList, other.activityList);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.HomeActivityRsp";
	}

	public ArrayList<ActivityVo> getActivityList() {
		return this.activityList;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.activityList)});
	}

	/**
	 * The raw cast accepts whatever list the stream builds from the template, so tag 0 must hold
	 * ActivityVo elements for the element type to be correct. Because the tag is optional, a
	 * missing tag 0 does not throw.
	 */
	public void readFrom(JceInputStream stream) {
		if (cache_activityList == null) {
			cache_activityList = new ArrayList<>();
			ActivityVo activityVo = new ActivityVo();
			cache_activityList.add(activityVo);
		}
		setActivityList((ArrayList)stream.read(cache_activityList, 0, false));
	}

	public void setActivityList(ArrayList<ActivityVo> activityList) {
		this.activityList = activityList;
	}

	/**
	 * A null list writes nothing, which leaves the encoded struct empty. An empty but non-null
	 * list is still written under tag 0.
	 */
	public void writeTo(JceOutputStream stream) {
		ArrayList<ActivityVo> activityList = this.activityList;
		if (activityList != null)
			stream.write(activityList, 0);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);

		parcel.writeByteArray(jos.toByteArray());
	}

}

/*
 * Holds one scene-chat entry, a content string and two option strings, as a Jce struct under tags
 * 0 to 2. It crosses Android Parcels in its Jce byte form. ScenarizedChatRsp uses a default
 * instance as the element template when it decodes its list, so this type decides how those list
 * elements are read.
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

/**
 * 场景聊天内容
 */
public class SceneChat extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Decodes the byte array written by writeToParcel; strings whose tags are absent from it are
	 * read as optional.
	 */
	public static final Creator<SceneChat> CREATOR = new Creator<SceneChat>() {
		public SceneChat createFromParcel(Parcel source) {
			byte[] cache = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(cache);
			SceneChat im = new SceneChat();
			im.readFrom(is);
			return im;
		}

		public SceneChat[] newArray(int size) {
			return new SceneChat[size];
		}
	};

	public String sContent = "";

	public String sOption_1 = "";

	public String sOption_2 = "";

	/**
	 * All three strings start empty rather than null, so a default instance writes all three tags.
	 */
	public SceneChat() {
		this.setSContent("");
		this.setSOption_1(sOption_1);
		this.setSOption_2(sOption_2);
	}

	public SceneChat(String sContent, String sOption_1, String sOption_2) {
		this.setSContent(sContent);
		this.setSOption_1(sOption_1);
		this.setSOption_2(sOption_2);
	}

	public String getSContent() {
		return sContent;
	}

	public String getSOption_1() {
		return sOption_1;
	}

	public String getSOption_2() {
		return sOption_2;
	}

	public void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public void setSOption_1(String sOption_1) {
		this.sOption_1 = sOption_1;
	}

	public void setSOption_2(String sOption_2) {
		this.sOption_2 = sOption_2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Shallow copy; the three fields are immutable Strings, so the copy and the original do not
	 * affect each other.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = (SceneChat) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		SceneChat t = (SceneChat) o;
		return (JceUtil.equals(this.sContent, t.sContent)
				&& JceUtil.equals(this.sOption_1, t.sOption_1) && JceUtil
					.equals(this.sOption_2, t.sOption_2));
	}

	/**
	 * Hashes the same three fields equals compares, in the same order, keeping the two consistent.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(this.sContent),
				JceUtil.hashCode(this.sOption_1),
				JceUtil.hashCode(this.sOption_2) });
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The tags are read in the order writeTo writes them, and each is optional.
		this.setSContent(_is.readString(0, false));
		this.setSOption_1(_is.readString(1, false));
		this.setSOption_2(_is.readString(2, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Each string is written only when non-null, so a null option drops its tag and a reader
		// sees that tag as absent.
		if (this.sContent != null) {
			_os.write(this.sContent, 0);
		}
		if (this.sOption_1 != null) {
			_os.write(this.sOption_1, 1);
		}
		if (this.sOption_2 != null) {
			_os.write(this.sOption_2, 2);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sContent, "sContent");
		_ds.display(this.sOption_1, "sOption_1");
		_ds.display(this.sOption_2, "sOption_2");
	}

	public String className() {
		return "Nimo.SceneChat";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.SceneChat";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the Jce bytes as one length-prefixed array for CREATOR to read back.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}
}

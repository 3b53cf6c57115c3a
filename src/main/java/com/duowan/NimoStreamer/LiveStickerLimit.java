/*
 * Holds four int bounds, for minimum and maximum width and height, and converts them to and from
 * JCE streams using the numbers 0 to 3 in declaration order. Every field is a primitive int, so
 * writeTo needs no null checks and writes all four each time. The Parcelable support stores
 * writeTo's bytes as a single byte array, and CREATOR rebuilds a default instance from it through
 * readFrom. Nothing here ties a minimum to its maximum, so a limit with iMinWidth above iMaxWidth
 * is stored and written unchanged.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveStickerLimit extends JceStruct implements Parcelable, Cloneable {

	/**
	 * With the initializers already applied, new LiveStickerLimit() has all four bounds at 0.
	 */
	public LiveStickerLimit() {
		this.setIMinWidth(iMinWidth);
		this.setIMinHeight(iMinHeight);
		this.setIMaxWidth(iMaxWidth);
		this.setIMaxHeight(iMaxHeight);
	}

	/**
	 * The values are taken as given, with no range or ordering check between the minimum and
	 * maximum pairs.
	 */
	public LiveStickerLimit(int iMinWidth, int iMinHeight, int iMaxWidth,
			int iMaxHeight) {
		this.setIMinWidth(iMinWidth);
		this.setIMinHeight(iMinHeight);
		this.setIMaxWidth(iMaxWidth);
		this.setIMaxHeight(iMaxHeight);
	}

	public int iMinWidth = 0;

	public int getIMinWidth() {
		return iMinWidth;
	}

	public void setIMinWidth(int iMinWidth) {
		this.iMinWidth = iMinWidth;
	}

	public int iMinHeight = 0;

	public int getIMinHeight() {
		return iMinHeight;
	}

	public void setIMinHeight(int iMinHeight) {
		this.iMinHeight = iMinHeight;
	}

	public int iMaxWidth = 0;

	public int getIMaxWidth() {
		return iMaxWidth;
	}

	public void setIMaxWidth(int iMaxWidth) {
		this.iMaxWidth = iMaxWidth;
	}

	public int iMaxHeight = 0;

	public int getIMaxHeight() {
		return iMaxHeight;
	}

	public void setIMaxHeight(int iMaxHeight) {
		this.iMaxHeight = iMaxHeight;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass() means a subclass instance is never equal to a LiveStickerLimit.
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		LiveStickerLimit other = (LiveStickerLimit) o;
		return (JceUtil.a(iMinWidth, other.iMinWidth))
				&& (JceUtil.a(iMinHeight, other.iMinHeight))
				&& (JceUtil.a(iMaxWidth, other.iMaxWidth))
				&& (JceUtil.a(iMaxHeight, other.iMaxHeight));
	}

	/**
	 * Uses the same four fields, in the same order, as equals, so that equal limits get the same
	 * hash.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(iMinWidth),
				JceUtil.a(iMinHeight), JceUtil.a(iMaxWidth),
				JceUtil.a(iMaxHeight) });
	}

	@Override
	public Object clone() {
		// If the superclass clone throws CloneNotSupportedException, the exception is swallowed
		// and null is returned.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// It should not happen - can't clone it self...
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// All four values are written unconditionally, so even a default limit produces an entry
		// for each of the numbers 0 to 3.
		_os.a(iMinWidth, 0);
		_os.a(iMinHeight, 1);
		_os.a(iMaxWidth, 2);
		_os.a(iMaxHeight, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The numbers here must match those in writeTo, or a limit sent through a Parcel would
		// come back with its bounds in the wrong fields.
		setIMinWidth(_is.a(iMinWidth, 0, false));
		setIMinHeight(_is.a(iMinHeight, 1, false));
		setIMaxWidth(_is.a(iMaxWidth, 2, false));
		setIMaxHeight(_is.a(iMaxHeight, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iMinWidth, "iMinWidth");
		_ds.a(iMinHeight, "iMinHeight");
		_ds.a(iMaxWidth, "iMaxWidth");
		_ds.a(iMaxHeight, "iMaxHeight");
	}

	@Override
	public int describeContents() {
		// Returns 0 because the Parcel holds only a byte array and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		dest.writeByteArray(_jos.b());
	}

	public static final Parcelable.Creator<LiveStickerLimit> CREATOR = new Parcelable.Creator<LiveStickerLimit>() {
		@Override
		public LiveStickerLimit createFromParcel(Parcel _source) {
			// Reads the byte array written by writeToParcel, then fills a default instance through
			// readFrom.
			byte[] _data = _source.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.a(_data);
			LiveStickerLimit _jce = new LiveStickerLimit();
			_jce.readFrom(_jis);
			return _jce;
		}

		@Override
		public LiveStickerLimit[] newArray(int size) {
			return new LiveStickerLimit[size];
		}
	};

	/**
	 * These are fixed literals, not values derived from getClass(), so moving or renaming this
	 * class leaves them unchanged.
	 */
	public String className() {
		return "Nimo.LiveStickerLimit";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.LiveStickerLimit";
	}
}

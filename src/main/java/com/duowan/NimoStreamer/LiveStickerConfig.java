/*
 * Holds a sticker configuration made of a string named sMD5 and a list of LiveStickerGroup
 * entries, and converts it to and from JCE streams. writeTo and readFrom pair each field with the
 * same number: 0 for sMD5 and 1 for the list. The Parcelable support builds on those two methods.
 * writeToParcel stores writeTo's output as one byte array, and CREATOR feeds that array back
 * through readFrom into a new default instance. Reading the list uses a static prototype list that
 * readFrom creates on its first call and reuses after that.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveStickerConfig extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Field initializers run before this body, so each setter gets the field's own initial value
	 * back: sMD5 stays "" and vStickers stays null.
	 */
	public LiveStickerConfig() {
		this.setSMD5(sMD5);
		this.setVStickers(vStickers);
	}

	public LiveStickerConfig(String sMD5,
			ArrayList<LiveStickerGroup> vStickers) {
		this.setSMD5(sMD5);
		this.setVStickers(vStickers);
	}

	public String sMD5 = "";

	public String getSMD5() {
		return sMD5;
	}

	public void setSMD5(String sMD5) {
		this.sMD5 = sMD5;
	}

	public ArrayList<LiveStickerGroup> vStickers = null;

	public ArrayList<LiveStickerGroup> getVStickers() {
		return vStickers;
	}

	public void setVStickers(ArrayList<LiveStickerGroup> vStickers) {
		this.vStickers = vStickers;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass() instead of using instanceof means an instance of a subclass is
		// never equal to a LiveStickerConfig.
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		LiveStickerConfig other = (LiveStickerConfig) o;
		return (JceUtil.a(sMD5, other.sMD5))
				&& (JceUtil.a(vStickers, other.vStickers));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(sMD5),
				JceUtil.a(vStickers) });
	}

	@Override
	public Object clone() {
		// If the superclass clone throws CloneNotSupportedException, o keeps its null and the
		// caller receives null.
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
		// A null field is skipped, so nothing is written for it and only non-null values reach the
		// stream.
		if (null != sMD5) {
			_os.c(sMD5, 0);
		}
		if (null != vStickers) {
			_os.a(vStickers, 1);
		}
	}

	/**
	 * Static, so a single prototype is shared by every instance and is built only by the first
	 * readFrom call.
	 */
	static ArrayList<LiveStickerGroup> cache_vStickers;

	@Override
	public void readFrom(JceInputStream _is) {
		setSMD5(_is.a(0, false));
		// prototype list telling the stream which element type to read
		if (null == cache_vStickers) {
			cache_vStickers = new ArrayList<LiveStickerGroup>();
			LiveStickerGroup _tmp_vStickers_item = new LiveStickerGroup();
			cache_vStickers.add(_tmp_vStickers_item);
		}
		setVStickers((ArrayList<LiveStickerGroup>) _is.a((Object) cache_vStickers,
				1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(sMD5, "sMD5");
		_ds.a(vStickers, "vStickers");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		// The Parcel carries one byte array, so createFromParcel must read it back with
		// createByteArray before handing it to readFrom.
		dest.writeByteArray(_jos.b());
	}

	public static final Parcelable.Creator<LiveStickerConfig> CREATOR = new Parcelable.Creator<LiveStickerConfig>() {
		@Override
		public LiveStickerConfig createFromParcel(Parcel _source) {
			byte[] _data = _source.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.a(_data);
			LiveStickerConfig _jce = new LiveStickerConfig();
			_jce.readFrom(_jis);
			return _jce;
		}

		@Override
		public LiveStickerConfig[] newArray(int size) {
			return new LiveStickerConfig[size];
		}
	};

	/**
	 * These are fixed literals, not values derived from getClass(), so moving or renaming this
	 * class leaves them unchanged.
	 */
	public String className() {
		return "Nimo.LiveStickerConfig";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.LiveStickerConfig";
	}
}

/*
 * Holds five String URLs as a JceStruct that is also Parcelable, so an instance can be sent
 * through an Android Parcel. writeTo, readFrom, display, equals and hashCode all cover the five
 * strings in the same order. writeTo and readFrom use numbers 0 to 4, and writeTo skips null
 * strings. writeToParcel serializes the struct with writeTo into one byte array, and
 * CREATOR.createFromParcel reads that array back into a new instance through readFrom. Those two
 * methods must stay paired.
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

/**
 * 直播间叠加特效
 */
public class OverlayEffect extends JceStruct
		implements Parcelable, Cloneable {

	public String sWebUrl = "";

	public String sAdrVerticalUrl = "";

	public String sAdrHorizontalUrl = "";

	public String sIosVerticalUrl = "";

	public String sIosHorizontalUrl = "";

	/**
	 * Passes each field's empty-string initial value back through its setter, so every URL starts
	 * as an empty string rather than null.
	 */
	public OverlayEffect() {
		this.setSWebUrl(this.sWebUrl);
		this.setSAdrVerticalUrl(this.sAdrVerticalUrl);
		this.setSAdrHorizontalUrl(this.sAdrHorizontalUrl);
		this.setSIosVerticalUrl(this.sIosVerticalUrl);
		this.setSIosHorizontalUrl(this.sIosHorizontalUrl);
	}

	/**
	 * Assigns the five URLs in parameter order without checking them; a null is kept and later
	 * left out by writeTo.
	 */
	public OverlayEffect(String sWebUrl, String sAdrVerticalUrl,
						 String sAdrHorizontalUrl, String sIosVerticalUrl, String sIosHorizontalUrl) {
		this.setSWebUrl(sWebUrl);
		this.setSAdrVerticalUrl(sAdrVerticalUrl);
		this.setSAdrHorizontalUrl(sAdrHorizontalUrl);
		this.setSIosVerticalUrl(sIosVerticalUrl);
		this.setSIosHorizontalUrl(sIosHorizontalUrl);
	}

	public String getSWebUrl() {
		return this.sWebUrl;
	}

	public void setSWebUrl(String sWebUrl) {
		this.sWebUrl = sWebUrl;
	}

	public String getSAdrVerticalUrl() {
		return this.sAdrVerticalUrl;
	}

	public void setSAdrVerticalUrl(String sAdrVerticalUrl) {
		this.sAdrVerticalUrl = sAdrVerticalUrl;
	}

	public String getSAdrHorizontalUrl() {
		return this.sAdrHorizontalUrl;
	}

	public void setSAdrHorizontalUrl(String sAdrHorizontalUrl) {
		this.sAdrHorizontalUrl = sAdrHorizontalUrl;
	}

	public String getSIosVerticalUrl() {
		return this.sIosVerticalUrl;
	}

	public void setSIosVerticalUrl(String sIosVerticalUrl) {
		this.sIosVerticalUrl = sIosVerticalUrl;
	}

	public String getSIosHorizontalUrl() {
		return this.sIosHorizontalUrl;
	}

	public void setSIosHorizontalUrl(String sIosHorizontalUrl) {
		this.sIosHorizontalUrl = sIosHorizontalUrl;
	}

	/**
	 * Uses getClass rather than instanceof, and this class is not final. So an instance of a
	 * subclass never equals a plain OverlayEffect.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		OverlayEffect other = (OverlayEffect) obj;
		return JceUtil.a(this.sWebUrl, other.sWebUrl)
				&& JceUtil.a(this.sAdrVerticalUrl, other.sAdrVerticalUrl)
				&& JceUtil.a(this.sAdrHorizontalUrl, other.sAdrHorizontalUrl)
				&& JceUtil.a(this.sIosVerticalUrl, other.sIosVerticalUrl)
				&& JceUtil.a(this.sIosHorizontalUrl, other.sIosHorizontalUrl);
	}

	/**
	 * Arrays.hashCode starts at 1 and folds each element in as 31 times the running value plus the
	 * element, wrapping as int. The earlier URLs therefore weigh more, and swapping two URLs
	 * usually changes the hash. For elements 1, 2, 3, 4, 5 the steps give 32, 994, 30817, 955331
	 * and then 29615266.
	 */
	@Override
	public int hashCode() {

		return Arrays.hashCode(new int[]{

				JceUtil.a(this.sWebUrl),

				JceUtil.a(this.sAdrVerticalUrl),

				JceUtil.a(this.sAdrHorizontalUrl),

				JceUtil.a(this.sIosVerticalUrl),

				JceUtil.a(this.sIosHorizontalUrl)

		});

	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Only string fields exist here, so a null URL is dropped entirely and readFrom gets nothing
	 * under its number.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.sWebUrl) {
			_os.c(this.sWebUrl, 0);
		}
		if (null != this.sAdrVerticalUrl) {
			_os.c(this.sAdrVerticalUrl, 1);
		}
		if (null != this.sAdrHorizontalUrl) {
			_os.c(this.sAdrHorizontalUrl, 2);
		}
		if (null != this.sIosVerticalUrl) {
			_os.c(this.sIosVerticalUrl, 3);
		}
		if (null != this.sIosHorizontalUrl) {
			_os.c(this.sIosHorizontalUrl, 4);
		}
	}

	/**
	 * Each URL is read by its number alone, in the same order as writeTo, and replaces the field
	 * through its setter.
	 */
	@Override
	public void readFrom(JceInputStream _is) {

		this.setSWebUrl(_is.a(0, false));

		this.setSAdrVerticalUrl(_is.a(1, false));

		this.setSAdrHorizontalUrl(_is.a(2, false));

		this.setSIosVerticalUrl(_is.a(3, false));

		this.setSIosHorizontalUrl(_is.a(4, false));

	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(this.sWebUrl, "sWebUrl");
		_ds.a(this.sAdrVerticalUrl, "sAdrVerticalUrl");
		_ds.a(this.sAdrHorizontalUrl, "sAdrHorizontalUrl");
		_ds.a(this.sIosVerticalUrl, "sIosVerticalUrl");
		_ds.a(this.sIosHorizontalUrl, "sIosHorizontalUrl");

	}

	/**
	 * flags is not used. The whole struct goes into the Parcel as a single byte array, which
	 * createFromParcel reads back with createByteArray.
	 */
	public void writeToParcel(Parcel p, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		byte[] data = _os.b();
		p.writeByteArray(data);
	}

	public String className() {
		return "Nimo.OverlayEffect";
	}

	/**
	 * Returning 0 tells Parcelable that the contents hold no special objects such as file
	 * descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.Nimo.OverlayEffect";
	}

	/**
	 * Android looks up this public static field named CREATOR to rebuild OverlayEffect instances
	 * from a Parcel.
	 */
	public static final Parcelable.Creator<OverlayEffect> CREATOR = new Parcelable.Creator<OverlayEffect>() {

		public OverlayEffect createFromParcel(Parcel in) {

			byte[] data = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(data);

			// The new instance starts with empty strings; readFrom then overwrites all five fields
			// from the stream.
			OverlayEffect cls = new OverlayEffect();
			cls.readFrom(_is);

			return cls;
		}

		// Returns an array of the given size with every slot null, as Parcelable array creation
		// expects.
		public OverlayEffect[] newArray(int size) {
			return new OverlayEffect[size];
		}

	};

}

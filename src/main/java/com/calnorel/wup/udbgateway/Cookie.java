/*
 * Holds a login cookie of four strings (uid, passport, version, biztoken) as a JCE struct under
 * tags 0 to 3. Only uid is required on decode and written without a null check; the other three
 * are optional and omitted when null. The class is Parcelable by wrapping its JCE encoding in a
 * single byte array. equals and hashCode both cover all four fields.
 */
package com.calnorel.wup.udbgateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Cookie extends JceStruct implements Cloneable, Parcelable {

	/**
	 * @Field uid:用户id
	 */
	public String uid = "";
	/**
	 * @Field passport:passport
	 */
	public String passport = "";
	/**
	 * @Field version:应用版本号，可选字段。
	 */
	public String version = "";
	/**
	 * @Field biztoken:第三方用户鉴权。
	 */
	public String biztoken = "";

	/**
	 * uid is set to an empty literal and the rest to their initializers, so every field starts
	 * empty.
	 */
	public Cookie() {
		setUid("");
		setPassport(passport);
		setVersion(version);
		setBiztoken(biztoken);
	}

	/**
	 * Arguments are stored unchanged. Nulls are allowed for the optional fields because writeTo
	 * skips them.
	 */
	public Cookie(String uid, String passport, String version, String biztoken) {
		setUid(uid);
		setPassport(passport);
		setVersion(version);
		setBiztoken(biztoken);
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPassport() {
		return passport;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBiztoken() {
		return biztoken;
	}

	public void setBiztoken(String biztoken) {
		this.biztoken = biztoken;
	}

	public String className() {
		return "HYUDB.Cookie";
	}

	/**
	 * The package named here differs from the "HYUDB" prefix that className returns.
	 */
	public String fullClassName() {
		return "com.calnorel.wup.udbgateway.Cookie";
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// A stream without tag 0 is treated as an error because of the required flag. Tags 1 to 3
		// may be absent.
		setUid(_is.readString(0, true));
		setPassport(_is.readString(1, false));
		setVersion(_is.readString(2, false));
		setBiztoken(_is.readString(3, false));
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// uid is written unconditionally to match its required read, and each later string is
		// skipped when null.
		os.write(uid, 0);
		if (null != this.passport) {
			os.write(passport, 1);
		}
		if (null != this.version) {
			os.write(version, 2);
		}
		if (null != this.biztoken) {
			os.write(biztoken, 3);
		}
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.uid, "uid");
		_os.display(this.passport, "passport");
		_os.display(this.version, "version");
		_os.display(this.biztoken, "biztoken");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// getClass is used because this class is not final, so a subclass instance never equals a
		// plain Cookie.
		if (getClass() != other.getClass()) {
			return false;
		}
		Cookie t = (Cookie) other;
		return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.passport, t.passport))
				&& (JceUtil.equals(this.version, t.version)) && (JceUtil.equals(this.biztoken, t.biztoken));
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, in tag order, so equal cookies hash
		// alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.uid), JceUtil.hashCode(this.passport),
				JceUtil.hashCode(this.version), JceUtil.hashCode(this.biztoken) });
	}

	@Override
	public Object clone() {
		// Field-by-field copy from Object.clone; the catch leaves null only if cloning were
		// refused.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel body is the JCE encoding as one byte array, the shape createFromParcel
		// expects.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);

		dest.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<Cookie> CREATOR = new Parcelable.Creator<Cookie>() {

		@Override
		public Cookie createFromParcel(Parcel source) {
			// Decodes into a default instance. The bytes must contain tag 0, since readFrom
			// requires uid.
			byte[] data = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(data);
			Cookie item = new Cookie();
			item.readFrom(is);
			return item;
		}

		@Override
		public Cookie[] newArray(int size) {
			return new Cookie[size];
		}
	};
}

/*
 * Holds three boolean flags and serializes them both through JCE streams and across Android
 * processes as a Parcel. writeTo always writes all three under numbers 0, 1 and 2, and readFrom
 * reads them back under the same numbers, so the two must change together. writeToParcel wraps the
 * bytes from writeTo in one byte array, and CREATOR rebuilds a fresh instance from that array
 * through readFrom. BlackWhiteListRsp uses this type as the value type of its map.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BlackWhiteListResult extends JceStruct implements Parcelable,
		Cloneable {

	public boolean bInBlack = false;
	public boolean bInWhite = false;
	public boolean bHasPermission = false;

	/**
	 * Passing each flag its own initial value leaves all three false.
	 */
	public BlackWhiteListResult() {
		this.setBInBlack(this.bInBlack);
		this.setBInWhite(this.bInWhite);
		this.setBHasPermission(this.bHasPermission);
	}

	public BlackWhiteListResult(boolean bInBlack, boolean bInWhite,
			boolean bHasPermission) {
		this.setBInBlack(bInBlack);
		this.setBInWhite(bInWhite);
		this.setBHasPermission(bHasPermission);
	}

	public boolean getBInBlack() {
		return this.bInBlack;
	}

	public void setBInBlack(boolean bInBlack) {
		this.bInBlack = bInBlack;
	}

	public boolean getBInWhite() {
		return this.bInWhite;
	}

	public void setBInWhite(boolean bInWhite) {
		this.bInWhite = bInWhite;
	}

	public boolean getBHasPermission() {
		return this.bHasPermission;
	}

	public void setBHasPermission(boolean bHasPermission) {
		this.bHasPermission = bHasPermission;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The getClass comparison means subclass instances never compare equal to this class.
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		BlackWhiteListResult other = (BlackWhiteListResult) o;
		// All three flags must match for two results to be equal.
		return JceUtil.a(this.bInBlack, other.bInBlack)
				&& JceUtil.a(this.bInWhite, other.bInWhite)
				&& JceUtil.a(this.bHasPermission, other.bHasPermission);
	}

	public int hashCode() {
		// Uses the same three flags as equals, so equal results always give equal hash codes.
		return Arrays.hashCode(new int[]{JceUtil.a(this.bInBlack),
				JceUtil.a(this.bInWhite), JceUtil.a(this.bHasPermission)});
	}

	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, it is swallowed and null is
			// returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}
		return o;
	}

	public void writeTo(JceOutputStream os) {
		// Primitive fields cannot be null, so unlike the request types every flag is written,
		// false ones included.
		os.a(this.bInBlack, 0);
		os.a(this.bInWhite, 1);
		os.a(this.bHasPermission, 2);
	}

	public void readFrom(JceInputStream is) {
		// Each flag's current value is passed along with its number; on an instance from the
		// no-argument constructor that value is false.
		this.setBInBlack(is.a(this.bInBlack, 0, false));
		this.setBInWhite(is.a(this.bInWhite, 1, false));
		this.setBHasPermission(is.a(this.bHasPermission, 2, false));
	}

	public void display(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.a(this.bInBlack, "bInBlack");
		jd.a(this.bInWhite, "bInWhite");
		jd.a(this.bHasPermission, "bHasPermission");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel carries exactly the bytes produced by writeTo, as one byte array.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte[] jceBytes = jos.b();
		dest.writeByteArray(jceBytes);
	}

	public String className() {
		return "Nimo.BlackWhiteListResult";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.BlackWhiteListResult";
	}

	public static final Parcelable.Creator<BlackWhiteListResult> CREATOR = new Parcelable.Creator<BlackWhiteListResult>() {
		@Override
		public BlackWhiteListResult createFromParcel(Parcel in) {
			return this.parseResultFromParcel(in);
		}

		@Override
		public BlackWhiteListResult[] newArray(int size) {
			return this.createResultArray(size);
		}

		public BlackWhiteListResult parseResultFromParcel(Parcel in) {
			byte[] jceBytes = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(jceBytes);
			// Starts from all-false flags before readFrom replaces them.
			BlackWhiteListResult data = new BlackWhiteListResult();
			data.readFrom(jis);
			return data;
		}

		public BlackWhiteListResult[] createResultArray(int size) {
			return new BlackWhiteListResult[size];
		}
	};
}

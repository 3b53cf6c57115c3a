/*
 * Carries a log entry as four strings and one int, with e, o, reqUrl, cause and type on tags 0 to
 * 4 in that order. writeTo and readFrom walk the same tag sequence, and no nested struct is
 * involved, so no static template is needed. Parceling stores the writeTo bytes as one array, and
 * CREATOR decodes it into a fresh default instance through readFrom. equals and hashCode cover all
 * five fields.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 输出log
 */
public class LogReq extends JceStruct implements Cloneable, Parcelable {

	public String e = "";
	public int o = 0;
	public String reqUrl = "";
	public String cause = "";
	public String type = "";

	/**
	 * Pushes the initializers back through the setters, so the four strings start empty and o
	 * starts at zero.
	 */
	public LogReq() {
		this.setE(e);
		this.setO(o);
		this.setReqUrl(reqUrl);
		this.setCause(cause);
		this.setType(type);
	}

	public LogReq(String e, int o, String reqUrl, String cause, String type) {
		this.setE(e);
		this.setO(o);
		this.setReqUrl(reqUrl);
		this.setCause(cause);
		this.setType(type);
	}

	public String className() {
		return "AdTrackServer.LogReq";
	}

	/**
	 * Yields null instead of propagating CloneNotSupportedException from super.clone.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {}
		return o;
	}

	@Override
	public void display(StringBuilder __sb, int __level) {
		JceDisplayer __ds = new JceDisplayer(__sb, __level);
		__ds.display(this.e, "e");
		__ds.display(this.o, "o");
		__ds.display(this.reqUrl, "reqUrl");
		__ds.display(this.cause, "cause");
		__ds.display(this.type, "type");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// A subclass instance is never treated as equal, because the classes must match exactly.
		if (o == null || getClass() != o.getClass()) return false;

		LogReq that = (LogReq) o;
		return com.duowan.taf.jce.JceUtil.equals(this.e, that.e) 
		&& com.duowan.taf.jce.JceUtil.equals(this.o, that.o) 
		&& com.duowan.taf.jce.JceUtil.equals(this.reqUrl, that.reqUrl) 
		&& com.duowan.taf.jce.JceUtil.equals(this.cause, that.cause) 
		&& com.duowan.taf.jce.JceUtil.equals(this.type, that.type);
	}

	public String fullClassName() {
		return "com.duowan.AdTrackServer.LogReq";
	}

	public String getCause() {
		return this.cause;
	}

	public String getE() {
		return this.e;
	}

	public int getO() {
		return this.o;
	}

	public String getReqUrl() {
		return this.reqUrl;
	}

	public String getType() {
		return this.type;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.e),
			JceUtil.hashCode(this.o),
			JceUtil.hashCode(this.reqUrl),
			JceUtil.hashCode(this.cause),
			JceUtil.hashCode(this.type)
		});
	}

	/**
	 * Every tag is read as optional, so input missing some tags still produces an object.
	 */
	public void readFrom(JceInputStream _is) {
		this.setE(_is.readString(0, false));
		// The current o is supplied as the fallback value for when tag 1 is absent.
		this.setO(_is.read(this.o, 1, false));
		this.setReqUrl(_is.readString(2, false));
		this.setCause(_is.readString(3, false));
		this.setType(_is.readString(4, false));
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public void setE(String e) {
		this.e = e;
	}

	public void setO(int o) {
		this.o = o;
	}

	public void setReqUrl(String reqUrl) {
		this.reqUrl = reqUrl;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The four strings are each skipped when null, while o on tag 1 is always emitted, including
	 * when it is zero.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.e != null) {
			_os.write(this.e, 0);
		}
		_os.write(this.o, 1);
		if (this.reqUrl != null) {
			_os.write(this.reqUrl, 2);
		}
		if (this.cause != null) {
			_os.write(this.cause, 3);
		}
		if (this.type != null) {
			_os.write(this.type, 4);
		}
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Only the Jce encoding from writeTo goes into the Parcel, as a single byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<LogReq> CREATOR = new Parcelable.Creator<LogReq>() {
		public LogReq createFromParcel(Parcel parcel) {
			// Reads back the array written by writeToParcel and decodes it into a new default
			// instance.
			byte[] b = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(b);
			LogReq _j = new LogReq();
			_j.readFrom(_is);
			return _j;
		}

		public LogReq[] newArray(int size) {
			return new LogReq[size];
		}
	};
}

/*
 * Carries a long user id and an int popup action as a two-field JCE struct under tags 0 and 1, and
 * makes it Parcelable. The Parcel form is the JCE encoding packed into one byte array, so
 * writeToParcel and CREATOR both depend on writeTo and readFrom keeping the same tags.
 */
package com.calnorel.wup.itemtallybase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WishPopupNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array produced by writeToParcel into a fresh instance through readFrom.
     */
    public static final Creator<WishPopupNotify> CREATOR = new Creator<WishPopupNotify>() {
        @Override
        public WishPopupNotify createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            WishPopupNotify ret = new WishPopupNotify();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public WishPopupNotify[] newArray(int size) {
            return new WishPopupNotify[size];
        }
    };
	public long lUid = 0L;
	public int iPopupAction = 0;
	
	public WishPopupNotify() {
		setLUid(lUid);
		setIPopupAction(iPopupAction);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires an exact class match, so subclass instances never compare equal to this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		WishPopupNotify other = (WishPopupNotify) o;
		return (
			JceUtil.equals(this.lUid, other.lUid) && 
			JceUtil.equals(this.iPopupAction, other.iPopupAction)
		);
	}

	@Override
	public int hashCode() {
		// Built from the same two fields as equals, so equal instances always have equal hash
		// codes.
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.lUid),
			JceUtil.hashCode(this.iPopupAction)
		});
	}

	@Override
	public Object clone() {
		Object result = null;
		try {
			// Both fields are primitives, so the shallow copy from Object.clone is a fully
			// independent copy.
			result = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return result;
	}

	public String className() {
		return "Nimo.WishPopupNotify";
	}

	public String fullClassName() {
		return "com.calnorel.wup.itemtallybase.WishPopupNotify";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.lUid, "lUid");
		jd.display(this.iPopupAction, "iPopupAction");
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// The current values serve as the fallbacks for absent tags. For example, reading a stream
		// that lacks both tags into a new instance leaves the uid at 0 and the action at 0.
		setLUid(jceInputStream.read(this.lUid, 0, false));
		setIPopupAction(jceInputStream.read(this.iPopupAction, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// Both fields are primitives with no null check, so tags 0 and 1 are written on every
		// call.
		jceOutputStream.write(this.lUid, 0);
		jceOutputStream.write(this.iPopupAction, 1);
	}
	
	public long getLUid() {
		return this.lUid;
	}
	
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	
	public int getIPopupAction() {
		return this.iPopupAction;
	}
	
	public void setIPopupAction(int iPopupAction) {
		this.iPopupAction = iPopupAction;
	}

	public WishPopupNotify(
		long lUid,
		int iPopupAction
	) {
		setLUid(lUid);
		setIPopupAction(iPopupAction);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}
}

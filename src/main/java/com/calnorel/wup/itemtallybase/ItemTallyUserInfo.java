/*
 * Holds one user's entry (a long id, a nickname string, an avatar URL string and a long score) as
 * a tagged JCE struct that can also cross Android process boundaries as a Parcelable. writeTo and
 * readFrom map the four fields to tags 0 to 3. The Parcel methods reuse that encoding by wrapping
 * the whole struct in a single byte array. equals, hashCode and display all walk the same four
 * fields in the same order.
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

public class ItemTallyUserInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel: the bytes are wrapped in
     * a JceInputStream and decoded by readFrom, so the Parcel format is exactly the JCE encoding.
     */
    public static final Creator<ItemTallyUserInfo> CREATOR = new Creator<ItemTallyUserInfo>() {
        @Override
        public ItemTallyUserInfo createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ItemTallyUserInfo ret = new ItemTallyUserInfo();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public ItemTallyUserInfo[] newArray(int size) {
            return new ItemTallyUserInfo[size];
        }
    };
	public long lUid = 0L;
	public String sNick = "";
	public String sAvatarUrl = "";
	public long lScore = 0L;
	
	/**
	 * Leaves every field at its declared default: zero for the id and score, empty strings for the
	 * nickname and avatar URL.
	 */
	public ItemTallyUserInfo() {
		setLUid(lUid);
		setSNick(sNick);
		setSAvatarUrl(sAvatarUrl);
		setLScore(lScore);
	}
	
	public ItemTallyUserInfo(
		long lUid,
		String sNick,
		String sAvatarUrl,
		long lScore
	) {
		setLUid(lUid);
		setSNick(sNick);
		setSAvatarUrl(sAvatarUrl);
		setLScore(lScore);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses getClass rather than instanceof, so an instance of a subclass never equals an
		// instance of this class, and equals stays symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ItemTallyUserInfo other = (ItemTallyUserInfo) o;
		return (
			JceUtil.equals(this.lUid, other.lUid) && 
			JceUtil.equals(this.sNick, other.sNick) && 
			JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && 
			JceUtil.equals(this.lScore, other.lScore)
		);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal objects get equal hash codes.
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.lUid),
			JceUtil.hashCode(this.sNick),
			JceUtil.hashCode(this.sAvatarUrl),
			JceUtil.hashCode(this.lScore)
		});
	}

	@Override
	public Object clone() {
		Object result = null;
		try {
			// Makes a shallow copy with Object.clone. The exception cannot arise because the class
			// implements Cloneable; if it did, the method would return null.
			result = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return result;
	}

	public String className() {
		return "Nimo.ItemTallyUserInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.itemtallybase.ItemTallyUserInfo";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.lUid, "lUid");
		jd.display(this.sNick, "sNick");
		jd.display(this.sAvatarUrl, "sAvatarUrl");
		jd.display(this.lScore, "lScore");
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// Each optional read passes the current field as the fallback, so a tag missing from the
		// stream leaves that field unchanged. The tag numbers here must match writeTo, or encoded
		// data will be misread.
		setLUid(jceInputStream.read(this.lUid, 0, false));
		setSNick(jceInputStream.readString(1, false));
		setSAvatarUrl(jceInputStream.readString(2, false));
		setLScore(jceInputStream.read(this.lScore, 3, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(this.lUid, 0);
		// Null strings are skipped, so their tags are absent on the wire; the two long fields at
		// tags 0 and 3 are always written.
		if (this.sNick != null) {
			jceOutputStream.write(this.sNick, 1);
		}
		if (this.sAvatarUrl != null) {
			jceOutputStream.write(this.sAvatarUrl, 2);
		}
		jceOutputStream.write(this.lScore, 3);
	}
	
	public long getLUid() {
		return this.lUid;
	}
	
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	
	public String getSNick() {
		return this.sNick;
	}
	
	public void setSNick(String sNick) {
		this.sNick = sNick;
	}
	
	public String getSAvatarUrl() {
		return this.sAvatarUrl;
	}
	
	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}
	
	public long getLScore() {
		return this.lScore;
	}
	
	public void setLScore(long lScore) {
		this.lScore = lScore;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		// The struct travels as one length-prefixed byte array, which CREATOR reads back with
		// createByteArray.
		dest.writeByteArray(jceOutputStream.toByteArray());
	}
}

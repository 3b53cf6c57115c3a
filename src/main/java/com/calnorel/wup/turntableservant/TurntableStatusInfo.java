/*
 * Holds one room's turntable state (room id and state integer) as a JCE struct with tags 0 and 1.
 * readFrom and writeTo encode the two fields by those tags. Parcel transport reuses the same JCE
 * bytes, so parceled and wire forms always agree.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 抽奖状态
 */
public class TurntableStatusInfo extends JceStruct implements Cloneable, Parcelable {
	
	/**
	 * 房间ID
	 */
	public long lRoomId = 0L;
	/**
	 * 当前状态
	 */
	public int iState = 0;

	/**
	 * A fresh instance holds room id 0 and state 0, which are also the values readFrom keeps for
	 * tags missing from the stream.
	 */
	public TurntableStatusInfo() {
		setLRoomId(0L);
		setIState(iState);
	}
	
	public long getLRoomId() {
		return lRoomId;
	}
	
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
		
	public int getIState() {
		return iState;
	}
	
	public void setIState(int state) {
		this.iState = state;
	}

	public String className() {
		return "Nimo.TurntableStatusInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.turntableservant.TurntableStatusInfo";
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Both tags are optional. Each read passes the field's current value as the default, so a
		// stream lacking tag 0 or 1 leaves that field as it was before the call.
		setLRoomId(_is.read(lRoomId, 0, false));
		setIState(_is.read(iState, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(lRoomId, 0);
		os.write(iState, 1);
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.lRoomId, "lRoomId");
		_os.display(this.iState, "iState");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		TurntableStatusInfo t = (TurntableStatusInfo) other;
		return (JceUtil.equals(this.lRoomId, t.lRoomId)) && (JceUtil.equals(this.iState, t.iState));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iState) });
	}

	@Override
	public Object clone() {
		// Cloneable is implemented, so super.clone makes a field-by-field copy. The empty catch
		// would leave null as the result only if cloning were refused.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
	
	public TurntableStatusInfo(long lRoomId, int iState) {
		setLRoomId(lRoomId);
		setIState(iState);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The whole parcel payload is one byte array holding the JCE encoding, so createFromParcel
		// must read exactly one byte array back.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);

		dest.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<TurntableStatusInfo> CREATOR = new Parcelable.Creator<TurntableStatusInfo>() {

				@Override
				public TurntableStatusInfo createFromParcel(Parcel source) {
					// Undoes writeToParcel: the byte array is wrapped in a JCE stream and decoded
					// into a default instance, so an absent tag yields 0.
					byte[] data = source.createByteArray();
					JceInputStream is = new JceInputStream();
					is.warp(data);
					TurntableStatusInfo item = new TurntableStatusInfo();
					item.readFrom(is);
					return item;
				}

				@Override
				public TurntableStatusInfo[] newArray(int size) {
					return new TurntableStatusInfo[size];
				}
			};
}

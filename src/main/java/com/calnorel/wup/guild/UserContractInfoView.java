/*
 * Holds six contract fields for a guild as a Jce struct that is also Parcelable. guildName takes
 * tag 0 and the numeric fields follow at tags 1 to 5, a mapping writeTo and readFrom must share.
 * writeToParcel turns writeTo's output into a byte array, and CREATOR reverses that by wrapping
 * the array and calling readFrom on a new instance.
 */
package com.calnorel.wup.guild;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserContractInfoView extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Tags absent from the parcel's bytes leave the numeric fields at the zeros the no-argument
	 * constructor set.
	 */
	public static final Creator<UserContractInfoView> CREATOR = new Creator<UserContractInfoView>() {
		public UserContractInfoView createFromParcel(Parcel _os) {
			byte[] bb = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bb);
			UserContractInfoView _clk = new UserContractInfoView();
			_clk.readFrom(_is);
			return _clk;
		}

		public UserContractInfoView[] newArray(int size) {
			return new UserContractInfoView[size];
		}
	};
	/**
	 * These fields have no initializers; both constructors assign them before any setter runs.
	 */
	public long contractMonth;
	public long dueTime;
	public long guildId;
	public String guildName;
	public int proportion;
	public int trusteeship;

	/**
	 * Fields are set directly and then again through the setters with the same values, ending with
	 * an empty name and zeros.
	 */
	public UserContractInfoView() {
		this.guildName = "";
		this.guildId = 0;
		this.contractMonth = 0;
		this.dueTime = 0;
		this.proportion = 0;
		this.trusteeship = 0;
		setGuildName(this.guildName);
		setGuildId(this.guildId);
		setContractMonth(this.contractMonth);
		setDueTime(this.dueTime);
		setProportion(this.proportion);
		setTrusteeship(this.trusteeship);
	}

	/**
	 * Zeroing first means every field has a value even before the setters run; a null guildName is
	 * kept and later omitted by writeTo.
	 */
	public UserContractInfoView(String guildName, long guildId, long contractMonth, long dueTime, int proportion,
			int trusteeship) {
		this.guildName = "";
		this.guildId = 0;
		this.contractMonth = 0;
		this.dueTime = 0;
		this.proportion = 0;
		this.trusteeship = 0;
		setGuildName(guildName);
		setGuildId(guildId);
		setContractMonth(contractMonth);
		setDueTime(dueTime);
		setProportion(proportion);
		setTrusteeship(trusteeship);
	}

	public String className() {
		return "NimoBuss.UserContractInfoView";
	}

	/**
	 * Shallow copy; guildName is a shared immutable String, so the copies stay independent under
	 * the setters.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// Cloneable is implemented; returns null if cloning is refused anyway
		}
		return o;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.guildName, "guildName");
		_ds.display(this.guildId, "guildId");
		_ds.display(this.contractMonth, "contractMonth");
		_ds.display(this.dueTime, "dueTime");
		_ds.display(this.proportion, "proportion");
		_ds.display(this.trusteeship, "trusteeship");
	}

	/**
	 * Same six fields as hashCode, and getClass keeps subclass instances unequal to this class.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		UserContractInfoView t = (UserContractInfoView) o;
		if (JceUtil.equals(this.guildName, t.guildName) && JceUtil.equals(this.guildId, t.guildId)
				&& JceUtil.equals(this.contractMonth, t.contractMonth) && JceUtil.equals(this.dueTime, t.dueTime)
				&& JceUtil.equals(this.proportion, t.proportion) && JceUtil.equals(this.trusteeship, t.trusteeship)) {
			return true;
		}
		return false;
	}

	public String fullClassName() {
		return "com.calnorel.wup.guild.UserContractInfoView";
	}

	public long getContractMonth() {
		return this.contractMonth;
	}

	public long getDueTime() {
		return this.dueTime;
	}

	public long getGuildId() {
		return this.guildId;
	}

	public String getGuildName() {
		return this.guildName;
	}

	public int getProportion() {
		return this.proportion;
	}

	public int getTrusteeship() {
		return this.trusteeship;
	}

	/**
	 * Field hashes are combined in tag order by Arrays.hashCode, so that order shapes the result.
	 */
	public int hashCode() {
		int[] hashes = new int[6];
		hashes[0] = JceUtil.hashCode(this.guildName);
		hashes[1] = JceUtil.hashCode(this.guildId);
		hashes[2] = JceUtil.hashCode(this.contractMonth);
		hashes[3] = JceUtil.hashCode(this.dueTime);
		hashes[4] = JceUtil.hashCode(this.proportion);
		hashes[5] = JceUtil.hashCode(this.trusteeship);
		return Arrays.hashCode(hashes);
	}

	/**
	 * Numeric reads fall back to the current field value when their tag is missing, since required
	 * is false.
	 */
	public void readFrom(JceInputStream _is) {
		setGuildName(_is.readString(0, false));
		setGuildId(_is.read(this.guildId, 1, false));
		setContractMonth(_is.read(this.contractMonth, 2, false));
		setDueTime(_is.read(this.dueTime, 3, false));
		setProportion(_is.read(this.proportion, 4, false));
		setTrusteeship(_is.read(this.trusteeship, 5, false));
	}

	public void setContractMonth(long contractMonth) {
		this.contractMonth = contractMonth;
	}

	public void setDueTime(long dueTime) {
		this.dueTime = dueTime;
	}

	public void setGuildId(long guildId) {
		this.guildId = guildId;
	}

	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	public void setProportion(int proportion) {
		this.proportion = proportion;
	}

	public void setTrusteeship(int trusteeship) {
		this.trusteeship = trusteeship;
	}

	/**
	 * guildName is skipped when null, so tag 0 may be absent from the output.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.guildName != null) {
			_os.write(this.guildName, 0);
		}
		_os.write(this.guildId, 1);
		_os.write(this.contractMonth, 2);
		_os.write(this.dueTime, 3);
		_os.write(this.proportion, 4);
		_os.write(this.trusteeship, 5);
	}

	/**
	 * flags is unused; CREATOR expects exactly this single byte array.
	 */
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _cros = new JceOutputStream();
		writeTo(_cros);
		_os.writeByteArray(_cros.toByteArray());
	}

	public int describeContents() {
		return 0;
	}
}

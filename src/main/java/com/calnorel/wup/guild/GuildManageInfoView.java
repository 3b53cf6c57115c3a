/*
 * Holds one user's management settings for a guild as a Jce struct that can also cross Android
 * process boundaries. writeTo and readFrom pair each field with a fixed numeric tag, from
 * udbUserId at 0 to corporateAccount at 9. writeToParcel serializes through writeTo into one byte
 * array, and CREATOR rebuilds a new instance by wrapping that array and calling readFrom. equals
 * and hashCode use the same ten fields, so equal instances hash alike.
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

public class GuildManageInfoView extends JceStruct implements Cloneable, Parcelable {
	/**
	 * The parcel carries only the Jce bytes, so this must mirror writeToParcel; numeric tags
	 * absent from the bytes keep the defaults the no-argument constructor left.
	 */
	public static final Creator<GuildManageInfoView> CREATOR = new Creator<GuildManageInfoView>() {
		public GuildManageInfoView createFromParcel(Parcel _os) {
			byte[] bb = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bb);
			GuildManageInfoView _clk = new GuildManageInfoView();
			_clk.readFrom(_is);
			return _clk;
		}

		public GuildManageInfoView[] newArray(int size) {
			return new GuildManageInfoView[size];
		}
	};
	/**
	 * These initializer values double as the fallbacks readFrom hands the stream for numeric tags
	 * missing from the input.
	 */
	public long udbUserId = 0;
	public long guildId = 0;
	public int role = 0;
	public String name = "";
	public int allowViewData = 0;
	public int allowContract = 0;
	public int allowPrivilegeManage = 0;
	public int allowEditGuildInfo = 0;
	public int allowGuildRecommend = 0;
	public int corporateAccount = 0;

	/**
	 * Each setter call assigns a field its own initializer value, so a new instance holds zeros
	 * and an empty name.
	 */
	public GuildManageInfoView() {
		setUdbUserId(this.udbUserId);
		setGuildId(this.guildId);
		setRole(this.role);
		setName(this.name);
		setAllowViewData(this.allowViewData);
		setAllowContract(this.allowContract);
		setAllowPrivilegeManage(this.allowPrivilegeManage);
		setAllowEditGuildInfo(this.allowEditGuildInfo);
		setAllowGuildRecommend(this.allowGuildRecommend);
		setCorporateAccount(this.corporateAccount);
	}

	/**
	 * No checks are made: a null name is stored as given and later makes writeTo leave out tag 3.
	 */
	public GuildManageInfoView(long udbUserId, long guildId, int role,
			String name, int allowViewData, int allowContract,
			int allowPrivilegeManage, int allowEditGuildInfo,
			int allowGuildRecommend, int corporateAccount) {
		setUdbUserId(udbUserId);
		setGuildId(guildId);
		setRole(role);
		setName(name);
		setAllowViewData(allowViewData);
		setAllowContract(allowContract);
		setAllowPrivilegeManage(allowPrivilegeManage);
		setAllowEditGuildInfo(allowEditGuildInfo);
		setAllowGuildRecommend(allowGuildRecommend);
		setCorporateAccount(corporateAccount);
	}

	public String className() {
		return "NimoBuss.GuildManageInfoView";
	}

	/**
	 * Copy from Object.clone is shallow, but the only reference field is an immutable String, so
	 * setters on either copy leave the other unchanged.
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

	/**
	 * Appends each field with its label at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.udbUserId, "udbUserId");
		_ds.display(this.guildId, "guildId");
		_ds.display(this.role, "role");
		_ds.display(this.name, "name");
		_ds.display(this.allowViewData, "allowViewData");
		_ds.display(this.allowContract, "allowContract");
		_ds.display(this.allowPrivilegeManage, "allowPrivilegeManage");
		_ds.display(this.allowEditGuildInfo, "allowEditGuildInfo");
		_ds.display(this.allowGuildRecommend, "allowGuildRecommend");
		_ds.display(this.corporateAccount, "corporateAccount");
	}

	/**
	 * Comparing getClass rather than using instanceof means an instance of a subclass never equals
	 * an instance of this class.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GuildManageInfoView t = (GuildManageInfoView) o;
		if (JceUtil.equals(this.udbUserId, t.udbUserId)
				&& JceUtil.equals(this.guildId, t.guildId)
				&& JceUtil.equals(this.role, t.role)
				&& JceUtil.equals(this.name, t.name)
				&& JceUtil.equals(this.allowViewData, t.allowViewData)
				&& JceUtil.equals(this.allowContract, t.allowContract)
				&& JceUtil.equals(this.allowPrivilegeManage,
						t.allowPrivilegeManage)
				&& JceUtil.equals(this.allowEditGuildInfo,
						t.allowEditGuildInfo)
				&& JceUtil.equals(this.allowGuildRecommend,
						t.allowGuildRecommend)
				&& JceUtil.equals(this.corporateAccount, t.corporateAccount)) {
			return true;
		}
		return false;
	}

	public String fullClassName() {
		return "com.duowan.NimoBuss.GuildManageInfoView";
	}

	public int getAllowContract() {
		return this.allowContract;
	}

	public int getAllowEditGuildInfo() {
		return this.allowEditGuildInfo;
	}

	public int getAllowGuildRecommend() {
		return this.allowGuildRecommend;
	}

	public int getAllowPrivilegeManage() {
		return this.allowPrivilegeManage;
	}

	public int getAllowViewData() {
		return this.allowViewData;
	}

	public int getCorporateAccount() {
		return this.corporateAccount;
	}

	public long getGuildId() {
		return this.guildId;
	}

	public String getName() {
		return this.name;
	}

	public int getRole() {
		return this.role;
	}

	public long getUdbUserId() {
		return this.udbUserId;
	}

	/**
	 * One hash per field, in tag order, folded by Arrays.hashCode (31 times the running value plus
	 * each element), so the order of entries affects the result.
	 */
	public int hashCode() {
		int[] hashes = new int[10];
		hashes[0] = JceUtil.hashCode(this.udbUserId);
		hashes[1] = JceUtil.hashCode(this.guildId);
		hashes[2] = JceUtil.hashCode(this.role);
		hashes[3] = JceUtil.hashCode(this.name);
		hashes[4] = JceUtil.hashCode(this.allowViewData);
		hashes[5] = JceUtil.hashCode(this.allowContract);
		hashes[6] = JceUtil.hashCode(this.allowPrivilegeManage);
		hashes[7] = JceUtil.hashCode(this.allowEditGuildInfo);
		hashes[8] = JceUtil.hashCode(this.allowGuildRecommend);
		hashes[9] = JceUtil.hashCode(this.corporateAccount);
		return Arrays.hashCode(hashes);
	}

	/**
	 * Each numeric read passes the current value as default with required false, so an absent tag
	 * leaves that field alone; bytes holding only tags 0 and 1 set udbUserId and guildId and leave
	 * role at 0 on a new instance.
	 */
	public void readFrom(JceInputStream _is) {
		setUdbUserId(_is.read(this.udbUserId, 0, false));
		setGuildId(_is.read(this.guildId, 1, false));
		setRole(_is.read(this.role, 2, false));
		setName(_is.readString(3, false));
		setAllowViewData(_is.read(this.allowViewData, 4, false));
		setAllowContract(_is.read(this.allowContract, 5, false));
		setAllowPrivilegeManage(_is.read(this.allowPrivilegeManage, 6, false));
		setAllowEditGuildInfo(_is.read(this.allowEditGuildInfo, 7, false));
		setAllowGuildRecommend(_is.read(this.allowGuildRecommend, 8, false));
		setCorporateAccount(_is.read(this.corporateAccount, 9, false));
	}

	public void setAllowContract(int allowContract) {
		this.allowContract = allowContract;
	}

	public void setAllowEditGuildInfo(int allowEditGuildInfo) {
		this.allowEditGuildInfo = allowEditGuildInfo;
	}

	public void setAllowGuildRecommend(int allowGuildRecommend) {
		this.allowGuildRecommend = allowGuildRecommend;
	}

	public void setAllowPrivilegeManage(int allowPrivilegeManage) {
		this.allowPrivilegeManage = allowPrivilegeManage;
	}

	public void setAllowViewData(int allowViewData) {
		this.allowViewData = allowViewData;
	}

	public void setCorporateAccount(int corporateAccount) {
		this.corporateAccount = corporateAccount;
	}

	public void setGuildId(long guildId) {
		this.guildId = guildId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	/**
	 * Tags here must match readFrom; a null name writes nothing for tag 3 rather than an empty
	 * string.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.udbUserId, 0);
		_os.write(this.guildId, 1);
		_os.write(this.role, 2);
		if (this.name != null) {
			_os.write(this.name, 3);
		}
		_os.write(this.allowViewData, 4);
		_os.write(this.allowContract, 5);
		_os.write(this.allowPrivilegeManage, 6);
		_os.write(this.allowEditGuildInfo, 7);
		_os.write(this.allowGuildRecommend, 8);
		_os.write(this.corporateAccount, 9);
	}

	/**
	 * flags is unused; the whole struct travels as one byte array read back by createByteArray.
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

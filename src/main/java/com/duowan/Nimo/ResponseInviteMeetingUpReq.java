/*
 * Carries a reply to a meeting invitation and converts it to JCE bytes and back. It is made of a
 * UserId, a session id, an anchor uid, an invite code and an approve flag, which writeTo and
 * readFrom handle under tags 0 to 4 in field order. It is also Parcelable: writeToParcel runs
 * writeTo into a fresh JceOutputStream and writes the resulting byte array. CREATOR reverses this
 * by feeding the parcel's bytes to readFrom on a new instance. hashCode here is computed from the
 * fields.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ResponseInviteMeetingUpReq extends JceStruct
		implements
			Parcelable,
			Cloneable
{
	public UserId tUser = null;

	public String sSessionID = "";

	public long lAnchorUID = 0L;

	public String sInviteCode = "";

	/**
	 * Defaults to true, so an instance built with the no-argument constructor approves unless it
	 * is set otherwise.
	 */
	public boolean bApprove = true;

	public ResponseInviteMeetingUpReq()
	{
		setTUser(this.tUser);
		setSSessionID(this.sSessionID);
		setLAnchorUID(this.lAnchorUID);
		setSInviteCode(this.sInviteCode);
		setBApprove(this.bApprove);
	}

	public ResponseInviteMeetingUpReq(UserId tUser, String sSessionID, long lAnchorUID, String sInviteCode, boolean bApprove)
	{
		setTUser(tUser);
		setSSessionID(sSessionID);
		setLAnchorUID(lAnchorUID);
		setSInviteCode(sInviteCode);
		setBApprove(bApprove);
	}

	public UserId getTUser()
	{
		return this.tUser;
	}

	public void setTUser(UserId tUser)
	{
		this.tUser = tUser;
	}

	public String getSSessionID()
	{
		return this.sSessionID;
	}

	public void setSSessionID(String sSessionID)
	{
		this.sSessionID = sSessionID;
	}

	public long getLAnchorUID()
	{
		return this.lAnchorUID;
	}

	public void setLAnchorUID(long lAnchorUID)
	{
		this.lAnchorUID = lAnchorUID;
	}

	public String getSInviteCode()
	{
		return this.sInviteCode;
	}

	public void setSInviteCode(String sInviteCode)
	{
		this.sInviteCode = sInviteCode;
	}

	public boolean getBApprove()
	{
		return this.bApprove;
	}

	public void setBApprove(boolean bApprove)
	{
		this.bApprove = bApprove;
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		// The class is not final, so this getClass check means a subclass instance never equals a
		// base-class instance, even when their fields are equal.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		ResponseInviteMeetingUpReq t = (ResponseInviteMeetingUpReq)o;
		return (JceUtil.a(this.tUser, t.tUser))
				&& (JceUtil.a((Object) this.sSessionID, (Object) t.sSessionID))
				&& (JceUtil.a(this.lAnchorUID, t.lAnchorUID))
				&& (JceUtil.a((Object) this.sInviteCode, (Object) t.sInviteCode))
				&& (JceUtil.a(this.bApprove, t.bApprove));
	}

	public int hashCode()
	{
		// Holds one int per field, in the same order equals uses. Arrays.hashCode folds them in
		// starting from 1, with h = 31*h + x for each value x.
		int[] __h = { JceUtil.a(this.tUser),
				JceUtil.a(this.sSessionID), JceUtil.a(this.lAnchorUID),
				JceUtil.a(this.sInviteCode), JceUtil.a(this.bApprove) };

		return Arrays.hashCode(__h);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ce)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// tUser, sSessionID and sInviteCode are written only when non-null. lAnchorUID and
		// bApprove are always written.
		if (null != this.tUser)
			_os.a(this.tUser, 0);
		if (null != this.sSessionID)
			_os.c(this.sSessionID, 1);
		_os.a(this.lAnchorUID, 2);
		if (null != this.sInviteCode)
			_os.c(this.sInviteCode, 3);
		_os.a(this.bApprove, 4);
	}

	// Template instance handed to the decoder when reading tUser.
	static UserId cache_tUser;

	public void readFrom(JceInputStream _is)
	{
		// The static template is made on the first read and then shared by all instances of this
		// class.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		setTUser((UserId)_is.b(cache_tUser, 0, false));
		setSSessionID(_is.a(1, false));
		setLAnchorUID(_is.a(this.lAnchorUID, 2, false));
		setSInviteCode(_is.a(3, false));
		setBApprove(_is.a(this.bApprove, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tUser, "tUser");
		_ds.a(this.sSessionID, "sSessionID");
		_ds.a(this.lAnchorUID, "lAnchorUID");
		_ds.a(this.sInviteCode, "sInviteCode");
		_ds.a(this.bApprove, "bApprove");
	}

	// Parcels carry the struct as its JCE-encoded bytes.
	public static final Parcelable.Creator<ResponseInviteMeetingUpReq> CREATOR = new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel p)
		{
			return fromParcel(p);
		}

		public Object[] newArray(int l)
		{
			return arrayOf(l);
		}

		public ResponseInviteMeetingUpReq fromParcel(Parcel p)
		{
			// createByteArray is the read counterpart of writeByteArray in writeToParcel, so the
			// parcel must be positioned at that array.
			byte[] _bs = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_bs);
			ResponseInviteMeetingUpReq var = new ResponseInviteMeetingUpReq();
			var.readFrom(_is);
			return var;
		}

		public ResponseInviteMeetingUpReq[] arrayOf(int l) {
			// The elements start as null.
			return new ResponseInviteMeetingUpReq[l];
		}
	};

	public int describeContents()
	{
		// Returns 0 because the parcel holds only a byte array and no file descriptors.
		return 0;
	}

	public void writeToParcel(Parcel p, int arg)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		p.writeByteArray(_os.b());
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.ResponseInviteMeetingUpReq";
	}

	public String className()
	{
		return "Nimo.ResponseInviteMeetingUpReq";
	}
}

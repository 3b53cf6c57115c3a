/*
 * A request naming a user and a session id, encoded as a JceStruct and also passed across Android
 * Parcels. The parcel form wraps the JCE form: writeToParcel runs writeTo and stores the bytes as
 * one array, and CREATOR decodes that array into a fresh instance through readFrom. Both paths
 * therefore share one field layout, with field 0 for the user and field 1 for the session. equals
 * and hashCode cover the same two fields.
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
import com.calnorel.wup.nimobase.UserId;

// 会议
public class EndMeetingReq extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Static, so it is shared by every instance. It is created on the first readFrom and is passed
	 * to the stream again on each later read.
	 */
	static UserId cache_tUser;

	// 用户
	public UserId tUser = null;

	// 会议id
	public String sSessionID = "";

	/**
	 * tUser keeps its null default, and sSessionID starts empty.
	 */
	public EndMeetingReq()
	{
		setTUser(this.tUser);
		setSSessionID(this.sSessionID);
	}
	public EndMeetingReq(UserId tUser, String sSessionID)
	{
		setTUser(tUser);
		setSSessionID(sSessionID);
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

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		EndMeetingReq other = (EndMeetingReq) o;
		return (
			JceUtil.a(this.tUser, other.tUser)
			 && JceUtil.a((Object) this.sSessionID, (Object) other.sSessionID)
		);
	}

	/**
	 * Folds the two per-field hashes together with Arrays.hashCode over the same fields that
	 * equals checks, so equal requests hash alike.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[]
		{
			JceUtil.a(this.tUser)
			 , JceUtil.a(this.sSessionID)
		});
	}

	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch( CloneNotSupportedException ex )
		{
		}

		return o;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		// A null user or session id is skipped rather than passed to the stream.
		if (this.tUser != null) os.a(this.tUser, 0);
		if (this.sSessionID != null) os.c(this.sSessionID, 1);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		if (null == cache_tUser)
		{
			cache_tUser = new UserId();
		}

		// The stream's result is cast to UserId and replaces tUser. The session id then comes from
		// field 1, the number writeTo uses for it.
		setTUser((UserId)is.b(cache_tUser, 0, false));
		setSSessionID(is.a(1, false));
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _d = new JceDisplayer(sb, level);
		_d.a(this.tUser, "tUser");
		_d.a(this.sSessionID, "sSessionID");
	}

	// serialize into parcel
	@Override
	public void writeToParcel(Parcel out, int flag)
	{
        // Encodes the request to JCE bytes first. The flag argument is not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte b[] = _os.b();
        out.writeByteArray(b);
	}

	// Parcelable create
    public static final Parcelable.Creator<EndMeetingReq> CREATOR = new Parcelable.Creator<EndMeetingReq>()
    {
		// create object
        @Override
        public EndMeetingReq createFromParcel(Parcel in)
        {
            // Reverses writeToParcel by feeding the stored byte array to a new stream and decoding
            // it into a default-constructed request.
            byte b[] = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(b);
            EndMeetingReq c = new EndMeetingReq();
            c.readFrom(_is);
            return c;
        }

		// create array
        @Override
        public EndMeetingReq[] newArray( int size )
        {
            return new EndMeetingReq[size];
        }
    };

	@Override
	public int describeContents()
	{
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	public String className()
	{
		return "Nimo.EndMeetingReq";
	}

	public String fullClassName()
	{
		return "EndMeetingReq";
	}
}

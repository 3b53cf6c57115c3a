/*
 * Holds five string attributes of a presenter and converts them to and from the JCE tagged binary
 * format, with Android Parcel transport built on top. writeTo and readFrom share tag numbers 0 to
 * 4, and writeToParcel and CREATOR carry those same JCE bytes as one byte array, so the parcel
 * form is the JCE form. display, equals and hashCode visit the fields in the same order as the
 * tags.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class Presenter extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Field initializers run before this body, so uid, level, gender and attendeeCount already
     * hold empty strings and each setter stores the value the field already has; only nick is set
     * explicitly.
     */
    public Presenter()
	{
		setNick("");

		setUid(uid);

		setLevel(level);

		setGender(gender);

		setAttendeeCount(attendeeCount);
	}

	public Presenter(String nick, String uid, String level, String gender, String attendeeCount)
	{
		setNick(nick);

		setUid(uid);

		setLevel(level);

		setGender(gender);

		setAttendeeCount(attendeeCount);
	}

	public String className()
	{
		return "AdxServer.Presenter";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.adxserver.Presenter";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(nick, "nick");
		_ds.display(uid, "uid");
		_ds.display(level, "level");
		_ds.display(gender, "gender");
		_ds.display(attendeeCount, "attendeeCount");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means an instance of a subclass is never
		// equal to a Presenter.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Presenter t = (Presenter)o;
		return (JceUtil.equals(nick, t.nick)) && (JceUtil.equals(uid, t.uid)) && (JceUtil.equals(level, t.level)) && (JceUtil.equals(gender, t.gender)) && (JceUtil.equals(attendeeCount, t.attendeeCount));
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public int hashCode()
	{
		// A 31-based fold over the fields in tag order; with nick hashing to h1 and uid to h2, the
		// first two steps give 31*(31*1+h1)+h2 = 961+31*h1+h2.
		int __result = 1;
		__result = 31 * __result + JceUtil.hashCode(nick);
		__result = 31 * __result + JceUtil.hashCode(uid);
		__result = 31 * __result + JceUtil.hashCode(level);
		__result = 31 * __result + JceUtil.hashCode(gender);
		__result = 31 * __result + JceUtil.hashCode(attendeeCount);
		return __result;
	}

	public String getNick()
	{
		return nick;
	}

	public void setNick(String nick)
	{
		this.nick = nick;
	}

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getLevel()
	{
		return level;
	}

	public void setLevel(String level)
	{
		this.level = level;
	}

	public String getGender()
	{
		return gender;
	}

	public void setGender(String gender)
	{
		this.gender = gender;
	}

	public String getAttendeeCount()
	{
		return attendeeCount;
	}

	public void setAttendeeCount(String attendeeCount)
	{
		this.attendeeCount = attendeeCount;
	}

    public int describeContents() 
    { 
        return 0; 
    } 

	public void writeToParcel(Parcel parcel, int flags) 
	{ 
        JceOutputStream jceOutputStream = new JceOutputStream(); 
        this.writeTo(jceOutputStream); 

		// The whole JCE encoding goes in as one length-prefixed byte array, which createFromParcel
		// reads back with createByteArray.
		parcel.writeByteArray(jceOutputStream.toByteArray()); 
	} 

	public static final Parcelable.Creator<Presenter> CREATOR = new Creator<Presenter>() 
	{ 
		public Presenter createFromParcel(Parcel parcel) 
			{ 
            byte[] bytes = parcel.createByteArray();             
			JceInputStream jceInputStream = new JceInputStream(); 

            jceInputStream.warp(bytes);
            
			Presenter p = new Presenter(); 
			p.readFrom(jceInputStream); 

			return p; 
		} 

		public Presenter[] newArray(int size) 
		{ 
			return new Presenter[size]; 
		} 
	}; 


	public void readFrom(JceInputStream _is)
	{
		// Tag numbers here must match writeTo; every field is read as optional, so a stream
		// lacking a tag does not throw for that field.
		this.setNick(_is.readString(0, false));
		this.setUid(_is.readString(1, false));
		this.setLevel(_is.readString(2, false));
		this.setGender(_is.readString(3, false));
		this.setAttendeeCount(_is.readString(4, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		// Null strings are skipped rather than written, so only non-null fields appear in the
		// encoding.
		if (nick != null) {
			_os.write(nick, 0);
		}
		if (uid != null) {
			_os.write(uid, 1);
		}
		if (level != null) {
			_os.write(level, 2);
		}
		if (gender != null) {
			_os.write(gender, 3);
		}
		if (attendeeCount != null) {
			_os.write(attendeeCount, 4);
		}
	}

	/**
	 * All five fields start as empty strings rather than null, so a default instance writes every
	 * tag from 0 to 4.
	 */
	public String nick = "";
	public String uid = "";
	public String level = "";
	public String gender = "";
	public String attendeeCount = "";
};

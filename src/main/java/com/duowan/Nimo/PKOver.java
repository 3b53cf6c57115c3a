/*
 * Holds nine fields: a PK id, a result code, a list of fans, a sender id, a gift total, a seconds
 * count, a flag and two PKRecord tallies. writeTo and readFrom move the fields through the JCE
 * streams, each under a fixed number from 0 to 8. writeToParcel and CREATOR wrap that same
 * encoding in an Android Parcel as one byte array. equals and hashCode both cover all nine fields.
 * readFrom shares three static objects across every instance.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PKOver extends JceStruct implements Parcelable, Cloneable{

	public long lPKID = 0L;

	public int iResult = 0;

	/**
	 * May stay null; writeTo then leaves number 2 out entirely instead of writing an empty list.
	 */
	public ArrayList<PKFanData> vTop3Fans = null;

	public long lFrom = 0L;

	public int iGiftSum = 0;

	public int iShowResultSeconds = 0;

	/**
	 * The only field that starts as true; the default constructor keeps it, so a fresh PKOver
	 * already has this flag set.
	 */
	public boolean bToAnchor = true;

	/**
	 * Both records may be null; writeTo skips each null one, and clone shares them with the copy
	 * instead of duplicating them.
	 */
	public PKRecord tFromRecord = null;

	public PKRecord tToRecord = null;


	/**
	 * Passes each field's initializer back through its setter, so the object ends with numbers at
	 * 0, bToAnchor true and the three references null; any logic later added to a setter also runs
	 * here.
	 */
	public PKOver()
	{
		this.setLPKID(this.lPKID);
		this.setIResult(this.iResult);
		this.setVTop3Fans(this.vTop3Fans);
		this.setLFrom(this.lFrom);
		this.setIGiftSum(this.iGiftSum);
		this.setIShowResultSeconds(this.iShowResultSeconds);
		this.setBToAnchor(this.bToAnchor);
		this.setTFromRecord(this.tFromRecord);
		this.setTToRecord(this.tToRecord);
	}

	/**
	 * Stores the arguments as given, with no copy of the list or the records, so later changes to
	 * them show through this object.
	 */
	public PKOver(long lPKID, int iResult, ArrayList<PKFanData> vTop3Fans, long lFrom, int iGiftSum, int iShowResultSeconds, boolean bToAnchor, PKRecord tFromRecord, PKRecord tToRecord)
	{
		this.setLPKID(lPKID);
		this.setIResult(iResult);
		this.setVTop3Fans(vTop3Fans);
		this.setLFrom(lFrom);
		this.setIGiftSum(iGiftSum);
		this.setIShowResultSeconds(iShowResultSeconds);
		this.setBToAnchor(bToAnchor);
		this.setTFromRecord(tFromRecord);
		this.setTToRecord(tToRecord);
	}

	public long getLPKID()
	{
		return lPKID;
	}

	public void setLPKID(long lPKID)
	{
		this.lPKID = lPKID;
	}

	public int getIResult()
	{
		return iResult;
	}

	public void setIResult(int iResult)
	{
		this.iResult = iResult;
	}

	public ArrayList<PKFanData> getVTop3Fans()
	{
		return vTop3Fans;
	}

	public void setVTop3Fans(ArrayList<PKFanData> vTop3Fans)
	{
		this.vTop3Fans = vTop3Fans;
	}

	public long getLFrom()
	{
		return lFrom;
	}

	public void setLFrom(long lFrom)
	{
		this.lFrom = lFrom;
	}

	public int getIGiftSum()
	{
		return iGiftSum;
	}

	public void setIGiftSum(int iGiftSum)
	{
		this.iGiftSum = iGiftSum;
	}

	public int getIShowResultSeconds()
	{
		return iShowResultSeconds;
	}

	public void setIShowResultSeconds(int iShowResultSeconds)
	{
		this.iShowResultSeconds = iShowResultSeconds;
	}

	public boolean getBToAnchor()
	{
		return bToAnchor;
	}

	public void setBToAnchor(boolean bToAnchor)
	{
		this.bToAnchor = bToAnchor;
	}

	public PKRecord getTFromRecord()
	{
		return tFromRecord;
	}

	public void setTFromRecord(PKRecord tFromRecord)
	{
		this.tFromRecord = tFromRecord;
	}

	public PKRecord getTToRecord()
	{
		return tToRecord;
	}

	public void setTToRecord(PKRecord tToRecord)
	{
		this.tToRecord = tToRecord;
	}

	/**
	 * Needs the exact same runtime class, so a subclass instance never equals a PKOver; fields
	 * then go through JceUtil in declaration order, and the first false result ends the check.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;

		PKOver other = (PKOver) o;

		if (!JceUtil.a(this.lPKID, other.lPKID)) {
			return false;
		}

		if (!JceUtil.a(this.iResult, other.iResult)) {
			return false;
		}

		// The casts to Object pick the Object overload of JceUtil for the list.
		if (!JceUtil.a((Object) this.vTop3Fans, (Object) other.vTop3Fans)) {
			return false;
		}

		if (!JceUtil.a(this.lFrom, other.lFrom)) {
			return false;
		}

		if (!JceUtil.a(this.iGiftSum, other.iGiftSum)) {
			return false;
		}

		if (!JceUtil.a(this.iShowResultSeconds, other.iShowResultSeconds)) {
			return false;
		}

		if (!JceUtil.a(this.bToAnchor, other.bToAnchor)) {
			return false;
		}

		if (!JceUtil.a(this.tFromRecord, other.tFromRecord)) {
			return false;
		}

		if (!JceUtil.a(this.tToRecord, other.tToRecord)) {
			return false;
		}

		return true;
	}

	/**
	 * Puts one JceUtil value per field into a nine-slot array in declaration order and folds it
	 * with Arrays.hashCode; a field added to equals needs its own slot here too.
	 */
	public int hashCode()
	{
		int[] result = new int[9];

		result[0] = JceUtil.a(this.lPKID);

		result[1] = JceUtil.a(this.iResult);

		result[2] = JceUtil.a(this.vTop3Fans);

		result[3] = JceUtil.a(this.lFrom);

		result[4] = JceUtil.a(this.iGiftSum);

		result[5] = JceUtil.a(this.iShowResultSeconds);

		result[6] = JceUtil.a(this.bToAnchor);

		result[7] = JceUtil.a(this.tFromRecord);

		result[8] = JceUtil.a(this.tToRecord);


		return Arrays.hashCode(result);
	}

	/**
	 * Object.clone gives a shallow copy, so the clone shares vTop3Fans and both PKRecord objects
	 * with this one.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * The primitive fields are always passed, with numbers 0, 1, 3, 4, 5 and 6. The list and the
	 * two records are passed only when non-null. readFrom uses the same numbers, so the two
	 * methods must change together.
	 */
	public void writeTo(JceOutputStream os)
	{
		os.a(this.lPKID, 0);
		os.a(this.iResult, 1);
		if (this.vTop3Fans != null) {
			os.a(this.vTop3Fans, 2);
		}
		os.a(this.lFrom, 3);
		os.a(this.iGiftSum, 4);
		os.a(this.iShowResultSeconds, 5);
		os.a(this.bToAnchor, 6);
		if (this.tFromRecord != null) {
			os.a(this.tFromRecord, 7);
		}
		if (this.tToRecord != null)
			os.a(this.tToRecord, 8);
	}

	/**
	 * Built on the first readFrom call and then reused by every later call on any PKOver.
	 */
	static ArrayList<PKFanData> cache_vTop3Fans;
	static PKRecord cache_tFromRecord;
	static PKRecord cache_tToRecord;

	public void readFrom(JceInputStream is)
	{
		this.setLPKID(is.a(this.lPKID, 0, false));
		this.setIResult(is.a(this.iResult, 1, false));
        // The cached list gets one PKFanData before first use, so what goes to the stream with
        // number 2 always holds one element of the list's type.
        if (cache_vTop3Fans == null) {
        	cache_vTop3Fans = new ArrayList();
        	PKFanData fanData = new PKFanData();
        	cache_vTop3Fans.add(fanData);
        }
		// The stream's result is cast to a raw ArrayList and stored as is.
		this.setVTop3Fans((ArrayList)is.a((Object) cache_vTop3Fans, 2, false));
		this.setLFrom(is.a(this.lFrom, 3, false));
		this.setIGiftSum(is.a(this.iGiftSum, 4, false));
		this.setIShowResultSeconds(is.a(this.iShowResultSeconds, 5, false));
		this.setBToAnchor(is.a(this.bToAnchor, 6, false));
        // The two record caches are separate PKRecord objects, each built once and passed with
        // numbers 7 and 8.
        if (cache_tFromRecord == null) {
        	cache_tFromRecord = new PKRecord();
        }
		this.setTFromRecord((PKRecord)is.b(cache_tFromRecord, 7, false));
        if (cache_tToRecord == null) {
        	cache_tToRecord = new PKRecord();
        }
		this.setTToRecord((PKRecord)is.b(cache_tToRecord, 8, false));
	}

	/**
	 * Appends each field under its own name through a JceDisplayer at the given level, in the same
	 * order as writeTo.
	 */
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer display = new JceDisplayer(sb, level);
        display.a(this.lPKID, "lPKID");
        display.a(this.iResult, "iResult");
        display.a(this.vTop3Fans, "vTop3Fans");
        display.a(this.lFrom, "lFrom");
        display.a(this.iGiftSum, "iGiftSum");
        display.a(this.iShowResultSeconds, "iShowResultSeconds");
        display.a(this.bToAnchor, "bToAnchor");
        display.a(this.tFromRecord, "tFromRecord");
        display.a(this.tToRecord, "tToRecord");
	}

	/**
	 * Ignores flags and writes the writeTo output as one byte array, which CREATOR.parse reads
	 * back with createByteArray.
	 */
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _out = new JceOutputStream();
		this.writeTo(_out);
		byte[] _b = _out.b();
		out.writeByteArray(_b);
	}

	public static final Parcelable.Creator<PKOver> CREATOR =
			new Parcelable.Creator() {

		@Override
		public PKOver createFromParcel(Parcel in)
		{
			return parse(in);
		}

		@Override
		public PKOver[] newArray(int size)
		{
			return newPKOverArray(size);
		}

		// Builds a default PKOver, loads the parcel's byte array into a fresh JceInputStream and
		// fills the object with readFrom.
		public PKOver parse(Parcel in)
        {
			PKOver _out = new PKOver();
			byte[] _b = in.createByteArray();
			JceInputStream _in = new JceInputStream();
			_in.a(_b);
			_out.readFrom(_in);
			return _out;
        }

		public PKOver[] newPKOverArray(int size)
        {
			return new PKOver[size];
        }
    };

	/**
	 * Zero tells Android that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		return "Nimo.PKOver";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.PKOver";
	}
}

/*
 * Describes one anchor-assist strategy: integer settings, two string-to-string maps and a map from
 * string keys to lists of AnchorAssistHighlight, all exchanged in the JCE tag-based binary format.
 * writeTo emits each field at a fixed tag and readFrom reads the same tags back. Both methods, and
 * the Parcelable path that wraps them, must therefore keep the same tag numbers. Decoding the maps
 * relies on static prototype maps that every instance shares and that are built lazily on the
 * first readFrom call. equals, hashCode and display each walk the same nine fields.
 */
package com.calnorel.wup.anchorassistbase;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AnchorAssistStrategy  extends JceStruct  implements Cloneable 
		,android.os.Parcelable
{
	/**
	 * The int fields start at 0 and the three maps at null, so a default instance holds no maps
	 * until they are set or decoded.
	 */
	public AnchorAssistStrategy()
	{
		setIID(iID);
		setIFeature(iFeature);
		setIShowSec(iShowSec);
		setMContent(mContent);
		setMButtonContent(mButtonContent);
		setIDisplayTimes(iDisplayTimes);
		setICheckMusicOn(iCheckMusicOn);
		setIContentID(iContentID);
		setMHighLightContentList(mHighLightContentList);
	}

	public AnchorAssistStrategy( int iID, int iFeature, int iShowSec, Map<String,String> mContent, Map<String,String> mButtonContent, int iDisplayTimes, int iCheckMusicOn, int iContentID, Map<String,ArrayList<AnchorAssistHighlight>> mHighLightContentList)
	{
		setIID(iID);
		setIFeature(iFeature);
		setIShowSec(iShowSec);
		setMContent(mContent);
		setMButtonContent(mButtonContent);
		setIDisplayTimes(iDisplayTimes);
		setICheckMusicOn(iCheckMusicOn);
		setIContentID(iContentID);
		setMHighLightContentList(mHighLightContentList);
	}

	public String className()
	{
		return "Nimo.AnchorAssistStrategy";
	}

	/**
	 * Returns null rather than throwing if the superclass refuses to clone.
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

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _out = new JceDisplayer(sb, level);
		_out.display(iID, "iID");
		_out.display(iFeature, "iFeature");
		_out.display(iShowSec, "iShowSec");
		_out.display(mContent, "mContent");
		_out.display(mButtonContent, "mButtonContent");
		_out.display(iDisplayTimes, "iDisplayTimes");
		_out.display(iCheckMusicOn, "iCheckMusicOn");
		_out.display(iContentID, "iContentID");
		_out.display(mHighLightContentList, "mHighLightContentList");
	}

	/**
	 * The getClass comparison means an instance of a subclass is never equal to an instance of
	 * this class, even with identical fields.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		AnchorAssistStrategy t = (AnchorAssistStrategy) o;
		return (
			JceUtil.equals(iID, t.iID)
			 && JceUtil.equals(iFeature, t.iFeature)
			 && JceUtil.equals(iShowSec, t.iShowSec)
			 && JceUtil.equals(mContent, t.mContent)
			 && JceUtil.equals(mButtonContent, t.mButtonContent)
			 && JceUtil.equals(iDisplayTimes, t.iDisplayTimes)
			 && JceUtil.equals(iCheckMusicOn, t.iCheckMusicOn)
			 && JceUtil.equals(iContentID, t.iContentID)
			 && JceUtil.equals(mHighLightContentList, t.mHighLightContentList)
		);
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.anchorassistbase.AnchorAssistStrategy";
	}

	public int getICheckMusicOn()
	{
		return iCheckMusicOn;
	}

	public int getIContentID()
	{
		return iContentID;
	}

	public int getIDisplayTimes()
	{
		return iDisplayTimes;
	}

	public int getIFeature()
	{
		return iFeature;
	}

	public int getIID()
	{
		return iID;
	}

	public int getIShowSec()
	{
		return iShowSec;
	}

	public Map<String,String> getMButtonContent()
	{
		return mButtonContent;
	}

	public Map<String,String> getMContent()
	{
		return mContent;
	}

	public Map<String,ArrayList<AnchorAssistHighlight>> getMHighLightContentList()
	{
		return mHighLightContentList;
	}

	/**
	 * Uses one slot per field, in the order equals compares them, so equal strategies give equal
	 * hash codes.
	 */
	public int hashCode()
	{
		int[] _hash = new int[9];
		_hash[0] = JceUtil.hashCode(iID);
		_hash[1] = JceUtil.hashCode(iFeature);
		_hash[2] = JceUtil.hashCode(iShowSec);
		_hash[3] = JceUtil.hashCode(mContent);
		_hash[4] = JceUtil.hashCode(mButtonContent);
		_hash[5] = JceUtil.hashCode(iDisplayTimes);
		_hash[6] = JceUtil.hashCode(iCheckMusicOn);
		_hash[7] = JceUtil.hashCode(iContentID);
		_hash[8] = JceUtil.hashCode(mHighLightContentList);
		return Arrays.hashCode(_hash);
	}

	/**
	 * Each read passes false, marking its tag as optional, and each int read passes the current
	 * field value. The map reads return Object, hence the unchecked casts.
	 */
	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream _is)
	{
		setIID(_is.read(iID, 0, false));
		setIFeature(_is.read(iFeature, 1, false));
		setIShowSec(_is.read(iShowSec, 2, false));
		// prototype maps tell the stream which key and value types to decode
		if (cache_mContent == null) {
			cache_mContent = new HashMap<String,String>();
			cache_mContent.put("", "");
		}
		setMContent((Map<String,String>) _is.read(cache_mContent, 3, false));
		if (cache_mButtonContent == null) {
			cache_mButtonContent = new HashMap<String,String>();
			cache_mButtonContent.put("", "");
		}
		setMButtonContent((Map<String,String>) _is.read(cache_mButtonContent, 4, false));
		setIDisplayTimes(_is.read(iDisplayTimes, 5, false));
		setICheckMusicOn(_is.read(iCheckMusicOn, 6, false));
		setIContentID(_is.read(iContentID, 7, false));
		// The highlight prototype needs one default AnchorAssistHighlight inside its list, so that
		// the nested struct type is known when the list values are decoded.
		if (cache_mHighLightContentList == null) {
			cache_mHighLightContentList = new HashMap<String,ArrayList<AnchorAssistHighlight>>();
			ArrayList<AnchorAssistHighlight> highlightList = new ArrayList<AnchorAssistHighlight>();
			highlightList.add(new AnchorAssistHighlight());
			cache_mHighLightContentList.put("", highlightList);
		}
		// Read at tag 9, the same tag writeTo uses; neither side uses tag 8.
		setMHighLightContentList((Map<String,ArrayList<AnchorAssistHighlight>>) _is.read(cache_mHighLightContentList, 9, false));
	}

	public void setICheckMusicOn(int _value)
	{
		iCheckMusicOn = _value;
	}

	public void setIContentID(int _value)
	{
		iContentID = _value;
	}

	public void setIDisplayTimes(int _value)
	{
		iDisplayTimes = _value;
	}

	public void setIFeature(int _value)
	{
		iFeature = _value;
	}

	public void setIID(int _value)
	{
		iID = _value;
	}

	public void setIShowSec(int _value)
	{
		iShowSec = _value;
	}

	public void setMButtonContent(Map<String,String> _value)
	{
		mButtonContent = _value;
	}

	public void setMContent(Map<String,String> _value)
	{
		mContent = _value;
	}

	/**
	 * Keeps the caller's map reference itself, so later changes to that map show up in this
	 * strategy.
	 */
	public void setMHighLightContentList(Map<String,ArrayList<AnchorAssistHighlight>> _value)
	{
		mHighLightContentList = _value;
	}

	/**
	 * Ints are always written, but a null map is omitted, so a reader finds that tag absent.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iID, 0);
		_os.write(iFeature, 1);
		_os.write(iShowSec, 2);
		if (null != mContent) {
			_os.write(mContent, 3);
		}
		if (null != mButtonContent) {
			_os.write(mButtonContent, 4);
		}
		_os.write(iDisplayTimes, 5);
		_os.write(iCheckMusicOn, 6);
		_os.write(iContentID, 7);
		if (null != mHighLightContentList) {
			_os.write(mHighLightContentList, 9);
		}
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Serializes the struct with writeTo and hands the resulting bytes to the parcel as a single
	 * array, which createFromParcel expects to read back in one piece.
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream jceoutputstream = new JceOutputStream();
		writeTo(jceoutputstream);
		parcel.writeByteArray(jceoutputstream.toByteArray());
	}

	public static final android.os.Parcelable.Creator<AnchorAssistStrategy> CREATOR = new android.os.Parcelable.Creator<AnchorAssistStrategy>(){

		public AnchorAssistStrategy createFromParcel(Parcel parcel)
		{
			// Builds a fresh default instance and lets readFrom overwrite it with whatever tags
			// the bytes contain.
			byte[] body = parcel.createByteArray();
			JceInputStream jceinputstream = new JceInputStream();
			jceinputstream.warp(body);
			AnchorAssistStrategy ret = new AnchorAssistStrategy();
			ret.readFrom(jceinputstream);
			return ret;
		}

		public AnchorAssistStrategy[] newArray(int size)
		{
			return new AnchorAssistStrategy[size];
		}

}
	;

	public int iID = 0;
	public int iFeature = 0;
	public int iShowSec = 0;    // 展示的时间
	public Map<String,String> mContent = null;
	public Map<String,String> mButtonContent = null;
	/**
	 * These static decode templates are shared by all instances. This class creates them only on
	 * the first readFrom and never reassigns them afterwards.
	 */
	static Map<String,String> cache_mContent;
	static Map<String,String> cache_mButtonContent;
	public int iDisplayTimes = 0;
	public int iCheckMusicOn = 0;
	public int iContentID = 0;
	static Map<String,ArrayList<AnchorAssistHighlight>> cache_mHighLightContentList;
	public Map<String,ArrayList<AnchorAssistHighlight>> mHighLightContentList = null;
}
/*TAF-JCE文件对比
/=======INDEX=======
0->iID->int | int
1->iFeature->int | int
2->iShowSec->int | int
3->mContent->Map<String,String> | Map_String_String
4->mButtonContent->Map<String,String> | Map_String_String
5->iDisplayTimes->int | int
6->iCheckMusicOn->int | int
7->iContentID->int | int
9->mHighLightContentList->Map<String,ArrayList<AnchorAssistHighlight>> | Map_String_ArrayList_AnchorAssistHighlight
========INDEX======/
*/

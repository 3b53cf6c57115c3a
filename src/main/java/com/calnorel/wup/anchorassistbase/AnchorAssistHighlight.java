/*
 * Holds two string fields, sColor and sContent, and moves them through the JCE tag-based binary
 * format. writeTo encodes them at tags 0 and 1, and readFrom decodes the same tags back through
 * the setters. Android parceling reuses that codec: writeToParcel packs the whole encoded struct
 * as one byte array, and CREATOR rebuilds an instance from it. equals, hashCode and display all
 * cover the same two fields.
 */
package com.calnorel.wup.anchorassistbase;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorAssistHighlight  extends JceStruct  implements Cloneable 
		,android.os.Parcelable
{
	/**
	 * Field initializers have already set both strings to empty, so these calls only route those
	 * defaults through the setters.
	 */
	public AnchorAssistHighlight()
	{
		setSColor(sColor);
		setSContent(sContent);
	}

	public AnchorAssistHighlight( String sColor, String sContent)
	{
		setSColor(sColor);
		setSContent(sContent);
	}

	public String className()
	{
		return "Nimo.AnchorAssistHighlight";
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
		_out.display(sColor, "sColor");
		_out.display(sContent, "sContent");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		AnchorAssistHighlight t = (AnchorAssistHighlight) o;
		return (
			JceUtil.equals(sColor, t.sColor)
			 && JceUtil.equals(sContent, t.sContent)
		);
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.anchorassistbase.AnchorAssistHighlight";
	}

	public String getSColor()
	{
		return sColor;
	}

	public String getSContent()
	{
		return sContent;
	}

	/**
	 * Hashes the same two fields that equals compares, in tag order, so equal instances get equal
	 * hash codes.
	 */
	public int hashCode()
	{
		int[] _hash = new int[2];
		_hash[0] = JceUtil.hashCode(sColor);
		_hash[1] = JceUtil.hashCode(sContent);
		return Arrays.hashCode(_hash);
	}

	public void readFrom(JceInputStream _is)
	{
		setSColor(_is.readString(0, false));
		setSContent(_is.readString(1, false));
	}

	public void setSColor(String _value)
	{
		sColor = _value;
	}

	public void setSContent(String _value)
	{
		sContent = _value;
	}

	/**
	 * A null field is left out of the stream entirely rather than written as an empty tag.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != sColor) {
			_os.write(sColor, 0);
		}
		if (null != sContent) {
			_os.write(sContent, 1);
		}
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream jceoutputstream = new JceOutputStream();
		writeTo(jceoutputstream);
		parcel.writeByteArray(jceoutputstream.toByteArray());
	}

	public static final android.os.Parcelable.Creator<AnchorAssistHighlight> CREATOR = new android.os.Parcelable.Creator<AnchorAssistHighlight>(){

		public AnchorAssistHighlight createFromParcel(Parcel parcel)
		{
			// Must read exactly the one byte array that writeToParcel wrote, then decode it with
			// readFrom into a fresh default instance.
			byte[] body = parcel.createByteArray();
			JceInputStream jceinputstream = new JceInputStream();
			jceinputstream.warp(body);
			AnchorAssistHighlight ret = new AnchorAssistHighlight();
			ret.readFrom(jceinputstream);
			return ret;
		}

		public AnchorAssistHighlight[] newArray(int size)
		{
			return new AnchorAssistHighlight[size];
		}

}
	;

	public String sColor = "";
	public String sContent = "";
}
/*TAF-JCE文件对比
/=======INDEX=======
0->sColor->String | string
1->sContent->String | string
========INDEX======/
*/

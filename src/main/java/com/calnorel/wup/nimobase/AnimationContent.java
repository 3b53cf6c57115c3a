/*
 * Carries animation resource data and serialises it in the JCE tagged format, using tags 0 to 5 in
 * field order: a URL, an MP4 URL, MP4 width and height, an MP4 config resource string and a list
 * of placeholder strings. The same encoding backs Android Parcelable support. writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR reads that array back through readFrom into a fresh
 * instance. equals and hashCode both cover all six fields through JceUtil, so objects that compare
 * equal also hash alike.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnimationContent extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * The defaults mirror the field initialisers: empty strings, zero sizes and a null placeholder
	 * list.
	 */
	public AnimationContent()
	{
		String sUrl = "";
		this.setSUrl(sUrl);
		String sMP4Url = "";
		this.setSMP4Url(sMP4Url);
		int iMP4Width = 0;
		this.setIMP4Width(iMP4Width);
		int iMP4Height = 0;
		this.setIMP4Height(iMP4Height);
		String sMP4ConfigResource = "";
		this.setSMP4ConfigResource(sMP4ConfigResource);
		ArrayList<String> vMP4Placeholder = null;
		this.setVMP4Placeholder(vMP4Placeholder);
	}
	public AnimationContent(String sUrl, String sMP4Url, int iMP4Width, int iMP4Height, String sMP4ConfigResource, ArrayList<String> vMP4Placeholder)
	{
		this.setSUrl(sUrl);
		this.setSMP4Url(sMP4Url);
		this.setIMP4Width(iMP4Width);
		this.setIMP4Height(iMP4Height);
		this.setSMP4ConfigResource(sMP4ConfigResource);
		this.setVMP4Placeholder(vMP4Placeholder);
	}

	public String className()
	{
		return "Nimo.AnimationContent";
	}
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{

		}
		return o;
	}
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.sUrl, "sUrl");
		_os.display(this.sMP4Url, "sMP4Url");
		_os.display(this.iMP4Width, "iMP4Width");
		_os.display(this.iMP4Height, "iMP4Height");
		_os.display(this.sMP4ConfigResource, "sMP4ConfigResource");
		_os.display(this.vMP4Placeholder, "vMP4Placeholder");
	}
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Because this compares getClass(), a subclass instance never equals a plain
		// AnimationContent, even when every field matches.
		if (null == o || getClass() != o.getClass())
		{
			return false;
		}

		AnimationContent t = (AnimationContent) o;
		return (JceUtil.equals(this.sUrl, t.sUrl))
				&& (JceUtil.equals(this.sMP4Url, t.sMP4Url))
				&& (JceUtil.equals(this.iMP4Width, t.iMP4Width))
				&& (JceUtil.equals(this.iMP4Height, t.iMP4Height))
				&& (JceUtil.equals(this.sMP4ConfigResource, t.sMP4ConfigResource))
				&& (JceUtil.equals(this.vMP4Placeholder, t.vMP4Placeholder))
				;
	}
	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.AnimationContent";
	}
	public int getIMP4Height()
	{
		return this.iMP4Height;
	}
	public int getIMP4Width()
	{
		return this.iMP4Width;
	}
	public String getSMP4ConfigResource()
	{
		return this.sMP4ConfigResource;
	}
	public String getSMP4Url()
	{
		return this.sMP4Url;
	}
	public String getSUrl()
	{
		return this.sUrl;
	}
	public ArrayList<String> getVMP4Placeholder()
	{
		return this.vMP4Placeholder;
	}
	/**
	 * Folds the six per-field hashes into one value with Arrays.hashCode, so the order of the
	 * fields affects the result.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(this.sUrl)
				, JceUtil.hashCode(this.sMP4Url)
				, JceUtil.hashCode(this.iMP4Width)
				, JceUtil.hashCode(this.iMP4Height)
				, JceUtil.hashCode(this.sMP4ConfigResource)
				, JceUtil.hashCode(this.vMP4Placeholder)
		});
	}
	/**
	 * Reads tags 0 to 5 in the same order that writeTo emits them. The two int reads pass the
	 * current value as the default, so a missing width or height keeps the value it had.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setSUrl(_is.readString(0, false));
		this.setSMP4Url(_is.readString(1, false));
		this.setIMP4Width(_is.read(this.iMP4Width, 2, false));
		this.setIMP4Height(_is.read(this.iMP4Height, 3, false));
		this.setSMP4ConfigResource(_is.readString(4, false));
		// Builds the shared one-element template once. Its sample string tells the stream that tag
		// 5 holds a list of strings.
		if (null == cache_vMP4Placeholder)
		{
			cache_vMP4Placeholder = new ArrayList<String>();
			String placeholder = "";
			cache_vMP4Placeholder.add(placeholder);
		}
		this.setVMP4Placeholder((ArrayList<String>) _is.read(cache_vMP4Placeholder, 5, false));
	}
	public void setIMP4Height(int iMP4Height)
	{
		this.iMP4Height = iMP4Height;
	}
	public void setIMP4Width(int iMP4Width)
	{
		this.iMP4Width = iMP4Width;
	}
	public void setSMP4ConfigResource(String sMP4ConfigResource)
	{
		this.sMP4ConfigResource = sMP4ConfigResource;
	}
	public void setSMP4Url(String sMP4Url)
	{
		this.sMP4Url = sMP4Url;
	}
	public void setSUrl(String sUrl)
	{
		this.sUrl = sUrl;
	}
	public void setVMP4Placeholder(ArrayList<String> vMP4Placeholder)
	{
		this.vMP4Placeholder = vMP4Placeholder;
	}
	/**
	 * Null strings and a null list are left out rather than written. The two ints are always
	 * written, even when they are zero.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.sUrl)
		{
			_os.write(this.sUrl, 0);
		}
		if (null != this.sMP4Url)
		{
			_os.write(this.sMP4Url, 1);
		}
		_os.write(this.iMP4Width, 2);
		_os.write(this.iMP4Height, 3);
		if (null != this.sMP4ConfigResource)
		{
			_os.write(this.sMP4ConfigResource, 4);
		}
		if (null != this.vMP4Placeholder)
		{
			_os.write(this.vMP4Placeholder, 5);
		}
	}

	public String sUrl = "";
	public String sMP4Url = "";
	public int iMP4Width = 0;
	public int iMP4Height = 0;
	public String sMP4ConfigResource = "";
	public ArrayList<String> vMP4Placeholder = null;
	static ArrayList<String> cache_vMP4Placeholder;

	/**
	 * Decodes by creating a default instance and letting readFrom overwrite it from the JCE bytes
	 * taken out of the Parcel.
	 */
	public static final Parcelable.Creator<AnimationContent> CREATOR = new Parcelable.Creator<AnimationContent>()
	{
		public AnimationContent createFromParcel(Parcel source)
		{
			byte[] b = source.createByteArray();

			JceInputStream ios = new JceInputStream();
			ios.warp(b);
			AnimationContent _jce = new AnimationContent();
			_jce.readFrom(ios);

			return _jce;
		}

		public AnimationContent[] newArray(int size)
		{
			return new AnimationContent[size];
		}
	};

	/**
	 * Returns zero because only a plain byte array is written, with no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Encodes with writeTo first and stores the whole result as a single byte array, which
	 * createFromParcel reads back with createByteArray. The flags argument is not consulted.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}
}

/*
 * Holds seven strings and moves them between three forms: the JCE tagged binary stream through
 * writeTo and readFrom, an Android Parcel through writeToParcel and CREATOR, and text through
 * display. Each string has a fixed tag from 0 to 6, and writeTo and readFrom must use the same
 * numbers. The Parcel path writes no fields itself; it encodes through writeTo into one byte array
 * and decodes that array through readFrom on a newly constructed instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameHallButtonConf extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Field initializers run before this body, so each setter receives the field's own initialized
	 * value and the object keeps the defaults declared below.
	 */
	public GameHallButtonConf()
	{
		setSZoomInIcon(sZoomInIcon);
		setSZoomOutIcon(sZoomOutIcon);
		setSMusicOnIcon(sMusicOnIcon);
		setSMusicOffIcon(sMusicOffIcon);
		setSRuleIcon(sRuleIcon);
		setSCloseIcon(sCloseIcon);
		setSDragIcon(sDragIcon);
	}
	
	/**
	 * Arguments go straight into the fields with no null check; a null here makes writeTo leave
	 * that tag out of the encoded bytes.
	 */
	public GameHallButtonConf(String sZoomInIcon, String sZoomOutIcon, String sMusicOnIcon, String sMusicOffIcon, String sRuleIcon, String sCloseIcon, String sDragIcon)
	{
		setSZoomInIcon(sZoomInIcon);
		setSZoomOutIcon(sZoomOutIcon);
		setSMusicOnIcon(sMusicOnIcon);
		setSMusicOffIcon(sMusicOffIcon);
		setSRuleIcon(sRuleIcon);
		setSCloseIcon(sCloseIcon);
		setSDragIcon(sDragIcon);
	}
	
	public String getSZoomInIcon() {
		return sZoomInIcon;
	}

	public void setSZoomInIcon(String sZoomInIcon) {
		this.sZoomInIcon = sZoomInIcon;
	}

	public String getSZoomOutIcon() {
		return sZoomOutIcon;
	}

	public void setSZoomOutIcon(String sZoomOutIcon) {
		this.sZoomOutIcon = sZoomOutIcon;
	}

	public String getSMusicOnIcon() {
		return sMusicOnIcon;
	}

	public void setSMusicOnIcon(String sMusicOnIcon) {
		this.sMusicOnIcon = sMusicOnIcon;
	}
	
	public String getSMusicOffIcon() {
		return sMusicOffIcon;
	}

	public void setSMusicOffIcon(String sMusicOffIcon) {
		this.sMusicOffIcon = sMusicOffIcon;
	}

	public String getSRuleIcon() {
		return sRuleIcon;
	}

	public void setSRuleIcon(String sRuleIcon) {
		this.sRuleIcon = sRuleIcon;
	}
	
	public String getSCloseIcon() {
		return sCloseIcon;
	}

	public void setSCloseIcon(String sCloseIcon) {
		this.sCloseIcon = sCloseIcon;
	}
	
	public String getSDragIcon() {
		return sDragIcon;
	}

	public void setSDragIcon(String sDragIcon) {
		this.sDragIcon = sDragIcon;
	}
	
	/**
	 * Returns null instead of throwing if the superclass refuses to clone.
	 */
	public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    
	public String className()
	{
		return "Nimo.GameHallButtonConf";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.gamehallbase.GameHallButtonConf";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sZoomInIcon, "sZoomInIcon");
		_ds.display(this.sZoomOutIcon, "sZoomOutIcon");
		_ds.display(this.sMusicOnIcon, "sMusicOnIcon");
		_ds.display(this.sMusicOffIcon, "sMusicOffIcon");
		_ds.display(this.sRuleIcon, "sRuleIcon");
		_ds.display(this.sCloseIcon, "sCloseIcon");
		_ds.display(this.sDragIcon, "sDragIcon");
	}
	
	/**
	 * Two objects are equal only if they have the same runtime class and all seven strings match
	 * under JceUtil.equals, so a subclass instance never equals a plain one.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj || !getClass().equals(obj.getClass())) {
			return false;
		}

		GameHallButtonConf asInfo = (GameHallButtonConf) obj;
		return (JceUtil.equals(this.sZoomInIcon, asInfo.sZoomInIcon)
				&& JceUtil.equals(this.sZoomOutIcon, asInfo.sZoomOutIcon)
				&& JceUtil.equals(this.sMusicOnIcon, asInfo.sMusicOnIcon)
				&& JceUtil.equals(this.sMusicOffIcon, asInfo.sMusicOffIcon)
				&& JceUtil.equals(this.sRuleIcon, asInfo.sRuleIcon)
				&& JceUtil.equals(this.sCloseIcon, asInfo.sCloseIcon)
				&& JceUtil.equals(this.sDragIcon, asInfo.sDragIcon)
				);
	}

	/**
	 * Combines the hashes of the same seven strings that equals compares, in a fixed order, so
	 * equal objects give equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(this.sZoomInIcon),
				JceUtil.hashCode(this.sZoomOutIcon),
				JceUtil.hashCode(this.sMusicOnIcon),
				JceUtil.hashCode(this.sMusicOffIcon),
				JceUtil.hashCode(this.sRuleIcon),
				JceUtil.hashCode(this.sCloseIcon),
				JceUtil.hashCode(this.sDragIcon)
				});
	}

	/**
	 * Each field is overwritten with what readString returns for its tag, with false marking the
	 * tag as optional; no current value is passed in, so the result comes from the stream alone.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setSZoomInIcon(_is.readString(0, false));
		this.setSZoomOutIcon(_is.readString(1, false));
		this.setSMusicOnIcon(_is.readString(2, false));
		this.setSMusicOffIcon(_is.readString(3, false));
		this.setSRuleIcon(_is.readString(4, false));
		this.setSCloseIcon(_is.readString(5, false));
		this.setSDragIcon(_is.readString(6, false));
		
	}

	/**
	 * Null fields are skipped, so their tags are absent from the output, which readFrom accepts
	 * because it reads every tag as optional.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.sZoomInIcon) {
			_os.write(this.sZoomInIcon, 0);
		}
		if (null != this.sZoomOutIcon) {
			_os.write(this.sZoomOutIcon, 1);
		}
		if (null != this.sMusicOnIcon) {
			_os.write(this.sMusicOnIcon, 2);
		}
		if (null != this.sMusicOffIcon) {
			_os.write(this.sMusicOffIcon, 3);
		}
		if (null != this.sRuleIcon) {
			_os.write(this.sRuleIcon, 4);
		}
		if (null != this.sCloseIcon) {
			_os.write(this.sCloseIcon, 5);
		}
		if (null != this.sDragIcon) {
			_os.write(this.sDragIcon, 6);
		}

	}

	public String sZoomInIcon = "";
	public String sZoomOutIcon = "";
	public String sMusicOnIcon = "";
	public String sMusicOffIcon = "";
	public String sRuleIcon = "";
	public String sCloseIcon = "";
	public String sDragIcon = "";
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The whole object travels as one byte array built by writeTo, so a field added to writeTo and
	 * readFrom also reaches the Parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		final JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<GameHallButtonConf> CREATOR =
			new Parcelable.Creator<GameHallButtonConf>() {
	
		// Mirrors writeToParcel: it reads the single byte array, wraps it in a JceInputStream and
		// lets readFrom fill a default-constructed instance.
		@Override
		public GameHallButtonConf createFromParcel(Parcel source) {
			final byte[] _buf = source.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.warp(_buf);
			GameHallButtonConf ret = new GameHallButtonConf();
			ret.readFrom(_is);
			return ret;
		}
		
		@Override
		public GameHallButtonConf[] newArray(int size) {
			return new GameHallButtonConf[size];
		}
	};
}

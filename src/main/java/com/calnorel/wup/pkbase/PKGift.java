/*
 * Holds a long and an int that JCE encodes under tags 0 and 1, with no nested structs and so no
 * static templates. Android Parcels carry it as the byte array produced by writeTo, and CREATOR
 * restores it through readFrom, so the tag numbers in both methods must stay matched.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*  Nimo: PKGift  */
public class PKGift extends JceStruct implements Cloneable , Parcelable{

	public String className() {
		return "Nimo.PKGift";
	}

	public String fullClassName() {
		return "com.calnorel.wup.pkbase.PKGift";
	}

  
	public static final Parcelable.Creator<PKGift> CREATOR = new Parcelable.Creator<PKGift>() {

    
        public PKGift createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_data);

            PKGift ret = new PKGift();
            ret.readFrom(_is);
            return ret;
        }

    
        public PKGift[] newArray(int size) {
            return new PKGift[size];
        }
    };
 
	public int describeContents() {
		return 0;
	}
 
	public void writeToParcel(Parcel _os, int flags) {
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		this.writeTo(_jos);
		byte[] _data = _jos.toByteArray();
		_os.writeByteArray(_data);
	}


	public long lUid = 0;

	public int iGift = 0;


	public PKGift() {

		this.setLUid(lUid);

		this.setIGift(iGift);

	}

	/**
	 * Values are stored as given; nothing here checks their range or sign.
	 */
	public PKGift(long lUid, int iGift) {

		this.setLUid(lUid);

		this.setIGift(iGift);

	}



    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.lUid, "lUid");

		_jd.display(this.iGift, "iGift");

    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (getClass() != _o.getClass()) return false;
        PKGift _o1 = (PKGift)_o;
        // Both fields must match. JceUtil.equals is used for the primitives as well, so the
        // comparison is by value.
        return (JceUtil.equals(this.lUid, _o1.lUid) && JceUtil.equals(this.iGift, _o1.iGift) );
    }


    @Override
    public int hashCode(){
        int[] __result = new int[2];
        __result[0] = JceUtil.hashCode(this.lUid);
        __result[1] = JceUtil.hashCode(this.iGift);
        // For example, if lUid hashes to 5 and iGift to 7, Arrays.hashCode gives (31 + 5) * 31 + 7
        // = 1123.
        return Arrays.hashCode(__result);
    }

	@Override
	public Object clone()  {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getIGift() {
		return this.iGift;
	}

	public void setIGift(int iGift) {
		this.iGift = iGift;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		// Both fields are written unconditionally, so even zero values still produce a tag in the
		// encoding.
		_os.write(this.lUid, 0);
		_os.write(this.iGift, 1);

	}

    public void readFrom(JceInputStream _is) {

		// Because the fields are passed as defaults, reading into a reused instance keeps its old
		// value for any tag the data lacks.
		this.setLUid(_is.read(this.lUid, 0, false));

		this.setIGift(_is.read(this.iGift, 1, false));

    }

}

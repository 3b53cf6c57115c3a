/*
 * Holds a PKUserBase plus an int and a long, encoded under JCE tags 0, 1 and 2 and also carried in
 * Android Parcels as one JCE byte array. writeTo and readFrom must keep the same tag numbers,
 * since CREATOR decodes whatever writeToParcel encoded. A static PKUserBase template, created on
 * the first readFrom, tells the stream which struct type to decode for tag 0.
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
import com.duowan.Nimo.PKUserBase;

/*  Nimo: PKFanData  */
public class PKFanData extends JceStruct implements Cloneable , Parcelable{

	public String className() {
		return "Nimo.PKFanData";
	}

	public String fullClassName() {
		return "com.calnorel.wup.pkbase.PKFanData";
	}

  
	public static final Parcelable.Creator<PKFanData> CREATOR = new Parcelable.Creator<PKFanData>() {

    
        public PKFanData createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_data);

            PKFanData ret = new PKFanData();
            ret.readFrom(_is);
            return ret;
        }

    
        public PKFanData[] newArray(int size) {
            return new PKFanData[size];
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


	public PKUserBase fan = null;

	public int iGift = 0;

	public long lFanAnchorUid = 0;


	public PKFanData() {

		this.setFan(fan);

		this.setIGift(iGift);

		this.setLFanAnchorUid(lFanAnchorUid);

	}

	public PKFanData(PKUserBase fan, int iGift, long lFanAnchorUid) {

		this.setFan(fan);

		this.setIGift(iGift);

		this.setLFanAnchorUid(lFanAnchorUid);

	}



    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.fan, "fan");

		_jd.display(this.iGift, "iGift");

		_jd.display(this.lFanAnchorUid, "lFanAnchorUid");

    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (getClass() != _o.getClass()) return false;
        PKFanData _o1 = (PKFanData)_o;
        // JceUtil.equals is applied field by field, so two instances match only when fan, iGift
        // and lFanAnchorUid all match. hashCode hashes the same three fields, so equal objects
        // give equal hashes.
        return (JceUtil.equals(this.fan, _o1.fan) && JceUtil.equals(this.iGift, _o1.iGift) && JceUtil.equals(this.lFanAnchorUid, _o1.lFanAnchorUid) );
    }


    @Override
    public int hashCode(){
        // Each field's hash fills one slot, and Arrays.hashCode folds them as 31 times the running
        // result plus the slot. The field order here therefore fixes the resulting value.
        int[] __result = new int[3];
        __result[0] = JceUtil.hashCode(this.fan);
        __result[1] = JceUtil.hashCode(this.iGift);
        __result[2] = JceUtil.hashCode(this.lFanAnchorUid);
        return Arrays.hashCode(__result);
    }

	@Override
	public Object clone()  {
		Object o = null;
		try {
			// The copy is shallow, so the clone shares the same PKUserBase object as the original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	public PKUserBase getFan() {
		return this.fan;
	}

	public void setFan(PKUserBase fan) {
		this.fan = fan;
	}

	public int getIGift() {
		return this.iGift;
	}

	public void setIGift(int iGift) {
		this.iGift = iGift;
	}

	public long getLFanAnchorUid() {
		return this.lFanAnchorUid;
	}

	public void setLFanAnchorUid(long lFanAnchorUid) {
		this.lFanAnchorUid = lFanAnchorUid;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		// A null fan is left out of the stream entirely instead of being written, so tag 0 can be
		// absent in encoded data.
		if (null != this.fan) {
			_os.write(this.fan, 0);
		}
		_os.write(this.iGift, 1);
		_os.write(this.lFanAnchorUid, 2);

	}
	/**
	 * Shared by all instances of this class, it is created lazily in readFrom and passed to the
	 * stream as the expected struct type for tag 0.
	 */
	static PKUserBase cache_fan;

    public void readFrom(JceInputStream _is) {

		if(cache_fan == null) {
			cache_fan = new PKUserBase();
		}
		this.setFan((PKUserBase) _is.read(cache_fan, 0, false));

		this.setIGift(_is.read(this.iGift, 1, false));

		this.setLFanAnchorUid(_is.read(this.lFanAnchorUid, 2, false));

    }

}

/*
 * Groups a UserId with a long and an int, serialized by JCE under tags 0 to 2 and passed between
 * Android components as a Parcel byte array. writeToParcel runs writeTo into a JceOutputStream,
 * and CREATOR reverses it with readFrom on a fresh instance, so both must agree on the tag layout.
 * readFrom lazily builds a static UserId that only tells the stream which struct to decode for tag
 * 0.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/*  Nimo: PKFanListReq  */
public class PKFanListReq extends JceStruct implements Cloneable , Parcelable{

	public String className() {
		return "Nimo.PKFanListReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.pkbase.PKFanListReq";
	}

  
	public static final Parcelable.Creator<PKFanListReq> CREATOR = new Parcelable.Creator<PKFanListReq>() {

    
        public PKFanListReq createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_data);

            PKFanListReq ret = new PKFanListReq();
            ret.readFrom(_is);
            return ret;
        }

    
        public PKFanListReq[] newArray(int size) {
            return new PKFanListReq[size];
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


	public UserId user = null;

	public long lUid = 0;

	public int iNeedOther = 0;


	/**
	 * The default constructor reapplies each field's initializer through its setter, leaving user
	 * null and both numbers 0.
	 */
	public PKFanListReq() {

		this.setUser(user);

		this.setLUid(lUid);

		this.setINeedOther(iNeedOther);

	}

	public PKFanListReq(UserId user, long lUid, int iNeedOther) {

		this.setUser(user);

		this.setLUid(lUid);

		this.setINeedOther(iNeedOther);

	}



    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.user, "user");

		_jd.display(this.lUid, "lUid");

		_jd.display(this.iNeedOther, "iNeedOther");

    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (getClass() != _o.getClass()) return false;
        PKFanListReq _o1 = (PKFanListReq)_o;
        // The three checks run left to right and stop at the first mismatch.
        return (JceUtil.equals(this.user, _o1.user) && JceUtil.equals(this.lUid, _o1.lUid) && JceUtil.equals(this.iNeedOther, _o1.iNeedOther) );
    }


    @Override
    public int hashCode(){
        int[] __result = new int[3];
        __result[0] = JceUtil.hashCode(this.user);
        __result[1] = JceUtil.hashCode(this.lUid);
        __result[2] = JceUtil.hashCode(this.iNeedOther);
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

	public UserId getUser() {
		return this.user;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getINeedOther() {
		return this.iNeedOther;
	}

	public void setINeedOther(int iNeedOther) {
		this.iNeedOther = iNeedOther;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		// Skipping a null user keeps the JCE writer from receiving a null struct; a decoder then
		// simply finds no tag 0.
		if (null != this.user) {
			_os.write(this.user, 0);
		}
		// lUid and iNeedOther are always written, even when 0, so they appear under tags 1 and 2
		// in every encoding.
		_os.write(this.lUid, 1);
		_os.write(this.iNeedOther, 2);

	}
	static UserId cache_user;

    public void readFrom(JceInputStream _is) {

		if(cache_user == null) {
			cache_user = new UserId();
		}
		// Tag 0 is read as optional, and the cast is needed because the stream's struct read
		// returns the general JceStruct type.
		this.setUser((UserId) _is.read(cache_user, 0, false));

		this.setLUid(_is.read(this.lUid, 1, false));

		// For the numeric tags the current field values act as defaults, so on a new instance an
		// absent tag 2 leaves iNeedOther at 0.
		this.setINeedOther(_is.read(this.iNeedOther, 2, false));

    }

}

/*
 * Holds an int code and two lists of PKFanData, encoded with JCE under tags 0, 1 and 2 and wrapped
 * as a single byte array when written to an Android Parcel. CREATOR rebuilds an instance by
 * decoding that array with readFrom, so writeTo and readFrom must use the same tags. Each list
 * field has a static one-element prototype list, created on the first readFrom, which tells the
 * stream the element type to decode.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/*  Nimo: PKFanListRsp  */
public class PKFanListRsp extends JceStruct implements Cloneable , Parcelable{

	public String className() {
		return "Nimo.PKFanListRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.pkbase.PKFanListRsp";
	}

  
	public static final Parcelable.Creator<PKFanListRsp> CREATOR = new Parcelable.Creator<PKFanListRsp>() {

    
        public PKFanListRsp createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_data);

            PKFanListRsp ret = new PKFanListRsp();
            ret.readFrom(_is);
            return ret;
        }

    
        public PKFanListRsp[] newArray(int size) {
            return new PKFanListRsp[size];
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


	public int iCode = 0;

	public ArrayList<PKFanData> vFans = null;

	public ArrayList<PKFanData> vOtherFans = null;


	/**
	 * Both lists start as null rather than empty, so callers must check before iterating a
	 * default-built instance.
	 */
	public PKFanListRsp() {

		this.setICode(iCode);

		this.setVFans(vFans);

		this.setVOtherFans(vOtherFans);

	}

	public PKFanListRsp(int iCode, ArrayList<PKFanData> vFans, ArrayList<PKFanData> vOtherFans) {

		this.setICode(iCode);

		this.setVFans(vFans);

		this.setVOtherFans(vOtherFans);

	}



    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.iCode, "iCode");

		_jd.display(this.vFans, "vFans");

		_jd.display(this.vOtherFans, "vOtherFans");

    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (getClass() != _o.getClass()) return false;
        PKFanListRsp _o1 = (PKFanListRsp)_o;
        return (JceUtil.equals(this.iCode, _o1.iCode) && JceUtil.equals(this.vFans, _o1.vFans) && JceUtil.equals(this.vOtherFans, _o1.vOtherFans) );
    }


    @Override
    public int hashCode(){
        int[] __result = new int[3];
        __result[0] = JceUtil.hashCode(this.iCode);
        __result[1] = JceUtil.hashCode(this.vFans);
        __result[2] = JceUtil.hashCode(this.vOtherFans);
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

	public int getICode() {
		return this.iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public ArrayList<PKFanData> getVFans() {
		return this.vFans;
	}

	public void setVFans(ArrayList<PKFanData> vFans) {
		this.vFans = vFans;
	}

	public ArrayList<PKFanData> getVOtherFans() {
		return this.vOtherFans;
	}

	public void setVOtherFans(ArrayList<PKFanData> vOtherFans) {
		this.vOtherFans = vOtherFans;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
		// Null lists are omitted rather than written, so an encoding may carry only tag 0; an
		// empty list is still written, because only null is checked.
		if (null != this.vFans) {
			_os.write(this.vFans, 1);
		}
		if (null != this.vOtherFans) {
			_os.write(this.vOtherFans, 2);
		}

	}
	/**
	 * Shared across all instances, readFrom fills it once with a single default PKFanData so the
	 * list reader knows which struct to decode for each element.
	 */
	static ArrayList<PKFanData> cache_vFans;

	static ArrayList<PKFanData> cache_vOtherFans;

    public void readFrom(JceInputStream _is) {

		this.setICode(_is.read(this.iCode, 0, false));

		// The null check makes the prototype lazy: the first readFrom builds it and later calls
		// reuse it.
		if(cache_vFans == null) {
			cache_vFans = new ArrayList<PKFanData>();
			PKFanData _vFans = new PKFanData();

			cache_vFans.add(_vFans);
		}
		// The cast is needed because the stream's read does not return the list with its element
		// type.
		this.setVFans((ArrayList<PKFanData>) _is.read(cache_vFans, 1, false));

		if(cache_vOtherFans == null) {
			cache_vOtherFans = new ArrayList<PKFanData>();
			PKFanData _vOtherFans = new PKFanData();

			cache_vOtherFans.add(_vOtherFans);
		}
		// vOtherFans is decoded the same way from tag 2, using its own prototype list.
		this.setVOtherFans((ArrayList<PKFanData>) _is.read(cache_vOtherFans, 2, false));

    }

}

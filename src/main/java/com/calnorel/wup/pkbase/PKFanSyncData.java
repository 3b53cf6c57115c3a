/*
 * Wraps one PKFanData together with an int, which JCE writes as tag 0 for the int and tag 1 for
 * the nested struct. The same encoding is reused for Android Parcels: writeToParcel stores the
 * bytes from writeTo as a byte array, and CREATOR decodes them with readFrom. Decoding tag 1
 * relies on a static PKFanData template created on first use. The nested PKFanData in turn decodes
 * its own PKUserBase through its own template.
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

/*  Nimo: PKFanSyncData  */
public class PKFanSyncData extends JceStruct implements Cloneable , Parcelable{

	public String className() {
		return "Nimo.PKFanSyncData";
	}

	public String fullClassName() {
		return "com.calnorel.wup.pkbase.PKFanSyncData";
	}

  
	public static final Parcelable.Creator<PKFanSyncData> CREATOR = new Parcelable.Creator<PKFanSyncData>() {

    
        public PKFanSyncData createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_data);

            PKFanSyncData ret = new PKFanSyncData();
            ret.readFrom(_is);
            return ret;
        }

    
        public PKFanSyncData[] newArray(int size) {
            return new PKFanSyncData[size];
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


	public int iSort = 0;

	public PKFanData data = null;


	public PKFanSyncData() {

		this.setISort(iSort);

		this.setData(data);

	}

	public PKFanSyncData(int iSort, PKFanData data) {

		this.setISort(iSort);

		this.setData(data);

	}



    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.iSort, "iSort");

		_jd.display(this.data, "data");

    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (getClass() != _o.getClass()) return false;
        PKFanSyncData _o1 = (PKFanSyncData)_o;
        return (JceUtil.equals(this.iSort, _o1.iSort) && JceUtil.equals(this.data, _o1.data) );
    }


    @Override
    public int hashCode(){
        int[] __result = new int[2];
        __result[0] = JceUtil.hashCode(this.iSort);
        __result[1] = JceUtil.hashCode(this.data);
        return Arrays.hashCode(__result);
    }

	@Override
	public Object clone()  {
		Object o = null;
		try {
			// The copy is shallow, so the clone and the original share the same PKFanData;
			// changing the fields of that data object shows through both.
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	public int getISort() {
		return this.iSort;
	}

	public void setISort(int iSort) {
		this.iSort = iSort;
	}

	public PKFanData getData() {
		return this.data;
	}

	public void setData(PKFanData data) {
		this.data = data;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iSort, 0);
		// A null data struct is skipped, so the encoded form then contains only tag 0.
		if (null != this.data) {
			_os.write(this.data, 1);
		}

	}
	/**
	 * This is only a template. It is shared by all instances and passed to the stream to name the
	 * struct type expected at tag 1.
	 */
	static PKFanData cache_data;

    public void readFrom(JceInputStream _is) {

		// Tags are read in the same ascending order in which writeTo writes them.
		this.setISort(_is.read(this.iSort, 0, false));

		if(cache_data == null) {
			cache_data = new PKFanData();
		}
		this.setData((PKFanData) _is.read(cache_data, 1, false));

    }

}

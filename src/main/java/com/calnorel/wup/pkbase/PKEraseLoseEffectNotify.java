/*
 * Carries a single long value through JCE tagged serialization and through Android Parcels.
 * writeToParcel encodes the struct with writeTo and stores the bytes as one byte array. CREATOR
 * reads that array back, wraps it in a JceInputStream and fills a fresh instance with readFrom, so
 * both paths depend on the value sitting under tag 0.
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

/*  Nimo: PKEraseLoseEffectNotify  */
public class PKEraseLoseEffectNotify extends JceStruct implements Cloneable , Parcelable{

	public String className() {
		return "Nimo.PKEraseLoseEffectNotify";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PKEraseLoseEffectNotify";
	}

  
	public static final Parcelable.Creator<PKEraseLoseEffectNotify> CREATOR = new Parcelable.Creator<PKEraseLoseEffectNotify>() {

    
        public PKEraseLoseEffectNotify createFromParcel(Parcel source) {
            // The parcel holds exactly the byte array written by writeToParcel, so reading it
            // first as one array keeps the two sides in step.
            byte[] _data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_data);

            PKEraseLoseEffectNotify ret = new PKEraseLoseEffectNotify();
            ret.readFrom(_is);
            return ret;
        }

    
        public PKEraseLoseEffectNotify[] newArray(int size) {
            return new PKEraseLoseEffectNotify[size];
        }
    };
 
	public int describeContents() {
		return 0;
	}
 
	public void writeToParcel(Parcel _os, int flags) {
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		// Encoding into a separate JceOutputStream first means the parcel sees one opaque byte
		// array rather than individual fields.
		this.writeTo(_jos);
		byte[] _data = _jos.toByteArray();
		_os.writeByteArray(_data);
	}


	public long lUID = 0;


	public PKEraseLoseEffectNotify() {


		this.setLUID(lUID);

	}

	public PKEraseLoseEffectNotify(long lUID) {

		this.setLUID(lUID);

	}



    @Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.lUID, "lUID");

    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (getClass() != _o.getClass()) return false;
        PKEraseLoseEffectNotify _o1 = (PKEraseLoseEffectNotify)_o;
        return (JceUtil.equals(this.lUID, _o1.lUID) );
    }


    @Override
    public int hashCode(){
        int[] __result = new int[1];
        __result[0] = JceUtil.hashCode(this.lUID);
        return Arrays.hashCode(__result);
    }

	@Override
	public Object clone()  {
		Object o = null;
		try {
			// Object.clone makes a shallow field copy, and because this class implements Cloneable
			// the copy is returned instead of reaching the catch branch.
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	public long getLUID() {
		return this.lUID;
	}

	public void setLUID(long lUID) {
		this.lUID = lUID;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lUID, 0);

	}
    public void readFrom(JceInputStream _is) {

		// The false flag marks tag 0 as optional, and the current value (0 on a new instance) is
		// passed as the default for an absent tag.
		this.setLUID(_is.read(this.lUID, 0, false));

    }

}

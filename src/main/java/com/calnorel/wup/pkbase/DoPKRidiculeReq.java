/*
 * Holds a ridicule request for a PK: the acting user, the anchor uid and the chosen
 * PKRidiculeItem, encoded as a Jce struct at tags 0, 1 and 2. It is also Parcelable: writeToParcel
 * runs writeTo and stores the result as one byte array. CREATOR reverses that by wrapping the
 * array in a JceInputStream and calling readFrom on a new instance. The two static cache fields
 * serve as decode templates for the struct-typed tags and are shared by every instance. equals and
 * hashCode draw on the same three fields.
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

public class DoPKRidiculeReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUser = null;

    public long lAnchorUID = 0L;

    public PKRidiculeItem tItem = null;

    public DoPKRidiculeReq() {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
        setTItem(tItem);
    }

    public String className() {
        return "Nimo.DoPKRidiculeReq";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.pkbase.DoPKRidiculeReq";
    }
    
    public Object clone() {
        Object o = null;
        try
        {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUser, "tUser");
        _ds.display(lAnchorUID, "lAnchorUID");
        _ds.display(tItem, "tItem");
    }
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Uses getClass because this class is not final, so a subclass instance never equals a
        // plain DoPKRidiculeReq.
        if (getClass() != _o.getClass()) {
            return false;
        }

        DoPKRidiculeReq _t = (DoPKRidiculeReq)_o;
        return JceUtil.equals(tUser, _t.tUser) &&
        JceUtil.equals(lAnchorUID, _t.lAnchorUID) &&
        JceUtil.equals(tItem, _t.tItem);
    }
    public int hashCode() {
        // Combines the per-field JceUtil hashes with Arrays.hashCode over exactly the fields that
        // equals checks, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUser), JceUtil.hashCode(lAnchorUID), JceUtil.hashCode(tItem)});
    }
    public UserId getTUser() {
        return tUser;
    }
	
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }
	
    public long getLAnchorUID() {
        return lAnchorUID;
    }
	
    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }
	
    public PKRidiculeItem getTItem() {
        return tItem;
    }
	
    public void setTItem(PKRidiculeItem tItem) {
        this.tItem = tItem;
    }
	
    public void writeTo(JceOutputStream _os) {
        // Null struct fields are omitted from the stream, while lAnchorUID at tag 1 is always
        // written.
        if (tUser!=null) {
            _os.write(tUser, 0);
        }
        _os.write(lAnchorUID, 1);
        if (tItem!=null) {
            _os.write(tItem, 2);
        }
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the Jce bytes, so its layout follows writeTo; the flags argument
        // is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
    public void readFrom(JceInputStream _is) {
    	// Templates are created on first use so the stream has an object of the right type to
    	// decode at tags 0 and 2.
    	if (cache_tUser == null) {
    	    cache_tUser = new UserId();
    	}
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
    	if (cache_tItem == null) {
    	    cache_tItem = new PKRidiculeItem();
    	}
        setTItem((PKRidiculeItem) _is.read(cache_tItem, 2, false));
    }
    public DoPKRidiculeReq(UserId tUser,long lAnchorUID,PKRidiculeItem tItem) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
        setTItem(tItem);
    }

    static UserId cache_tUser;
    static PKRidiculeItem cache_tItem;
    public static final Creator<DoPKRidiculeReq> CREATOR = new Creator<DoPKRidiculeReq>() {
        @Override
        public DoPKRidiculeReq createFromParcel(Parcel source) {
            // Reads exactly the single byte array that writeToParcel wrote; the Jce decode then
            // follows readFrom's tag order.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            DoPKRidiculeReq user = new DoPKRidiculeReq();
            user.readFrom(jceInputStream);
            return user;
        }

        @Override
        public DoPKRidiculeReq[] newArray(int size) {
            return new DoPKRidiculeReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no special objects such as file
        // descriptors.
        return 0;
    }
}

/*
 * Requests the list of ridicule items for the anchor given by lAnchorUID on behalf of tUser. It is
 * a Jce struct with tUser at tag 0 and lAnchorUID at tag 1, and writeTo and readFrom must agree on
 * both. It is also Parcelable: the parcel holds the Jce encoding as one byte array, written by
 * writeToParcel through writeTo and read back by CREATOR through readFrom. The static cache_tUser
 * is the shared decode template for the user struct.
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

public class GetPKRidiculeListReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUser = null;

    public long lAnchorUID = 0L;

    /**
     * Leaves the declared defaults in place, with no user and an anchor uid of 0; the setter calls
     * just store those same values.
     */
    public GetPKRidiculeListReq() {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }

    public String className() {
        return "Nimo.GetPKRidiculeListReq";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.pkbase.GetPKRidiculeListReq";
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
    }
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Uses getClass because the class is not final, so only objects of the same runtime class
        // can compare equal.
        if (getClass() != _o.getClass()) {
            return false;
        }

        GetPKRidiculeListReq _t = (GetPKRidiculeListReq)_o;
        return JceUtil.equals(tUser, _t.tUser) &&
        JceUtil.equals(lAnchorUID, _t.lAnchorUID);
    }
    public int hashCode() {
        // Combines the JceUtil hashes of the two fields that equals checks, so equal requests hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUser), JceUtil.hashCode(lAnchorUID)});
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
	
    public void writeTo(JceOutputStream _os) {
        // A null tUser is omitted, leaving tag 0 absent; readFrom does not require it.
        if (tUser!=null) {
            _os.write(tUser, 0);
        }
        _os.write(lAnchorUID, 1);
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
    public void readFrom(JceInputStream _is) {
    	// The template is created on the first read and then reused for every later instance.
    	if (cache_tUser == null) {
    	    cache_tUser = new UserId();
    	}
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
    }
    public GetPKRidiculeListReq(UserId tUser,long lAnchorUID) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }

    static UserId cache_tUser;
    public static final Creator<GetPKRidiculeListReq> CREATOR = new Creator<GetPKRidiculeListReq>() {
        @Override
        public GetPKRidiculeListReq createFromParcel(Parcel source) {
            // Unwraps the byte array written by writeToParcel and decodes it into a new request
            // through readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            GetPKRidiculeListReq user = new GetPKRidiculeListReq();
            user.readFrom(jceInputStream);
            return user;
        }

        @Override
        public GetPKRidiculeListReq[] newArray(int size) {
            return new GetPKRidiculeListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

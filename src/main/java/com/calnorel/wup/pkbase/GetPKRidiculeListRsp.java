/*
 * Carries the answer to a ridicule list request: a result code, a message, an iEnableRidicule int
 * and the list of PKRidiculeItem entries, at Jce tags 0 to 3. writeTo and readFrom must agree on
 * those tags and types. For Parcelable transport, writeToParcel stores the Jce encoding as one
 * byte array and CREATOR rebuilds an instance from it through readFrom. The static cache_vItems
 * gives the stream the element type to decode for the list and is shared by every instance. equals
 * and hashCode both cover all four fields.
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

public class GetPKRidiculeListRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    /**
     * Empty by default rather than null, so a response built with the no-argument constructor
     * still writes tag 1.
     */
    public String sMessage = "";

    public int iEnableRidicule = 0;

    /**
     * Null by default, in which case writeTo leaves tag 3 out entirely rather than writing an
     * empty list.
     */
    public ArrayList<PKRidiculeItem> vItems = null;

    public GetPKRidiculeListRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIEnableRidicule(this.iEnableRidicule);
        setVItems(this.vItems);
    }

    public String className() {
        return "Nimo.GetPKRidiculeListRsp";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.pkbase.GetPKRidiculeListRsp";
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
        _ds.display(iCode, "iCode");
        _ds.display(sMessage, "sMessage");
        _ds.display(iEnableRidicule, "iEnableRidicule");
        _ds.display(vItems, "vItems");
    }
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Uses getClass, so only objects of the same runtime class can be equal; all four fields
        // must then match through JceUtil.
        if (getClass() != _o.getClass()) {
            return false;
        }

        GetPKRidiculeListRsp _t = (GetPKRidiculeListRsp)_o;
        return JceUtil.equals(iCode, _t.iCode) &&
        JceUtil.equals(sMessage, _t.sMessage) &&
        JceUtil.equals(iEnableRidicule, _t.iEnableRidicule) &&
        JceUtil.equals(vItems, _t.vItems);
    }
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal responses yield equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCode), JceUtil.hashCode(sMessage), JceUtil.hashCode(iEnableRidicule), JceUtil.hashCode(vItems)});
    }
    public int getICode() {
        return this.iCode;
    }
	
    public void setICode(int iCode) {
        this.iCode = iCode;
    }
	
    public String getSMessage() {
        return sMessage;
    }
	
    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
	
    public int getIEnableRidicule() {
        return this.iEnableRidicule;
    }
	
    public void setIEnableRidicule(int iEnableRidicule) {
        this.iEnableRidicule = iEnableRidicule;
    }
	
    public ArrayList<PKRidiculeItem> getVItems() {
        return vItems;
    }
	
    public void setVItems(ArrayList<PKRidiculeItem> vItems) {
        this.vItems = vItems;
    }
	
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
        // Null reference fields are skipped, so tags 1 and 3 can be absent, while the two int tags
        // are always written.
        if (sMessage!=null) {
            _os.write(sMessage, 1);
        }
        _os.write(iEnableRidicule, 2);
        if (vItems!=null) {
            _os.write(vItems, 3);
        }
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the Jce bytes produced by writeTo; the flags argument has no
        // effect.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
    public void readFrom(JceInputStream _is) {
        // Every tag is read as not required, matching writeTo's option to omit tags 1 and 3.
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString( 1, false));
        setIEnableRidicule(_is.read(this.iEnableRidicule, 2, false));
    	// On the first read, a list holding one PKRidiculeItem is built; that element tells the
    	// stream which type to decode for each entry at tag 3.
    	if (cache_vItems == null) {
    	    cache_vItems = new ArrayList<PKRidiculeItem>();
    	    PKRidiculeItem ite = new PKRidiculeItem();
    	    cache_vItems.add(ite);
    	}
        // The unchecked cast relies on the template list having PKRidiculeItem elements.
        setVItems((ArrayList<PKRidiculeItem>) _is.read(cache_vItems, 3, false));
    }
    public GetPKRidiculeListRsp(int iCode,String sMessage,int iEnableRidicule,ArrayList<PKRidiculeItem> vItems) {
        setICode(iCode);
        setSMessage(sMessage);
        setIEnableRidicule(iEnableRidicule);
        setVItems(vItems);
    }

    static ArrayList<PKRidiculeItem> cache_vItems;
    public static final Creator<GetPKRidiculeListRsp> CREATOR = new Creator<GetPKRidiculeListRsp>() {
        @Override
        public GetPKRidiculeListRsp createFromParcel(Parcel source) {
            // Decodes the single byte array written by writeToParcel into a new response through
            // readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            GetPKRidiculeListRsp user = new GetPKRidiculeListRsp();
            user.readFrom(jceInputStream);
            return user;
        }

        @Override
        public GetPKRidiculeListRsp[] newArray(int size) {
            return new GetPKRidiculeListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

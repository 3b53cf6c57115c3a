/*
 * Describes a PK taunt item (id, diamond cost, icon, resource, name, svga reference, type and gift
 * id) and converts it between JCE tagged bytes and Android Parcels. Tags 0 to 7 follow field order
 * in both writeTo and readFrom. The ints are always written, while each string is written only
 * when non-null. The Parcel methods reuse that encoding as a single byte array, and
 * PKRidiculeNotify nests this item under its own tag 1.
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

/*
 * PK嘲讽道具
 */
public class PKRidiculeItem extends JceStruct implements Cloneable, Parcelable {

    public int iItemID = 0;     //id

    public int iCostDiamond = 0;    //费用

    /**
     * Strings default to empty rather than null, so writeTo emits them unless a setter later
     * stores null.
     */
    public String sIcon = "";   //图标

    public String sResource = "";   //资源

    public String sName = "";   //名字

    public String sSvga = "";   //svga

    public int iType = 0;       //类型

    public int iGiftID = 0;     //礼物id

    /**
     * Sends every declared default through its setter, giving zeros and empty strings.
     */
    public PKRidiculeItem() {
        setIItemID(this.iItemID);
        setICostDiamond(this.iCostDiamond);
        setSIcon(this.sIcon);
        setSResource(this.sResource);
        setSName(this.sName);
        setSSvga(this.sSvga);
        setIType(this.iType);
        setIGiftID(this.iGiftID);
    }
    
    /**
     * Takes values in tag order; null strings are accepted here and are later omitted by writeTo.
     */
    public PKRidiculeItem(int iItemID,int iCostDiamond,String sIcon,String sResource,String sName,String sSvga,int iType,int iGiftID){
        setIItemID(iItemID);
        setICostDiamond(iCostDiamond);
        setSIcon(sIcon);
        setSResource(sResource);
        setSName(sName);
        setSSvga(sSvga);
        setIType(iType);
        setIGiftID(iGiftID);
    }

    public String className() {
        return "Nimo.PKRidiculeItem";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemID, "iItemID");
        _ds.display(this.iCostDiamond, "iCostDiamond");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sResource, "sResource");
        _ds.display(this.sName, "sName");
        _ds.display(this.sSvga, "sSvga");
        _ds.display(this.iType, "iType");
        _ds.display(this.iGiftID, "iGiftID");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKRidiculeItem that = (PKRidiculeItem) o;
        // All eight fields must match; the strings are compared by value through JceUtil.equals,
        // not by reference.
        return JceUtil.equals(this.iItemID, that.iItemID) && JceUtil.equals(this.iCostDiamond, that.iCostDiamond) && JceUtil.equals(this.sIcon, that.sIcon) && JceUtil.equals(this.sResource, that.sResource) && JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sSvga, that.sSvga) && JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.iGiftID, that.iGiftID);
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKRidiculeItem";
    }

    public int getICostDiamond() {
        return this.iCostDiamond;
    }

    public int getIGiftID() {
        return this.iGiftID;
    }

    public int getIItemID() {
        return this.iItemID;
    }

    public int getIType() {
        return this.iType;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public String getSName() {
        return this.sName;
    }

    public String getSResource() {
        return this.sResource;
    }

    public String getSSvga() {
        return this.sSvga;
    }

    @Override
    public int hashCode() {
        // Puts the int and string hashes into one array in tag order, keeping hashCode consistent
        // with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemID), JceUtil.hashCode(this.iCostDiamond), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sResource), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sSvga), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iGiftID)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Int reads mark the tag optional and pass the current field value as the fallback for an
        // absent tag.
        setIItemID(_is.read(this.iItemID, 0, false));
        setICostDiamond(_is.read(this.iCostDiamond, 1, false));
        // String reads take no fallback argument, so the field's earlier value plays no part in
        // what gets stored.
        setSIcon(_is.readString(2, false));
        setSResource(_is.readString(3, false));
        setSName(_is.readString(4, false));
        setSSvga(_is.readString(5, false));
        setIType(_is.read(this.iType, 6, false));
        setIGiftID(_is.read(this.iGiftID, 7, false));
    }

    public void setICostDiamond(int iCostDiamond) {
        this.iCostDiamond = iCostDiamond;
    }

    public void setIGiftID(int iGiftID) {
        this.iGiftID = iGiftID;
    }

    public void setIItemID(int iItemID) {
        this.iItemID = iItemID;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public void setSSvga(String sSvga) {
        this.sSvga = sSvga;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemID, 0);
        _os.write(this.iCostDiamond, 1);
        // A null string is left out of the stream entirely; an item whose sName is null writes
        // tags 0 to 3 and then 5 to 7.
        if (this.sIcon != null) {
            _os.write(this.sIcon, 2);
        }
        if (this.sResource != null) {
            _os.write(this.sResource, 3);
        }
        if (this.sName != null) {
            _os.write(this.sName, 4);
        }
        if (this.sSvga != null) {
            _os.write(this.sSvga, 5);
        }
        // Written after the strings so the stream keeps the ascending tag order that readFrom
        // reads in.
        _os.write(this.iType, 6);
        _os.write(this.iGiftID, 7);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only these JCE bytes, so both sides depend on the tags used in writeTo
        // and readFrom.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKRidiculeItem> CREATOR = new Creator<PKRidiculeItem>() {
        @Override
        public PKRidiculeItem createFromParcel(Parcel source) {
            // Fills a default item through readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            PKRidiculeItem _record = new PKRidiculeItem();
            _record.readFrom(_is);
            return _record;
        }

        @Override
        public PKRidiculeItem[] newArray(int size) {
            return new PKRidiculeItem[size];
        }
    };
}

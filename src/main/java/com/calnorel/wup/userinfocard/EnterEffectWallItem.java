/*
 * Carries one entry of an entrance-effect wall, made of a config id, a status code and an icon
 * string, and serialises it with JCE under tags 0 to 2. EnterEffectWallOverview uses this type as
 * the element template for its item list, so that list's items are decoded with these same tags.
 * Parceling stores the JCE bytes as a byte array, and CREATOR rebuilds the entry from them.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*入场特效墙条目*/
public class EnterEffectWallItem extends JceStruct implements Cloneable, Parcelable {
    public int iConfigId = 0;
    public int iStatus = 0;
    public String sEffectIcon = "";

    public EnterEffectWallItem() {
        this.setIConfigId(this.iConfigId);
        this.setIStatus(this.iStatus);
        this.setSEffectIcon(this.sEffectIcon);
    }

    /**
     * No validation is done: id and status are stored as given, and a null icon is kept.
     */
    public EnterEffectWallItem(int iConfigId, int iStatus, String sEffectIcon) {
        this.setIConfigId(iConfigId);
        this.setIStatus(iStatus);
        this.setSEffectIcon(sEffectIcon);
    }

    public String className() {
        return "Nimo.EnterEffectWallItem";
    }

    /**
     * Shallow copy; the fields are primitives and an immutable string, so the copy is independent
     * of this object.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iConfigId, "iConfigId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sEffectIcon, "sEffectIcon");
    }

    /**
     * The runtime class must match exactly; then id, status and icon are compared in turn until
     * one differs.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            EnterEffectWallItem t = (EnterEffectWallItem)o;
            return !JceUtil.equals(this.iConfigId, t.iConfigId)?false:(!JceUtil.equals(this.iStatus, t.iStatus)?false:JceUtil.equals(this.sEffectIcon, t.sEffectIcon));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.EnterEffectWallItem";
    }

    public int getIConfigId() {
        return this.iConfigId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public String getSEffectIcon() {
        return this.sEffectIcon;
    }

    /**
     * Uses the same fields as equals, so equal items produce the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iConfigId), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sEffectIcon)});
    }

    /**
     * Every tag is optional, and id and status fall back to their current values when absent. For
     * example, an item whose status is 2 keeps 2 if the stream lacks tag 1.
     */
    public void readFrom(JceInputStream _is) {
        this.setIConfigId(_is.read(this.iConfigId, 0, false));
        this.setIStatus(_is.read(this.iStatus, 1, false));
        this.setSEffectIcon(_is.readString(2, false));
    }

    public void setIConfigId(int iConfigId) {
        this.iConfigId = iConfigId;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSEffectIcon(String sEffectIcon) {
        this.sEffectIcon = sEffectIcon;
    }

    /**
     * Id and status are always emitted, while the icon tag appears only for a non-null string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iConfigId, 0);
        _os.write(this.iStatus, 1);
        if(this.sEffectIcon != null) {
            _os.write(this.sEffectIcon, 2);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises via writeTo into a single byte array; flags are unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos=new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
    /**
     * Rebuilds the item from the byte array by decoding into a new default item, so missing
     * numeric tags leave id and status at zero.
     */
    public static final Parcelable.Creator<EnterEffectWallItem> CREATOR = new Creator<EnterEffectWallItem>() {
        @Override
        public EnterEffectWallItem createFromParcel(Parcel source) {
            byte[] bs=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bs);
            EnterEffectWallItem addr=new EnterEffectWallItem();
            addr.readFrom(jis);
            return addr;
        }
        @Override
        public EnterEffectWallItem[] newArray(int size) {
            return new EnterEffectWallItem[size];
        }
    };
}

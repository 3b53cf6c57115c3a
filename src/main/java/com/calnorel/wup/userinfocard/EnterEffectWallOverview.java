/*
 * Summarises an entrance-effect wall as two counts and a list of EnterEffectWallItem entries,
 * encoded with JCE under tags 0 to 2. readFrom decodes the list against a shared one-element
 * template list, so items are decoded with EnterEffectWallItem's own tag layout. Parceling wraps
 * the JCE bytes in a byte array, and CREATOR decodes them into a fresh default instance. Neither
 * count is checked against the list's size here.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/*入场特效墙总览*/
public class EnterEffectWallOverview extends JceStruct implements Cloneable, Parcelable {
    /**
     * Element-type template for decoding vItems. It is created on the first readFrom and shared by
     * all instances afterwards.
     */
    static ArrayList<EnterEffectWallItem> cache_vItems;
    public int iTotalCount = 0;
    public int iAvailableTotalCount = 0;
    /**
     * Null until set or decoded, and while it is null writeTo leaves tag 2 out.
     */
    public ArrayList<EnterEffectWallItem> vItems = null;

    public EnterEffectWallOverview() {
        this.setITotalCount(this.iTotalCount);
        this.setIAvailableTotalCount(this.iAvailableTotalCount);
        this.setVItems(this.vItems);
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show up in
     * this object.
     */
    public EnterEffectWallOverview(int iTotalCount, int iAvailableTotalCount, ArrayList<EnterEffectWallItem> vItems) {
        this.setITotalCount(iTotalCount);
        this.setIAvailableTotalCount(iAvailableTotalCount);
        this.setVItems(vItems);
    }

    public String className() {
        return "Nimo.EnterEffectWallOverview";
    }

    /**
     * Object.clone copies the fields shallowly, so the clone and this object share one vItems list
     * and the same item objects.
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
        _ds.display(this.iTotalCount, "iTotalCount");
        _ds.display(this.iAvailableTotalCount, "iAvailableTotalCount");
        _ds.display(this.vItems, "vItems");
    }

    /**
     * The runtime class must match exactly; then both counts and the list are compared, with list
     * equality left to JceUtil.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            EnterEffectWallOverview t = (EnterEffectWallOverview)o;
            return !JceUtil.equals(this.iTotalCount, t.iTotalCount)?false:(!JceUtil.equals(this.iAvailableTotalCount, t.iAvailableTotalCount)?false:JceUtil.equals(this.vItems, t.vItems));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.EnterEffectWallOverview";
    }

    public int getIAvailableTotalCount() {
        return this.iAvailableTotalCount;
    }

    public int getITotalCount() {
        return this.iTotalCount;
    }

    public ArrayList<EnterEffectWallItem> getVItems() {
        return this.vItems;
    }

    /**
     * Hashes the two counts and the list, which are the same fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTotalCount), JceUtil.hashCode(this.iAvailableTotalCount), JceUtil.hashCode(this.vItems)});
    }

    /**
     * Each count falls back to its current value when its tag is missing; for example, a fresh
     * object keeps iTotalCount at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setITotalCount(_is.read(this.iTotalCount, 0, false));
        this.setIAvailableTotalCount(_is.read(this.iAvailableTotalCount, 1, false));
        // The template list is built once with a single default item, which gives the decoder the
        // element type.
        if(cache_vItems == null) {
            cache_vItems = new ArrayList();
            EnterEffectWallItem item = new EnterEffectWallItem();
            cache_vItems.add(item);
        }

        this.setVItems((ArrayList) _is.read(cache_vItems, 2, false));
    }

    public void setIAvailableTotalCount(int iAvailableTotalCount) {
        this.iAvailableTotalCount = iAvailableTotalCount;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public void setVItems(ArrayList<EnterEffectWallItem> vItems) {
        this.vItems = vItems;
    }

    /**
     * Both counts always go out. The list is written only when it is non-null, so an empty list
     * still produces tag 2 while a null list produces nothing.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTotalCount, 0);
        _os.write(this.iAvailableTotalCount, 1);
        if(this.vItems != null) {
            _os.write(this.vItems, 2);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo, list included, into one byte array; flags are unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos=new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
    /**
     * Decodes the parceled bytes into a new default overview, so counts whose tags are absent stay
     * at zero.
     */
    public static final Parcelable.Creator<EnterEffectWallOverview> CREATOR = new Creator<EnterEffectWallOverview>() {
        @Override
        public EnterEffectWallOverview createFromParcel(Parcel source) {
            byte[] bs=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bs);
            EnterEffectWallOverview addr=new EnterEffectWallOverview();
            addr.readFrom(jis);
            return addr;
        }
        @Override
        public EnterEffectWallOverview[] newArray(int size) {
            return new EnterEffectWallOverview[size];
        }
    };
}

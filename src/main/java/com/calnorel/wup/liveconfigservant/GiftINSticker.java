/*
 * Holds one gift ID and a list of integer tag IDs as a JCE struct that can also travel through an
 * Android Parcel. writeTo encodes iGiftId under tag 0 and vTagID under tag 1, and readFrom decodes
 * the same tags in the same order. The Parcel path wraps those JCE bytes in a single byte array.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftINSticker extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance by unwrapping the byte array from writeToParcel and decoding it with
     * readFrom, so both sides must agree on the JCE tag layout.
     */
    public static final Parcelable.Creator<GiftINSticker> CREATOR = new Parcelable.Creator<GiftINSticker>() {
        @Override
        public GiftINSticker createFromParcel(Parcel _in) {
            byte[] _p = _in.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.warp(_p);
            GiftINSticker _o = new GiftINSticker();
            _o.readFrom(_js);
            return _o;
        }

        @Override
        public GiftINSticker[] newArray(int _size) {
            return new GiftINSticker[_size];
        }
    };
    /**
     * Shared by every instance and created on the first readFrom; its single Integer element gives
     * the stream the element type to decode for tag 1.
     */
    static ArrayList<Integer> cache_vTagID;
    public int iGiftId = 0;
    public ArrayList<Integer> vTagID = null;

    public GiftINSticker() {
        setIGiftId(this.iGiftId);
        setVTagID(this.vTagID);
    }

    public GiftINSticker(int iGiftId, ArrayList<Integer> vTagID) {
        setIGiftId(iGiftId);
        setVTagID(vTagID);
    }

    public String className() {
        return "Nimo.GiftINSticker";
    }

    @Override
    public Object clone() {
        try {
            // The copy comes from the superclass clone, and no field is copied by hand here, so
            // this method does not duplicate vTagID.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.GiftINSticker";
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public ArrayList<Integer> getVTagID() {
        return this.vTagID;
    }

    public void setVTagID(ArrayList<Integer> vTagID) {
        this.vTagID = vTagID;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGiftId, "iGiftId");
        _ds.display(this.vTagID, "vTagID");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftINSticker giftINSticker = (GiftINSticker) o;
        return JceUtil.equals(this.iGiftId, giftINSticker.iGiftId) && JceUtil.equals(this.vTagID, giftINSticker.vTagID);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftId), JceUtil.hashCode(this.vTagID)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGiftId, 0);
        // A null list is left out entirely, so the encoding then carries only tag 0; iGiftId is
        // always written because an int cannot be null.
        if (this.vTagID != null) {
            _os.write(this.vTagID, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iGiftId is passed as the value to fall back on, and false marks the tag as
        // optional.
        setIGiftId(_is.read(this.iGiftId, 0, false));
        if (cache_vTagID == null) {
            cache_vTagID = new ArrayList<>();
            cache_vTagID.add(0);
        }
        setVTagID((ArrayList) _is.read(cache_vTagID, 1, false));
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

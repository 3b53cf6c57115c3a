/*
 * Holds six integer fields and moves them through a tagged binary stream, with one tag per field
 * from 0 to 5 in declaration order. writeTo and readFrom must agree on those tags, because the
 * Parcelable path depends on them. writeToParcel runs writeTo and stores the bytes as one array,
 * and CREATOR reads that array back into a fresh default instance through readFrom.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftPlay extends JceStruct implements Parcelable, Cloneable {

    public int iPlay = 0;
    public int iPlayBoxId = 0;
    public int iGuardianLevel = 0;
    public int iAnchorTurnamentLevel = 0;
    public int iRedBagType = 0;
    public int iRoyalLevel = 0;

    /**
     * Each setter is given the field's own initializer value, so a default instance holds 0 in all
     * six fields.
     */
    public GiftPlay() {
        setIPlay(this.iPlay);
        setIPlayBoxId(this.iPlayBoxId);
    }

    /**
     * Only the first two fields are set here; the other four keep their initial 0.
     */
    public GiftPlay(int iPlay, int iPlayBoxId) {
        setIPlay(iPlay);
        setIPlayBoxId(iPlayBoxId);
    }

    public int getIPlay() {
        return iPlay;
    }

    public void setIPlay(int iPlay) {
        this.iPlay = iPlay;
    }

    public int getIPlayBoxId() {
        return iPlayBoxId;
    }

    public void setIPlayBoxId(int iPlayBoxId) {
        this.iPlayBoxId = iPlayBoxId;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;

        GiftPlay t = (GiftPlay) o;
        // Equality compares the same five fields that hashCode hashes. Add a field to both or to
        // neither.
        return (JceUtil.a(this.iPlay, t.iPlay)
                && JceUtil.a(this.iPlayBoxId, t.iPlayBoxId) && JceUtil.a(this.iGuardianLevel, t.iGuardianLevel) && JceUtil.a(this.iAnchorTurnamentLevel, t.iAnchorTurnamentLevel) && JceUtil.a(this.iRedBagType, t.iRedBagType));
    }

    public int hashCode() {
        // The entries feed Arrays.hashCode in a fixed order, so swapping two entries changes the
        // hash even when the field values stay the same.
        return Arrays.hashCode(new int[] { JceUtil.a(this.iPlay),
                JceUtil.a(this.iPlayBoxId), JceUtil.a(this.iGuardianLevel), JceUtil.a(this.iAnchorTurnamentLevel), JceUtil.a(this.iRedBagType) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so callers have to check the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tags 0 to 5 follow field order. A tag renumbered here needs the same change in readFrom, or
     * a parcel round trip puts values into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iPlay, 0);
        _os.a(this.iPlayBoxId, 1);
        _os.a(this.iGuardianLevel, 2);
        _os.a(this.iAnchorTurnamentLevel, 3);
        _os.a(this.iRedBagType, 4);
        _os.write(this.iRoyalLevel, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Each call passes the field's current value along with its tag, so a struct built by the
        // default constructor hands its zeros to the stream here.
        setIPlay(_is.a(this.iPlay, 0, false));
        setIPlayBoxId(_is.a(this.iPlayBoxId, 1, false));
        this.iGuardianLevel = _is.a(this.iGuardianLevel, 2, false);
        this.iAnchorTurnamentLevel = _is.a(this.iAnchorTurnamentLevel, 3, false);
        this.iRedBagType = _is.a(this.iRedBagType, 4, false);
        this.iRoyalLevel = _is.read(this.iRoyalLevel, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iPlay, "iPlay");
        _ds.a(this.iPlayBoxId, "iPlayBoxId");
        _ds.a(this.iGuardianLevel, "iGuardianLevel");
        _ds.a(this.iAnchorTurnamentLevel, "iAnchorTurnamentLevel");
        _ds.a(this.iRedBagType, "iRedBagType");
    }

    /**
     * The flags argument is ignored, and the whole struct goes into the parcel as a single byte
     * array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.GiftPlay";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GiftPlay";
    }

    public static final Creator<GiftPlay> CREATOR = new Creator<GiftPlay>() {
        @Override
        public GiftPlay createFromParcel(Parcel source) {
            // createByteArray mirrors the writeByteArray call in writeToParcel, so the two sides
            // must stay paired.
            byte[] _sis = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_sis);

            GiftPlay _o = new GiftPlay();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GiftPlay[] newArray(int size) {
            return new GiftPlay[size];
        }
    };

}

/*
 * Holds three strings and one nested GiftEffect and moves them through a tagged binary stream,
 * with tags 0 to 3 in field order. writeTo leaves out any null field. readFrom gets the nested
 * value by passing a shared GiftEffect prototype to the stream. For Parcelable support,
 * writeToParcel stores writeTo's bytes as one array, and CREATOR refills a default instance from
 * that array with readFrom.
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
import com.calnorel.wup.nimobase.GiftEffect;

public class GiftResource extends JceStruct implements Parcelable, Cloneable {

    public String sIcon = "";
    public String sDynamicResource = "";
    public String sCornerIcon = "";
    public GiftEffect tGiftEffect = null;

    /**
     * The strings start empty and tGiftEffect starts null; the setters only store these initial
     * values again.
     */
    public GiftResource() {
        setSIcon(this.sIcon);
        setSDynamicResource(this.sDynamicResource);
        setSCornerIcon(this.sCornerIcon);
        setTGiftEffect(this.tGiftEffect);
    }

    /**
     * Arguments are stored as given, including null, and writeTo later skips any null field.
     */
    public GiftResource(String sIcon, String sDynamicResource,
            String sCornerIcon, GiftEffect tGiftEffect) {
        setSIcon(sIcon);
        setSDynamicResource(sDynamicResource);
        setSCornerIcon(sCornerIcon);
        setTGiftEffect(tGiftEffect);
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSDynamicResource() {
        return sDynamicResource;
    }

    public void setSDynamicResource(String sDynamicResource) {
        this.sDynamicResource = sDynamicResource;
    }

    public String getSCornerIcon() {
        return sCornerIcon;
    }

    public void setSCornerIcon(String sCornerIcon) {
        this.sCornerIcon = sCornerIcon;
    }

    public GiftEffect getTGiftEffect() {
        return tGiftEffect;
    }

    public void setTGiftEffect(GiftEffect tGiftEffect) {
        this.tGiftEffect = tGiftEffect;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;

        GiftResource t = (GiftResource) o;
        return (JceUtil.a(this.sIcon, t.sIcon)
                && JceUtil.a(this.sDynamicResource, t.sDynamicResource)
                && JceUtil.a(this.sCornerIcon, t.sCornerIcon) && JceUtil.a(
                    this.tGiftEffect, t.tGiftEffect));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.sIcon),
                JceUtil.a(this.sDynamicResource), JceUtil.a(this.sCornerIcon),
                JceUtil.a(this.tGiftEffect) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of a copy, so
     * callers must handle a null result.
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
     * A null field writes nothing for its tag. For example, a resource with sIcon set and the
     * other three null emits tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sIcon)
            _os.c(this.sIcon, 0);
        if (null != this.sDynamicResource)
            _os.c(this.sDynamicResource, 1);
        if (null != this.sCornerIcon)
            _os.c(this.sCornerIcon, 2);
        if (null != this.tGiftEffect)
            _os.a(this.tGiftEffect, 3);
    }

    /**
     * Because this is static, a single GiftEffect serves every GiftResource instance; it is
     * created on the first readFrom and reused after that.
     */
    static GiftEffect cache_tGiftEffect;

    public void readFrom(JceInputStream _is) {
        // Tags 0 to 2 here must match the string tags in writeTo.
        setSIcon(_is.a(0, false));
        setSDynamicResource(_is.a(1, false));
        setSCornerIcon(_is.a(2, false));
        if (null == cache_tGiftEffect) {
            cache_tGiftEffect = new GiftEffect();
        }
        // The result is cast to GiftEffect, so the stream has to yield that type for tag 3 or the
        // cast throws ClassCastException.
        setTGiftEffect((GiftEffect) _is.b(cache_tGiftEffect, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sIcon, "sIcon");
        _ds.a(this.sDynamicResource, "sDynamicResource");
        _ds.a(this.sCornerIcon, "sCornerIcon");
        _ds.a(this.tGiftEffect, "tGiftEffect");
    }

    /**
     * The flags argument is ignored, and the struct travels as one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.GiftResource";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "GiftResource";
    }

    public static final Creator<GiftResource> CREATOR = new Creator<GiftResource>() {
        @Override
        public GiftResource createFromParcel(Parcel source) {
            // createByteArray pairs with writeByteArray in writeToParcel, so changing one side
            // breaks reading the other.
            byte[] _sis = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_sis);

            GiftResource _o = new GiftResource();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GiftResource[] newArray(int size) {
            return new GiftResource[size];
        }
    };

}

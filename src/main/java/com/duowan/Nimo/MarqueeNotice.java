/*
 * Pairs an icon string with a RichText value and can be passed between Android components. writeTo
 * and readFrom move the two fields through Jce streams under the numbers 0 and 1. The Parcelable
 * side reuses them: writeToParcel serializes the object into a byte array, and CREATOR builds a
 * fresh object from that array with readFrom, so a parcel round trip keeps only what writeTo
 * emits.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MarqueeNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * Calls the setters with the initial values, leaving an empty icon string and a null RichText.
     */
    public MarqueeNotice() {

        setSPreIcon(this.sPreIcon);

        setTRichText(this.tRichText);

    }

    public MarqueeNotice(String sPreIcon, RichText tRichText) {

        setSPreIcon(sPreIcon);

        setTRichText(tRichText);

    }

    public String sPreIcon = "";

    public String getSPreIcon() {

        return sPreIcon;

    }

    public void setSPreIcon(String sPreIcon) {

        this.sPreIcon = sPreIcon;

    }

    public RichText tRichText = null;

    public RichText getTRichText() {

        return tRichText;

    }

    public void setTRichText(RichText tRichText) {

        this.tRichText = tRichText;

    }

    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        MarqueeNotice t = (MarqueeNotice)o;

        return (

                JceUtil.a(this.sPreIcon, t.sPreIcon)

                        && JceUtil.a(this.tRichText, t.tRichText)

        );

    }

    public int hashCode() {

        return Arrays.hashCode(new int []{

                JceUtil.a(this.sPreIcon)

                , JceUtil.a(this.tRichText)

        });

    }

    public Object clone() {

        try {

            return super.clone();

        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    /**
     * Each field is written only when it is non-null. A default-built object therefore emits
     * nothing under number 1, because its RichText is null.
     */
    public void writeTo(JceOutputStream os) {

        if (null != sPreIcon) {

            os.c(sPreIcon, 0);

        }

        if (null != tRichText) {

            os.a(tRichText, 1);

        }

    }

    /**
     * Shared by every instance. It is created on the first readFrom call and then passed to the
     * stream on every later read, instead of a new RichText being made for each read.
     */
    static RichText cache_tRichText;

    public void readFrom(JceInputStream is) {

        this.setSPreIcon(is.a(0, false));

        if (null == cache_tRichText) {

            cache_tRichText = new RichText();

        }

        this.setTRichText((RichText)is.b(cache_tRichText, 1, false));

    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer tmpJd = new JceDisplayer(sb, level);

        tmpJd.a(sPreIcon, "sPreIcon");

        tmpJd.a(tRichText, "tRichText");

    }
    public String className(){

        return "Nimo.MarqueeNotice";

    }

    public String fullClassName() {

        return "com.duowan.Nimo.MarqueeNotice";

    }


    /**
     * Returns 0 as the contents bitmask, so the parcel is marked as holding no file descriptors;
     * all of its data is the single byte array.
     */
    @Override
    public int describeContents() {

        return 0;

    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and writes the resulting bytes as
     * one byte array, whatever the flags value is.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream _os = new JceOutputStream();

        this.writeTo(_os);

        byte []_buf = _os.b();

        parcel.writeByteArray(_buf);

    }

    public static final Parcelable.Creator<MarqueeNotice> CREATOR = new Parcelable.Creator() {

        @Override

        public Object createFromParcel(Parcel source) {

            return readFromParcel(source);

        }

        @Override

        public Object[] newArray(int size) {

            return createArray(size);

        }

        // Must read exactly the one byte array that writeToParcel wrote. The bytes are loaded into
        // a new JceInputStream and decoded by readFrom into a newly constructed object.
        public MarqueeNotice readFromParcel(Parcel source) {

            byte []_buf = source.createByteArray();

            JceInputStream _js = new JceInputStream();

            _js.a(_buf);

            MarqueeNotice _o = new MarqueeNotice();

            _o.readFrom(_js);

            return _o;

        }

        // Backs newArray. The returned array holds only nulls until the caller fills it.
        public MarqueeNotice []createArray(int size) {

            return new MarqueeNotice[size];

        }

    };

}

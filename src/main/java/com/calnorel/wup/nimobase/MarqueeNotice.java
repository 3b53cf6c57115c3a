/*
 * Holds a notice made of an icon string and a rich-text body, and converts it to and from JCE
 * tagged binary form, with the icon under tag 0 and the rich text under tag 1 in both writeTo and
 * readFrom. The Android Parcelable side reuses that same encoding. writeToParcel stores the bytes
 * from writeTo as one byte array, and CREATOR rebuilds the object by wrapping those bytes and
 * calling readFrom. equals and hashCode use the same two fields, so they stay consistent with each
 * other.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.Nimo.RichText;

public class MarqueeNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the whole object back as one byte array, matching the single writeByteArray call in
     * writeToParcel. The new instance starts from the field defaults before readFrom overwrites
     * them.
     */
    public static final Creator<MarqueeNotice> CREATOR = new Creator<MarqueeNotice>() {
        public MarqueeNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MarqueeNotice marqueeNotice = new MarqueeNotice();
            marqueeNotice.readFrom(jceInputStream);
            return marqueeNotice;
        }

        public MarqueeNotice[] newArray(int size) {
            return new MarqueeNotice[size];
        }
    };
    /**
     * Shared by every instance and created on the first readFrom call. It is handed to the stream
     * as the template for decoding tag 1, and the object the stream returns is what gets stored in
     * tRichText.
     */
    static RichText cache_tRichText;
    public String sPreIcon = "";
    public RichText tRichText = null;

    public MarqueeNotice() {
        setSPreIcon(this.sPreIcon);
        setTRichText(this.tRichText);
    }

    public MarqueeNotice(String preIcon, RichText richText) {
        setSPreIcon(preIcon);
        setTRichText(richText);
    }

    public String className() {
        return "Nimo.MarqueeNotice";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sPreIcon, "sPreIcon");
        jceDisplayer.display(this.tRichText, "tRichText");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MarqueeNotice marqueeNotice = (MarqueeNotice) obj;
        return JceUtil.equals(this.sPreIcon, marqueeNotice.sPreIcon) && JceUtil.equals(this.tRichText, marqueeNotice.tRichText);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MarqueeNotice";
    }

    public String getSPreIcon() {
        return this.sPreIcon;
    }

    public RichText getTRichText() {
        return this.tRichText;
    }

    /**
     * Arrays.hashCode folds the two field hashes as 31 * (31 + a) + b, so an icon hash of 2 and a
     * rich-text hash of 5 give 31 * 33 + 5 = 1028.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPreIcon), JceUtil.hashCode(this.tRichText)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSPreIcon(jceInputStream.readString(0, false));
        if (cache_tRichText == null) {
            cache_tRichText = new RichText();
        }
        setTRichText((RichText) jceInputStream.read(cache_tRichText, 1, false));
    }

    public void setSPreIcon(String sPreIcon) {
        this.sPreIcon = sPreIcon;
    }

    public void setTRichText(RichText tRichText) {
        this.tRichText = tRichText;
    }

    /**
     * A null field is left out of the output instead of being written, so its tag is simply absent
     * when readFrom decodes the bytes.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String preIcon = this.sPreIcon;
        if (preIcon != null) {
            jceOutputStream.write(preIcon, 0);
        }
        RichText richText = this.tRichText;
        if (richText != null) {
            jceOutputStream.write(richText, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

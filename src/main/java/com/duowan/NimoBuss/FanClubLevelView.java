/*
 * Holds three strings (icon, backgroundColor and text) as a Jce struct with tags 0, 1 and 2 that
 * also travels through Android Parcels. writeTo writes each non-null string under its tag, and
 * readFrom reads the same tags back through the setters. The Parcel methods carry writeTo's output
 * as one byte array, which CREATOR hands to readFrom on a new instance.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FanClubLevelView extends JceStruct implements Parcelable, Cloneable {
    /**
     * createFromParcel expects exactly the byte array written by writeToParcel, so the two must
     * change together.
     */
    public static final Parcelable.Creator<FanClubLevelView> CREATOR = new Parcelable.Creator<FanClubLevelView>() {
        @Override
        public FanClubLevelView createFromParcel(Parcel parcel) {
            byte[] readCreatorByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readCreatorByteArray);
            FanClubLevelView jceStruct = new FanClubLevelView();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public FanClubLevelView[] newArray(int i) {
            return new FanClubLevelView[i];
        }
    };
    /**
     * All three strings start empty rather than null. A field set to null is later left out by
     * writeTo.
     */
    public String icon = "";
    public String backgroundColor = "";
    public String text = "";

    /**
     * Each setter receives the field's own initializer, so the result equals the field defaults.
     */
    public FanClubLevelView() {
        setIcon(this.icon);
        setBackgroundColor(this.backgroundColor);
        setText(this.text);
    }

    /**
     * Stores the three values as given, with no checks; null is accepted.
     */
    public FanClubLevelView(String icon, String backgroundColor, String text) {
        setIcon(icon);
        setBackgroundColor(backgroundColor);
        setText(text);
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FanClubLevelView fanClubLevelView = (FanClubLevelView) obj;
        return JceUtil.a((Object) this.icon, (Object) fanClubLevelView.icon) && JceUtil.a((Object) this.backgroundColor, (Object) fanClubLevelView.backgroundColor) && JceUtil.a((Object) this.text, (Object) fanClubLevelView.text);
    }

    @Override
    public int hashCode() {
        // Three entries fold to ((31 + a)*31 + b)*31 + c, which equals 29791 + 961a + 31b + c.
        // Swapping two fields changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.icon), JceUtil.a(this.backgroundColor), JceUtil.a(this.text)});
    }

    @Override
    public Object clone() {
        // Returns super.clone() as Object, or null if CloneNotSupportedException is thrown.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String icon = this.icon;
        if (icon != null) {
            jceOutputStream.c(icon, 0);
        }
        String backgroundColor = this.backgroundColor;
        if (backgroundColor != null) {
            jceOutputStream.c(backgroundColor, 1);
        }
        String text = this.text;
        if (text != null) {
            jceOutputStream.c(text, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIcon(jceInputStream.a(0, false));
        setBackgroundColor(jceInputStream.a(1, false));
        setText(jceInputStream.a(2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Passes each field to one JceDisplayer on sb and i, labelled with its name, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.icon, "icon");
        jceDisplayer.a(this.backgroundColor, "backgroundColor");
        jceDisplayer.a(this.text, "text");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Stores writeTo's bytes from b() as one byte array for CREATOR to read back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Fixed literals that do not track renames or package moves.
     */
    public String className() {
        return "NimoBuss.FanClubLevelView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.FanClubLevelView";
    }
}

/*
 * Wraps a single string, sContent, as a JCE struct stored under tag 0, with the same Parcel bridge
 * as the other structs here; INSticker embeds it as its tag 3 field.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SpeechINSticker extends JceStruct implements Parcelable, Cloneable {
    /**
     * Restores an instance from the byte array written by writeToParcel by decoding it with
     * readFrom.
     */
    public static final Parcelable.Creator<SpeechINSticker> CREATOR = new Parcelable.Creator<SpeechINSticker>() {
        @Override
        public SpeechINSticker createFromParcel(Parcel _in) {
            byte[] _p = _in.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.warp(_p);
            SpeechINSticker _o = new SpeechINSticker();
            _o.readFrom(_js);
            return _o;
        }

        @Override
        public SpeechINSticker[] newArray(int _size) {
            return new SpeechINSticker[_size];
        }
    };
    /**
     * Starts as an empty string, so a default instance still writes tag 0.
     */
    public String sContent = "";

    public SpeechINSticker() {
        setSContent(this.sContent);
    }

    public SpeechINSticker(String sContent) {
        setSContent(sContent);
    }

    public String className() {
        return "Nimo.SpeechINSticker";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.SpeechINSticker";
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Only sContent is shown, labelled by its field name at the given level.
        new JceDisplayer(_os, _level).display(this.sContent, "sContent");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpeechINSticker speechINSticker = (SpeechINSticker) o;
        // Equality rests on sContent alone, and hashCode below hashes the same single field.
        return JceUtil.equals(this.sContent, speechINSticker.sContent);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sContent)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sContent produces an encoding with no tags at all.
        if (this.sContent != null) {
            _os.write(this.sContent, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag marks tag 0 as optional, so decoding does not require it.
        setSContent(_is.readString(0, false));
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        // The JCE bytes from writeTo become one byte array in the Parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

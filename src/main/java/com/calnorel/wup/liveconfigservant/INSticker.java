/*
 * Describes one sticker entry: a string ID, an integer type, a text, and two optional nested
 * structs, one holding speech content and one holding a gift with tag IDs. writeTo emits tags 0 to
 * 4 in field order, and readFrom reads them back in the same order. The nested parts are handed to
 * SpeechINSticker and GiftINSticker, whose own writeTo and readFrom encode and decode their
 * fields. Instances can pass through an Android Parcel, which stores the JCE encoding as one byte
 * array.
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

public class INSticker extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes the byte array produced by writeToParcel back into a fresh instance through
     * readFrom.
     */
    public static final Parcelable.Creator<INSticker> CREATOR = new Parcelable.Creator<INSticker>() {
        @Override
        public INSticker createFromParcel(Parcel _in) {
            byte[] _p = _in.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.warp(_p);
            INSticker _o = new INSticker();
            _o.readFrom(_js);
            return _o;
        }

        @Override
        public INSticker[] newArray(int _size) {
            return new INSticker[_size];
        }
    };
    /**
     * These two prototypes are static, so all INSticker instances share them; readFrom creates
     * each one the first time it is needed and passes it to the stream as the type of the nested
     * struct to read.
     */
    static GiftINSticker cache_tGiftINSticker;
    static SpeechINSticker cache_tSpeechINSticker;
    public String sID = "";
    public int iINStickerType = 0;
    public String sText = "";
    public SpeechINSticker tSpeechINSticker = null;
    public GiftINSticker tGiftINSticker = null;

    /**
     * Every field keeps its initializer value here: empty strings for sID and sText, 0 for the
     * type, and null for both nested structs.
     */
    public INSticker() {
        setSID(this.sID);
        setIINStickerType(this.iINStickerType);
        setSText(this.sText);
        setTSpeechINSticker(this.tSpeechINSticker);
        setTGiftINSticker(this.tGiftINSticker);
    }

    public INSticker(String sID, int iINStickerType, String sText, SpeechINSticker tSpeechINSticker, GiftINSticker tGiftINSticker) {
        setSID(sID);
        setIINStickerType(iINStickerType);
        setSText(sText);
        setTSpeechINSticker(tSpeechINSticker);
        setTGiftINSticker(tGiftINSticker);
    }

    public String className() {
        return "Nimo.INSticker";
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
        return "com.calnorel.wup.liveconfigservant.INSticker";
    }

    public String getSID() {
        return this.sID;
    }

    public void setSID(String sID) {
        this.sID = sID;
    }

    public int getIINStickerType() {
        return this.iINStickerType;
    }

    public void setIINStickerType(int iINStickerType) {
        this.iINStickerType = iINStickerType;
    }

    public String getSText() {
        return this.sText;
    }

    public void setSText(String sText) {
        this.sText = sText;
    }

    public SpeechINSticker getTSpeechINSticker() {
        return this.tSpeechINSticker;
    }

    public void setTSpeechINSticker(SpeechINSticker tSpeechINSticker) {
        this.tSpeechINSticker = tSpeechINSticker;
    }

    public GiftINSticker getTGiftINSticker() {
        return this.tGiftINSticker;
    }

    public void setTGiftINSticker(GiftINSticker tGiftINSticker) {
        this.tGiftINSticker = tGiftINSticker;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sID, "sID");
        _ds.display(this.iINStickerType, "iINStickerType");
        _ds.display(this.sText, "sText");
        _ds.display(this.tSpeechINSticker, "tSpeechINSticker");
        _ds.display(this.tGiftINSticker, "tGiftINSticker");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        INSticker iNSticker = (INSticker) o;
        // Compares all five fields, including the nested structs, through JceUtil.equals; the
        // getClass check above means an instance of a subclass never equals an INSticker.
        return JceUtil.equals(this.sID, iNSticker.sID) && JceUtil.equals(this.iINStickerType, iNSticker.iINStickerType) && JceUtil.equals(this.sText, iNSticker.sText) && JceUtil.equals(this.tSpeechINSticker, iNSticker.tSpeechINSticker) && JceUtil.equals(this.tGiftINSticker, iNSticker.tGiftINSticker);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sID), JceUtil.hashCode(this.iINStickerType),
                JceUtil.hashCode(this.sText), JceUtil.hashCode(this.tSpeechINSticker), JceUtil.hashCode(this.tGiftINSticker)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only null is skipped: an empty sID is still written under tag 0, so a
        // default-constructed sticker encodes tags 0, 1 and 2 but not 3 or 4.
        if (this.sID != null) {
            _os.write(this.sID, 0);
        }
        _os.write(this.iINStickerType, 1);
        if (this.sText != null) {
            _os.write(this.sText, 2);
        }
        if (this.tSpeechINSticker != null) {
            _os.write(this.tSpeechINSticker, 3);
        }
        if (this.tGiftINSticker != null) {
            _os.write(this.tGiftINSticker, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSID(_is.readString(0, false));
        // The false flag marks tag 1 as optional, and the current value is the one passed in as
        // its default.
        setIINStickerType(_is.read(this.iINStickerType, 1, false));
        setSText(_is.readString(2, false));
        if (cache_tSpeechINSticker == null) {
            cache_tSpeechINSticker = new SpeechINSticker();
        }
        // The cast narrows the stream's result to the nested type, so tag 3 must hold an encoded
        // SpeechINSticker for it to succeed.
        setTSpeechINSticker((SpeechINSticker) _is.read(cache_tSpeechINSticker, 3, false));
        if (cache_tGiftINSticker == null) {
            cache_tGiftINSticker = new GiftINSticker();
        }
        // Tag 4 is read last, at the same position where writeTo emits the gift struct.
        setTGiftINSticker((GiftINSticker) _is.read(cache_tGiftINSticker, 4, false));
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        // The whole struct, nested parts included, is encoded first and then written to the Parcel
        // as one byte array, which CREATOR unwraps.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

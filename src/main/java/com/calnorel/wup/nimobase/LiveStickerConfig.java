/*
 * Holds a sticker configuration as a JCE struct: an MD5 string at tag 0 and a list of
 * LiveStickerGroup entries at tag 1. writeTo and readFrom use those same tags. The Parcelable side
 * carries the struct as the single byte array that writeTo produces, and CREATOR decodes it
 * through readFrom. equals and hashCode both cover the two fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveStickerConfig extends JceStruct implements Cloneable, Parcelable {
    // Sample list that tells the stream which element type to decode
    static ArrayList<LiveStickerGroup> cache_vStickers;
    /**
     * Decodes into a freshly built default instance, so the MD5 starts empty and the list null
     * before readFrom replaces them.
     */
    public static final Parcelable.Creator<LiveStickerConfig> CREATOR = new Parcelable.Creator<LiveStickerConfig>() {
        public LiveStickerConfig createFromParcel(Parcel aParcel) {
            byte[] bs = aParcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            LiveStickerConfig liveStickerConfig = new LiveStickerConfig();
            liveStickerConfig.readFrom(jceInputStream);
            return liveStickerConfig;
        }

        public LiveStickerConfig[] newArray(int size) {
            return new LiveStickerConfig[size];
        }
    };
    public String sMD5;
    public ArrayList<LiveStickerGroup> vStickers;

    public LiveStickerConfig() {
        this.sMD5 = "";
        this.vStickers = null;
        setSMD5(this.sMD5);
        setVStickers(this.vStickers);
    }

    /**
     * Stores the given list itself, not a copy. Later changes to the caller's list show up in this
     * object and in what writeTo emits.
     */
    public LiveStickerConfig(String str, ArrayList<LiveStickerGroup> arrayList) {
        this.sMD5 = "";
        this.vStickers = null;
        setSMD5(str);
        setVStickers(arrayList);
    }

    public String className() {
        return "Nimo.LiveStickerConfig";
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
        jceDisplayer.display(this.sMD5, "sMD5");
        jceDisplayer.display(this.vStickers, "vStickers");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveStickerConfig liveStickerConfig = (LiveStickerConfig) obj;
        return JceUtil.equals(this.sMD5, liveStickerConfig.sMD5) && JceUtil.equals(this.vStickers, liveStickerConfig.vStickers);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LiveStickerConfig";
    }

    public String getSMD5() {
        return this.sMD5;
    }

    public ArrayList<LiveStickerGroup> getVStickers() {
        return this.vStickers;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal configs at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMD5), JceUtil.hashCode(this.vStickers)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSMD5(jceInputStream.readString(0, false));
        // The sample list is built once, on the first decode. It is kept in the static field for
        // every later call.
        if (cache_vStickers == null) {
            cache_vStickers = new ArrayList<>();
            cache_vStickers.add(new LiveStickerGroup());
        }
        // The cast is unchecked. The list returned by the stream replaces vStickers outright.
        setVStickers((ArrayList) jceInputStream.read(cache_vStickers, 1, false));
    }

    public void setSMD5(String str) {
        this.sMD5 = str;
    }

    public void setVStickers(ArrayList<LiveStickerGroup> arrayList) {
        this.vStickers = arrayList;
    }

    /**
     * Each field is written only when non-null, so an instance with both fields null writes
     * nothing. readFrom accepts that because both tags are read as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sMD5;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        ArrayList<LiveStickerGroup> arrayList = this.vStickers;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    /**
     * The flags argument is ignored. The parcel gets one byte array, the form that
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel aParcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        aParcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
